/*
 * Opens one camera, preferring the front one, and shows it in a SurfaceView. Two events start the
 * preview: surfaceCreated, and onResume when the surface still exists. Two events release it:
 * onPause and surfaceDestroyed. startPreview does nothing while a camera is held and releaseCamera
 * does nothing without one, so these overlapping events may arrive in any order.
 */
package com.qualavo.liverandomvideocalling.fantasyrandomvideo.jkbe.activity;

import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.qualavo.liverandomvideocalling.fantasyrandomvideo.jkbe.R;

import java.io.IOException;

/**
 * The video call screen: the live front camera preview. The server list asked for the camera
 * permission before this screen could open. The camera is held only while the screen is in front
 * and its preview surface exists.
 */
public class VideoCallActivity extends BaseActivity implements SurfaceHolder.Callback {

    private Camera camera;
    private SurfaceHolder surfaceHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_call);
        SurfaceView preview = findViewById(R.id.camera_preview);
        preview.getHolder().addCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On the first resume the surface doesn't exist yet, so surfaceCreated starts the preview.
        // After a pause that kept the surface, this reopens the camera.
        if (surfaceHolder != null) {
            startPreview();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        releaseCamera();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The holder is stored first because setPreviewDisplay reads it inside startPreview.
        surfaceHolder = holder;
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceHolder = null;
        releaseCamera();
    }

    private void startPreview() {
        // Stops a second Camera.open while the camera is already held.
        if (camera != null) {
            return;
        }
        try {
            camera = Camera.open(frontCamera());
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            // No camera, or it is in use: the screen stays without a preview.
            e.printStackTrace();
            // Releases a camera that opened but failed later, and leaves the field null so the
            // next resume or surfaceCreated can try again.
            releaseCamera();
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            // Cleared so that startPreview will open the camera again.
            camera = null;
        }
    }

    /**
     * The front camera, which a video call shows; the first camera when there is none.
     */
    private static int frontCamera() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        // With the back camera at 0 and the front at 1, as in the test, this returns 1.
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return i;
            }
        }
        return 0;
    }
}
