package android.support.v7.app;

import android.app.ActionBar;

/**
 * Stand-in for appcompat's action bar under its short name; it hands on to the framework ActionBar.
 */
public class a {

    private final ActionBar actionBar;

    a(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    /** Shows home as up. */
    public void a(boolean showHomeAsUp) {
        actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    /** Enables the home button. */
    public void b(boolean enabled) {
        actionBar.setHomeButtonEnabled(enabled);
    }

    public void a(CharSequence title) {
        actionBar.setTitle(title);
    }
}
