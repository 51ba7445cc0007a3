/*
 * total counts every transaction, so it can be larger than list.size(), which is the length of
 * this page.
 */
package com.chat.base.entity;

import java.util.List;

/**
 * One page of wallet/transactions and the total count of transactions.
 */
public class WalletTransactionList {
    public List<WalletTransaction> list;
    public int total;
}
