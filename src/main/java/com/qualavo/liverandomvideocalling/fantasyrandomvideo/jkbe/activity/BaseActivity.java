/*
 * Gives each activity that extends it its own StartAppAd, created in onCreate, and forwards
 * resume, pause and back-press events to the StartApp SDK.
 */
package com.qualavo.liverandomvideocalling.fantasyrandomvideo.jkbe.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.startapp.sdk.adsbase.StartAppAd;

public class BaseActivity extends AppCompatActivity {

    private StartAppAd startAppAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startAppAd = new StartAppAd(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (startAppAd != null) {
            startAppAd.onResume();
        }
    }

    /**
     * The static StartAppAd.onBackPressed runs only once the instance exists, and runs before
     * super, which may finish the activity.
     */
    @Override
    public void onBackPressed() {
        if (startAppAd != null){
            StartAppAd.onBackPressed(this);
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (startAppAd != null) {
            startAppAd.onPause();
        }
    }
}
