package com.garlanix.tg.teacher.cameraExtent.controller

import com.garlanix.tg.teacher.cameraExtent.listener.CodeAnalysisCallback
import com.garlanix.tg.teacher.cameraExtent.listener.ImageSavedCallback
import com.garlanix.tg.teacher.cameraExtent.listener.VideoSavedCallback
import com.garlanix.tg.teacher.cameraExtent.view.PreviewLayout
import com.garlanix.tg.teacher.cameraExtent.view.WatermarkOptions

/**
 * Camera controller without a camera: CameraX is not served, so nothing is previewed, shot or
 * recorded, and every capture request ends in its callback's error path.
 */
class CameraControllerImpl : ICameraController {
    private var lensFacing = LENS_BACK

    override fun bindCameraPreview(view: PreviewLayout) {
    }

    override fun startPreview() {
    }

    override fun switchCamera(): Int {
        lensFacing = if (lensFacing == LENS_BACK) LENS_FRONT else LENS_BACK
        return lensFacing
    }

    override fun setFlashMode(mode: Int) {
    }

    override fun takePicture(callBack: ImageSavedCallback, tempOption: WatermarkOptions?) {
        callBack.onError(NO_CAMERA, ERROR_NO_CAMERA)
    }

    override fun startRecord(callBack: VideoSavedCallback, tempOption: WatermarkOptions?) {
        callBack.onError(ERROR_NO_CAMERA, NO_CAMERA, null)
    }

    override fun stopRecord() {
    }

    override val isRecording: Boolean
        get() = false

    override fun startScan(callBack: CodeAnalysisCallback) {
        callBack.onError(NO_CAMERA)
    }

    override fun stopScan() {
    }

    override fun enableTorch(enable: Boolean) {
    }

    companion object {
        const val LENS_BACK = 0
        const val LENS_FRONT = 1
        const val ERROR_NO_CAMERA = -1
        const val NO_CAMERA = "camera not available"
    }
}
