/*
 * Sets up Android notification channels and posts notifications through ChannelUtils.manager.
 * Message channels come in four variants chosen by the sound and vibrate flags, each with its own
 * fixed id. createChannels registers those four plus the call channel on Android O and later, and
 * showMessageNotification rebuilds the same configuration from its flag pair. Each posted
 * notification carries an Intent for TabActivity and gets the shared colour in buildNotification.
 * Channel configs read strings and the package name from AppProvider's context when the object is
 * first used, so that context must be ready by then.
 */
package notification

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import res.ResourceColors
import app.res.ResourceIds
import res.ResourceRaw
import core.AppProvider
import com.chat.base.utils.ChannelUtils
import com.chat.uikit.TabActivity

object NotificationHelper {
    /**
     * Shared by the sound-and-vibrate and vibrate-only message channels; the values alternate off
     * and on in milliseconds, so there is a 100 ms wait and then a 200 ms buzz.
     */
    private val vibratePattern = longArrayOf(100, 200)

    private val mentionChannel = ChannelUtils.ChannelConfig(
        channelId = "wk_new_msg_mention",
        channelName = AppProvider.instance().context.getString(ResourceIds.mentionChannelName),
        importance = NotificationManager.IMPORTANCE_HIGH,
        lockScreenVisibility = Notification.VISIBILITY_PUBLIC,
        vibrationPattern = longArrayOf(0, 250),
        soundUri = Uri.parse("android.resource://${AppProvider.instance().context.packageName}/${ResourceRaw.newMessageSound}")
    )

    private val systemNoticeChannel = ChannelUtils.ChannelConfig(
        channelId = "wk_app_system_notice",
        channelName = AppProvider.instance().context.getString(ResourceIds.mentionChannelName),
        importance = NotificationManager.IMPORTANCE_LOW,
        bypassDnd = true
    )

    /**
     * Call channel: high importance, shown on the lock screen, 4 s buzz, 2 s pause, 4 s buzz after
     * no delay, its own sound, and Do Not Disturb bypass.
     */
    private val rtcChannel = ChannelUtils.ChannelConfig(
        channelId = "wk_new_rtc_notification",
        channelName = AppProvider.instance().context.getString(ResourceIds.rtcChannelName),
        importance = NotificationManager.IMPORTANCE_HIGH,
        lockScreenVisibility = Notification.VISIBILITY_PUBLIC,
        vibrationPattern = longArrayOf(0, 4000, 2000, 4000),
        soundUri = Uri.parse("android.resource://${AppProvider.instance().context.packageName}/${ResourceRaw.rtcSound}"),
        bypassDnd = true
    )

    /**
     * Colour is applied as the last builder step before build, so every notification posted from
     * here shares one accent colour.
     */
    private fun buildNotification(builder: NotificationCompat.Builder): Notification {
        builder.setColor(ResourceColors.notificationColor)
        return builder.build()
    }

    /**
     * An app cannot change a channel's sound or vibration after creating it, so each flag pair
     * gets its own id; for example, sound=false and vibrate=true give wk_new_msg_vibrate_only with
     * the 100/200 pattern and no sound.
     */
    private fun createMessageChannel(sound: Boolean, vibrate: Boolean): ChannelUtils.ChannelConfig {
        val context = AppProvider.instance().context
        val description = context.getString(ResourceIds.messageChannelDescription)

        // Local helper, so the variants differ only in id, name, importance, vibration and sound,
        // while all of them share one description.
        fun channel(
            id: String,
            name: String,
            importance: Int,
            vibration: LongArray?,
            sound: Uri?
        ) = ChannelUtils.ChannelConfig(
            channelId = id,
            channelName = name,
            importance = importance,
            description = description,
            vibrationPattern = vibration,
            soundUri = sound
        )

        // Branches are tested in order and together cover all four flag pairs; the remaining case,
        // both false, is the only variant with low importance.
        return when {
            sound && vibrate -> channel(
                "wk_new_msg_notification",
                context.getString(ResourceIds.messageChannelName),
                NotificationManager.IMPORTANCE_DEFAULT,
                vibratePattern,
                defaultSoundUri()
            )
            sound && !vibrate -> channel(
                "wk_new_msg_sound_only",
                context.getString(ResourceIds.soundOnlyChannelName),
                NotificationManager.IMPORTANCE_DEFAULT,
                null,
                defaultSoundUri()
            )
            !sound && vibrate -> channel(
                "wk_new_msg_vibrate_only",
                context.getString(ResourceIds.vibrateOnlyChannelName),
                NotificationManager.IMPORTANCE_DEFAULT,
                vibratePattern,
                null
            )
            else -> channel(
                "wk_new_msg_silent",
                context.getString(ResourceIds.silentChannelName),
                NotificationManager.IMPORTANCE_LOW,
                null,
                null
            )
        }
    }

    /**
     * Built again on each call from the current package name, and it points at the same raw sound
     * as the mention channel.
     */
    private fun defaultSoundUri() = Uri.parse(
        "android.resource://${AppProvider.instance().context.packageName}/${ResourceRaw.newMessageSound}"
    )

    @JvmStatic
    fun createChannels(context: Context) {
        // Notification channels exist only from API 26, so older versions return without doing
        // anything.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        ChannelUtils.manager.apply {
            // All four message variants are registered up front, so showMessageNotification can
            // post to whichever one the current flags select.
            createChannel(context, createMessageChannel(sound = true, vibrate = true))
            createChannel(context, createMessageChannel(sound = true, vibrate = false))
            createChannel(context, createMessageChannel(sound = false, vibrate = true))
            createChannel(context, createMessageChannel(sound = false, vibrate = false))
            createChannel(context, rtcChannel)
        }
    }

    /**
     * Uses the call channel rather than a message channel, passing title and content through
     * unchanged.
     */
    fun showNotification(context: Context, id: Int, title: String?, content: String?) {
        val intent = Intent(context, TabActivity::class.java)
        ChannelUtils.manager.apply {
            postNotification(context, id, buildNotification(createBuilder(context, rtcChannel, title, content, intent)))
        }
    }

    fun showMessageNotification(context: Context, id: Int, title: String?, content: String?, sound: Boolean, vibrate: Boolean) {
        val intent = Intent(context, TabActivity::class.java)
        val builder = ChannelUtils.manager.run {
            createBuilder(context, createMessageChannel(sound, vibrate), title, content, intent).apply {
                // Big text style lets long message content expand beyond the collapsed single
                // line.
                setStyle(NotificationCompat.BigTextStyle().bigText(content))
            }
        }
        ChannelUtils.manager.postNotification(context, id, buildNotification(builder))
    }
}
