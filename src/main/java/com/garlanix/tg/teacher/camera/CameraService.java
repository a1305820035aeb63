/*
 * Wraps the legacy android.hardware.Camera API for one camera at a time. Construction scans the
 * device cameras once and records the first back- and front-facing ids. openCamera picks one of
 * those ids. startCamera(SurfaceHolder) then aligns display orientation, chooses a preview size
 * near the requested target, and starts preview and auto focus; closeCamera stops and releases the
 * camera. Many calls that touch mCamera lock on this instance, and calls on an absent or failing
 * camera usually return false, 0 or null, or do nothing, instead of throwing. Preview frames are
 * copied into mPreviewFrame, and picture paths reach PictureCallback on the thread that owns
 * mUIHandler.
 */
package com.garlanix.tg.teacher.camera;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Display;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import com.garlanix.tg.teacher.camera.autofocus.AutoFocus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

public class CameraService
{
    /**
     * Receives the file path of a taken picture, delivered through sendTakePictureSuccess.
     */
    public interface PictureCallback
    {
        void onPictureTaken(String path);
    }

    /**
     * Mutable width/height pair used for the target, chosen and maximum sizes; getAspectRatio
     * ignores orientation, and getLandscapeCentricSize normalises it so sizes compare as
     * landscape.
     */
    public static class Size
    {
        private int width;
        private int height;

        public Size(int width, int height)
        {
            this.width = width;
            this.height = height;
        }

        /**
         * Divides the longer side by the shorter, so the ratio is at least 1 in either
         * orientation: 1080x1920 and 1920x1080 both give about 1.778.
         */
        public double getAspectRatio()
        {
            if (width > height)
            {
                return (double) width / (double) height;
            }
            else
            {
                return (double) height / (double) width;
            }
        }

        public int getHeight()
        {
            return height;
        }

        /**
         * Returns this instance when it is already wider than tall, otherwise a new swapped copy,
         * so 720x1280 becomes 1280x720; a square size is copied unchanged.
         */
        public Size getLandscapeCentricSize()
        {
            if (width > height)
            {
                return this;
            }
            else
            {
                return new Size(height, width);
            }
        }

        public int getWidth()
        {
            return width;
        }

        public void setHeight(int height)
        {
            this.height = height;
        }

        public void setWidth(int width)
        {
            this.width = width;
        }
    }

    /**
     * Which side of the device openCamera should use; a side with no camera falls back to the
     * other.
     */
    public enum CameraLocation
    {
        FRONT, BACK
    }

    private final static String TAG = "CameraService";
    /**
     * Sentinel for a facing that discoverCameras found no camera for; both facing id fields start
     * at this value.
     */
    private final static int NO_CAMERA_ID = -1;
    protected AutoFocus mAutoFocus;
    protected int mBackFacingCameraId = -1;
    protected int mFrontFacingCameraId = -1;
    protected PictureCallback mPictureCallback;
    protected Camera mCamera;
    /**
     * Id passed to Camera.open; it is 0 until the first openCamera, and setCameraRotation and
     * switchCamera read it to tell the front camera from the back.
     */
    protected int mActiveCameraId;
    protected Context mContext;
    /**
     * Tracks torch mode as set by the turnFlashLight methods; closeCamera resets it to false.
     */
    protected boolean isFlashLightOn;
    /**
     * Allocated by setCameraResolution at two bytes per preview pixel; onPreviewFrame copies each
     * frame into mPreviewFrame, and both stay null when no target resolution was set.
     */
    protected byte[] mPreviewFrame, mBufferFrame;
    /**
     * Display orientation last given to the camera, in degrees from 0 to 270, so flipCamera can
     * turn it by a half turn.
     */
    protected int mCurrentRotation;

