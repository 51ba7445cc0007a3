/*
 * A plain JSON holder for the sign-in calendar. The dates stay as the strings the server sent, in
 * the formats below, so comparing them means comparing text.
 */
package com.chat.base.entity;

import java.util.List;

/**
 * Answer of signin/status: the month shown ("yyyy-MM"), its signed dates ("yyyy-MM-dd"), the
 * streak and the reward rules.
 */
public class SignInStatus {
    public String currentMonth;
    public List<String> signedDates;
    public List<Integer> rewardDays;
    public int continuousDays;
    public boolean isSignedToday;
    public double dailyReward;
    public List<SignInReward> rewards;
}
