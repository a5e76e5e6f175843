/*
 * Static helpers that every screen calls: a connectivity check that gates moving on, a plain
 * no-internet alert, and loaders for AdMob, Facebook and StartApp ads. Each native loader starts a
 * request and adds the rendered view to the given container only when the ad loads. It then passes
 * the SDK callback to the caller's listener, whose failure callback starts the next network in
 * that screen's chain. The banner loaders instead return a view that the caller attaches. The
 * dialog preload tries Facebook and then StartApp, and hands the unrendered ad object to an
 * OnAdLoaded. The caller renders it.
 */
package com.qualavo.liverandomvideocalling.fantasyrandomvideo.jkbe.AdsManager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.qualavo.liverandomvideocalling.fantasyrandomvideo.jkbe.R;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.ads.banner.BannerListener;
import com.startapp.sdk.ads.nativead.NativeAdDetails;
import com.startapp.sdk.ads.nativead.NativeAdPreferences;
import com.startapp.sdk.ads.nativead.StartAppNativeAd;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

/**
 * What every screen shares: the connection check, moving on, the no-internet alert and the ad
 * loaders. Each loader shows a loaded ad in the container given and hands the result to the
 * screen's listener, whose failure callback moves that screen's fallback chain on.
 */
public class AdsManager {

    /**
     * The remote "twitter_url_status" setting, which the start sets; "1" enables the video call.
     */
    public static String twitter_url_status = "";

    /**
     * The unit IDs given to the SDK requests. Every loader of one kind uses the same ID, so
     * LoadFbNativeAd and the dialog preload both request FB_NATIVE_ID.
     */
    private static final String ADMOB_NATIVE_ID = "admob_native";
    private static final String ADMOB_BANNER_ID = "admob_banner";
    private static final String FB_NATIVE_ID = "fb_native";
    private static final String FB_NATIVE_BANNER_ID = "fb_native_banner";
    private static final String FB_BANNER_ID = "fb_banner";

