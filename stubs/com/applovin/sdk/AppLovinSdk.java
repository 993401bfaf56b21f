package com.applovin.sdk;

import android.content.Context;

/**
 * Plain stand-in for AppLovin's SDK, not rebuilt: once initialised, an interstitial is ready
 * until AppLovinInterstitialAd.show uses it up; nothing is fetched.
 */
public class AppLovinSdk {

    /**
     * This flag is not part of AppLovin's SDK.
     */
    public static boolean interstitialReady;

    public static void initializeSdk(Context context) {
        interstitialReady = true;
    }
}
