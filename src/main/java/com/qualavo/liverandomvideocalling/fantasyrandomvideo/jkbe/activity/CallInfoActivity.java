/*
 * Shows a call-info screen whose main action, watch_now, either opens VideoCallActivity or, when
 * AdsManager.twitter_url_status is not "1", shows a full-screen notice dialog. onCreate fills two
 * ad slots through fallback chains when a connection exists, and always preloads one native ad for
 * that dialog into nativeAd or startAppNativeAd. ShowErrorDialog reads those two fields, so the
 * preloaded ad only appears if the preload finished before the tap; otherwise it asks AdsManager
 * for a fresh Facebook ad. Each chain step starts from the previous network's failure callback.
 */
package com.qualavo.liverandomvideocalling.fantasyrandomvideo.jkbe.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.google.android.gms.ads.LoadAdError;
import com.qualavo.liverandomvideocalling.fantasyrandomvideo.jkbe.AdsManager.AdsManager;
import com.qualavo.liverandomvideocalling.fantasyrandomvideo.jkbe.AdsManager.OnAdLoaded;
import com.qualavo.liverandomvideocalling.fantasyrandomvideo.jkbe.Prefs.Prefrence;
import com.qualavo.liverandomvideocalling.fantasyrandomvideo.jkbe.R;
import com.startapp.sdk.ads.banner.BannerListener;
import com.startapp.sdk.ads.nativead.NativeAdDetails;
import com.startapp.sdk.ads.nativead.StartAppNativeAd;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import java.util.ArrayList;

public class CallInfoActivity extends AppCompatActivity {

