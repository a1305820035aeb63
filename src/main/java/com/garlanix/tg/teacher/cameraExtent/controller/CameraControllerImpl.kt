/*
 * Drives one framework camera for a PreviewLayout. bindCameraPreview hooks the layout's surface:
 * its creation opens the camera and starts the preview, and its destruction ends any recording and
 * releases the camera. startPreview opens the camera lazily for the current facing and computes
 * the rotation turn, which the display, saved photos and the video orientation hint all use.
 * takePicture and startRecord call startPreview themselves when no camera is open yet.
 * switchCamera and the flash and torch setters change the open camera's parameters or reopen it.
 * The recorder field is non-null only between a successful startRecord and the next stopRecord.
 */
package com.garlanix.tg.teacher.cameraExtent.controller

import android.content.Context
import android.hardware.Camera
import android.media.CamcorderProfile
import android.media.MediaRecorder
import android.net.Uri
import android.view.SurfaceHolder
import android.view.WindowManager
import com.garlanix.tg.teacher.cameraExtent.listener.CodeAnalysisCallback
import com.garlanix.tg.teacher.cameraExtent.listener.ImageSavedCallback
import com.garlanix.tg.teacher.cameraExtent.listener.VideoSavedCallback
import com.garlanix.tg.teacher.cameraExtent.view.PreviewLayout
import com.garlanix.tg.teacher.cameraExtent.view.WatermarkOptions
import java.io.File
import java.io.RandomAccessFile

/**
 * Camera controller over the framework camera (android.hardware.Camera): the preview runs on the
 * PreviewLayout's surface, photos are written as JPEG and videos through MediaRecorder into the
 * files the layout's FileOutputOptions name. The camera opens on startPreview (or on the first
 * capture, once the permission is granted) and is released when the surface goes away.
 */
class CameraControllerImpl : ICameraController {
    /**
     * Set by bindCameraPreview. surfaceReady can only become true through this view's callback, so
     * the !! in startPreview holds once the surface is up.
     */
    private var preview: PreviewLayout? = null
    /**
     * True between surfaceCreated and surfaceDestroyed. The camera is attached to the surface, and
     * restarted after a photo, only while it is true.
     */
    private var surfaceReady = false
    /**
     * Null while closed. openCamera sets it and closeCamera clears it.
     */
    private var camera: Camera? = null
    /**
     * Index of the camera found by openCamera for the current facing. startRecord also uses it to
     * pick the CamcorderProfile.
     */
    private var cameraId = 0
    /**
     * Facing the next openCamera searches for. switchCamera toggles it.
     */
    private var facing = Camera.CameraInfo.CAMERA_FACING_BACK
    /**
     * Degrees given to saved photos and to the recording's orientation hint, recomputed on each
     * open.
     */
    private var turn = 0
    /**
     * Kept across opens so a reopened camera gets the same mode again, and put back when the torch
     * is turned off.
     */
    private var flashMode = Camera.Parameters.FLASH_MODE_OFF
    /**
     * Non-null exactly while recording. isRecording reads it, and startRecord refuses to start
     * while it is set.
     */
    private var recorder: MediaRecorder? = null
    /**
     * Output file and callback of the current or last recording, read by stopRecord.
     */
    private var videoFile: File? = null
    private var videoCallBack: VideoSavedCallback? = null

    override fun bindCameraPreview(view: PreviewLayout) {
        preview = view
        view.surfaceView.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
                surfaceReady = true
                startPreview()
            }

