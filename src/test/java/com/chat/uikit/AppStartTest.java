/*
 * Drives the app from its manifest launcher through every tab screen and into a chat, against a
 * fresh server. The test resolves the launcher activity, clicks each tab and builds the screen it
 * started. It then stores a message locally and opens the chat from the kefu screen to check that
 * the bubble shows the message's greeting.
 */
package com.chat.uikit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;

import com.chat.base.views.BubbleLayout;
import com.chat.uikit.chat.ChatActivity;
import com.chat.uikit.chat.search.member.SearchWithMemberActivity;
import com.chat.uikit.signin.SignInActivity;
import com.chat.uikit.user.RealNameAuthActivity;
import com.chat.uikit.user.WKKeFuHelperActivity;
import com.chat.uikit.wallet.WalletActivity;
import com.xinbida.wukongim.WKIM;
import com.xinbida.wukongim.entity.WKChannelType;
import com.xinbida.wukongim.entity.WKMsg;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;


/** The start: the launcher the manifest names opens, and every screen is reached from it. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Before
    public void setUp() {
        // Each test gets its own server and starts logged in as u1001, so no state carries over
        // from another test.
        AppTestSupport.startServer();
    }

    @After
    public void tearDown() {
        AppTestSupport.stopServer();
    }

    /** Launcher from the manifest, one screen per tab, chat through ChatManager, a red packet bubble. */
    @Test
    public void launcherOpensEveryScreen() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("com.chat.uikit");
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0);
        // The first activity resolved for MAIN and LAUNCHER in this package must be TabActivity.
        assertEquals(TabActivity.class.getName(), launchers.get(0).activityInfo.name);
        TabActivity tabs = Robolectric.buildActivity(TabActivity.class, main).setup().get();
        // Runs the work that setup posted to the main looper before any tab is clicked.
        ShadowLooper.idleMainLooper();

        // tabIds and screens are read by the same index, so their order must match; index 3 is the
        // kefu screen, which is kept for the chat step.
        int[] tabIds = {R.id.chatTabSignIn, R.id.chatTabWallet, R.id.chatTabRealName, R.id.chatTabKefu,
                R.id.chatTabMemberSearch};
        Class<?>[] screens = {SignInActivity.class, WalletActivity.class, RealNameAuthActivity.class,
                WKKeFuHelperActivity.class, SearchWithMemberActivity.class};
        Activity kefu = null;
        for (int i = 0; i < tabIds.length; i++) {
            tabs.findViewById(tabIds[i]).performClick();
            @SuppressWarnings("unchecked")
            Activity screen = AppTestSupport.startedActivity(tabs, (Class<Activity>) screens[i]);
            assertTrue(screen.getWindow().getDecorView().isShown());
            if (i == 3) {
                kefu = screen;
            }
        }

        WKMsg packet = new WKMsg();
        packet.channelID = "kefuHelper";
        packet.channelType = WKChannelType.PERSONAL;
        packet.type = 15;
        packet.fromUID = "kefuHelper";
        packet.content = "{\"packetId\":\"rp1\",\"greeting\":\"Happy new year\",\"type\":\"random\"}";
        // The message goes straight into the local store before the chat opens, so the chat can
        // draw it without a server round trip.
        WKIM.getInstance().getMsgManager().insertMessage(packet);

        kefu.findViewById(R.id.btnKefu).performClick();
        ChatActivity chat = AppTestSupport.startedActivity(kefu, ChatActivity.class);
        assertEquals("kefuHelper", chat.getChannelID());
        View list = chat.findViewById(R.id.recyclerView);
        // findViewById on the list returns the first bubble in its hierarchy, and the asserts
        // below require it to hold the inserted greeting.
        View bubble = list.findViewById(res.R.id.bubbleLayout);
        assertTrue(bubble instanceof BubbleLayout && bubble.isShown());
        assertTrue(AppTestSupport.texts(bubble).contains("Happy new year"));
    }
}
