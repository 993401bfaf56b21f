package android.support.v7.app;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.am;
import android.support.v4.app.l;
import android.support.v7.widget.Toolbar;

/**
 * Stand-in for appcompat's activity base under its short name; it hands on to the framework
 * Activity, whose theme has no action bar so that the Toolbar takes its place.
 */
public class c extends Activity {

    private final l fragments = new l();

    /** Sets the toolbar as the action bar. */
    public void a(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /** The action bar. */
    public a f() {
        return new a(getActionBar());
    }

    /** The parent activity intent. */
    public Intent a() {
        return getParentActivityIntent();
    }

    public void a(Fragment fragment) {
    }

    public void a(am am) {
    }

    /** The retained instance. */
    public Object b() {
        return onRetainNonConfigurationInstance();
    }

    public l e() {
        return fragments;
    }
}
