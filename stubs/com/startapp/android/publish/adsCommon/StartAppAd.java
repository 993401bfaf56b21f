package com.startapp.android.publish.adsCommon;

import android.content.Context;

/**
 * Plain stand-in for StartApp's interstitial ad, not rebuilt: ready after loadAd, used up by
 * showAd; nothing is fetched or drawn.
 */
public class StartAppAd {

    private boolean ready;

    public StartAppAd(Context context) {
    }

    public void disableSplash() {
    }

    public void loadAd() {
        ready = true;
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        ready = false;
    }

    /**
     * Empty, as is onResume; no lifecycle state is kept.
     */
    public void onPause() {
    }

    public void onResume() {
    }
}
