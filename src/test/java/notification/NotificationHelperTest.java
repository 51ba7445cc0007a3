package notification;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.net.Uri;

import com.chat.uikit.R;
import com.chat.uikit.TabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationHelperTest {
    /** Job: the app's message channels exist, and both kinds of notification post on an existing channel. */
    @Test
    public void channelsAndNotifications() {
        Context context = RuntimeEnvironment.getApplication();
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        Uri sound = Uri.parse("android.resource://com.chat.uikit/" + R.raw.new_message_sound);
        assertChannel(manager, "wk_new_msg_notification", "新消息通知", NotificationManager.IMPORTANCE_DEFAULT, true, sound);
        assertChannel(manager, "wk_new_msg_sound_only", "新消息通知（仅声音）", NotificationManager.IMPORTANCE_DEFAULT, false, sound);
        assertChannel(manager, "wk_new_msg_vibrate_only", "新消息通知（仅振动）", NotificationManager.IMPORTANCE_DEFAULT, true, null);
        assertChannel(manager, "wk_new_msg_silent", "新消息通知（静音）", NotificationManager.IMPORTANCE_LOW, false, null);

        NotificationHelper.INSTANCE.showMessageNotification(context, 7, "Bob", "Dinner on Saturday?", false, true);
        Notification message = shadowOf(manager).getNotification(7);
        assertEquals("wk_new_msg_vibrate_only", message.getChannelId());
        assertEquals("Bob", message.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Dinner on Saturday?", message.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        assertEquals(0xFFD84E43, message.color);
        assertEquals(TabActivity.class.getName(),
                shadowOf(message.contentIntent).getSavedIntent().getComponent().getClassName());

        NotificationHelper.INSTANCE.showNotification(context, 8, "Alice", "Incoming call");
        Notification call = shadowOf(manager).getNotification(8);
        assertEquals("Alice", call.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        NotificationChannel rtc = manager.getNotificationChannel(call.getChannelId());
        assertNotNull("rtc channel " + call.getChannelId() + " was never created", rtc);
        assertEquals("音视频通话", rtc.getName().toString());
        assertArrayEquals(new long[]{0, 4000, 2000, 4000}, rtc.getVibrationPattern());
    }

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
