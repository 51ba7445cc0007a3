/*
 * Public Retrofit interface for the wallet: a GET for the balance and a paged GET for
 * transactions, with page and pageSize sent as query parameters.
 */
package com.chat.base.common;

import com.chat.base.entity.WalletBalance;
import com.chat.base.entity.WalletTransactionList;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface WalletApi {
    @GET("wallet/balance")
    Observable<WalletBalance> getBalance();

    @GET("wallet/transactions")
    Observable<WalletTransactionList> getTransactions(@Query("page") int page, @Query("pageSize") int pageSize);
}
