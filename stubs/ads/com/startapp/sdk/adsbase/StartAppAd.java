package com.startapp.sdk.adsbase;

import android.content.Context;

/**
 * Stand-in for the StartApp SDK's lifecycle ad (the ad service can't be had here): with no ad to
 * show, the forwarded lifecycle events have nothing to do.
 */
public class StartAppAd extends Ad {
    public StartAppAd(Context context) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    /**
     * Does nothing, whereas the SDK's call can show an ad on back press.
     */
    public static void onBackPressed(Context context) {
    }
}
