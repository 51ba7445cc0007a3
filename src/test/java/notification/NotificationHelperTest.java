/*
 * Tests the notification helper and the path from an incoming message to a posted notification.
 * The first test reads the four message channels, which exist without any call from the test. It
 * then posts a message notification and a call notification and checks their channels, texts,
 * colour and tap target. The second test inserts group red-packet messages through the IM SDK's
 * message manager. It checks that only the message from another user, sent while its chat is
 * closed, posts a notification. Both tests read the application's NotificationManager through its
 * Robolectric shadow.
 */
package notification;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.chat.uikit.AppTestSupport;
import com.chat.uikit.R;
import com.chat.uikit.TabActivity;
import com.chat.uikit.chat.ChatActivity;
import com.chat.uikit.chat.msgmodel.WKRedPacketContent;
import com.xinbida.wukongim.WKIM;
import com.xinbida.wukongim.entity.WKChannelType;
import com.xinbida.wukongim.entity.WKMsg;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNotificationManager;

import java.lang.reflect.Field;
import java.util.List;

import manager.ChatManager;
import message.MessageManager;

@RunWith(RobolectricTestRunner.class)
public class NotificationHelperTest {
    /** The app's message channels exist, and both kinds of notification post on an existing channel. */
    @Test
    public void channelsAndNotifications() {
        Context context = RuntimeEnvironment.getApplication();
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        // The expected sound uri is built from the package name and the raw resource id.
        Uri sound = Uri.parse("android.resource://com.chat.uikit/" + R.raw.new_message_sound);
        // The channels differ in vibration and sound: the first has both, the sound-only and
        // vibrate-only ones have one each, and the silent one has neither and a lower importance.
        assertChannel(manager, "wk_new_msg_notification", "新消息通知", NotificationManager.IMPORTANCE_DEFAULT, true, sound);
        assertChannel(manager, "wk_new_msg_sound_only", "新消息通知（仅声音）", NotificationManager.IMPORTANCE_DEFAULT, false, sound);
        assertChannel(manager, "wk_new_msg_vibrate_only", "新消息通知（仅振动）", NotificationManager.IMPORTANCE_DEFAULT, true, null);
        assertChannel(manager, "wk_new_msg_silent", "新消息通知（静音）", NotificationManager.IMPORTANCE_LOW, false, null);

        // With the last two arguments false and true, the notification lands on the vibrate-only
        // channel; id 7 is how the shadow finds it again.
        NotificationHelper.INSTANCE.showMessageNotification(context, 7, "Bob", "Dinner on Saturday?", false, true);
        Notification message = shadowOf(manager).getNotification(7);
        assertEquals("wk_new_msg_vibrate_only", message.getChannelId());
        assertEquals("Bob", message.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Dinner on Saturday?", message.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        assertEquals(0xFFD84E43, message.color);
        // Tapping the notification opens the tab activity, read from the intent saved in the
        // pending intent's shadow.
        assertEquals(TabActivity.class.getName(),
                shadowOf(message.contentIntent).getSavedIntent().getComponent().getClassName());

        NotificationHelper.INSTANCE.showNotification(context, 8, "Alice", "Incoming call");
        Notification call = shadowOf(manager).getNotification(8);
        assertEquals("Alice", call.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // The call notification's channel is looked up by whatever id it carries, so the test
        // fixes only that the channel exists, its name and its longer vibration pattern.
        NotificationChannel rtc = manager.getNotificationChannel(call.getChannelId());
        assertNotNull("rtc channel " + call.getChannelId() + " was never created", rtc);
        assertEquals("音视频通话", rtc.getName().toString());
        assertArrayEquals(new long[]{0, 4000, 2000, 4000}, rtc.getVibrationPattern());
    }

    /** A message of another user posts a notification, unless its chat is open or it is one's own. */
    @Test
    public void newMessageOfAnotherUserPostsNotification() throws Exception {
        Field open = ChatManager.class.getDeclaredField("openChats");
        open.setAccessible(true);
        ((List<?>) open.get(ChatManager.getInstance())).clear(); // chats that earlier tests of this JVM left open
        // Logs in u1001, so messages from other uids count as someone else's.
        AppTestSupport.login("u1001");
        Context context = RuntimeEnvironment.getApplication();
        ShadowNotificationManager manager = shadowOf(context.getSystemService(NotificationManager.class));

        // Inserting a message from u1002 into group g1 posts a notification at once; its big text
        // holds the packet's greeting.
        WKIM.getInstance().getMsgManager().insertMessage(packet("u1002", "Lunch money"));
        assertEquals(1, manager.size());
        Notification posted = manager.getAllNotifications().get(0);
        assertEquals("wk_new_msg_notification", posted.getChannelId());
        assertEquals("Friends", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertTrue(posted.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString().contains("Lunch money"));

        // While a ChatActivity is open on g1, a message from u1003 to that chat posts nothing.
        ActivityController<ChatActivity> chat = Robolectric.buildActivity(ChatActivity.class, new Intent(context, ChatActivity.class)
                .putExtra("channelID", "g1").putExtra("channelType", 2)).setup();
        WKIM.getInstance().getMsgManager().insertMessage(packet("u1003", "Tea money"));
        // The chat is closed before one's own message is sent, so only the sender check keeps that
        // message from posting.
        chat.pause().stop().destroy();
        MessageManager.getInstance().sendMessage(packet(null, "My own"));
        // There is still one notification, and still the first, so neither later message added or
        // replaced one.
        assertEquals(1, manager.size());
        assertTrue(manager.getAllNotifications().get(0).extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString().contains("Lunch money"));
    }

    /**
     * Builds a group message in g1 carrying a red packet with the given greeting. The packet id is
     * derived from the greeting, so each call's packet is distinct. A null sender is what the test
     * uses for one's own message.
     */
    private static WKMsg packet(String fromUID, String greeting) {
        WKRedPacketContent content = new WKRedPacketContent();
        content.packetId = "rp-" + greeting;
        content.greeting = greeting;
        WKMsg msg = new WKMsg();
        msg.channelID = "g1";
        msg.channelType = WKChannelType.GROUP;
        msg.fromUID = fromUID;
        msg.baseContentMsgModel = content;
        return msg;
    }

    /**
     * Checks one channel's name, importance, vibration flag and sound. The id is the message of
     * the vibration and sound asserts, so a failure names the channel, and the short pattern is
     * checked only where vibration is on.
     */
    private static void assertChannel(NotificationManager manager, String id, String name, int importance,
                                      boolean vibrate, Uri sound) {
        NotificationChannel channel = manager.getNotificationChannel(id);
        assertEquals(name, channel.getName().toString());
        assertEquals(importance, channel.getImportance());
        assertEquals(id, vibrate, channel.shouldVibrate());
        if (vibrate) {
            assertArrayEquals(new long[]{100, 200}, channel.getVibrationPattern());
        }
        assertEquals(id, sound, channel.getSound());
    }
}