    private Prefrence prefrence;
    LinearLayout cardview;
    RelativeLayout native_container,native_banner_container;
    /**
     * Set by the preload callback in onCreate and read only in ShowErrorDialog, which checks this
     * field before startAppNativeAd, so if both ever get set the Facebook ad wins.
     */
    private NativeAd nativeAd;
    private StartAppNativeAd startAppNativeAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_info);
        prefrence=new Prefrence(this);
        cardview=findViewById(R.id.cardview);
        /////Code for NativeBanners........
        native_container=findViewById(R.id.native_container);
        native_banner_container=findViewById(R.id.native_banner_container);
        // Only the two visible slots depend on this connection check; the dialog preload below
        // runs either way.
        if (AdsManager.isConnected(CallInfoActivity.this)) {

            // Starts the native slot at AdMob (isAdmob true), so failures walk AdMob, then
            // Facebook, then StartApp.
            LoadNativeAds(CallInfoActivity.this,true,false,native_container);
            // Starts the banner slot at Facebook.
            LoadNativeBannerAds(true,false);

        }
        // The callback assumes the object is either a Facebook NativeAd or a StartAppNativeAd;
        // anything else fails the cast below with a ClassCastException.
        AdsManager.LoadFbNativeAdForDialogPreload(this, new OnAdLoaded() {
            @Override
            public void onAdLoaded(Object object) {

                if (object instanceof NativeAd){

                    nativeAd = (NativeAd) object;
                }
                else {

                    startAppNativeAd = (StartAppNativeAd) object;
                }

            }
        });

    }
    /**
     * Fills the banner slot through a chain: the Facebook banner first; its error moves to
     * LoadAdMobBanner, and that failure moves to StartApp, the last step. Each step adds its own
     * view, so a failed step's view stays in the container beside the next one.
     */
    private void LoadNativeBannerAds(boolean isFacebook, boolean isAdmob) {

        if (isFacebook){
            native_banner_container.addView(AdsManager.setFbBanner(CallInfoActivity.this, new AdListener() {
                @Override
                public void onAdLoaded(Ad ad) {

                }

                @Override
                public void onError(Ad ad, AdError adError) {

                    LoadNativeBannerAds(false, true);
                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            }));
        }
        else if (isAdmob){
            native_banner_container.addView(AdsManager.LoadAdMobBanner(CallInfoActivity.this, new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    // Passing false for both flags selects the StartApp branch below.
                    LoadNativeBannerAds(false, false);
                }
            }));
        }
        else {
            native_banner_container.addView(AdsManager.LoadStartAPPBanner(CallInfoActivity.this, new BannerListener() {
                @Override
                public void onReceiveAd(View view) {

                }

                @Override
                public void onFailedToReceiveAd(View view) {
                }

                @Override
                public void onClick(View view) {

                }

                @Override
                public void onImpression(View view) {

                }
            }));
        }
    }

    /**
     * Only the exact status value "1" allows the call screen, and then only when
     * AdsManager.isInternetOn reports a connection; any other value opens the notice dialog even
     * when online. equals is called on the field itself, so it must not be null when this runs.
     */
    public void watch_now(View view) {

        if (AdsManager.twitter_url_status.equals("1")) {
            if (AdsManager.isInternetOn(CallInfoActivity.this)) {
                AdsManager.GoToNextActivity(CallInfoActivity.this, VideoCallActivity.class);
            } else {
                AdsManager.alert(CallInfoActivity.this);
            }
        }else {
            ShowErrorDialog();
        }
    }

    //Dialog box code......
    private void ShowErrorDialog(){

        // The dialog fills the whole window, and setCancelable(false) means Back or an outside tap
        // cannot dismiss it.
        Dialog dialog=new Dialog(this, R.style.NewDialog);
        dialog.setContentView(R.layout.exitdiliog);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.setCancelable(false);

        CardView cardClose=dialog.findViewById(R.id.cardclose);
        CardView cardOpen=dialog.findViewById(R.id.cardopen);
        TextView title=dialog.findViewById(R.id.dialog_title);
        TextView message=dialog.findViewById(R.id.dialog_wait_message2);
        TextView No=dialog.findViewById(R.id.no);
        TextView Yes=dialog.findViewById(R.id.yes);
        No.setText("NO");
        Yes.setText("Close");
        title.setText("Functionality Temporary Disabled");
        title.setTextColor(getResources().getColor(R.color.black));
        message.setText("Are you Sure to close?");
        message.setTextColor(getResources().getColor(R.color.black));
        FrameLayout NativeAdContainar=dialog.findViewById(R.id.NativeContainar);
        // With cardClose hidden, cardOpen's listener is the only way left to dismiss the dialog.
        cardClose.setVisibility(View.GONE);

        // Picks one ad source in order: the preloaded Facebook ad, then the preloaded StartApp ad,
        // then a fresh Facebook load. If nativeAd is set but not yet loaded, this branch still
        // wins and the container stays empty, because the else-if chain never reaches the other
        // two.
        if (nativeAd!=null){

            if (nativeAd.isAdLoaded()){

                try{

                    // Rendering happens before removeAllViews, so if it throws, the container
                    // keeps its previous content and the error is only printed.
                    View view = NativeAdView.render(this, nativeAd, NativeAdView.Type.HEIGHT_300);
                    Log.e("Native Ad", "Loaded");
                    NativeAdContainar.removeAllViews();
                    NativeAdContainar.addView(view);
                }
                catch (Exception e){

                    e.printStackTrace();
                }
            }

        }
        else if (startAppNativeAd!=null) {

            // Only the first returned ad is used; an empty list leaves nativeAdDetails null and
            // the dialog shows no ad.
            ArrayList<NativeAdDetails> adDetail = startAppNativeAd.getNativeAds();
            NativeAdDetails nativeAdDetails = null;
            if (adDetail.size() > 0) {

                nativeAdDetails = adDetail.get(0);
            }

            if (nativeAdDetails != null) {

                LinearLayout startAppNativeAdLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.startapp_large_native_ads, NativeAdContainar, false);
                NativeAdContainar.addView(startAppNativeAdLayout);

                if (adDetail != null) {

                    ImageView imgFreeApp = startAppNativeAdLayout.findViewById(R.id.imgFreeApp);
                    TextView txtFreeApp = startAppNativeAdLayout.findViewById(R.id.txtFreeApp);
                    TextView txtDesc = startAppNativeAdLayout.findViewById(R.id.txtDesc);
                    Button install = startAppNativeAdLayout.findViewById(R.id.native_ad_call_to_action);
                    LinearLayout linearLayout = startAppNativeAdLayout.findViewById(R.id.StartAppNativeAdd);

                    imgFreeApp.setImageBitmap(nativeAdDetails.getImageBitmap());

                    txtFreeApp.setText(nativeAdDetails.getTitle());

                    txtDesc.setText(nativeAdDetails.getDescription());
                    // The listeners capture this copy because nativeAdDetails is reassigned above
                    // and so is not effectively final, which Java requires of a local captured by
                    // an anonymous class.
                    NativeAdDetails finalNativeAdDetails = nativeAdDetails;
                    install.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            try {

                                // Opens the Play Store page for the ad's package in a new task;
                                // any exception from startActivity, such as no app able to open
                                // the link, is caught and printed.
                                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + finalNativeAdDetails.getPackacgeName()));
                                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(i);
                            } catch (Exception e) {

                                e.printStackTrace();
                            }
                        }
                    });

                    // Tapping anywhere on the ad layout opens the same page as the install button.
                    linearLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            try {

                                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + finalNativeAdDetails.getPackacgeName()));
                                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(i);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

                }
            }
        }else {
            // Neither preload has arrived, so AdsManager loads a Facebook native ad straight into
            // the dialog's container.
            AdsManager.LoadFbNativeAdForDialog(this, NativeAdContainar);
        }

        cardOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });
        cardClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

               dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Tries one network per call and, from a failure callback, calls itself with the next flags
     * and the same container: AdMob's failure goes to (false, true) Facebook, whose error goes to
     * (false, false) StartApp, whose callbacks are empty. From onCreate's (true, false) the full
     * order is AdMob, Facebook, StartApp; a call with (false, true) would skip AdMob.
     */
    private void LoadNativeAds(Context context, boolean isAdmob, boolean isFacebook, ViewGroup container) {


        if (isAdmob) {
            AdsManager.LoadAdmobNativeAd(context, container, new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdLoaded() {

                }

                @Override
                public void onAdFailedToLoad(int i) {
                    LoadNativeAds(context, false, true, container);
                }
            });
        } else if (isFacebook) {
            AdsManager.LoadFbNativeAd(context, container, new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {

                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    LoadNativeAds(context, false, false, container);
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

}
