package com.facebook.ads;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the Audience Network SDK's native ad template (the ad service can't be had here):
 * renders a placeholder.
 */
public class NativeAdView {
    public enum Type {
        HEIGHT_300
    }

    /**
     * Ignores the ad and the type; the SDK's template shows the ad's own content.
     */
    public static View render(Context context, NativeAd nativeAd, Type type) {
        return AdSettings.placeholder(context);
    }
}
