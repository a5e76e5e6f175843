/*
 * Drives SplashActivity under Robolectric against a MockWebServer on the host and port of the
 * app's server_url string. Each test queues replies in the order the activity asks for them:
 * settings first, then the home ads POST unless an update is demanded. Results land in static
 * fields of AdsManager and UpdateUtils, which are cleared before each test. Replies arrive on
 * other threads, so the tests poll with Wait.until.
 */
package com.qualavo.liverandomvideocalling.fantasyrandomvideo.jkbe.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.qualavo.liverandomvideocalling.fantasyrandomvideo.jkbe.AdsManager.AdsManager;
import com.qualavo.liverandomvideocalling.fantasyrandomvideo.jkbe.R;
import com.qualavo.liverandomvideocalling.fantasyrandomvideo.jkbe.Utils.FileUtil;
import com.qualavo.liverandomvideocalling.fantasyrandomvideo.jkbe.Utils.UpdateUtils;
import com.qualavo.liverandomvideocalling.fantasyrandomvideo.jkbe.WebService.model.HomeAdsData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.net.InetAddress;
import java.nio.file.Files;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The launcher against the app's server, served by MockWebServer on the address the app's setting
 * names.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private static final String PACKAGE = "com.qualavo.liverandomvideocalling.fantasyrandomvideo.jkbe";
    /**
     * Two FullScreenBanner entries and one PrivacyPolicy entry; the first test expects the name
     * Two at index 1 of fullAdData and these exact bytes in the saved home ad file.
     */
    private static final String HOME_ADS = "{\"FullScreenBanner\":[{\"name\":\"One\",\"link\":\"l1\"},"
            + "{\"name\":\"Two\",\"link\":\"l2\"}],\"PrivacyPolicy\":[{\"policy\":\"p\"}]}";

    private final MockWebServer server = new MockWebServer();

    @Before
    public void startServer() throws IOException {
        Uri address = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.server_url));
        // Binding to the host and port the app's string names is what routes the activity's
        // requests here; start throws IOException if that port is still taken.
        server.start(InetAddress.getByName(address.getHost()), address.getPort());
        // These statics outlive a test in the same JVM, so clearing them stops one test's fetched
        // values from passing another's assertions.
        AdsManager.twitter_url_status = "";
        UpdateUtils.homeAdsData = null;
        UpdateUtils.fullAdData = null;
    }

    @After
    public void stopServer() throws IOException {
        server.shutdown();
    }

    /**
     * For example, settings(2, "1") yields
     * {"version":[{"version_code":2}],"social_setting":[{"twitter_url_status":"1"}]}; the tests
     * expect code 1 to go on to the next screen and code 2 to raise the update dialog.
     */
    private static String settings(int versionCode, String twitterStatus) {
        return "{\"version\":[{\"version_code\":" + versionCode + "}],"
                + "\"social_setting\":[{\"twitter_url_status\":\"" + twitterStatus + "\"}]}";
    }

    /**
     * Runs the launcher until it opens the next screen, and returns the intent that opens it.
     */
    static Intent startUntilNextScreen() throws InterruptedException {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // getNextStartedActivity removes the intent it returns, so the lambda keeps the first
        // non-null one here; an array lets it assign while captured.
        Intent[] next = new Intent[1];
        Wait.until(5000, () -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        // The splash must close itself once it has opened the next screen.
        assertTrue(splash.isFinishing());
        return next[0];
    }

    @Test
    public void startFetchesSettingsAndHomeAdsThenOpensAgeScreen() throws Exception {
        // MockWebServer answers in arrival order, so this order must match the activity's calls:
        // settings, then home ads.
        server.enqueue(new MockResponse().setBody(settings(1, "1")));
        server.enqueue(new MockResponse().setBody(HOME_ADS));

        assertEquals(AgeSelectActivity.class.getName(), startUntilNextScreen().getComponent().getClassName());

        // takeRequest also yields requests in arrival order; the first must go to the path of the
        // settings_url string.
        assertEquals(Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.settings_url)).getPath(),
                server.takeRequest().getPath());
        RecordedRequest adsRequest = server.takeRequest();
        assertEquals("POST", adsRequest.getMethod());
        assertEquals("/appServices/getQuckcodeAds.php", adsRequest.getPath());
        assertEquals("pkgname=" + PACKAGE, adsRequest.getBody().readUtf8());

        assertEquals("1", AdsManager.twitter_url_status);
        assertEquals(2, UpdateUtils.homeAdsData.getBlinkAdsList().size());
        assertEquals("Two", UpdateUtils.fullAdData.get(1).getAppName());
        assertEquals(HOME_ADS, new String(Files.readAllBytes(
                FileUtil.getHomeAdFile(RuntimeEnvironment.getApplication()).toPath())));
    }

    @Test
    public void higherServerVersionAsksForTheUpdate() throws Exception {
        // Only one response is queued, because the update path must stop before the home ads
        // request; the request count of 1 below confirms this.
        server.enqueue(new MockResponse().setBody(settings(2, "1")));
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Wait.until(5000, () -> ShadowDialog.getLatestDialog() != null);

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs what the click posted to the main looper before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + PACKAGE, store.getDataString());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void failedRequestsKeepTheValuesAndStillGoOn() throws Exception {
        // Preset to 0 so the test can see that a failed settings request leaves it unchanged.
        AdsManager.twitter_url_status = "0";
        // Both requests get 500, yet the splash must still move on.
        server.enqueue(new MockResponse().setResponseCode(500));
        server.enqueue(new MockResponse().setResponseCode(500));

        assertEquals(AgeSelectActivity.class.getName(), startUntilNextScreen().getComponent().getClassName());
        assertEquals("0", AdsManager.twitter_url_status);
        assertNull(UpdateUtils.homeAdsData);
    }

    @Test
    public void policyEntryWithAMissingKeyReadsEmpty() {
        // The entry has no key for getGdcName; the test expects an empty string from that getter,
        // not null.
        HomeAdsData data = new Gson().fromJson("{\"PrivacyPolicy\":[{\"policy\":\"x\"}]}", HomeAdsData.class);
        assertEquals("x", data.getPolicyList().get(0).getPolicy());
        assertEquals("", data.getPolicyList().get(0).getGdcName());
    }
}
