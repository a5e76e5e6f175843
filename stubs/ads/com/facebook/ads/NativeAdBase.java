package com.facebook.ads;

/**
 * Stand-in for the Audience Network SDK's native ad base (the ad service can't be had here).
 */
public abstract class NativeAdBase implements Ad {
    private NativeAdListener adListener;
    private boolean adLoaded;

    public void setAdListener(NativeAdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        AdSettings.answer(this, adListener, () -> adLoaded = true);
    }

    public boolean isAdLoaded() {
        return adLoaded;
    }
}