            // Does nothing, so a size or format change leaves the running preview as it is.
            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
            }

            override fun surfaceDestroyed(holder: SurfaceHolder) {
                surfaceReady = false
                // Stops any recording and releases the camera. The next surfaceCreated opens it
                // again.
                closeCamera()
            }
        })
    }

    override fun startPreview() {
        // If no camera is open it tries to open one and returns silently when that fails. Before
        // the surface exists it only opens the camera, and surfaceCreated calls back in later to
        // attach it.
        val camera = camera ?: openCamera() ?: return
        if (surfaceReady) {
            camera.setPreviewDisplay(preview!!.surfaceView.holder)
            camera.startPreview()
        }
    }

    /**
     * Returns null, leaving camera null, when no camera has the wanted facing or Camera.open
     * throws. With ids 0 back and 1 front, searching for the front camera gives cameraId 1.
     */
    private fun openCamera(): Camera? {
        val info = Camera.CameraInfo()
        // info is refilled for each candidate, and firstOrNull stops at the match, so afterwards
        // info holds the chosen camera's orientation, which the rotation below reads.
        cameraId = (0 until Camera.getNumberOfCameras()).firstOrNull {
            Camera.getCameraInfo(it, info)
            info.facing == facing
        } ?: return null
        // Photo and video rotation for the screen's rotation; the front preview is mirrored.
        val windows = preview?.context?.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
        val screen = 90 * (windows?.defaultDisplay?.rotation ?: 0)
        val front = facing == Camera.CameraInfo.CAMERA_FACING_FRONT
        // Worked example: a back sensor at 90 with the screen at rotation 1 (90 degrees) gives (90
        // - 90 + 360) % 360 = 0. A front sensor at 270 on the same screen gives (270 + 90) % 360 =
        // 0. The + 360 keeps the back case from going negative.
        turn = if (front) (info.orientation + screen) % 360 else (info.orientation - screen + 360) % 360
        camera = try {
            Camera.open(cameraId)
        } catch (e: RuntimeException) {
            return null
        }
        // The front display gets (360 - turn) % 360, so 90 becomes 270, and 0 stays 0 thanks to
        // the % 360.
        camera!!.setDisplayOrientation(if (front) (360 - turn) % 360 else turn)
        setParameters {
            it.setRotation(turn)
            // Continuous video focus and the stored flash mode are set only when the camera lists
            // them. orEmpty treats a null list, as from a camera without flash, as supporting
            // nothing.
            if (Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO in it.supportedFocusModes.orEmpty()) {
                it.focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO
            }
            if (flashMode in it.supportedFlashModes.orEmpty()) it.flashMode = flashMode
        }
        return camera
    }

    private fun setParameters(change: (Camera.Parameters) -> Unit) {
        // Reads the current parameters, lets change edit them and writes them back in one call. It
        // does nothing when no camera is open, so while closed a flash change is only remembered
        // in flashMode and a torch change is dropped.
        camera?.let { it.parameters = it.parameters.also(change) }
    }

    private fun closeCamera() {
        // stopRecord must run first, because it relocks camera, which is set to null right after.
        stopRecord()
        camera?.release()
        camera = null
    }

    /**
     * Toggles facing and returns the new value. With no camera open, this only changes what the
     * next open looks for. An open camera is released, which ends any recording, and is reopened
     * on the other side; if that side has no camera, camera stays null and the preview stays off.
     */
    override fun switchCamera(): Int {
        facing = if (facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
            Camera.CameraInfo.CAMERA_FACING_FRONT
        } else {
            Camera.CameraInfo.CAMERA_FACING_BACK
        }
        if (camera != null) {
            closeCamera()
            startPreview()
        }
        return facing
    }

    /** Modes as the screen passes them: 0 auto, 1 on, 2 off. */
    override fun setFlashMode(mode: Int) {
        flashMode = when (mode) {
            1 -> Camera.Parameters.FLASH_MODE_ON
            2 -> Camera.Parameters.FLASH_MODE_OFF
            else -> Camera.Parameters.FLASH_MODE_AUTO
        }
        setParameters { if (flashMode in it.supportedFlashModes.orEmpty()) it.flashMode = flashMode }
    }

    override fun takePicture(callBack: ImageSavedCallback, tempOption: WatermarkOptions?) {
        if (camera == null) startPreview()
        val camera = camera
        val options = preview?.fileOutputOptions
        // Reports ERROR_NO_CAMERA when no camera could be opened or the layout has no
        // FileOutputOptions.
        if (camera == null || options == null) return callBack.onError(NO_CAMERA, ERROR_NO_CAMERA)
        try {
            // Only the JPEG callback is given. The bytes are written to a name that imageName
            // produces at capture time, and success reports only the file Uri, with bitmap and
            // watermark file both null.
            camera.takePicture(null, null) { data, _ ->
                val file = File(options.imageOutputDirectory, options.imageName())
                try {
                    file.parentFile?.mkdirs()
                    file.writeBytes(data)
                    callBack.onImageSaved(Uri.fromFile(file), null, null)
                } catch (e: java.io.IOException) {
                    callBack.onError(e.message, ERROR_CAPTURE)
                }
                // The preview stops for a picture.
                if (surfaceReady) camera.startPreview()
            }
        } catch (e: RuntimeException) {
            // A RuntimeException thrown by the camera while starting the capture is reported as
            // ERROR_CAPTURE.
            callBack.onError(e.message, ERROR_CAPTURE)
        }
    }

    override fun startRecord(callBack: VideoSavedCallback, tempOption: WatermarkOptions?) {
        if (camera == null) startPreview()
        val camera = camera
        val options = preview?.fileOutputOptions
        // Refuses when no camera opens, no output options exist or a recording is already running.
        // Note the argument order here: code first, then message, unlike ImageSavedCallback.
        if (camera == null || options == null || recorder != null) {
            return callBack.onError(ERROR_NO_CAMERA, NO_CAMERA, null)
        }
        val file = File(options.videoOutputDirectory, options.videoName())
        val recorder = MediaRecorder()
        try {
            file.parentFile?.mkdirs()
            // Unlocked so MediaRecorder can use the camera. The catch below and stopRecord lock it
            // again.
            camera.unlock()
            recorder.setCamera(camera)
            // The sources are set before setProfile, as MediaRecorder requires. The profile then
            // supplies format, encoders, size and bit rates from the camera's high-quality preset.
            recorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER)
            recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA)
            recorder.setProfile(CamcorderProfile.get(cameraId, CamcorderProfile.QUALITY_HIGH))
            recorder.setOrientationHint(turn)
            // Only a positive limit is passed on, so the builder default of 0 records without a
            // limit.
            if (options.videoMaxDuration > 0) recorder.setMaxDuration(options.videoMaxDuration.toInt())
            // Hitting the limit ends the recording exactly like a manual stopRecord. The callback
            // still fires once, because stopRecord clears recorder before anything else.
            recorder.setOnInfoListener { _, what, _ ->
                if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) stopRecord()
            }
            // use closes the RandomAccessFile once prepare has run, so the app keeps no open
            // handle while recording.
            RandomAccessFile(file, "rw").use {
                recorder.setOutputFile(it.fd)
                recorder.prepare()
            }
            recorder.start()
        } catch (e: Exception) {
            // On any failure the recorder is released, the camera relocked and the partial file
            // deleted before the error goes out. The recorder field stays null, so a retry can
            // start.
            recorder.release()
            camera.lock()
            file.delete()
            return callBack.onError(ERROR_CAPTURE, e.message ?: NO_CAMERA, e)
        }
        // The recording state is stored only after start succeeded.
        this.recorder = recorder
        videoFile = file
        videoCallBack = callBack
    }

    override fun stopRecord() {
        // Does nothing when not recording. Clearing recorder first stops a later call, from the
        // max-duration listener or closeCamera, from stopping twice.
        val recorder = recorder ?: return
        this.recorder = null
        // stop() fails when no frame was recorded yet; the file is then unusable.
        val saved = runCatching { recorder.stop() }.isSuccess
        recorder.release()
        camera?.lock()
        // videoFile and videoCallBack stay set afterwards, and the next startRecord overwrites
        // them.
        if (saved) {
            videoCallBack?.onVideoSaved(Uri.fromFile(videoFile), null)
        } else {
            videoFile?.delete()
            videoCallBack?.onError(ERROR_CAPTURE, "recording too short", null)
        }
    }

    override val isRecording: Boolean
        get() = recorder != null

    /** No caller scans codes with this controller. */
    override fun startScan(callBack: CodeAnalysisCallback) {
        // Every scan request is answered at once with the no-camera message, and stopScan has
        // nothing to end.
        callBack.onError(NO_CAMERA)
    }

    override fun stopScan() {
    }

    override fun enableTorch(enable: Boolean) {
        // Turning the torch off puts back the stored flashMode rather than plain off, so a chosen
        // auto or on survives. Turning it on leaves flashMode unchanged.
        val mode = if (enable) Camera.Parameters.FLASH_MODE_TORCH else flashMode
        setParameters { if (mode in it.supportedFlashModes.orEmpty()) it.flashMode = mode }
    }

    /**
     * Error codes passed to the callbacks, plus the shared message for the no-camera case.
     */
    companion object {
        const val ERROR_NO_CAMERA = -1
        const val ERROR_CAPTURE = -2
        const val NO_CAMERA = "camera not available"
    }
}
