/*
 * Shows ten random numbers that change every five seconds and moves on to CallInfoActivity when a
 * card is tapped, but only with the camera permission granted and a connection present. A
 * TimerTask refills a shared list on the Timer's background thread and posts the values to ten
 * text views on the UI thread, both sides locking the list. onCreate starts the timer and
 * onDestroy cancels it. Two banner slots are filled by one fallback chain started at different
 * networks.
 */
package com.qualavo.liverandomvideocalling.fantasyrandomvideo.jkbe.activity;

import static android.Manifest.permission.CAMERA;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.qualavo.liverandomvideocalling.fantasyrandomvideo.jkbe.AdsManager.AdsManager;
import com.qualavo.liverandomvideocalling.fantasyrandomvideo.jkbe.Prefs.Prefrence;
import com.qualavo.liverandomvideocalling.fantasyrandomvideo.jkbe.R;

import java.util.ArrayList;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class CallServerActivity extends BaseActivity {
    private Prefrence prefrence;
    TextView txt_server_1,txt_server_2,txt_server_3,txt_server_4,txt_server_5,txt_server_6,txt_server_7,txt_server_8,txt_server_9,txt_server_10;
    RelativeLayout native_banner_container1,native_banner_container2;
    RelativeLayout native_container;
    /**
     * Written only by the timer thread, as a scratch value for each number before it is added to
     * list.
     */
    int random=0;
    final Random myRandom= new Random();
    /**
     * Created with the activity, so started is false when onCreate first checks it.
     */
    GenerateTask genTask = new GenerateTask();
    Timer timeoutTimer;
    /**
     * Holds the ten latest values; refilled by GenerateTask and read by the UI-thread runnable,
     * both under its lock.
     */
    final ArrayList<Integer> list = new ArrayList<Integer>();
    /**
     * Identifies this activity's camera request in onRequestPermissionsResult; any other request
     * code falls through its switch untouched.
     */
    private static final int PERMISSION_REQUEST_CODE = 200;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_server);
        prefrence=new Prefrence(this);
        txt_server_1=findViewById(R.id.txt_server_1);
        txt_server_2=findViewById(R.id.txt_server_2);
        txt_server_3=findViewById(R.id.txt_server_3);
        txt_server_4=findViewById(R.id.txt_server_4);
        txt_server_5=findViewById(R.id.txt_server_5);
        txt_server_6=findViewById(R.id.txt_server_6);
        txt_server_7=findViewById(R.id.txt_server_7);
        txt_server_8=findViewById(R.id.txt_server_8);
        txt_server_9=findViewById(R.id.txt_server_9);
        txt_server_10=findViewById(R.id.txt_server_10);
        /////////////////////////Random server code.....
        if(!genTask.started){

            genTask.started = true;
            timeoutTimer = new Timer();
            timeoutTimer.scheduleAtFixedRate(genTask, 0, 5000);
        }else {
            genTask.started=false;
            timeoutTimer.cancel();
        }

        /////Code for NativeBanners........
        native_banner_container1=findViewById(R.id.native_banner_container1);
        native_banner_container2=findViewById(R.id.native_banner_container2);
        // Slot 1 starts at AdMob (AdMob, Facebook, StartApp); slot 2 starts at Facebook, so it
        // never tries AdMob.
        LoadNativeBannerAds(CallServerActivity.this,true,false, native_banner_container1);
        LoadNativeBannerAds(CallServerActivity.this,false,true,native_banner_container2);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops future runs, so the timer thread stops posting updates to the views of
        // a destroyed activity; a run already in progress may still finish.
        timeoutTimer.cancel();
    }

    /**
     * Navigation needs both checks; without the permission it only requests it, and
     * onRequestPermissionsResult repeats the same internet check and navigation once it is
     * granted.
     */
    public void CardClick(View view) {

        if(checkPermission()) {

            if (AdsManager.isInternetOn(CallServerActivity.this)) {
                AdsManager.GoToNextActivity(CallServerActivity.this, CallInfoActivity.class);
            } else {
                AdsManager.alert(CallServerActivity.this);
            }
        }else {
            requestPermission();
        }
    }


     private boolean checkPermission()
    {
        int result = ContextCompat.checkSelfPermission(this, CAMERA);
        if (result == PackageManager.PERMISSION_GRANTED){

            return true;
        } else {

            return false;
        }
    }

    private void requestPermission()
    {

        ActivityCompat.requestPermissions(CallServerActivity.this,new String[]{CAMERA}, PERMISSION_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        // An empty grantResults, which happens when the request is interrupted, is treated like a
        // denial.
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    if (AdsManager.isInternetOn(CallServerActivity.this)) {
                        AdsManager.GoToNextActivity(CallServerActivity.this, CallInfoActivity.class);
                    } else {
                        AdsManager.alert(CallServerActivity.this);
                    }

                } else {
                    // After a denial the user gets an explanation dialog whose OK asks again;
                    // Cancel leaves the screen without the permission.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    {
                        if (ContextCompat.checkSelfPermission(this, CAMERA) != PackageManager.PERMISSION_GRANTED)
                        {
                            showMessageOKCancel("You need to allow access permissions",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                                            {
                                                requestPermission();
                                            }
                                        }
                                    });
                        }
                    }

                }
                break;
        }
    }


    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener)
    {
        // The Cancel button has no listener, so it only closes the dialog.
        new AlertDialog.Builder(CallServerActivity.this)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }

    //Generate Functionality.......
    class GenerateTask extends TimerTask {
        boolean started = false;
        @Override
        public void run() {

            if(started){

                // The list is refilled on the timer thread and read on the UI thread, each holding
                // its lock, so a read never sees it half-filled.
                synchronized (list) {
                    list.clear();

                    // Math.random() is in [0, 1), so each value is 0 to 705; for example 0.9999 *
                    // 706 = 705.93, cast down to 705.
                    for (int k = 0; k < 10; k++) {

                        random= (int) (Math.random()*706);
                        list.add(random);

                    }
                }
                // Views may only be touched on the UI thread, so the update is posted there rather
                // than done on the timer thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        try {

                            synchronized (list) {
                                // After any completed refill the list holds exactly ten values, so
                                // indexes 0 to 9 are in range; any exception during the update is
                                // swallowed and the next tick tries again.
                                if (list.size()!=0){

                                    txt_server_1.setText(String.valueOf(list.get(0)));
                                    txt_server_2.setText(String.valueOf(list.get(1)));
                                    txt_server_3.setText(String.valueOf(list.get(2)));
                                    txt_server_4.setText(String.valueOf(list.get(3)));
                                    txt_server_5.setText(String.valueOf(list.get(4)));
                                    txt_server_6.setText(String.valueOf(list.get(5)));
                                    txt_server_7.setText(String.valueOf(list.get(6)));
                                    txt_server_8.setText(String.valueOf(list.get(7)));
                                    txt_server_9.setText(String.valueOf(list.get(8)));
                                    txt_server_10.setText(String.valueOf(list.get(9)));
                                }
                            }

                        }catch (Exception e){

                        }
                    }
                });
            }
        }
    }

    /**
     * One network per call: AdMob's failure retries with Facebook, and Facebook's error with
     * StartApp, whose call takes no listener and so ends the chain. Only the AdMob branch adds a
     * view here itself; the Facebook and StartApp helpers receive the container.
     */
    private void LoadNativeBannerAds(Context context, boolean isAdmob, boolean isFacebook, ViewGroup container) {

        if (isAdmob){
            container.addView(AdsManager.LoadAdMobBanner(context, new AdListener() {
                @Override
                public void onAdLoaded() {

                }

                @Override
                public void onAdFailedToLoad(int i) {
                    LoadNativeBannerAds(context, false, true, container);
                }
            }));
        }
        else if (isFacebook){
            AdsManager.LoadFbNativeBannerAd(context, container, new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {

                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    LoadNativeBannerAds(context, false, false, container);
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

}
