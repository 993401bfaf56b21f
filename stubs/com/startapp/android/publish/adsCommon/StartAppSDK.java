package com.startapp.android.publish.adsCommon;

import android.content.Context;

/**
 * Plain stand-in for StartApp's SDK, not rebuilt: init does nothing.
 */
public class StartAppSDK {

    public static void init(Context context, String developerId, String appId, boolean returnAds) {
    }
}
