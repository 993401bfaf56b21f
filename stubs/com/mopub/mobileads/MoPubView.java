package com.mopub.mobileads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Plain stand-in for MoPub's ad view, not rebuilt: an empty View; nothing is fetched or drawn.
 */
public class MoPubView extends View {

    public MoPubView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd() {
    }

    /** Set by destroy, so a caller can see that the view was released. */
    public boolean destroyed;

    public void destroy() {
        destroyed = true;
    }
}
