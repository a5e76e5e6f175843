package com.startapp.sdk.ads.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.startapp.sdk.ads.nativead.StartAppNativeAd;

/**
 * Stand-in for the StartApp SDK's banner view (the ad service can't be had here). It loads as it
 * is made; a fill (see {@link StartAppNativeAd#fill}) shows the given ad's title inside it.
 */
public class Banner extends FrameLayout {
    public Banner(Context context, BannerListener bannerListener) {
        super(context);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (StartAppNativeAd.fill != null) {
                TextView placeholder = new TextView(context);
                placeholder.setText(StartAppNativeAd.fill.getTitle());
                addView(placeholder);
                bannerListener.onReceiveAd(this);
            } else {
                bannerListener.onFailedToReceiveAd(this);
            }
        });
    }
}
