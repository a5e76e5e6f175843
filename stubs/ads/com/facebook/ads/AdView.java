package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for the Audience Network SDK's banner view (the ad service can't be had here). A fill
 * shows a placeholder inside it.
 */
public class AdView extends FrameLayout implements Ad {
    private AdListener adListener;

    /**
     * The placement ID and size are ignored, unlike in the SDK, which requests the ad by them.
     */
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        AdSettings.answer(this, adListener, () -> addView(AdSettings.placeholder(getContext())));
    }
}