    /**
     * True only when an active network exists and reports itself connected. With no active network
     * the result is false, which is the state the offline tests create.
     */
    public static boolean isInternetOn(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Gives the same answer as isInternetOn, so callers may use either name.
     */
    public static boolean isConnected(Context context) {
        return isInternetOn(context);
    }

    /**
     * The current activity is not finished here. A caller that must not be returned to finishes
     * itself, as the splash does.
     */
    public static void GoToNextActivity(Activity activity, Class<?> next) {
        activity.startActivity(new Intent(activity, next));
    }

    /**
     * The OK button has no action, so the dialog only closes and nothing is retried. The context
     * has to be able to show a window, such as an activity.
     */
    public static void alert(Context context) {
        new AlertDialog.Builder(context)
                .setTitle("No Internet Connection")
                .setMessage("Please check your internet connection and try again.")
                .setPositiveButton("OK", null)
                .show();
    }

    /**
     * The listener gets the AdLoader's load and failure callbacks. Its failure callback is what
     * moves a screen's chain on to the next network.
     */
    public static void LoadAdmobNativeAd(Context context, ViewGroup container, AdListener listener) {
        new AdLoader.Builder(context, ADMOB_NATIVE_ID)
                .forNativeAd(nativeAd -> {
                    // This single TextView is the whole rendering, so a filled AdMob slot shows
                    // exactly one text: the headline.
                    TextView headline = new TextView(context);
                    headline.setText(nativeAd.getHeadline());
                    container.addView(headline);
                })
                .withAdListener(listener)
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    /**
     * The caller adds the returned view at once; it shows the banner if one loads.
     */
    public static View LoadAdMobBanner(Context context, AdListener listener) {
        // The returned view stays empty until the request fills, and the listener hears the
        // outcome.
        AdView adView = new AdView(context);
        adView.setAdUnitId(ADMOB_BANNER_ID);
        adView.setAdListener(listener);
        adView.loadAd(new AdRequest.Builder().build());
        return adView;
    }

    /**
     * FbListener adds the rendered view before the caller's listener hears of the load. The
     * listener may be null, as LoadFbNativeAdForDialog passes.
     */
    public static void LoadFbNativeAd(Context context, ViewGroup container, NativeAdListener listener) {
        NativeAd nativeAd = new NativeAd(context, FB_NATIVE_ID);
        nativeAd.setAdListener(new FbListener(listener, () -> container.addView(
                NativeAdView.render(context, nativeAd, NativeAdView.Type.HEIGHT_300))));
        nativeAd.loadAd();
    }

    /**
     * Works the same way as LoadFbNativeAd, but with the native banner unit and the 100-high
     * template.
     */
    public static void LoadFbNativeBannerAd(Context context, ViewGroup container, NativeAdListener listener) {
        NativeBannerAd nativeBannerAd = new NativeBannerAd(context, FB_NATIVE_BANNER_ID);
        nativeBannerAd.setAdListener(new FbListener(listener, () -> container.addView(
                NativeBannerAdView.render(context, nativeBannerAd, NativeBannerAdView.Type.HEIGHT_100))));
        nativeBannerAd.loadAd();
    }

    /**
     * The Facebook banner; the caller adds the returned view at once.
     */
    public static View setFbBanner(Context context, com.facebook.ads.AdListener listener) {
        com.facebook.ads.AdView adView = new com.facebook.ads.AdView(context, FB_BANNER_ID, AdSize.BANNER_HEIGHT_50);
        adView.setAdListener(listener);
        adView.loadAd();
        return adView;
    }

    /**
     * The listener may be null when nobody waits for the result.
     */
    public static void LoadStartAppNativeAd(Context context, ViewGroup container, AdEventListener listener) {
        // Each call creates a new StartAppNativeAd, so an earlier result is never reused.
        StartAppNativeAd startAppNativeAd = new StartAppNativeAd(context);
        startAppNativeAd.loadAd(new NativeAdPreferences(), new AdEventListener() {
            @Override
            public void onReceiveAd(com.startapp.sdk.adsbase.Ad ad) {
                // Only the first returned ad is shown. An empty list adds nothing but is still
                // reported to the listener as received.
                if (!startAppNativeAd.getNativeAds().isEmpty()) {
                    container.addView(startAppAdView(context, container, startAppNativeAd.getNativeAds().get(0)));
                }
                if (listener != null) {
                    listener.onReceiveAd(ad);
                }
            }

            @Override
            public void onFailedToReceiveAd(com.startapp.sdk.adsbase.Ad ad) {
                if (listener != null) {
                    listener.onFailedToReceiveAd(ad);
                }
            }
        });
    }

    /**
     * Shows the same large layout as LoadStartAppNativeAd but passes no listener, so a failure
     * here ends the chain with nothing after it.
     */
    public static void LoadStartAppNativeBannerAd(Context context, ViewGroup container) {
        LoadStartAppNativeAd(context, container, null);
    }

    /**
     * The StartApp banner; the caller adds the returned view at once.
     */
    public static View LoadStartAPPBanner(Context context, BannerListener listener) {
        return new Banner(context, listener);
    }

    /**
     * Preloads the dialog's ad: a Facebook NativeAd, or on its error a StartAppNativeAd. The one
     * that loads is handed to onAdLoaded; when both fail, nothing is.
     */
    public static void LoadFbNativeAdForDialogPreload(Context context, OnAdLoaded onAdLoaded) {
        // The preload renders nothing itself. It only decides which ad object reaches onAdLoaded.
        NativeAd nativeAd = new NativeAd(context, FB_NATIVE_ID);
        // The caller's listener is null, so only onLoad matters. onError is replaced so that a
        // Facebook failure starts the StartApp request instead of being forwarded.
        nativeAd.setAdListener(new FbListener(null, () -> onAdLoaded.onAdLoaded(nativeAd)) {
            @Override
            public void onError(Ad ad, AdError adError) {
                StartAppNativeAd startAppNativeAd = new StartAppNativeAd(context);
                startAppNativeAd.loadAd(new NativeAdPreferences(), new AdEventListener() {
                    @Override
                    public void onReceiveAd(com.startapp.sdk.adsbase.Ad ad) {
                        // The whole StartAppNativeAd is passed on, not one NativeAdDetails. The
                        // receiver reads the loaded ads from it.
                        onAdLoaded.onAdLoaded(startAppNativeAd);
                    }

                    // OnAdLoaded has no failure callback, so when both networks fail the receiver
                    // is never called.
                    @Override
                    public void onFailedToReceiveAd(com.startapp.sdk.adsbase.Ad ad) {
                    }
                });
            }
        });
        nativeAd.loadAd();
    }

    /**
     * Renders straight into the container with no listener, so a failure leaves the container
     * empty and starts no other network.
     */
    public static void LoadFbNativeAdForDialog(Context context, ViewGroup container) {
        LoadFbNativeAd(context, container, null);
    }

    /**
     * One StartApp ad in the startapp_large_native_ads layout. A click opens the Play Store
     * details page of the ad's package.
     */
    private static View startAppAdView(Context context, ViewGroup container, NativeAdDetails details) {
        // The layout is inflated without attaching, so the container only supplies layout params.
        // LoadStartAppNativeAd adds the returned view.
        View view = LayoutInflater.from(context).inflate(R.layout.startapp_large_native_ads, container, false);
        ((ImageView) view.findViewById(R.id.imgFreeApp)).setImageBitmap(details.getImageBitmap());
        ((TextView) view.findViewById(R.id.txtFreeApp)).setText(details.getTitle());
        ((TextView) view.findViewById(R.id.txtDesc)).setText(details.getDescription());
        // FLAG_ACTIVITY_NEW_TASK lets this start work when the context is not an Activity.
        View.OnClickListener open = v -> context.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + details.getPackacgeName()))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        view.setOnClickListener(open);
        // The call-to-action button gets its own listener because a clickable child takes its own
        // clicks rather than passing them to the parent view.
        view.findViewById(R.id.native_ad_call_to_action).setOnClickListener(open);
        return view;
    }

    /**
     * Runs onLoad when the Facebook ad loads, then passes each callback on to the screen's
     * listener, if there is one.
     */
    private static class FbListener implements NativeAdListener {
        private final NativeAdListener listener;
        /**
         * Runs on every load, so it must not be null. The listener, by contrast, may be null.
         */
        private final Runnable onLoad;

        FbListener(NativeAdListener listener, Runnable onLoad) {
            this.listener = listener;
            this.onLoad = onLoad;
        }

        @Override
        public void onAdLoaded(Ad ad) {
            // The view goes into the container first, so the ad is already showing when the
            // screen's listener is told of the load.
            onLoad.run();
            if (listener != null) {
                listener.onAdLoaded(ad);
            }
        }

        @Override
        public void onError(Ad ad, AdError adError) {
            // An error renders nothing and is only forwarded. The screen's onError is what starts
            // the next network.
            if (listener != null) {
                listener.onError(ad, adError);
            }
        }

        @Override
        public void onMediaDownloaded(Ad ad) {
            if (listener != null) {
                listener.onMediaDownloaded(ad);
            }
        }

        @Override
        public void onAdClicked(Ad ad) {
            if (listener != null) {
                listener.onAdClicked(ad);
            }
        }

        @Override
        public void onLoggingImpression(Ad ad) {
            if (listener != null) {
                listener.onLoggingImpression(ad);
            }
        }
    }
}
