/*
 * Delivers a preloaded ad as an Object, so receivers must check its type.
 */
package com.qualavo.liverandomvideocalling.fantasyrandomvideo.jkbe.AdsManager;

/**
 * Hands back a preloaded ad: a Facebook NativeAd or a StartAppNativeAd.
 */
public interface OnAdLoaded {
    void onAdLoaded(Object object);
}
