/*
 * Shows the wallet transaction history as a paged list of 20 rows per request, with
 * pull-to-refresh and load-more. A refresh resets the page counter and replaces the list, while
 * load-more advances the counter and appends to it. Both go through loadTransactions. Its loading
 * flag lets only one request run at a time. Its callbacks finish the refresh indicators, update
 * hasMore and notify the adapter, which renders the activity's transactions list.
 */
package com.chat.uikit.wallet;

import app.binding.RefreshListBinding;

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
import com.chat.base.entity.WalletTransaction;
import com.chat.base.entity.WalletTransactionList;
import com.chat.base.utils.DateUtils;
import com.chat.base.utils.ToastUtils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import app.res.R;

public class TransactionHistoryActivity extends WKBaseActivity<RefreshListBinding> {
    private List<WalletTransaction> transactions = new ArrayList<>();
    private TransactionHistoryAdapter adapter;
    private int page = 1;
    /**
     * Set while a request is in flight; loadTransactions and onLoadMore start no new request while
     * it is true.
     */
    private boolean loading = false;
    /**
     * Cleared when the server returns an empty page or the last page is reached, after which
     * onLoadMore only ends the indicator.
     */
    private boolean hasMore = true;

    @Override
    protected RefreshListBinding getViewBinding() {
        return RefreshListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        adapter = new TransactionHistoryAdapter(transactions);
        initAdapter(wkVBinding.recyclerView, adapter);
        addHeader();
    }

    @Override
    protected void initListener() {
        wkVBinding.refreshLayout.setOnRefreshListener(this::onRefresh);
        wkVBinding.refreshLayout.setOnLoadMoreListener(this::onLoadMore);
    }

    @Override
    protected void initData() {
        super.initData();
        loadTransactions(true);
    }

    @Override
    protected void initPresenter() {
        wkVBinding.refreshLayout.setEnableAutoLoadMore(true);
        wkVBinding.refreshLayout.setEnableLoadMore(true);
        wkVBinding.refreshLayout.setEnableRefresh(true);
    }

    /**
     * Installs item_top as the adapter's empty view, not as a header, so it shows only while the
     * list has no rows.
     */
    private void addHeader() {
        View headerView = LayoutInflater.from(this).inflate(R.layout.item_top, wkVBinding.recyclerView, false);
        adapter.setEmptyView(headerView);
    }

    @Override
    protected void setTitle(TextView titleTv) {
        titleTv.setText(R.string.transaction_history);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        hasMore = true;
        loadTransactions(true);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // When no request is made, the load-more indicator still has to be finished here, or it
        // would keep spinning.
        if (hasMore && !loading) {
            page++;
            loadTransactions(false);
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    private void loadTransactions( boolean refresh) {
        if (loading) return;

        loading = true;

        // The page size 20 must match the divisor used for totalPages below.
        WalletModel.getInstance().loadTransactions(page, 20, new WalletModel.WalletTransactionCallback() {
            @Override
            public void onTransactionsLoaded(WalletTransactionList data) {
                loading = false;
                wkVBinding.refreshLayout.finishRefresh();
                wkVBinding.refreshLayout.finishLoadMore();

                // A refresh replaces the rows, while a load-more keeps them and appends.
                if (refresh) {
                    transactions.clear();
                }

                if (data != null && data.list != null && !data.list.isEmpty()) {
                    transactions.addAll(data.list);
                    // The double cast avoids integer division. For example, a total of 45 gives
                    // ceil(2.25) = 3 pages, so hasMore stays true after pages 1 and 2 and becomes
                    // false on page 3.
                    int totalPages = (int) Math.ceil((double) data.total / 20);
                    hasMore = page < totalPages;
                }else {
                    hasMore = false;
                }

                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int code, String msg) {
                loading = false;
                // Undoes the increment made by onLoadMore, so the next load-more asks for the same
                // page again.
                if (!refresh) page--;
                wkVBinding.refreshLayout.finishRefresh();
                wkVBinding.refreshLayout.finishLoadMore();
                ToastUtils.getInstance().showToast(getString(R.string.load_transactions_failed, msg));
            }
        });
    }

    private static class TransactionHistoryAdapter extends BaseQuickAdapter<WalletTransaction, BaseViewHolder> {
        private final DecimalFormat format = new DecimalFormat("#0.00");

        TransactionHistoryAdapter(List<WalletTransaction> transactions) {
            super(R.layout.item_wallet_transaction, transactions);
        }

        @Override
        protected void convert(BaseViewHolder helper, WalletTransaction item) {
            bindTransaction(helper, item);
        }

        protected void bindTransaction(BaseViewHolder helper, WalletTransaction item) {
            helper.setText(R.id.transactionNameTv, item.transactionName);

            TextView timeTv = helper.getView(R.id.timeTv);
            // Without a positive timestamp, the row blanks its text and uses INVISIBLE, so a
            // reused view shows no stale time but keeps its space.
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
            // Only positive amounts get a plus sign and c_11cc23. Zero and negative amounts use
            // qiHong, and DecimalFormat supplies the minus. For example, 12.5 gives "+12.50 " and
            // -3 gives "-3.00 ", each followed by the currency name.
            if (item.amount > 0) {
                moneyTv.setText("+" + format.format(item.amount) + " " + currency);
                moneyTv.setTextColor(getContext().getResources().getColor(R.color.c_11cc23));
            } else {
                moneyTv.setText(format.format(item.amount) + " " + currency);
                moneyTv.setTextColor(getContext().getResources().getColor(R.color.qiHong));
            }
        }

        /**
         * The two sign-in types share one icon, and transfer and the red packet types share
         * another. Empty or unknown types get the default icon.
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
