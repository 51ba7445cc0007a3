/*
 * Tests the daily sign-in calendar against the test server, whose seed gives Alice (u1001) a
 * streak of 2 without today and Bob (u1002) a streak of 6 including today. One test reaches the
 * screen from the tabs, signs in, and follows the reward through to the wallet. Another checks how
 * every day of the current month is marked for both users. A third checks that server refusals of
 * the status load and of the sign-in are toasted. The grid is laid out from Sunday, and cell()
 * maps a date to its child view with the same blank-cell count the tests assert.
 */
package com.chat.uikit.signin;

import static com.chat.uikit.AppTestSupport.waitForToast;
import static com.chat.uikit.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chat.base.config.AppConfig;
import com.chat.uikit.AppTestSupport;
import com.chat.uikit.R;
import com.chat.uikit.TabActivity;
import com.chat.uikit.wallet.WalletActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class SignInActivityTest {
    /**
     * JUnit builds a new instance for each test, so each test reads today once and uses it
     * throughout.
     */
    private final LocalDate today = LocalDate.now();

    @Before
    public void setUp() {
        AppTestSupport.startServer();
    }

    @After
    public void tearDown() {
        AppTestSupport.stopServer();
    }

    /** The calendar screen from the tabs signs Alice in, shows the reward and credits the wallet. */
    @Test
    public void signInFromTabsShowsRewardAndCreditsWallet() {
        TabActivity tabs = Robolectric.buildActivity(TabActivity.class).setup().get();
        tabs.findViewById(R.id.chatTabSignIn).performClick();
        SignInActivity screen = AppTestSupport.startedActivity(tabs, SignInActivity.class);
        // The header shows 2 once the status for Alice has loaded.
        waitUntil(() -> text(screen, R.id.headerText).equals("2"));

        ViewGroup grid = screen.findViewById(R.id.resultListView);
        // getValue runs from Monday 1 to Sunday 7, and % 7 maps Sunday to 0. A month starting on
        // Wednesday has 3 blank cells and one starting on Sunday has none.
        int blanks = today.withDayOfMonth(1).getDayOfWeek().getValue() % 7;
        assertEquals(blanks + today.lengthOfMonth(), grid.getChildCount());
        for (int i = 0; i < blanks; i++) {
            assertEquals(View.INVISIBLE, grid.getChildAt(i).findViewById(R.id.dayContainer).getVisibility());
        }
        assertEquals("1", text(grid.getChildAt(blanks), R.id.dayText));
        // Today's cell shows its label in place of the day number.
        assertEquals("今天", text(cell(screen, today), R.id.dayText));
        assertEquals(today.toString().substring(0, 7), text(screen, R.id.footerText));
        String rules = text(screen, R.id.emptyText);
        assertTrue(rules, rules.contains("每日签到奖励 1 CNY") && rules.contains("连续签到 3 天，额外奖励 5 CNY")
                && rules.contains("连续签到 7 天，额外奖励 10 CNY") && rules.contains("连续签到 15 天，额外奖励 20 CNY"));

        View button = screen.findViewById(R.id.emptyLayout);
        button.performClick();
        // The reward is the daily 1 plus the 3-day streak bonus of 5, which makes 6.00.
        waitForToast("签到成功，获得 6.00 CNY");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("已连续签到 3 天，获得第 3 天连续签到奖励", shadowOf(dialog).getMessage().toString());
        waitUntil(() -> text(screen, R.id.headerText).equals("3"));
        assertEquals("今日已签到", text(screen, R.id.actionText));
        assertFalse(button.isEnabled());

        // Lets delayed main-thread work run out before tapping the disabled button again.
        // performClick still runs the click listener, so the screen answers with its own toast at
        // once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        button.performClick();
        assertEquals("今天已经签到过了", ShadowToast.getTextOfLatestToast());

        tabs.findViewById(R.id.chatTabWallet).performClick();
        WalletActivity wallet = AppTestSupport.startedActivity(tabs, WalletActivity.class);
        // The wallet starts at 100, so 106.00 shows the 6.00 reward was credited.
        waitUntil(() -> text(wallet, R.id.balanceTv).equals("106.00"));
    }

    /** Signed days, today, dimmed missed days and the coming reward days of the streak are marked. */
    @Test
    public void calendarMarksSignedTodayMissedAndRewardDays() {
        SignInActivity alice = Robolectric.buildActivity(SignInActivity.class).setup().get();
        waitUntil(() -> text(alice, R.id.headerText).equals("2"));
        // Alice signed on the two previous days but not today, so signing today and tomorrow would
        // reach a streak of 4 tomorrow.
        assertDays(alice, Set.of(today.minusDays(1), today.minusDays(2)), 4);

        AppTestSupport.login("u1002");
        SignInActivity bob = Robolectric.buildActivity(SignInActivity.class).setup().get();
        // Bob has signed for six days including today, so tomorrow would complete a streak of 7.
        waitUntil(() -> text(bob, R.id.headerText).equals("6"));
        assertDays(bob, Set.of(today, today.minusDays(1), today.minusDays(2), today.minusDays(3),
                today.minusDays(4), today.minusDays(5)), 7);
    }

    /** A refused status load and a refused sign-in toast the server's message. */
    @Test
    public void refusedLoadAndSignInToastTheirMessage() {
        // The server does not know this user and token, so the status load is refused and its
        // message is toasted.
        AppConfig.getInstance().setLoginUser("u404", "token-unknown", "Nobody");
        Robolectric.buildActivity(SignInActivity.class).setup();
        waitForToast("加载签到状态失败：未登录或 token 无效");

        AppTestSupport.login("u1001");
        SignInActivity screen = Robolectric.buildActivity(SignInActivity.class).setup().get();
        waitUntil(() -> text(screen, R.id.headerText).equals("2"));
        // Signs in behind the screen's back, so the screen still offers the button but the server
        // refuses the tap. The button stays enabled afterwards.
        AppTestSupport.call("signin/sign", "{}");
        View button = screen.findViewById(R.id.emptyLayout);
        button.performClick();
        waitForToast("签到失败：今天已经签到过了");
        assertTrue(button.isEnabled());
    }

    /** Checks each day of this month; tomorrowStreak is the streak tomorrow would reach. */
    private void assertDays(SignInActivity screen, Set<LocalDate> signed, int tomorrowStreak) {
        for (LocalDate day = today.withDayOfMonth(1); day.getMonth() == today.getMonth(); day = day.plusDays(1)) {
            View cell = cell(screen, day);
            int background = shadowOf(cell.findViewById(R.id.dayContainer).getBackground()).getCreatedFromResId();
            View icon = cell.findViewById(R.id.signIcon);
            View reward = cell.findViewById(R.id.rewardText);
            // Gives the streak that day would reach if the user signed every day from tomorrow on.
            // For tomorrow it equals tomorrowStreak, and each later day adds one. For Alice, whose
            // tomorrowStreak is 4, the reward streak of 7 falls three days after today.
            int streak = tomorrowStreak + (int) (day.toEpochDay() - today.toEpochDay()) - 1;
            String at = day.toString();
            // The checks apply in order: signed days first, then today, then missed past days,
            // then future reward days (streak 7 or 15), then ordinary future days. A signed today
            // is therefore checked as signed.
            if (signed.contains(day)) {
                assertEquals(at, R.drawable.bg_signed, background);
                assertEquals(at, R.drawable.icon_signed, iconRes(icon));
                assertEquals(at, View.GONE, reward.getVisibility());
            } else if (day.equals(today)) {
                assertEquals(at, R.drawable.bg_today, background);
                assertEquals(at, "+1", text(cell, R.id.rewardText));
            } else if (day.isBefore(today)) {
                assertEquals(at, R.drawable.bg_day, background);
                // Unsigned past days keep the plain background but are dimmed to 0.45 alpha.
                assertEquals(at, 0.45f, cell.findViewById(R.id.dayContainer).getAlpha(), 0.001f);
            } else if (streak == 7 || streak == 15) {
                assertEquals(at, R.drawable.bg_missed, background);
                assertEquals(at, R.mipmap.icon_missed, iconRes(icon));
            } else {
                assertEquals(at, R.drawable.bg_day, background);
                assertEquals(at, View.GONE, icon.getVisibility());
                assertEquals(at, "+1", text(cell, R.id.rewardText));
            }
            // Today's cell shows a label, so its day number is not compared.
            if (!day.equals(today)) {
                assertEquals(at, String.valueOf(day.getDayOfMonth()), text(cell, R.id.dayText));
            }
        }
    }

    private int iconRes(View icon) {
        // Also asserts the icon is visible before returning the resource its drawable was made
        // from.
        assertEquals(View.VISIBLE, icon.getVisibility());
        return shadowOf(((ImageView) icon).getDrawable()).getCreatedFromResId();
    }

    private View cell(SignInActivity screen, LocalDate day) {
        ViewGroup grid = screen.findViewById(R.id.resultListView);
        // Uses the same Sunday-first blank count as the grid test, so day 1 sits right after the
        // blanks.
        int blanks = day.withDayOfMonth(1).getDayOfWeek().getValue() % 7;
        return grid.getChildAt(blanks + day.getDayOfMonth() - 1);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
