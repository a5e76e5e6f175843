package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

/**
 * Stand-in for the Audience Network SDK's settings. There is no ad network here: every load
 * answers no fill, on the main looper as the SDK does, unless a test turns {@link #fill} on.
 */
public class AdSettings {
    /** Off by default; only a test's own call sets it, to make loads fill with a placeholder. */
    public static boolean fill;

    static void answer(Ad ad, AdListener listener, Runnable onFill) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fill) {
                onFill.run();
                listener.onAdLoaded(ad);
            } else {
                listener.onError(ad, AdError.NO_FILL);
            }
        });
    }

    static TextView placeholder(Context context) {
        TextView view = new TextView(context);
        view.setText("Facebook ad");
        return view;
    }
}