    /**
     * Bound to the looper of the thread that constructs the service, so that thread must have one;
     * sendTakePictureSuccess posts results through it.
     */
    protected Handler mUIHandler = new Handler();
    protected ExecutorService mTakeExecutorService;
    /**
     * setTargetResolution stores mTargetResolution in landscape form; mCameraResolution is the
     * supported preview size that setCameraResolution chose, and is null until then.
     */
    protected Size mCameraResolution, mTargetResolution;

    public CameraService(Context context)
    {
        mContext = context;
        // Camera ids are fixed here, so the has*Camera checks and openCamera see only the cameras
        // present at construction.
        discoverCameras();
    }

    /**
     * Keeps only the first id of each facing: with ids 0 and 2 both back-facing,
     * mBackFacingCameraId stays 0. Cameras of any other facing are ignored.
     */
    private void discoverCameras()
    {
        int cameras = Camera.getNumberOfCameras();
        for (int i = 0; i < cameras; i++)
        {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(i, info);

            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK && mBackFacingCameraId == NO_CAMERA_ID)
            {
                mBackFacingCameraId = i;
            }
            else if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT && mFrontFacingCameraId == NO_CAMERA_ID)
            {
                mFrontFacingCameraId = i;
            }
        }
        Log.e(TAG, "mBackFacingCameraId:" + mBackFacingCameraId + ",mFrontFacingCameraId:" + mFrontFacingCameraId);
    }

    /**
     * Converts the Surface rotation constant of the default display into degrees; ROTATION_0 and
     * any unknown value give 0.
     */
    private int getDisplayRotationInDegrees()
    {
        int result;

        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);

        Display display = windowManager.getDefaultDisplay();

        int rotation = display.getRotation();
        switch (rotation)
        {
        case Surface.ROTATION_90:
            result = 90;
            break;
        case Surface.ROTATION_180:
            result = 180;
            break;
        case Surface.ROTATION_270:
            result = 270;
            break;
        default:
            result = 0;
        }

        return result;
    }

    /**
     * Delivers the path directly when already on the main thread, otherwise posts it to
     * mUIHandler. The null check is repeated inside the Runnable because the callback may be
     * replaced before the post runs.
     */
    private void sendTakePictureSuccess(final String path)
    {
        if (Thread.currentThread() == Looper.getMainLooper().getThread())
        {
            if (mPictureCallback != null)
            {
                mPictureCallback.onPictureTaken(path);
            }
        }
        else
        {
            mUIHandler.post(new Runnable()
            {
                @Override
                public void run()
                {
                    if (mPictureCallback != null)
                    {
                        mPictureCallback.onPictureTaken(path);
                    }
                }
            });
        }
    }

    /**
     * Picks the supported preview size whose aspect ratio is closest to mTargetResolution and
     * applies it. Without a target it does nothing, so no preview callback or frame buffer is set
     * up.
     */
    private void setCameraResolution()
    {
        if (mTargetResolution != null)
        {
            // Get the current resolution
            Camera.Parameters parameters = mCamera.getParameters();
            // The current size is only logged and plays no part in the choice.
            Camera.Size cameraSize = parameters.getPreviewSize();
            Log.d(TAG, "The current resolution is {x: " + cameraSize.width + ", y: " + cameraSize.height + "}");

            // Find the supported resolution closest to the target resolution
            Size bestSize = null;
            for (Camera.Size size : parameters.getSupportedPreviewSizes())
            {
                // Sizes are normalised to landscape so they compare with the landscape-form
                // target.
                Size nextSize = new Size(size.width, size.height).getLandscapeCentricSize();
                Log.d(TAG, "Supported screen resolution x: " + nextSize.width + ", y: " + nextSize.height
                        + ", aspect ratio: " + nextSize.getAspectRatio() + "}");

                // The first supported size seeds the search.
                if (bestSize == null)
                {
                    bestSize = nextSize;
                    continue;
                }

                double bestSizeAspectRatioDelta = Math.abs(mTargetResolution.getAspectRatio()
                        - bestSize.getAspectRatio());
                double nextSizeAspectRatioDelta = Math.abs(mTargetResolution.getAspectRatio()
                        - nextSize.getAspectRatio());

                // With a 1920x1080 target (ratio 1.778), 1280x720 (ratio 1.778) replaces a current
                // best of 640x480 (ratio 1.333).
                if (bestSizeAspectRatioDelta > nextSizeAspectRatioDelta)
                {
                    // nextSize is a better fit as its aspect distance is smaller
                    bestSize = nextSize;
                }
                else if (bestSizeAspectRatioDelta == nextSizeAspectRatioDelta)
                {
                    // On an equal ratio the candidate wins only when both its width and its height
                    // are strictly nearer the target. So with a 1920x1080 target, a best of
                    // 1280x720 gives way to 1920x1080 but not to a size that is nearer in just one
                    // side.
                    if (Math.abs(mTargetResolution.getWidth() - bestSize.getWidth()) > Math.abs(mTargetResolution
                            .getWidth() - nextSize.getWidth())
                            && Math.abs(mTargetResolution.getHeight() - bestSize.getHeight()) > Math
                                    .abs(mTargetResolution.getHeight() - nextSize.getHeight()))
                    {
                        // nextSize is a better fit as its width/height distance is smaller
                        bestSize = nextSize;
                    }
                }
            }

            Log.d(TAG, "Setting screen resolution to x: " + bestSize.getWidth() + ", y: " + bestSize.getHeight()
                    + ", aspect ratio: " + bestSize.getAspectRatio() + "}");

            // Two bytes per pixel: 1280x720 gives 1,843,200 bytes for each of the two frame
            // buffers.
            final int bytes = bestSize.getWidth() * bestSize.getHeight() * 2;
            mPreviewFrame = new byte[bytes];
            mBufferFrame = new byte[bytes];
            mCameraResolution = bestSize;
            // Android requires the preview size to change only while preview is stopped, which is
            // why startCamera(SurfaceHolder) runs this before startPreview.
            parameters.setPreviewSize(bestSize.getWidth(), bestSize.getHeight());
            mCamera.setParameters(parameters);
            // Every preview frame is routed to onPreviewFrame, which subclasses can override.
            mCamera.setPreviewCallback(new Camera.PreviewCallback()
            {
                @Override
                public void onPreviewFrame(byte[] data, Camera camera)
                {
                    CameraService.this.onPreviewFrame(data);
                }
            });
        }
    }

    /**
     * Computes the clockwise turn that makes the preview upright for the current display rotation
     * and records it in mCurrentRotation.
     */
    private void setCameraRotation()
    {
        int degrees = getDisplayRotationInDegrees();
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(mActiveCameraId, info);
        int orientation = info.orientation;
        int result = 0;

        Log.i(TAG, "device rotation is: " + degrees);
        Log.i(TAG, "camera rotation is: " + orientation);

        if (mFrontFacingCameraId == mActiveCameraId)
        {
            // Front camera example: sensor 270 with display 90 gives (270+90)%360 = 0, then
            // (360-0)%360 = 0. With display 0 it gives 270, and the second step turns that into 90
            // to undo the mirror.
            result = (info.orientation + degrees) % 360;
            result = (360 - result) % 360;  // compensate the mirror
        }
        else
        { // back-facing
            // Back camera example: sensor 90 with display 270 gives (90-270+360)%360 = 180. Adding
            // 360 keeps the value non-negative before the modulo.
            result = (info.orientation - degrees + 360) % 360;
        }
        Log.e(TAG, "mActiveCameraId:" + mActiveCameraId + ",displayRotationInDegrees:" + result);
        mCamera.setDisplayOrientation(result);
        mCurrentRotation = result;
    }

    /**
     * Stops preview and auto focus, clears the move and one-shot callbacks, then releases the
     * camera. The nested lock taken by stopCamera is reentrant. mCamera is nulled even when a step
     * throws, so openCamera can run again.
     */
    public void closeCamera()
    {
        synchronized (this)
        {
            if (mCamera != null)
            {
                try
                {
                    stopCamera();

                    mCamera.setAutoFocusMoveCallback(null);

                    mCamera.setOneShotPreviewCallback(null);

                    isFlashLightOn = false;
                    mCamera.release();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }

                mCamera = null;
            }
        }
    }

    /**
     * Turns the preview by a half turn without reopening the camera: 90 becomes 270, and 270
     * becomes 90.
     */
    public void flipCamera()
    {
        if (mCamera != null)
        {
            try
            {
                int rotation = Math.abs(mCurrentRotation + 180) % 360;
                mCamera.setDisplayOrientation(rotation);
                mCurrentRotation = rotation;
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    public Size getCameraResolution()
    {
        return mCameraResolution;
    }

    /**
     * Starts from the first listed size and moves only to a size larger in both width and height,
     * so a size that is wider but shorter is skipped. Any exception or an empty list gives null.
     */
    public Size getMaximumPictureSize()
    {
        if (mCamera != null)
        {
            try
            {
                List<Camera.Size> sizes = mCamera.getParameters().getSupportedPictureSizes();
                if (sizes != null && sizes.size() > 0)
                {
                    Camera.Size max = sizes.get(0);
                    for (Camera.Size size : sizes)
                    {
                        if (size.width > max.width && size.height > max.height)
                        {
                            max = size;
                        }
                    }
                    return new Size(max.width, max.height);
                }
            }
            catch (Exception e)
            {

            }
        }
        return null;
    }

    /**
     * Returns the camera's ImageFormat constant, or 0 when no camera is open or the read fails.
     */
    public int getPreviewFormat()
    {
        synchronized (this)
        {
            if (mCamera != null)
            {
                try
                {
                    return mCamera.getParameters().getPreviewFormat();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }
        return 0;
    }

    /**
     * Reads the size currently set on the camera, which can differ from mCameraResolution until
     * startCamera(SurfaceHolder) applies a target.
     */
    public Size getPreviewResolution()
    {
        if (mCamera != null)
        {
            try
            {
                Camera.Size cameraSize = mCamera.getParameters().getPreviewSize();
                return new Size(cameraSize.width, cameraSize.height);
            }
            catch (Exception e)
            {
                Log.e(TAG, "Unable to get preview resolution!: " + e.toString());
            }
        }
        return null;
    }

    public boolean hasBackFacingCamera()
    {
        return this.mBackFacingCameraId != NO_CAMERA_ID;
    }

    public boolean hasCamera()
    {
        return this.mFrontFacingCameraId != NO_CAMERA_ID || this.mBackFacingCameraId != NO_CAMERA_ID;
    }

    public boolean hasFrontFacingCamera()
    {
        return this.mFrontFacingCameraId != NO_CAMERA_ID;
    }

    public boolean hasMultipleCameras()
    {
        synchronized (this)
        {
            return this.mFrontFacingCameraId != NO_CAMERA_ID && this.mBackFacingCameraId != NO_CAMERA_ID;
        }
    }

    public boolean isCameraOpen()
    {
        return this.mCamera != null;
    }

    public boolean isFlashLightOn()
    {
        return isFlashLightOn;
    }

    /**
     * True only when the open camera lists torch mode; a failing parameter read and a null mode
     * list both give false.
     */
    public boolean isFlashLightSupported()
    {
        synchronized (this)
        {
            if (this.mCamera != null)
            {
                List<String> flashModes = null;
                try
                {
                    flashModes = this.mCamera.getParameters().getSupportedFlashModes();
                }
                catch (Exception e)
                {
                    flashModes = new ArrayList<String>();
                }

                if (flashModes != null)
                {
                    return flashModes.contains(Camera.Parameters.FLASH_MODE_TORCH);
                }
            }
            else
            {
                Log.e(TAG, "Called isFlashLightSupported before the camera was opened!");
            }
        }
        return false;
    }

    /**
     * Copies data.length bytes, so each frame must fit in the buffer that setCameraResolution
     * sized for the chosen preview.
     */
    protected void onPreviewFrame(byte[] data)
    {
        if (mPreviewFrame != null)
        {
            System.arraycopy(data, 0, mPreviewFrame, 0, data.length);
        }
    }

    /**
     * Reopens the side last used. mActiveCameraId is 0 before any open, so it matches whichever
     * camera has id 0; with no match the back camera is requested.
     */
    public boolean openCamera()
    {
        if (mActiveCameraId == mBackFacingCameraId)
        {
            return openCamera(CameraLocation.BACK);
        }
        else if (mActiveCameraId == mFrontFacingCameraId)
        {
            return openCamera(CameraLocation.FRONT);
        }
        else
        {
            return openCamera(CameraLocation.BACK);
        }
    }

    /**
     * x and y are in the camera's focus-area space of -1000 to 1000. The area is a square 200
     * units wide around the point, pushed fully inside near an edge.
     */
    public void setFocusPoint(int x, int y)
    {
        synchronized (this)
        {
            if (mCamera != null)
            {
                try
                {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
                    {
                        Camera.Parameters parameters = mCamera.getParameters();
                        if (parameters.getMaxNumFocusAreas() > 0)
                        {
                            int left, right, top, bottom;
                            // x = 950 gives left 800 and right 1000; x = 50 gives -50 and 150. y
                            // is handled the same way.
                            if (x < -900)
                            {
                                left = -1000;
                                right = -800;
                            }
                            else if (x > 900)
                            {
                                left = 800;
                                right = 1000;
                            }
                            else
                            {
                                left = x - 100;
                                right = x + 100;
                            }

                            if (y < -900)
                            {
                                top = -1000;
                                bottom = -800;
                            }
                            else if (y > 900)
                            {
                                top = 800;
                                bottom = 1000;
                            }
                            else
                            {
                                top = y - 100;
                                bottom = y + 100;
                            }

                            List<Camera.Area> focusAreas = new ArrayList<Camera.Area>();
                            // Weight 500 lies within the API's 1 to 1000 range; weight only
                            // matters relative to other areas, and this list holds one.
                            focusAreas.add(new Camera.Area(new Rect(left, top, right, bottom), 500));

                            parameters.setFocusAreas(focusAreas);
                            mCamera.setParameters(parameters);
                        }
                        else
                        {
                            // Devices without focus areas, and API levels below 14, fall back to a
                            // plain auto-focus run through mAutoFocus. Any exception in this
                            // method is swallowed.
                            mAutoFocus.manualAutoFocus(null);
                        }
                    }
                    else
                    {
                        mAutoFocus.manualAutoFocus(null);
                    }

                }
                catch (Exception e)
                {
                }
            }
        }
    }

    /**
     * Hands a single frame to the given callback; the camera drops it after one call.
     */
    public void setOneShotPreviewCallback(PreviewCallback cb)
    {
        synchronized (this)
        {
            if (mCamera != null)
            {
                try
                {
                    mCamera.setOneShotPreviewCallback(cb);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }
    }

    public void setPictureCallback(PictureCallback cb)
    {
        mPictureCallback = cb;
    }

    /**
     * Stored in landscape form, so 720x1280 and 1280x720 request the same preview; it takes effect
     * at the next startCamera(SurfaceHolder).
     */
    public void setTargetResolution(int width, int height)
    {
        mTargetResolution = new Size(width, height).getLandscapeCentricSize();
    }

    public void startAutoFocus(Camera.AutoFocusCallback cb)
    {
        synchronized (this)
        {
            if (mCamera != null)
            {
                try
                {
                    mCamera.autoFocus(cb);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Resumes preview on the surface and size already set. mAutoFocus exists whenever mCamera
     * does, because openCamera creates it on the first successful open.
     */
    public void startCamera()
    {
        synchronized (this)
        {
            if (mCamera != null)
            {
                try
                {
                    mCamera.startPreview();
                    mAutoFocus.start();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }
    }

    public void stopAutoFocus()
    {
        synchronized (this)
        {
            if (mCamera != null)
            {
                try
                {
                    mCamera.cancelAutoFocus();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Leaves the camera open and configured, so startCamera() can resume it.
     */
    public void stopCamera()
    {
        synchronized (this)
        {
            if (mCamera != null)
            {
                try
                {
                    mCamera.stopPreview();
                    mAutoFocus.stop();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Requests the side opposite the active one; with only a back camera, the FRONT request falls
     * back to the back camera again.
     */
    public void switchCamera()
    {
        if (isCameraOpen())
        {
            closeCamera();
        }
        openCamera(mActiveCameraId == mBackFacingCameraId ? CameraLocation.FRONT : CameraLocation.BACK);
    }

    public void takePreviewFrame(final int type)
    {
    }

    private void showTip(final String tip)
    {
    }

    /**
     * Returns false when a camera is already open; call closeCamera first.
     */
    public boolean openCamera(CameraLocation location)
    {
        if (mCamera != null)
        {
            Log.w(TAG, "A camera already exists, you must call close camera before calling this method again!");
            return false;
        }

        // Pick the requested camera, falling back to the back then the front camera
        int activeCameraId = NO_CAMERA_ID;
        if (location == CameraLocation.BACK && mBackFacingCameraId != NO_CAMERA_ID)
        {
            activeCameraId = mBackFacingCameraId;
        }
        else if (location == CameraLocation.FRONT && mFrontFacingCameraId != NO_CAMERA_ID)
        {
            activeCameraId = mFrontFacingCameraId;
        }
        else if (mBackFacingCameraId != NO_CAMERA_ID)
        {
            activeCameraId = mBackFacingCameraId;
        }
        else if (mFrontFacingCameraId != NO_CAMERA_ID)
        {
            activeCameraId = mFrontFacingCameraId;
        }

        // Set before opening, so it names the chosen camera even if opening fails. When no camera
        // exists it holds NO_CAMERA_ID and is passed to Camera.open as is; any exception there is
        // printed and false is returned.
        mActiveCameraId = activeCameraId;

        try
        {
            // Open the camera specified
            mCamera = Camera.open(activeCameraId);
            if (mCamera != null)
            {
                // A single AutoFocus is created on the first successful open and kept across close
                // and reopen.
                if (mAutoFocus == null)
                {
                    mAutoFocus = AutoFocus.getAutofocus(mContext, this);
                }
                return true;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * isFlashLightOn changes only after setParameters succeeds; on failure it keeps its old value.
     */
    public boolean turnFlashLightOff()
    {
        synchronized (this)
        {
            if (this.mCamera != null)
            {
                try
                {
                    Camera.Parameters cameraParameters = mCamera.getParameters();
                    cameraParameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                    mCamera.setParameters(cameraParameters);
                    isFlashLightOn = false;
                    return true;
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    /**
     * Torch mode keeps the flash lit continuously; the flag is set only once setParameters
     * succeeds.
     */
    public boolean turnFlashLightOn()
    {
        synchronized (this)
        {
            if (this.mCamera != null)
            {
                try
                {
                    Camera.Parameters cameraParameters = mCamera.getParameters();
                    cameraParameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                    mCamera.setParameters(cameraParameters);
                    isFlashLightOn = true;
                    return true;
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    /**
     * Order matters: rotation and preview size are applied before the surface is attached and
     * preview starts, and auto focus starts last on the running preview.
     */
    public void startCamera(SurfaceHolder holder)
    {
        synchronized (this)
        {
            if (this.mCamera != null)
            {
                try
                {
                    setCameraRotation();
                    setCameraResolution();

                    mCamera.setPreviewDisplay(holder);
                    mCamera.startPreview();
                    mAutoFocus.start();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }
    }
}
