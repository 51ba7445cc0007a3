/*
 * Exposes the wallet endpoints through a singleton model with one callback interface per request.
 * Each method creates a WalletApi service via WKBaseModel.createService, passes the Observable to
 * the inherited request method, and adapts the net.RequestCallback result to the caller's
 * callback, forwarding onFail to onFailure and onSuccess to the success method. A null callback is
 * accepted and the outcome is discarded.
 */
package com.chat.base.common;

import com.chat.base.base.WKBaseModel;
import com.chat.base.entity.WalletBalance;
import com.chat.base.entity.WalletTransactionList;

public class WalletModel extends WKBaseModel {
    private WalletModel() {
    }

    private static class Holder {
        private static final WalletModel INSTANCE = new WalletModel();
    }

    public static WalletModel getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Balance and transaction results use separate callbacks so each success method receives its
     * own entity type.
     */
    public interface WalletBalanceCallback {
        void onBalanceLoaded(WalletBalance balance);

        void onFailure(int code, String msg);
    }

    public interface WalletTransactionCallback {
        void onTransactionsLoaded(WalletTransactionList data);

        void onFailure(int code, String msg);
    }

    public void loadBalance(WalletBalanceCallback callback) {
        request(WKBaseModel.createService(WalletApi.class).getBalance(), new net.RequestCallback<WalletBalance>() {
            @Override
            public void onFail(int code, String msg) {
                if (callback != null) {
                    callback.onFailure(code, msg);
                }
            }

            @Override
            public void onSuccess(WalletBalance data) {
                if (callback != null) {
                    callback.onBalanceLoaded(data);
                }
            }
        });
    }

    /**
     * Page and pageSize are passed through unchecked, so zero or negative values reach the server
     * as given, for example page=0&pageSize=20; the caller tracks which page to ask for next.
     */
    public void loadTransactions(int page, int pageSize, WalletTransactionCallback callback) {
        request(WKBaseModel.createService(WalletApi.class).getTransactions(page, pageSize), new net.RequestCallback<WalletTransactionList>() {
            @Override
            public void onFail(int code, String msg) {
                if (callback != null) {
                    callback.onFailure(code, msg);
                }
            }

            @Override
            public void onSuccess(WalletTransactionList data) {
                if (callback != null) {
                    callback.onTransactionsLoaded(data);
                }
            }
        });
    }
}
