/*
 * Surface view that starts and stops a CameraService preview as its drawing surface appears and
 * goes away. surfaceCreated marks the surface ready, surfaceChanged starts a full preview sized to
 * this view, and surfaceDestroyed stops it. isSurfaceReady and isPreviewStarted guard every start,
 * so a preview begins only when the surface is ready, none is running and the service reports the
 * camera open. switchCamera asks the service to switch, then starts the preview again.
 */
package com.garlanix.tg.teacher.camera;

import android.content.Context;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {

    private static final String TAG = "CameraService";

    public enum PreviewStartType {
        FULL, // 完整参数
        QUICK // 只有预览
    }

    private class OrientationEventListener extends android.view.OrientationEventListener {

        public OrientationEventListener(Context context) {
            super(context);
        }

        @Override
        public void onOrientationChanged(int orientation) {

        }
    }

    private CameraService mCameraService;
    private OrientationEventListener orientationEventListener;
    private boolean isPreviewStarted;

    private boolean isSurfaceReady;


    public CameraPreview(Context context, CameraService cameraService) {
        super(context);
        mCameraService = cameraService;

        getHolder().addCallback(this);
        orientationEventListener = new OrientationEventListener(context);
    }

    public void startPreview(PreviewStartType type) {
        // A null type is treated as FULL.
        if(type == null) {
            type = PreviewStartType.FULL;
        }

        if(mCameraService.isCameraOpen() && isSurfaceReady && !isPreviewStarted) {

            // FULL passes this view's current size as the target resolution and hands over the
            // holder. QUICK calls the no-argument startCamera, passing neither.
            if(type == PreviewStartType.FULL) {
                Log.e("CameraService", "width:" + getWidth() + ",height:" + getHeight());
                mCameraService.setTargetResolution(getWidth(), getHeight());
                mCameraService.startCamera(getHolder());
            } else {
                mCameraService.startCamera();
            }

            orientationEventListener.enable();
            isPreviewStarted = true;
            Log.i(TAG, "startPreview(): The preview is started!");
        } else if(!isSurfaceReady) {
            Log.w(TAG, "startPreview(): The surface isn't ready yet...");
        } else if(isPreviewStarted) {
            Log.w(TAG, "startPreview(): The preview is already started!");
        } else if(!mCameraService.isCameraOpen()) {
            Log.w(TAG, "startPreview(): The camera isn't open yet...");
        }

    }

    public void stopPreview() {
        // Has no effect when no preview is running, so calling it twice, or before any start,
        // changes nothing.
        if(isPreviewStarted) {
            orientationEventListener.disable();
            mCameraService.stopCamera();
            isPreviewStarted = false;
        }
    }


    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        Log.d(TAG, "Surface changed!!");
        // surfaceChanged can fire more than once. Later calls are stopped by the isPreviewStarted
        // check in startPreview, so a size change after the start does not resize the preview.
        if(holder.getSurface() == null) {
            return;
        }

        startPreview(PreviewStartType.FULL);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        isSurfaceReady = true;
        Log.d(TAG, "Surface created with res: x: " + getWidth() + ", y: " + getHeight());
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // 停止预览
        stopPreview();
        isSurfaceReady = false;
        Log.d(TAG, "Surface destroyed!!");
    }

    public void switchCamera() {
        if(isPreviewStarted) {
            mCameraService.switchCamera();
            // Only the flag is cleared here, without calling stopPreview, so that startPreview
            // passes its guard and restarts with FULL parameters.
            isPreviewStarted = false;
            startPreview(PreviewStartType.FULL);
        }

    }

}
