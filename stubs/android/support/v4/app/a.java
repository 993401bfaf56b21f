package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.os.Process;

/**
 * Stand-in for the support library's permission helpers under their short name; it hands on to
 * the framework.
 */
public class a {

    /** Checks a permission. */
    public static int b(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }

    /** Requests permissions. */
    public static void a(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
