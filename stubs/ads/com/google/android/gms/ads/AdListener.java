package com.google.android.gms.ads;

/**
 * Stand-in for the AdMob SDK's ad listener (the ad service can't be had here). Every callback is a
 * no-op until the screen overrides it.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdOpened() {
    }

    public void onAdClicked() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdClosed() {
    }
}
