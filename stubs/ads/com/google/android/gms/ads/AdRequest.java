package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the AdMob SDK's ad request. There is no ad network here: every load answers no
 * fill, on the main looper as the SDK does, unless a test turns {@link #fill} on.
 */
public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    /** Off by default; only a test's own call sets it, to make loads fill with a placeholder. */
    public static boolean fill;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }

    static void answer(AdListener listener, Runnable onFill) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fill) {
                onFill.run();
                listener.onAdLoaded();
            } else {
                listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
                listener.onAdFailedToLoad(new LoadAdError());
            }
        });
    }
}
