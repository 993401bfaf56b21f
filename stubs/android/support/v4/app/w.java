package android.support.v4.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;

/**
 * Stand-in for the support library's notification compat under its short name; it hands on to
 * the framework Notification.Builder.
 */
public class w {

    /** The notification builder. */
    public static class c {

        private final Notification.Builder builder;

        public c(Context context) {
            builder = new Notification.Builder(context);
        }

        /** Title. */
        public c a(CharSequence title) {
            builder.setContentTitle(title);
            return this;
        }

        /** Text. */
        public c b(CharSequence text) {
            builder.setContentText(text);
            return this;
        }

        public c a(b style) {
            builder.setStyle(style.style);
            return this;
        }

        /** Sound. */
        public c a(Uri sound) {
            builder.setSound(sound);
            return this;
        }

        /** Small icon. */
        public c a(int icon) {
            builder.setSmallIcon(icon);
            return this;
        }

        /** Content intent. */
        public c a(PendingIntent intent) {
            builder.setContentIntent(intent);
            return this;
        }

        /** Auto-cancel. */
        public c a(boolean autoCancel) {
            builder.setAutoCancel(autoCancel);
            return this;
        }

        /** Builds the notification. */
        public Notification a() {
            return builder.build();
        }
    }

    /** The big-text style. */
    public static class b {

        private final Notification.BigTextStyle style = new Notification.BigTextStyle();

        public b a(CharSequence text) {
            style.bigText(text);
            return this;
        }
    }
}
