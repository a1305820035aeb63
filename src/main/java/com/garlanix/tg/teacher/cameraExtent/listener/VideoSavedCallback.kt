/*
 * Receives a finished video's Uri and optional watermark file, watermark progress, or an error
 * code with message and optional cause; here the code comes before the message.
 */
package com.garlanix.tg.teacher.cameraExtent.listener

import android.net.Uri
import java.io.File

/**
 * Result of [com.garlanix.tg.teacher.cameraExtent.controller.ICameraController.startRecord].
 */
interface VideoSavedCallback {
    fun onVideoSaved(uri: Uri, watermarkFile: File?)

    fun onWatermarkVideoProgressing(progress: Int, progressTime: Long)

    fun onError(videoCaptureError: Int, message: String, cause: Throwable?)
}
