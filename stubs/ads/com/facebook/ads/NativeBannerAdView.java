package com.facebook.ads;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the Audience Network SDK's native banner template (the ad service can't be had
 * here): renders a placeholder.
 */
public class NativeBannerAdView {
    public enum Type {
        HEIGHT_100
    }

    /**
     * Ignores the ad and the type; the SDK's template shows the ad's own content.
     */
    public static View render(Context context, NativeBannerAd nativeBannerAd, Type type) {
        return AdSettings.placeholder(context);
    }
}
