package android.support.v7.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Stand-in for appcompat's alert dialog under its short name; its builder hands on to the
 * framework AlertDialog.Builder.
 */
public class b {

    public static class a {

        private final AlertDialog.Builder builder;

        public a(Context context) {
            builder = new AlertDialog.Builder(context);
        }

        public a(Context context, int theme) {
            builder = new AlertDialog.Builder(context, theme);
        }

        /** Icon. */
        public a a(int iconId) {
            builder.setIcon(iconId);
            return this;
        }

        /** Title. */
        public a a(CharSequence title) {
            builder.setTitle(title);
            return this;
        }

        /** Message. */
        public a b(CharSequence message) {
            builder.setMessage(message);
            return this;
        }

        public a a(boolean cancelable) {
            builder.setCancelable(cancelable);
            return this;
        }

        /** Positive button. */
        public a a(CharSequence text, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(text, listener);
            return this;
        }

        /** Negative button. */
        public a b(CharSequence text, DialogInterface.OnClickListener listener) {
            builder.setNegativeButton(text, listener);
            return this;
        }

        /** Neutral button. */
        public a c(CharSequence text, DialogInterface.OnClickListener listener) {
            builder.setNeutralButton(text, listener);
            return this;
        }

        /** The dialog. */
        public AlertDialog b() {
            return builder.create();
        }
    }
}
