/*
 * The camera is opened and the preview started in surfaceCreated, then stopped and released in
 * surfaceDestroyed, so the camera's life follows the surface's. frontCamera picks the first
 * front-facing camera id.
 */
package com.raldetor.luping.widget;

import android.content.Context;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * Live preview of the front camera (the back one when there is none) for the floating camera
 * bubble; the camera is held only while the view's surface exists.
 */
public class CameraView extends SurfaceView implements SurfaceHolder.Callback {
    private Camera camera;

    public CameraView(Context context) {
        super(context);
        getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            camera = Camera.open(frontCamera());
            // Rotates the preview 90 degrees to suit a portrait display.
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (RuntimeException | IOException e) {
            Log.e("CameraView", "preview", e);
            // On failure the same release path runs, so a camera opened before the error is
            // released too.
            surfaceDestroyed(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The null check lets this run twice, once after a failed start and again when the surface
        // goes.
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    private static int frontCamera() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return i;
            }
        }
        // With no front-facing camera, id 0, the first camera, is used.
        return 0;
    }
}
