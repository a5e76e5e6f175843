/*
 * When offline it shows the alert and stops, leaving this screen open. When online it builds a
 * Retrofit client and requests the settings, and parses that one body twice: for
 * twitter_url_status and for the version list. If a newer version exists, it shows a blocking
 * update dialog and goes no further. Otherwise it requests the home ads, stores them in a cache
 * file and in the UpdateUtils statics, then opens AgeSelectActivity and finishes. BodyCallback
 * turns each reply into a String, or null on failure, on the main thread, so every step can go on.
 */
package com.qualavo.liverandomvideocalling.fantasyrandomvideo.jkbe.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.pm.PackageInfoCompat;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.qualavo.liverandomvideocalling.fantasyrandomvideo.jkbe.AdsManager.AdsManager;
import com.qualavo.liverandomvideocalling.fantasyrandomvideo.jkbe.R;
import com.qualavo.liverandomvideocalling.fantasyrandomvideo.jkbe.Utils.FileUtil;
import com.qualavo.liverandomvideocalling.fantasyrandomvideo.jkbe.Utils.UpdateUtils;
import com.qualavo.liverandomvideocalling.fantasyrandomvideo.jkbe.WebService.ApiInterface;
import com.qualavo.liverandomvideocalling.fantasyrandomvideo.jkbe.WebService.WebData;
import com.qualavo.liverandomvideocalling.fantasyrandomvideo.jkbe.WebService.model.HomeAdsData;
import com.qualavo.liverandomvideocalling.fantasyrandomvideo.jkbe.WebService.model.VersionData;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * The launcher. It fetches the app's settings (the update check and the remote flags), then the
 * home ads, then opens the age screen. A failed request leaves the values as they were and goes
 * on; offline it shows the no-internet alert.
 */
public class SplashActivity extends BaseActivity {

    /**
     * One Gson instance serves every parse, including both parses of the settings body.
     */
    private final Gson gson = new Gson();
    private ApiInterface apiInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Returns before any request is built, so nothing further is scheduled behind the alert.
        if (!AdsManager.isInternetOn(this)) {
            AdsManager.alert(this);
            return;
        }
        // No converter is added, so the calls return raw ResponseBody. BodyCallback reads it and
        // Gson parses it by hand.
        apiInterface = new Retrofit.Builder()
                .baseUrl(getString(R.string.server_url))
                .build()
                .create(ApiInterface.class);
        apiInterface.getVersionDataFromServer(getString(R.string.settings_url)).enqueue(new BodyCallback() {
            @Override
            void onBody(String body) {
                // A null body from a failed request skips the update check and goes straight to
                // the home ads.
                if (body != null && isUpdateNeeded(body)) {
                    showUpdateDialog();
                } else {
                    loadHomeAds();
                }
            }
        });
    }

    /**
     * Takes the remote twitter status, and tells whether the server's version is above this app's.
     */
    private boolean isUpdateNeeded(String body) {
        try {
            WebData webData = gson.fromJson(body, WebData.class);
            if (webData != null && webData.getListData() != null && !webData.getListData().isEmpty()) {
                // twitter_url_status is set whether or not an update is needed. When the list is
                // missing or empty, the value it had before is kept.
                AdsManager.twitter_url_status = webData.getListData().get(0).gettwitterstatusCode();
            }
            VersionData versionData = gson.fromJson(body, VersionData.class);
            // For example, server version 12 against installed 11 gives true. Equal versions, or a
            // missing or empty list, give false.
            return versionData != null && versionData.getListVersion() != null
                    && !versionData.getListVersion().isEmpty()
                    && versionData.getListVersion().get(0).getVersionCode() > appVersionCode();
        } catch (JsonParseException e) {
            // A body that isn't valid JSON counts as "no update", so the start goes on to the home
            // ads.
            return false;
        }
    }

    private long appVersionCode() {
        try {
            return PackageInfoCompat.getLongVersionCode(getPackageManager().getPackageInfo(getPackageName(), 0));
        } catch (PackageManager.NameNotFoundException e) {
            // No server version can exceed Long.MAX_VALUE, so an unreadable own version never
            // forces the update dialog.
            return Long.MAX_VALUE;
        }
    }

    private void showUpdateDialog() {
        // Back and outside taps can't close this dialog. Update opens this package's store page,
        // and the splash stays behind it without going on.
        new AlertDialog.Builder(this)
                .setTitle("Update Available")
                .setMessage("A new version of this app is available. Please update to continue.")
                .setCancelable(false)
                .setPositiveButton("Update", (dialog, which) -> startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()))))
                .show();
    }

    /**
     * Saves the home ads to their cache file and the shared holders, then moves on.
     */
    private void loadHomeAds() {
        // The request is keyed by the package name. A failed or unparseable reply still moves on,
        // and the holders keep their earlier values.
        apiInterface.getHomeAdsData(getPackageName()).enqueue(new BodyCallback() {
            @Override
            void onBody(String body) {
                try {
                    HomeAdsData homeAdsData = body == null ? null : gson.fromJson(body, HomeAdsData.class);
                    if (homeAdsData != null) {
                        // The raw body text is saved, not a re-serialised copy, and only when it
                        // parsed to a non-null object.
                        FileUtil.saveFile(FileUtil.getHomeAdFile(SplashActivity.this), body);
                        UpdateUtils.homeAdsData = homeAdsData;
                        UpdateUtils.fullAdData = homeAdsData.getBlinkAdsList();
                    }
                } catch (JsonParseException e) {
                    e.printStackTrace();
                }
                // This point is reached on every path, failure included. finish() keeps Back from
                // returning to the splash.
                AdsManager.GoToNextActivity(SplashActivity.this, AgeSelectActivity.class);
                finish();
            }
        });
    }

    /**
     * Reads the body on Retrofit's thread and hands it to onBody on the main thread; the body is
     * null when the request failed.
     */
    private abstract class BodyCallback implements Callback<ResponseBody> {

        /**
         * Called exactly once per request, always through runOnUiThread, with the body text or
         * null.
         */
        abstract void onBody(String body);

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            String body = null;
            if (response.isSuccessful() && response.body() != null) {
                try {
                    // string() reads the whole body. An IOException leaves body null, which is
                    // treated the same as a failed request.
                    body = response.body().string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // The lambda needs an effectively final copy, because body may be reassigned above.
            String result = body;
            runOnUiThread(() -> onBody(result));
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            // A network failure gives null. In the settings step that leads to the home ads, and
            // in the home ads step it leads to the next screen.
            runOnUiThread(() -> onBody(null));
        }
    }
}
