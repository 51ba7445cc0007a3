/*
 * A plain JSON holder for one row of WalletTransactionList; amount is a double and createdAt a
 * long.
 */
package com.chat.base.entity;

/**
 * One wallet transaction; createdAt is in seconds since the epoch.
 */
public class WalletTransaction {
    public String transactionName;
    public String transactionType;
    public double amount;
    public long createdAt;
}
