/*
 * Robolectric tests of each screen's behaviour. Navigation is checked by reading the next intent
 * the activity started, not by launching it. goOffline removes the active network so that
 * AdsManager.isInternetOn turns false. Tests that depend on the watch-now choice set the static
 * twitter_url_status themselves, because it carries over between tests. The server test waits in
 * real time because its timer runs outside the main looper.
 */
package com.qualavo.liverandomvideocalling.fantasyrandomvideo.jkbe.activity;

import static android.Manifest.permission.CAMERA;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.qualavo.liverandomvideocalling.fantasyrandomvideo.jkbe.AdsManager.AdsManager;
import com.qualavo.liverandomvideocalling.fantasyrandomvideo.jkbe.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.TimerTask;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * A null active network makes isInternetOn return false, so screens show the alert instead of
     * moving on.
     */
    static void goOffline() {
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    private static String nextScreen(Activity activity) {
        // Each call consumes one started intent. It returns null when nothing was started.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    private static void assertAlertShown(Activity activity) {
        assertNull(nextScreen(activity));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void ageNextOpensGenderOnlineAndAlertsOffline() {
        AgeSelectActivity age = Robolectric.buildActivity(AgeSelectActivity.class).setup().get();
        // Robolectric's default network counts as connected, so the first click moves on.
        age.findViewById(R.id.next).performClick();
        assertEquals(GenderActivity.class.getName(), nextScreen(age));

        goOffline();
        age.findViewById(R.id.next).performClick();
        assertAlertShown(age);
    }

    @Test
    public void genderSwapsImagesAndNeedsANickname() {
        GenderActivity gender = Robolectric.buildActivity(GenderActivity.class).setup().get();
        ImageView male = gender.findViewById(R.id.male);
        ImageView female = gender.findViewById(R.id.female);
        // A click selects one image and resets the other, in both directions.
        male.performClick();
        assertEquals(R.drawable.male_select, shadowOf(male.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.female, shadowOf(female.getDrawable()).getCreatedFromResId());
        female.performClick();
        assertEquals(R.drawable.male, shadowOf(male.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.female_select, shadowOf(female.getDrawable()).getCreatedFromResId());

        // An empty nickname shows a toast and opens nothing.
        gender.findViewById(R.id.next).performClick();
        assertEquals("Please Enter Name", ShadowToast.getTextOfLatestToast());
        assertNull(nextScreen(gender));

        ((EditText) gender.findViewById(R.id.nickname)).setText("Sam");
        gender.findViewById(R.id.next).performClick();
        assertEquals(CallServerActivity.class.getName(), nextScreen(gender));
    }

    private static String[] servers(CallServerActivity activity) {
        int[] ids = {R.id.txt_server_1, R.id.txt_server_2, R.id.txt_server_3, R.id.txt_server_4,
                R.id.txt_server_5, R.id.txt_server_6, R.id.txt_server_7, R.id.txt_server_8,
                R.id.txt_server_9, R.id.txt_server_10};
        String[] texts = new String[ids.length];
        for (int i = 0; i < ids.length; i++) {
            texts[i] = ((TextView) activity.findViewById(ids[i])).getText().toString();
        }
        return texts;
    }

    @Test
    public void serverNumbersRefreshOnTheTimerUntilDestroyed() throws InterruptedException {
        // The start time allows a check that the refresh didn't come too soon.
        long start = System.currentTimeMillis();
        ActivityController<CallServerActivity> controller = Robolectric.buildActivity(CallServerActivity.class).setup();
        CallServerActivity server = controller.get();
        try {
            // The timer fills the numbers off the main looper, so this gives it up to 2000 ms of
            // real time.
            Wait.until(2000, () -> !servers(server)[9].isEmpty());
            String[] first = servers(server);
            for (String number : first) {
                int value = Integer.parseInt(number);
                // Every number must lie between 0 and 705 inclusive.
                assertTrue(number, value >= 0 && value <= 705);
            }
            // The numbers must change within 7 s, but not in the first 4 s after start. So the
            // refresh period lies between about 4 and 7 seconds.
            Wait.until(7000, () -> !Arrays.equals(first, servers(server)));
            assertTrue("refreshed too early", System.currentTimeMillis() - start > 4000);

            controller.destroy();
            // A cancelled java.util.Timer throws IllegalStateException on schedule, which proves
            // that destroy cancelled it.
            assertThrows(IllegalStateException.class, () -> server.timeoutTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                }
            }, 0));
        } finally {
            // Cancelled in finally so that a failed assertion doesn't leave the timer thread
            // running.
            server.timeoutTimer.cancel();
        }
    }

    /**
     * Answers a permission request the way the system does, through the activity's result.
     */
    private static void answer(Activity activity, Intent request, int grantResult) {
        // Builds the result the way the system returns a permission request, using the platform's
        // extra names for permissions and results.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[]{CAMERA})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{grantResult}));
    }

    @Test
    public void cardClickAsksForTheCameraUntilGranted() {
        CallServerActivity server = Robolectric.buildActivity(CallServerActivity.class).setup().get();
        server.timeoutTimer.cancel();
        // The clickable card is the parent of the server's number text.
        View card = (View) server.findViewById(R.id.txt_server_3).getParent();
        card.performClick();
        assertEquals(CAMERA, shadowOf(server).getLastRequestedPermission().requestedPermissions[0]);
        Intent request = shadowOf(server).getNextStartedActivity();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, request.getAction());

        // A denial shows the explanation dialog, and its positive button asks again.
        answer(server, request, PackageManager.PERMISSION_DENIED);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("You need to allow access permissions",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the posted request before the next started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        request = shadowOf(server).getNextStartedActivity();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, request.getAction());

        // Granting in the app first means that the second card click finds the permission already
        // held and opens CallInfoActivity without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA);
        answer(server, request, PackageManager.PERMISSION_GRANTED);
        assertEquals(CallInfoActivity.class.getName(), nextScreen(server));
        card.performClick();
        assertEquals(CallInfoActivity.class.getName(), nextScreen(server));
    }

    @Test
    public void watchNowOpensTheCallWhenEnabledAndOnline() {
        // "1" enables the call, so the card opens VideoCallActivity when online.
        AdsManager.twitter_url_status = "1";
        CallInfoActivity info = Robolectric.buildActivity(CallInfoActivity.class).setup().get();
        info.findViewById(R.id.cardview).performClick();
        assertEquals(VideoCallActivity.class.getName(), nextScreen(info));

        goOffline();
        info.findViewById(R.id.cardview).performClick();
        assertAlertShown(info);
    }

    @Test
    public void watchNowShowsTheDisabledDialogOtherwise() {
        // Any value other than "1", here "0", shows the disabled dialog instead of opening the
        // call.
        AdsManager.twitter_url_status = "0";
        CallInfoActivity info = Robolectric.buildActivity(CallInfoActivity.class).setup().get();
        info.findViewById(R.id.cardview).performClick();
        assertNull(nextScreen(info));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Functionality Temporary Disabled",
                ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
        // cardopen only closes the dialog.
        dialog.findViewById(R.id.cardopen).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void videoCallPreviewsTheFrontCameraAndReleasesIt() {
        // The back camera is at index 0 and the front at 1, so opening index 0 would fail the
        // opened-ID check.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamera.addCameraInfo(1, front);
        ActivityController<VideoCallActivity> controller = Robolectric.buildActivity(VideoCallActivity.class).setup();
        SurfaceView preview = controller.get().findViewById(R.id.camera_preview);
        SurfaceHolder holder = shadowOf(preview).getFakeSurfaceHolder();
        // Robolectric creates no real surface, so each registered callback is sent surfaceCreated
        // by hand.
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        // The private camera field is read by reflection to inspect its shadow.
        Camera camera = ReflectionHelpers.getField(controller.get(), "camera");
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        assertTrue(shadowOf(camera).isPreviewing());
        assertEquals(holder, shadowOf(camera).getPreviewDisplay());

        // A pause alone must release the camera, even though the surface still exists.
        controller.pause();
        assertTrue(shadowOf(camera).isReleased());
    }
}
