package com.facebook.ads;

/**
 * Stand-in for the Audience Network SDK's native ad listener (the ad service can't be had here).
 */
public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
