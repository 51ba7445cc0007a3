// Stand-in for androidx.core.app.NotificationCompat: a Builder that fills a platform
// android.app.Notification.Builder on the given channel and builds the real Notification, and the
// big-text style.
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.media.AudioAttributes;
import android.net.Uri;

public class NotificationCompat {
    public static class Builder {
        private final Notification.Builder platform;

        public Builder(Context context, String channelId) {
            // The platform builder's channel constructor needs API 26; the library builder also
            // runs below that level, where it ignores the channel id.
            platform = new Notification.Builder(context, channelId);
        }

        public Builder setContentTitle(CharSequence title) {
            platform.setContentTitle(title);
            return this;
        }

        public Builder setContentText(CharSequence text) {
            platform.setContentText(text);
            return this;
        }

        public Builder setSmallIcon(int icon) {
            platform.setSmallIcon(icon);
            return this;
        }

        public Builder setContentIntent(PendingIntent intent) {
            platform.setContentIntent(intent);
            return this;
        }

        public Builder setAutoCancel(boolean autoCancel) {
            platform.setAutoCancel(autoCancel);
            return this;
        }

        public Builder setColor(int argb) {
            platform.setColor(argb);
            return this;
        }

        /** Vibration for devices without channels. */
        @SuppressWarnings("deprecation")
        public Builder setVibrate(long[] pattern) {
            platform.setVibrate(pattern);
            return this;
        }

        /** Sound for devices without channels. */
        @SuppressWarnings("deprecation")
        public Builder setSound(Uri sound) {
            platform.setSound(sound, new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION).build());
            return this;
        }

        public Builder setStyle(Style style) {
            platform.setStyle(style == null ? null : style.toPlatform());
            return this;
        }

        public Notification build() {
            return platform.build();
        }
    }

    /** A rich notification layout applied by Builder.setStyle. */
    public abstract static class Style {
        abstract Notification.Style toPlatform();
    }

    /** Shows the whole text when the notification is expanded. */
    public static class BigTextStyle extends Style {
        private CharSequence bigText;

        public BigTextStyle bigText(CharSequence text) {
            this.bigText = text;
            return this;
        }

        @Override
        Notification.Style toPlatform() {
            return new Notification.BigTextStyle().bigText(bigText);
        }
    }
}
