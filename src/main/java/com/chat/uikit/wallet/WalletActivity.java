/*
 * Shows the wallet overview: a balance card header, the five most recent transactions and a
 * footer. Pull-to-refresh reloads the balance and the transactions together. The two requests run
 * independently, and only the transaction callbacks finish the refresh indicator. The card's
 * history link opens TransactionHistoryActivity for the full paged list. Load-more is disabled, so
 * the list never grows beyond that first request.
 */
package com.chat.uikit.wallet;

import app.binding.RefreshListBinding;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chat.base.base.WKBaseActivity;
import com.chat.base.common.WalletModel;
import com.chat.base.config.AppConfig;
import com.chat.base.entity.WalletBalance;
import com.chat.base.entity.WalletTransaction;
import com.chat.base.entity.WalletTransactionList;
import com.chat.base.utils.DateUtils;
import com.chat.base.utils.ToastUtils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import app.res.R;

import ui.SingleClickUtil;

public class WalletActivity extends WKBaseActivity<RefreshListBinding> {

    private List<WalletTransaction> transactions = new ArrayList<>();
    private WalletAdapter adapter;
    /**
     * Guards loadTransactions only; loadBalance has no such guard, so balance requests may
     * overlap.
     */
    private boolean loading = false;
    /**
     * Looked up once in addBalanceHeader and updated by the balance callback. It stays null if the
     * card layout lacks the id, and that update is then skipped.
     */
    private TextView balanceTv;
    private TextView currencyTv;

    @Override
    protected RefreshListBinding getViewBinding() {
        return RefreshListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        adapter = new WalletAdapter(transactions);
        initAdapter(wkVBinding.recyclerView, adapter);
        addBalanceHeader();
        addTopHeader();
        addFooter();
        // Keeps the balance header and footer visible while the empty view is showing, instead of
        // letting the empty view replace them.
        adapter.setHeaderWithEmptyEnable(true);
        adapter.setFooterWithEmptyEnable(true);
    }

    @Override
    protected void initListener() {
        wkVBinding.refreshLayout.setOnRefreshListener(this::onRefresh);
    }

    @Override
    protected void initData() {
        super.initData();
        loadBalance();
        loadTransactions();
    }

    @Override
    protected void initPresenter() {
        wkVBinding.refreshLayout.setEnableAutoLoadMore(true);
        // Only five rows are ever fetched, so load-more stays off; the full list lives in
        // TransactionHistoryActivity.
        wkVBinding.refreshLayout.setEnableLoadMore(false);
        wkVBinding.refreshLayout.setEnableRefresh(true);
    }

    private void addTopHeader() {
        View headerView = LayoutInflater.from(this).inflate(R.layout.item_top, wkVBinding.recyclerView, false);
        adapter.setEmptyView(headerView);
    }

    private void addFooter() {
        View footerView = LayoutInflater.from(this).inflate(R.layout.item_btm, wkVBinding.recyclerView, false);
        adapter.addFooterView(footerView);
    }

    private void addBalanceHeader() {
        View headerView = LayoutInflater.from(this).inflate(R.layout.item_balance_card, wkVBinding.recyclerView, false);
        balanceTv = headerView.findViewById(R.id.balanceTv);
        currencyTv = headerView.findViewById(R.id.currencyTv);
        // Fills the currency name before any balance arrives; onBalanceLoaded sets it again from
        // AppConfig.
        if (currencyTv != null) {
            currencyTv.setText(AppConfig.getInstance().getCurrencyName());
        }
        TextView improtHistoryTv = headerView.findViewById(R.id.improtHistoryTv);
        if(improtHistoryTv != null){
            SingleClickUtil.onSingleClick(improtHistoryTv, this::openTransactionHistory);
        }
        adapter.addHeaderView(headerView);
    }

    private void openTransactionHistory(View view) {
        startActivity(new Intent(this, TransactionHistoryActivity.class));
    }


    @Override
    protected void setTitle(TextView titleTv) {
        titleTv.setText(R.string.wallet);
    }

