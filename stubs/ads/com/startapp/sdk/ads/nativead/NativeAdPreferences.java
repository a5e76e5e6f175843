package com.startapp.sdk.ads.nativead;

/**
 * Stand-in for the StartApp SDK's native ad request settings (the ad service can't be had here).
 */
public class NativeAdPreferences {
}
