/*
 * Runs the launcher until it starts the next screen, then builds that screen from the intent it
 * received. It prints the screen's visible texts, twitter_url_status, each full-screen ad entry
 * and the size of the home-ads cache file. It asserts nothing, so the run only fails on an
 * exception.
 */
package com.qualavo.liverandomvideocalling.fantasyrandomvideo.jkbe.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qualavo.liverandomvideocalling.fantasyrandomvideo.jkbe.AdsManager.AdsManager;
import com.qualavo.liverandomvideocalling.fantasyrandomvideo.jkbe.Utils.FileUtil;
import com.qualavo.liverandomvideocalling.fantasyrandomvideo.jkbe.Utils.UpdateUtils;
import com.qualavo.liverandomvideocalling.fantasyrandomvideo.jkbe.WebService.model.HomeAdsData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/**
 * Starts the app from its launcher against the server that the app's setting names (the README's
 * start command runs the stand-in server there), then prints the screen it reaches and the values
 * the start set. Not a test: Surefire's default includes skip it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRun {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Intent next = SplashActivityTest.startUntilNextScreen();
        // The class comes from the intent's component name. Class.forName gives an untyped Class,
        // hence the unchecked cast.
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        // The screen is built with the intent the splash sent, so any extras that intent carries
        // reach the screen.
        Activity activity = Robolectric.buildActivity(screen, next).setup().get();
        System.out.println("Screen reached: " + screen.getSimpleName());
        printTexts(activity.getWindow().getDecorView());
        System.out.println("twitter_url_status: " + AdsManager.twitter_url_status);
        // homeAdsData stays null when the home-ads request failed or didn't parse, and then no ad
        // list is printed.
        if (UpdateUtils.homeAdsData != null) {
            for (HomeAdsData.AdsSubData ad : UpdateUtils.fullAdData) {
                System.out.println("FullScreenBanner ad: " + ad.getAppName() + " " + ad.getAppLink());
            }
        }
        File file = FileUtil.getHomeAdFile(RuntimeEnvironment.getApplication());
        // "none" means no parsed home-ads body was saved.
        System.out.println("HomeAdData file: " + (file.exists() ? file.length() + " bytes" : "none"));
    }

    private static void printTexts(View view) {
        // A view that isn't visible ends the walk, so texts inside hidden or gone groups are never
        // printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty TextViews are skipped to keep the output to real texts.
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
