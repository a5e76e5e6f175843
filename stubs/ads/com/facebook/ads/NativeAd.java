package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for the Audience Network SDK's NativeAd (the ad service can't be had here).
 */
public class NativeAd extends NativeAdBase {
    /**
     * The context and placement ID are ignored, unlike in the SDK.
     */
    public NativeAd(Context context, String placementId) {
    }
}
