/*
 * Tests the wallet screen against the test server. Opened from the tab activity, it shows the
 * balance, the currency and the latest transactions. With an unknown login, it toasts both load
 * failures. assertRow and text are package-visible so the history test checks its rows the same
 * way.
 */
package com.chat.uikit.wallet;

import static com.chat.uikit.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chat.base.config.AppConfig;
import com.chat.uikit.AppTestSupport;
import com.chat.uikit.R;
import com.chat.uikit.TabActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class WalletActivityTest {
    @Before
    public void setUp() {
        AppTestSupport.startServer();
    }

    @After
    public void tearDown() {
        AppTestSupport.stopServer();
    }

    /** The wallet tab shows the balance card and the 5 latest transactions, signed and coloured. */
    @Test
    public void walletFromTabsShowsBalanceAndFiveLatest() {
        TabActivity tabs = Robolectric.buildActivity(TabActivity.class).setup().get();
        tabs.findViewById(R.id.chatTabWallet).performClick();
        WalletActivity wallet = AppTestSupport.startedActivity(tabs, WalletActivity.class);
        TextView balance = wallet.findViewById(R.id.balanceTv);
        ViewGroup list = wallet.findViewById(R.id.recyclerView);
        // Balance and list load separately, so the test waits for both: the balance text and seven
        // children, with the five rows at positions 1 to 5 between two other children.
        waitUntil(() -> balance.getText().toString().equals("100.00") && list.getChildCount() == 7);
        assertEquals("CNY", ((TextView) wallet.findViewById(R.id.currencyTv)).getText().toString());

        // Rows run newest first. Credits carry a plus sign and green; the one debit carries a
        // minus sign and qiHong.
        assertRow(list.getChildAt(1), "红包退回", 1736132400L, "+2.65 CNY", R.color.c_11cc23);
        // Icons differ by transaction type; the check compares the resource the drawable was
        // created from.
        assertIcon(list.getChildAt(1), R.mipmap.icon_hongbao1);
        assertRow(list.getChildAt(2), "充值", 1736046000L, "+20.00 CNY", R.color.c_11cc23);
        assertRow(list.getChildAt(3), "领取红包", 1735959600L, "+2.35 CNY", R.color.c_11cc23);
        assertRow(list.getChildAt(4), "发红包", 1735873200L, "-6.00 CNY", R.color.qiHong);
        assertRow(list.getChildAt(5), "每日签到", 1735786800L, "+1.00 CNY", R.color.c_11cc23);
        assertIcon(list.getChildAt(5), R.mipmap.icon_yixuanze);
    }

    /** Refused balance and transaction loads each toast the server's message. */
    @Test
    public void refusedLoadsToastTheirMessage() {
        // Logs in a user the server does not know, so both requests are refused.
        AppConfig.getInstance().setLoginUser("u404", "token-unknown", "Nobody");
        Robolectric.buildActivity(WalletActivity.class).setup();
        // The two loads can finish in either order, so the wait accepts both toasts in any order,
        // each with the server's message after its own prefix.
        waitUntil(() -> ShadowToast.showedToast("加载余额失败：未登录或 token 无效")
                && ShadowToast.showedToast("加载交易记录失败：未登录或 token 无效"));
    }

    static void assertRow(View row, String name, long createdAtSeconds, String money, int colorRes) {
        assertEquals(name, text(row, R.id.transactionNameTv));
        // The expected time is formatted from the same epoch seconds times 1000, in the default
        // locale and time zone, so it matches the screen wherever the test runs; month and day are
        // unpadded and the clock runs to 24 hours.
        assertEquals(new SimpleDateFormat("yyyy年M月d日 HH:mm", Locale.getDefault())
                .format(new Date(createdAtSeconds * 1000L)), text(row, R.id.timeTv));
        TextView moneyTv = row.findViewById(R.id.moneyTv);
        assertEquals(money, moneyTv.getText().toString());
        // Colours are compared as resolved ARGB values, since the text view reports only the
        // colour, not its resource.
        assertEquals(row.getContext().getColor(colorRes), moneyTv.getCurrentTextColor());
    }

    private static void assertIcon(View row, int res) {
        ImageView icon = row.findViewById(R.id.iconIv);
        // Works for drawables loaded from a resource, whose id the shadow records.
        assertEquals(res, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
