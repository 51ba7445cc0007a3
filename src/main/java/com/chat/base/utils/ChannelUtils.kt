/*
 * Sets up and shows the app's notifications. A ChannelConfig holds one channel's settings,
 * Manager.createChannel registers that channel with the system, createBuilder starts a
 * notification on the channel's id, and postNotification shows it. From API 26, createChannel must
 * run before a notification is posted, because the system does not show a notification whose
 * channel id was never registered. Below API 26 channels do not exist, so createChannel returns at
 * once and createBuilder puts the sound and vibration on the notification itself.
 */
package com.chat.base.utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat

/**
 * Notification channels and notifications built from a ChannelConfig.
 */
object ChannelUtils {

    /**
     * A channel's settings. A null vibrationPattern means no vibration and a null soundUri no
     * sound.
     */
    class ChannelConfig(
        val channelId: String,
        val channelName: String,
        val importance: Int = NotificationManager.IMPORTANCE_DEFAULT,
        val description: String? = null,
        val lockScreenVisibility: Int = Notification.VISIBILITY_PRIVATE,
        val vibrationPattern: LongArray? = null,
        val soundUri: Uri? = null,
        val bypassDnd: Boolean = false
    )

    @JvmStatic
    val manager = Manager()

    class Manager {
        /**
         * Creates (or updates the name and description of) the channel; channels exist from API 26.
         */
        fun createChannel(context: Context, config: ChannelConfig) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
            // The system keeps a channel's sound and vibration as they were when the channel was
            // first created. A different vibrationPattern or soundUri for an existing channelId
            // therefore does not take effect.
            val channel = NotificationChannel(config.channelId, config.channelName, config.importance)
            config.description?.let { channel.description = it }
            channel.lockscreenVisibility = config.lockScreenVisibility
            if (config.vibrationPattern != null) {
                channel.enableVibration(true)
                channel.vibrationPattern = config.vibrationPattern
            } else {
                // Vibration is switched off explicitly rather than left to the default for the
                // importance level.
                channel.enableVibration(false)
            }
            if (config.soundUri != null) {
                val attributes = AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build()
                channel.setSound(config.soundUri, attributes)
            } else {
                // Two nulls make the channel silent, even at an importance that would otherwise
                // play a sound.
                channel.setSound(null, null)
            }
            channel.setBypassDnd(config.bypassDnd)
            notificationManager(context).createNotificationChannel(channel)
        }

        /**
         * A builder on the config's channel with title, text and, before API 26, the config's
         * sound and vibration; tapping the notification starts the intent and removes it.
         */
        fun createBuilder(
            context: Context,
            config: ChannelConfig,
            title: String?,
            content: String?,
            intent: Intent
        ): NotificationCompat.Builder {
            // From API 31 a PendingIntent must declare its mutability, hence FLAG_IMMUTABLE.
            // FLAG_UPDATE_CURRENT replaces the extras of a matching existing PendingIntent with
            // this intent's extras.
            val pendingIntent = PendingIntent.getActivity(
                context,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            // applicationInfo.icon is 0 when the app declares no icon, and a notification without
            // a valid small icon cannot be posted, so the system's default app icon is used
            // instead.
            val icon = context.applicationInfo.icon
            val builder = NotificationCompat.Builder(context, config.channelId)
                .setSmallIcon(if (icon != 0) icon else android.R.drawable.sym_def_app_icon)
                .setContentTitle(title)
                .setContentText(content)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                config.vibrationPattern?.let { builder.setVibrate(it) }
                config.soundUri?.let { builder.setSound(it) }
            }
            return builder
        }

        /**
         * Posting again with the same id replaces the notification already shown instead of adding
         * a second one.
         */
        fun postNotification(context: Context, id: Int, notification: Notification) {
            notificationManager(context).notify(id, notification)
        }

        private fun notificationManager(context: Context): NotificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }
}
