/*
 * Asks for a nickname and a gender, then moves to CallServerActivity. Tapping a gender only swaps
 * the two images between selected and plain drawables and stores nothing. Next requires at least
 * one character in the nickname and a connection. Both ad slots start at Facebook, and their
 * fallback order here is Facebook, AdMob, StartApp, unlike the other screens.
 */
package com.qualavo.liverandomvideocalling.fantasyrandomvideo.jkbe.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.qualavo.liverandomvideocalling.fantasyrandomvideo.jkbe.AdsManager.AdsManager;
import com.qualavo.liverandomvideocalling.fantasyrandomvideo.jkbe.Prefs.Prefrence;
import com.qualavo.liverandomvideocalling.fantasyrandomvideo.jkbe.R;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

public class GenderActivity extends BaseActivity {

    private Prefrence prefrence;
    private EditText nickname;
    private ImageView male,female;
    private TextView next;
    /**
     * Filled in onCreate; each container is handed to its loader and kept for every retry in its
     * chain.
     */
    RelativeLayout native_banner_container,native_container;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gender);
        prefrence=new Prefrence(this);
        nickname=findViewById(R.id.nickname);
        male=findViewById(R.id.male);
        male.setOnClickListener(new GenderActivity.Male());
        female=findViewById(R.id.female);
        female.setOnClickListener(new GenderActivity.Female());
        next=findViewById(R.id.next);
        next.setOnClickListener(new GenderActivity.Next());
        /////Code for NativeBanners........
        native_container=findViewById(R.id.native_container);
        // (false, true) starts at Facebook; its error retries with AdMob, and AdMob's failure with
        // StartApp, where the chain ends.
        LoadNativeAds(GenderActivity.this,false,true,native_container);
        native_banner_container=findViewById(R.id.native_banner_container);
        LoadNativeBannerAds(GenderActivity.this,false,true,native_banner_container);


    }

    /**
     * Picks a network from the flags, isAdmob checked first; each failure callback calls back with
     * the next step's flags and the same container. The StartApp callbacks are empty, so nothing
     * follows a StartApp failure.
     */
    private void LoadNativeAds(Context context, boolean isAdmob, boolean isFacebook, ViewGroup container) {


        if (isAdmob) {
            AdsManager.LoadAdmobNativeAd(context, container, new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdLoaded() {

                }

                @Override
                public void onAdFailedToLoad(int i) {
                    LoadNativeAds(context, false, false, container);
                }
            });
        } else if (isFacebook) {
            AdsManager.LoadFbNativeAd(context, container, new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {

                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    LoadNativeAds(context, true, false, container);
                }

                @Override
                public void onAdLoaded(Ad ad) {

                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            });
        } else {
            AdsManager.LoadStartAppNativeAd(context, container, new AdEventListener() {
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
     * Same flow as LoadNativeAds, but the AdMob banner view is added here right away, while the
     * Facebook and StartApp helpers get the container; the StartApp call takes no listener.
     */
    private void LoadNativeBannerAds(Context context, boolean isAdmob,boolean isFaceBook,ViewGroup container) {

        if (isAdmob){
            container.addView(AdsManager.LoadAdMobBanner(context, new AdListener() {
                @Override
                public void onAdLoaded() {

                }

                @Override
                public void onAdFailedToLoad(int i) {
                    // (false, false) is the StartApp step, the end of this chain.
                    LoadNativeBannerAds(context, false, false, container);
                }
            }));
        }
        else if (isFaceBook){
            AdsManager.LoadFbNativeBannerAd(context, container, new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {

                }

                @Override
                public void onError(Ad ad, AdError adError) {

                    LoadNativeBannerAds(context,true,false, container);
                }

                @Override
                public void onAdLoaded(Ad ad) {

                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            });
        }
        else {
            AdsManager.LoadStartAppNativeBannerAd(context, container);
        }
    }

    /**
     * Selecting male sets its highlighted image and resets female's, so only one shows as
     * selected; Female mirrors it.
     */
    class Male implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            male.setImageResource(R.drawable.male_select);
            female.setImageResource(R.drawable.female);

        }
    }
    class Female implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            female.setImageResource(R.drawable.female_select);
            male.setImageResource(R.drawable.male);

        }
    }

    class Next implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Checks the raw length without trimming, so a single space (length 1) passes as a
            // name, while an empty field shows the toast.
            if (nickname.getText().toString().length()>=1){
                if (AdsManager.isInternetOn(GenderActivity.this)) {
                    AdsManager.GoToNextActivity(GenderActivity.this, CallServerActivity.class);
                } else {
                    AdsManager.alert(GenderActivity.this);
                }
            }
            else {
                Toast.makeText(GenderActivity.this, "Please Enter Name", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
