package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Plain stand-in for Google's banner ad view, not rebuilt: an empty View; nothing is fetched or drawn.
 */
public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }

    /** Kept by pause, resume and destroy, so a caller can see the view's state. */
    public boolean paused, destroyed;

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public void destroy() {
        destroyed = true;
    }
}
