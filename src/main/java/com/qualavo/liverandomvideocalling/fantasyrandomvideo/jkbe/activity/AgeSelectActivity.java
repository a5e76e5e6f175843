/*
 * Shows a screen with a next button and two ad slots, and moves on to GenderActivity only when a
 * connection is present. On create it starts a native ad chain with Facebook and a native banner
 * chain with AdMob; each loader picks one network from two flags and, on failure, calls itself
 * with flags for the next network. StartApp is the last stop in both chains and has no fallback,
 * so each chain makes at most three attempts and cannot loop.
 */
package com.qualavo.liverandomvideocalling.fantasyrandomvideo.jkbe.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualavo.liverandomvideocalling.fantasyrandomvideo.jkbe.AdsManager.AdsManager;
import com.qualavo.liverandomvideocalling.fantasyrandomvideo.jkbe.Prefs.Prefrence;
import com.qualavo.liverandomvideocalling.fantasyrandomvideo.jkbe.R;

public class AgeSelectActivity extends BaseActivity {

    private TextView next;
    private Prefrence prefrence;
    /**
     * Slots for the two ad chains; each chain keeps loading into the same container across its
     * fallbacks.
     */
    RelativeLayout native_container, native_banner_container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_age_select);

        prefrence = new Prefrence(AgeSelectActivity.this);
        next = findViewById(R.id.next);
        next.setOnClickListener(new Next());
        native_container = findViewById(R.id.native_container);
        // Flags (false, true) select Facebook first; this chain then runs Facebook, AdMob,
        // StartApp.
        LoadNativeAds(AgeSelectActivity.this, false, true, native_container);
        native_banner_container = findViewById(R.id.native_banner_container);
        // Flags (true, false) select AdMob first; this chain then runs AdMob, Facebook, StartApp.
        LoadNativeBannerAds(AgeSelectActivity.this, true, false, native_banner_container);
    }

    /**
     * Connectivity is checked on every click, so an offline user sees AdsManager.alert and stays
     * here until a later click finds a connection.
     */
    class Next implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if (AdsManager.isInternetOn(AgeSelectActivity.this)) {
                AdsManager.GoToNextActivity(AgeSelectActivity.this, GenderActivity.class);
            } else {
                AdsManager.alert(AgeSelectActivity.this);
            }
        }
    }

    /**
     * The admob flag is tested first, so it wins when both flags are true; both false selects
     * StartApp. Retries happen only from failure callbacks, and the success callbacks do nothing
     * extra.
     */
    private void LoadNativeAds(Context context, boolean admob, boolean facebook, ViewGroup container) {
        if (admob) {
            AdsManager.LoadAdmobNativeAd(context, container, new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    // AdMob failure passes (false, false), which routes the next call to StartApp.
                    LoadNativeAds(context, false, false, container);
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                }

                @Override
                public void onAdLeftApplication() {
                    super.onAdLeftApplication();
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                }
            });
        } else if (facebook) {
            AdsManager.LoadFbNativeAd(context, container, new com.facebook.ads.NativeAdListener() {

                @Override
                public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError adError) {
                    // Facebook error passes (true, false), so the next attempt is AdMob; from
                    // onCreate that is the second of three.
                    LoadNativeAds(context, true, false, container);
                }

                @Override
                public void onAdLoaded(com.facebook.ads.Ad ad) {

                }

                @Override
                public void onAdClicked(com.facebook.ads.Ad ad) {

                }

                @Override
                public void onLoggingImpression(com.facebook.ads.Ad ad) {

                }

                @Override
                public void onMediaDownloaded(com.facebook.ads.Ad ad) {

                }
            });
        } else {
            // Both StartApp callbacks are empty, so neither success nor failure triggers another
            // load; the chain ends here.
            AdsManager.LoadStartAppNativeAd(context, container, new com.startapp.sdk.adsbase.adlisteners.AdEventListener() {
                @Override
                public void onReceiveAd(com.startapp.sdk.adsbase.Ad ad) {

                }

                @Override
                public void onFailedToReceiveAd(com.startapp.sdk.adsbase.Ad ad) {

                }
            });
        }
    }

    /**
     * Same flag rule as LoadNativeAds, but the fallback order differs: from onCreate a failing
     * AdMob banner leads to Facebook, then StartApp.
     */
    private void LoadNativeBannerAds(Context context, boolean admob, boolean facebook, ViewGroup container) {
        if (admob) {
            // The AdMob banner view is added to the container at once, before its load result
            // arrives; the listener only decides whether to fall back.
            container.addView(AdsManager.LoadAdMobBanner(context, new com.google.android.gms.ads.AdListener() {

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    // AdMob failure passes (false, true), so Facebook's native banner is tried
                    // next in the same container.
                    LoadNativeBannerAds(context, false, true, container);
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                }

                @Override
                public void onAdLeftApplication() {
                    super.onAdLeftApplication();
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                }
            }));
        } else if (facebook) {
            AdsManager.LoadFbNativeBannerAd(context, container, new com.facebook.ads.NativeAdListener() {
                @Override
                public void onAdLoaded(com.facebook.ads.Ad ad) {

                }

                @Override
                public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError adError) {
                    // Facebook error passes (false, false), sending the last attempt to StartApp.
                    LoadNativeBannerAds(context, false, false, container);
                }

                @Override
                public void onAdClicked(com.facebook.ads.Ad ad) {

                }

                @Override
                public void onLoggingImpression(com.facebook.ads.Ad ad) {

                }

                @Override
                public void onMediaDownloaded(com.facebook.ads.Ad ad) {

                }
            });
        } else {
            // Loaded without a listener, so its outcome is not observed and the chain stops here.
            AdsManager.LoadStartAppNativeBannerAd(context, container);
        }
    }
}
