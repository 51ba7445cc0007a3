/*
 * One entry of SignInStatus.rewards; day is a streak day and amount a double.
 */
package com.chat.base.entity;

/**
 * A streak reward: the amount paid on the given streak day.
 */
public class SignInReward {
    public int day;
    public double amount;
}
