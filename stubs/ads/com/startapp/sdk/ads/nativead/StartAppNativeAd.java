package com.startapp.sdk.ads.nativead;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import java.util.ArrayList;

/**
 * Stand-in for the StartApp SDK's native ad. There is no ad network here: every load answers no
 * fill, on the main looper as the SDK does, unless a test sets {@link #fill}.
 */
public class StartAppNativeAd extends Ad {
    /** Null by default; only a test's own call sets it, to make StartApp loads fill with this ad. */
    public static NativeAdDetails fill;

    private final ArrayList<NativeAdDetails> nativeAds = new ArrayList<>();

    /**
     * The context is ignored, unlike in the SDK.
     */
    public StartAppNativeAd(Context context) {
    }

    /**
     * The preferences are ignored; the SDK uses them to choose the ads it requests.
     */
    public void loadAd(NativeAdPreferences preferences, AdEventListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fill != null) {
                nativeAds.add(fill);
                listener.onReceiveAd(this);
            } else {
                listener.onFailedToReceiveAd(this);
            }
        });
    }

    public ArrayList<NativeAdDetails> getNativeAds() {
        return nativeAds;
    }
}
