/*
 * A SurfaceView that opens a camera in its constructor, shows the camera's preview on its own
 * surface once that surface exists, and clips its drawing to an oval matching its bounds.
 * surfaceCreated attaches and starts the preview. surfaceDestroyed stops and releases the camera
 * and clears the field, so pause() does nothing afterwards. getCamera hands other code the same
 * Camera object while it is open.
 */
package com.lorvitia.classrank.widget;

import android.content.Context;
import android.graphics.Outline;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewOutlineProvider;

import java.io.IOException;

/**
 * The front camera's preview (the back one where there is no front camera), clipped to a circle.
 * The camera is opened with the view and released when its surface goes.
 */
public class CircleCameraPreview extends SurfaceView implements SurfaceHolder.Callback {

    private static final String TAG = "CircleCameraPreview";
    private Camera mCamera;

    public CircleCameraPreview(Context context) {
        super(context);
        // Camera.open throws a RuntimeException when the camera cannot be opened, so the view's
        // construction fails in that case.
        mCamera = Camera.open(findCamera());
        getHolder().addCallback(this);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The oval fills the view's bounds, so a square view shows a circle and a wider
                // view shows an ellipse.
                outline.setOval(0, 0, view.getWidth(), view.getHeight());
            }
        });
        setClipToOutline(true);
    }

    private static int findCamera() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return i;
            }
        }
        // Index 0 is used when no camera reports facing front.
        return 0;
    }

    public Camera getCamera() {
        return mCamera;
    }

    /**
     * Stops the preview, or starts it again.
     */
    public void pause(boolean pause) {
        if (mCamera == null) {
            return;
        }
        if (pause) {
            mCamera.stopPreview();
        } else {
            mCamera.startPreview();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // The display must be set before startPreview so that frames are drawn to this
            // surface.
            mCamera.setPreviewDisplay(holder);
            mCamera.startPreview();
        } catch (IOException e) {
            Log.e(TAG, "surfaceCreated", e);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mCamera.stopPreview();
        mCamera.release();
        // Cleared so that pause() returns early once the camera has been released.
        mCamera = null;
    }
}
