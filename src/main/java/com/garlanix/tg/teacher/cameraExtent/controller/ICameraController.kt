package com.garlanix.tg.teacher.cameraExtent.controller

import com.garlanix.tg.teacher.cameraExtent.constant.CameraFlashMode
import com.garlanix.tg.teacher.cameraExtent.listener.CodeAnalysisCallback
import com.garlanix.tg.teacher.cameraExtent.listener.ImageSavedCallback
import com.garlanix.tg.teacher.cameraExtent.listener.VideoSavedCallback
import com.garlanix.tg.teacher.cameraExtent.view.PreviewLayout
import com.garlanix.tg.teacher.cameraExtent.view.WatermarkOptions

/**
 * [Desc] camera controller
 */
interface ICameraController {
    /**
     * bind camera preview
     * @param view preview view
     */
    fun bindCameraPreview(view: PreviewLayout)

    /**
     * camera preview
     */
    fun startPreview()

    /**
     * reverse camera, like front camera or rear camera
     */
    fun switchCamera(): Int

    /**
     * set flash mode
     * @param mode flash mode
     */
    fun setFlashMode(@CameraFlashMode mode: Int)

    /**
     * take pictures
     * @param callBack imageSaveCallback
     * @param tempOption temporary settings
     */
    fun takePicture(callBack: ImageSavedCallback, tempOption: WatermarkOptions? = null)

    /**
     * start record
     * @param callBack videoSaveCallback
     */
    fun startRecord(callBack: VideoSavedCallback, tempOption: WatermarkOptions? = null)

    /**
     * stop record
     */
    fun stopRecord()

    /**
     * camera is record
     * @return record state
     */
    val isRecording: Boolean

    /**
     * scan code
     */
    fun startScan(callBack: CodeAnalysisCallback)

    /**
     * disable scan
     */
    fun stopScan()

    /**
     * torch control
     * @param enable on or off
     */
    fun enableTorch(enable: Boolean)

}
