package com.google.android.gms.ads;

import android.content.Context;

/**
 * Plain stand-in for Google's interstitial ad, not rebuilt: ready after loadAd, used up by show;
 * nothing is fetched or drawn.
 */
public class InterstitialAd {

    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    /**
     * Ignored here, whereas Google's loadAd throws without an ad unit id.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
    }
}
