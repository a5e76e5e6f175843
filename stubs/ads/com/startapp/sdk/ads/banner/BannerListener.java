package com.startapp.sdk.ads.banner;

import android.view.View;

/**
 * Stand-in for the StartApp SDK's banner listener (the ad service can't be had here).
 */
public interface BannerListener {
    void onReceiveAd(View view);

    void onFailedToReceiveAd(View view);

    void onClick(View view);

    void onImpression(View view);
}
