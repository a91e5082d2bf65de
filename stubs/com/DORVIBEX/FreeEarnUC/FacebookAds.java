package com.DORVIBEX.FreeEarnUC;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the ad network, which is not rebuilt here: it shows no ad and only logs each
 * request, so that the app's code runs.
 */
public class FacebookAds {
    private static final String TAG = "FacebookAds";

    public static void BannerAds(Context context) {
        Log.i(TAG, "banner ad requested (stand-in: none shown)");
    }

    public static void GetSnapInterstitialAds(Context context) {
        Log.i(TAG, "interstitial ad requested (stand-in: none shown)");
    }
}
