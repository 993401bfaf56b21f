package com.applovin.adview;

import android.content.Context;

import com.applovin.sdk.AppLovinSdk;

/**
 * Plain stand-in for AppLovin's interstitial, not rebuilt: ready once the SDK was initialised,
 * used up by show; nothing is drawn.
 */
public class AppLovinInterstitialAd {

    /**
     * The context is ignored; readiness is one global flag.
     */
    public static boolean isAdReadyToDisplay(Context context) {
        return AppLovinSdk.interstitialReady;
    }

    public static void show(Context context) {
        AppLovinSdk.interstitialReady = false;
    }
}
