/*
 * A plain JSON holder; the balance is kept as a double.
 */
package com.chat.base.entity;

/**
 * Answer of wallet/balance.
 */
public class WalletBalance {
    public double balance;
}
