/*
 * Keeps one interstitial ad shared across the process. load builds a fresh ad from the string
 * resource's unit id and requests it, isLoaded reports readiness, and show displays the ad once
 * and then drops it.
 */
package dorrario.love.funny.quotes;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class InterstitialAdHelper {

    private static InterstitialAd interstitialAd;

    public static void load(Context context) {
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(context.getResources().getString(R.string.interestial_id));
        AdRequest adRequest = new AdRequest.Builder()
            .build();
        interstitialAd.loadAd(adRequest);
    }

    public static boolean isLoaded() {
        // Before any load, or after a show, there is no ad object, so this reports false.
        return interstitialAd != null ? interstitialAd.isLoaded() : false;
    }

    public static void show() {
        if (interstitialAd != null) {
            interstitialAd.show();
            // Clearing the reference makes the ad single-use, so isLoaded stays false until load
            // is called again.
            interstitialAd = null;
        }
    }
}
