package com.google.android.gms.ads.nativead;

/**
 * Stand-in for an AdMob native ad (the ad service can't be had here): a plain placeholder.
 */
public class NativeAd {
    public String getHeadline() {
        // A fixed value; the SDK returns the ad's own headline.
        return "AdMob ad";
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
