package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for the Audience Network SDK's NativeBannerAd (the ad service can't be had here).
 */
public class NativeBannerAd extends NativeAdBase {
    /**
     * The context and placement ID are ignored, unlike in the SDK.
     */
    public NativeBannerAd(Context context, String placementId) {
    }
}