    /**
     * If a transaction request is still running, loadTransactions returns early, and the pending
     * request's callback finishes the refresh indicator.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        loadBalance();
        loadTransactions();
    }

    private void loadBalance() {
        WalletModel.getInstance().loadBalance(new WalletModel.WalletBalanceCallback() {
            @Override
            public void onBalanceLoaded(WalletBalance data) {
                // A null response leaves the shown balance untouched. The pattern has no grouping,
                // so 1234.5 shows as "1234.50".
                if (data != null) {
                    NumberFormat format = new DecimalFormat("#0.00");
                    if (balanceTv != null) {
                        balanceTv.setText(format.format(data.balance));
                    }
                    if (currencyTv != null) {
                        currencyTv.setText(AppConfig.getInstance().getCurrencyName());
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Only a toast appears: the old balance stays, and the refresh indicator is left
                // to the transaction callbacks.
                ToastUtils.getInstance().showToast(getString(R.string.load_balance_failed, msg));
            }
        });
    }

    private void loadTransactions() {
        if (loading) return;

        loading = true;

        // Always page 1 with size 5, so each success replaces the whole list rather than extending
        // it.
        WalletModel.getInstance().loadTransactions(1, 5, new WalletModel.WalletTransactionCallback() {
            @Override
            public void onTransactionsLoaded(WalletTransactionList data) {
                loading = false;
                wkVBinding.refreshLayout.finishRefresh();

                // Clearing first means a null or empty response empties the list, which brings up
                // the empty view between the header and the footer.
                transactions.clear();
                if (data != null && data.list != null && !data.list.isEmpty()) {
                    transactions.addAll(data.list);
                }


                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int code, String msg) {
                loading = false;
                wkVBinding.refreshLayout.finishRefresh();
                ToastUtils.getInstance().showToast(getString(R.string.load_transactions_failed, msg));
            }
        });
    }

    /**
     * Binds rows the same way as the adapter in TransactionHistoryActivity, with the same layout,
     * time, icon and amount rules.
     */
    private static class WalletAdapter extends BaseQuickAdapter<WalletTransaction, BaseViewHolder> {
        private final DecimalFormat format = new DecimalFormat("#0.00");

        WalletAdapter(List<WalletTransaction> transactions) {
            super(R.layout.item_wallet_transaction, transactions);
        }

        @Override
        protected void convert(BaseViewHolder helper, WalletTransaction item) {
            bindTransaction(helper, item);
        }

        protected void bindTransaction(BaseViewHolder helper, WalletTransaction item) {
            helper.setText(R.id.transactionNameTv, item.transactionName);

            TextView timeTv = helper.getView(R.id.timeTv);
            // A missing timestamp hides the time with INVISIBLE and clears the text, so a recycled
            // row keeps no old value.
            if (item.createdAt > 0) {
                timeTv.setVisibility(View.VISIBLE);
                timeTv.setText(DateUtils.getInstance().format(item.createdAt, "yyyy年M月d日 HH:mm"));
            } else {
                timeTv.setText("");
                timeTv.setVisibility(View.INVISIBLE);
            }

            ImageView iconIv = helper.getView(R.id.iconIv);
            // Set on every bind, the default icon included, because row views are reused.
            iconIv.setImageResource(getTransactionIcon(item.transactionType));

            String currency = AppConfig.getInstance().getCurrencyName();
            TextView moneyTv = helper.getView(R.id.moneyTv);
            // Positive amounts get "+" and c_11cc23, and zero or negative amounts get qiHong. For
            // example, 0 shows "0.00 " and the currency name, with no sign.
            if (item.amount > 0) {
                moneyTv.setText("+" + format.format(item.amount) + " " + currency);
                moneyTv.setTextColor(getContext().getResources().getColor(R.color.c_11cc23));
            } else {
                moneyTv.setText(format.format(item.amount) + " " + currency);
                moneyTv.setTextColor(getContext().getResources().getColor(R.color.qiHong));
            }
        }

        /**
         * Null or empty types and any unlisted type fall back to the default icon; sign-in and
         * transfer or red packet types have their own.
         */
        private int getTransactionIcon(String transactionType) {
            if (TextUtils.isEmpty(transactionType)) return R.mipmap.iocn_dio;

            switch (transactionType) {
                case "signin_daily":
                case "signin_reward":
                    return R.mipmap.icon_yixuanze;
                case "transfer":
                case "redpacket_send":
                case "redpacket_receive":
                case "redpacket_refund":
                    return R.mipmap.icon_hongbao1;
                default:
                    return R.mipmap.iocn_dio;
            }
        }
    }

}
