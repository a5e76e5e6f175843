/*
 * Robolectric tests that open each screen with chosen networks filling and then compare the texts
 * in each ad container. AdRequest.fill makes AdMob fill, AdSettings.fill makes Facebook fill, and
 * StartAppNativeAd.fill holds the StartApp ad or null. The dialog tests set twitter_url_status to
 * "0" and tap the watch card, so the ad shows in the disabled-feature dialog.
 */
package com.qualavo.liverandomvideocalling.fantasyrandomvideo.jkbe.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.ads.AdSettings;
import com.google.android.gms.ads.AdRequest;
import com.qualavo.liverandomvideocalling.fantasyrandomvideo.jkbe.AdsManager.AdsManager;
import com.qualavo.liverandomvideocalling.fantasyrandomvideo.jkbe.R;
import com.startapp.sdk.ads.nativead.NativeAdDetails;
import com.startapp.sdk.ads.nativead.StartAppNativeAd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Every screen's ad slots, and the disabled-feature dialog's ad, through the ad stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * What a filled slot shows: the headline alone for AdMob and Facebook, or three texts from the
     * StartApp layout. Only "Install" isn't in the StartApp ad's own data.
     */
    private static final List<String> STARTAPP = Arrays.asList("Star Game", "Play it now", "Install");
    private static final List<String> ADMOB = Arrays.asList("AdMob ad");
    private static final List<String> FACEBOOK = Arrays.asList("Facebook ad");

    @After
    public void noFill() {
        // These fills are static, so each test clears them to keep one test's fill from reaching
        // the next.
        AdRequest.fill = false;
        AdSettings.fill = false;
        StartAppNativeAd.fill = null;
    }

    private static void startAppFills() {
        // The image is null. The package is what the store-page test later finds in the click's
        // URI.
        StartAppNativeAd.fill = new NativeAdDetails("Star Game", "Play it now", "com.example.star", null);
    }

    /**
     * Collects texts depth first in view order, so each expected list must follow the layout's
     * order.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    private static <T extends Activity> T open(Class<T> screen) {
        T activity = Robolectric.buildActivity(screen).setup().get();
        // Stops the server screen's refresh timer so that it can't change that screen while a test
        // runs.
        if (activity instanceof CallServerActivity) {
            ((CallServerActivity) activity).timeoutTimer.cancel();
        }
        // Runs the queued ad callbacks so that their views are in the containers before any
        // assertion.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void assertSlot(List<String> shown, Activity activity, int container) {
        // The failure message names the screen and the container ID, so a wrong slot can be told
        // apart.
        assertEquals(activity.getLocalClassName() + " " + activity.getResources().getResourceEntryName(container),
                shown, texts(activity.findViewById(container)));
    }

    @Test
    public void everySlotFallsThroughToStartApp() {
        // Only StartApp fills, so every slot must run through its whole chain to StartApp.
        startAppFills();
        for (Class<? extends Activity> screen : Arrays.asList(AgeSelectActivity.class, GenderActivity.class)) {
            Activity activity = open(screen);
            assertSlot(STARTAPP, activity, R.id.native_container);
            assertSlot(STARTAPP, activity, R.id.native_banner_container);
        }
        Activity info = open(CallInfoActivity.class);
        assertSlot(STARTAPP, info, R.id.native_container);
        // The call info banner ends at the StartApp banner, which shows the ad's title.
        assertSlot(STARTAPP.subList(0, 1), info, R.id.native_banner_container);
        Activity server = open(CallServerActivity.class);
        assertSlot(STARTAPP, server, R.id.native_banner_container1);
        assertSlot(STARTAPP, server, R.id.native_banner_container2);
    }

    @Test
    public void aSlotStopsAtTheFirstNetworkThatFills() {
        // AdMob fills too, so each chain that tries AdMob before StartApp stops at AdMob.
        AdRequest.fill = true;
        startAppFills();
        Activity age = open(AgeSelectActivity.class);
        assertSlot(ADMOB, age, R.id.native_container);
        assertSlot(ADMOB, age, R.id.native_banner_container);
        Activity gender = open(GenderActivity.class);
        assertSlot(ADMOB, gender, R.id.native_container);
        assertSlot(ADMOB, gender, R.id.native_banner_container);
        Activity info = open(CallInfoActivity.class);
        assertSlot(ADMOB, info, R.id.native_container);
        assertSlot(ADMOB, info, R.id.native_banner_container);
        Activity server = open(CallServerActivity.class);
        assertSlot(ADMOB, server, R.id.native_banner_container1);
        // The second server slot starts at Facebook and goes on straight to StartApp.
        assertSlot(STARTAPP, server, R.id.native_banner_container2);

        // With Facebook filling as well, the age native slot shows Facebook while its banner slot
        // still shows AdMob. So the native chain tries Facebook first, and the banner chain starts
        // at AdMob.
        AdSettings.fill = true;
        assertSlot(FACEBOOK, open(AgeSelectActivity.class), R.id.native_container);
        assertSlot(ADMOB, open(AgeSelectActivity.class), R.id.native_banner_container);
    }

    private static View openDisabledDialogAd() {
        AdsManager.twitter_url_status = "0";
        open(CallInfoActivity.class).findViewById(R.id.cardview).performClick();
        // Runs the dialog's ad callbacks before the container is read.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog.findViewById(R.id.NativeContainar);
    }

    @Test
    public void dialogShowsThePreloadedFacebookAd() {
        // Facebook fills, so the preload's Facebook request wins even though StartApp would fill
        // too.
        AdSettings.fill = true;
        startAppFills();
        assertEquals(FACEBOOK, texts(openDisabledDialogAd()));
    }

    @Test
    public void dialogShowsThePreloadedStartAppAdThatOpensItsStorePage() {
        // Facebook fails here, so the preload falls through to StartApp.
        startAppFills();
        View ad = openDisabledDialogAd();
        assertEquals(STARTAPP, texts(ad));
        // Both the call-to-action button and the ad's root view must open the store page.
        // getNextStartedActivity returns each start once.
        for (int clicked : new int[]{R.id.native_ad_call_to_action, R.id.StartAppNativeAdd}) {
            ad.findViewById(clicked).performClick();
            Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals("https://play.google.com/store/apps/details?id=com.example.star", store.getDataString());
        }
    }

    @Test
    public void dialogLoadsAFacebookAdWhenNothingWasPreloaded() {
        AdsManager.twitter_url_status = "0";
        // Opened with nothing filling, so the preload delivers nothing. Facebook is switched on
        // only before the click.
        CallInfoActivity info = open(CallInfoActivity.class);
        AdSettings.fill = true;
        info.findViewById(R.id.cardview).performClick();
        View ad = ShadowDialog.getLatestDialog().findViewById(R.id.NativeContainar);
        // The dialog is still empty right after the click, so its ad comes from a request made at
        // that moment, and it shows only after the looper runs.
        assertEquals(0, ((ViewGroup) ad).getChildCount());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(FACEBOOK, texts(ad));
    }
}
