/*
 * Tests the transaction history screen's paging against the test server. Pages hold 20 rows and
 * each new page is appended at the end of the list. A failed load-more can be retried, no request
 * goes past the last page, and pull-to-refresh starts again from page 1. Rows are made by sending
 * red packets through the server before the screen opens. sendPackets, scrollToEnd and pullDown
 * act as the user, and row checks reuse WalletActivityTest's helpers.
 */
package com.chat.uikit.wallet;

import static com.chat.uikit.AppTestSupport.waitForToast;
import static com.chat.uikit.AppTestSupport.waitUntil;
import static com.chat.uikit.wallet.WalletActivityTest.assertRow;
import static com.chat.uikit.wallet.WalletActivityTest.text;
import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chat.base.config.AppConfig;
import com.chat.uikit.AppTestSupport;
import com.chat.uikit.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class TransactionHistoryActivityTest {
    @Before
    public void setUp() {
        AppTestSupport.startServer();
    }

    @After
    public void tearDown() {
        AppTestSupport.stopServer();
    }

    /** The wallet's history link opens the full list, 20 a page, the next page appended at the end. */
    @Test
    public void historyFromWalletLoadsPagesOfTwenty() {
        // Fifteen debits plus the rows the server already holds for the user make 21, so the
        // history has two pages, of 20 and 1.
        sendPackets(15);
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        wallet.findViewById(R.id.improtHistoryTv).performClick();
        TransactionHistoryActivity history = AppTestSupport.startedActivity(wallet, TransactionHistoryActivity.class);
        RecyclerView list = history.findViewById(R.id.recyclerView);
        waitUntil(() -> list.getChildCount() == 20);
        assertEquals("-0.01 CNY", text(list.getChildAt(0), R.id.moneyTv));

        scrollToEnd(list);
        waitUntil(() -> list.getChildCount() == 21);
        // The single row of page two is the oldest one, a recharge shown in green.
        assertRow(list.getChildAt(20), "充值", 1735700400L, "+80.00 CNY", R.color.c_11cc23);
    }

    /**
     * A failed load-more loses no page, no request follows the last page
     * (ceil(total/20)), and refresh replaces the list from page 1.
     */
    @Test
    public void pagingEndsAtLastPageAndRefreshStartsOver() {
        sendPackets(15);
        TransactionHistoryActivity history = Robolectric.buildActivity(TransactionHistoryActivity.class).setup().get();
        RecyclerView list = history.findViewById(R.id.recyclerView);
        waitUntil(() -> list.getChildCount() == 20);

        // Switching to an unknown user makes the next page request fail. After the toast, logging
        // u1001 back in and scrolling again loads that same page two, so the failure neither
        // skipped the page nor added rows.
        AppConfig.getInstance().setLoginUser("u404", "token-unknown", "Nobody");
        scrollToEnd(list);
        waitForToast("加载交易记录失败：未登录或 token 无效");
        AppTestSupport.login("u1001");
        scrollToEnd(list);
        waitUntil(() -> list.getChildCount() == 21);

        // Twenty more debits raise the server's total to 41. The screen already holds its last
        // page by the earlier total (ceil(21 / 20) = 2), so scrolling must not request a third
        // page.
        sendPackets(20);
        scrollToEnd(list);
        // Half a second of real time, with the looper idled over and over, gives any stray
        // response time to arrive before the count is checked.
        long end = System.currentTimeMillis() + 500;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
        }
        assertEquals(21, list.getChildCount());

        list.scrollToPosition(0);
        // The pull is made with the list at its top, hence the scroll back first.
        pullDown(history.findViewById(R.id.refreshLayout));
        // Refresh replaces the 21 rows with a new page 1 of 20; by the new total of 41 two more
        // pages follow, giving 40 rows and then 41.
        waitUntil(() -> list.getChildCount() == 20);
        scrollToEnd(list);
        waitUntil(() -> list.getChildCount() == 40);
        scrollToEnd(list);
        waitUntil(() -> list.getChildCount() == 41);
    }

    /** Alice sends count red packets of 0.01 to Bob: one debit each in her history. */
    private static void sendPackets(int count) {
        for (int i = 0; i < count; i++) {
            AppTestSupport.call("redpacket/send", "{\"targetType\":\"user\",\"targetId\":\"u1002\","
                    + "\"type\":\"normal\",\"totalAmount\":0.01,\"totalCount\":1,\"greeting\":\"hi\"}");
        }
    }

    /** Scrolls the list back to the top and down to its last row, as a user reaching its end does. */
    private static void scrollToEnd(RecyclerView list) {
        // Going to the top first makes each call a move to the end, even when the list already
        // sits there.
        list.scrollToPosition(0);
        // The child count is taken as the row count, as in the asserts above, so the last child's
        // index is the last row's position.
        list.scrollToPosition(list.getChildCount() - 1);
    }

    private static void pullDown(View refreshLayout) {
        // Distances are dp times density. At density 1 the touch goes down at y 10, moves to 30
        // and then 110, and lifts at 110, all at x 50.
        float dp = refreshLayout.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        float[] ys = {10f, 10f + 20 * dp, 10f + 100 * dp, 10f + 100 * dp};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            // The events share one down time, are 50 ms apart, and each is recycled once
            // dispatched.
            MotionEvent event = MotionEvent.obtain(t, t + i * 50L, actions[i], 50f, ys[i], 0);
            refreshLayout.dispatchTouchEvent(event);
            event.recycle();
        }
    }
}
