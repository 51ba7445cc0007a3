/*
 * A plain JSON holder for the sign-in outcome, the streak length and the day that was rewarded.
 */
package com.chat.base.entity;

/**
 * Answer of signin/sign.
 */
public class SignInResult {
    public boolean success;
    public String message;
    public boolean hasReward;
    public int continuousDays;
    public int rewardDay;
}
