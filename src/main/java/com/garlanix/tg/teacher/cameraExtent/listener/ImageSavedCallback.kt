/*
 * Receives a saved photo's Uri with an optional bitmap and watermark file, or an error message
 * with its numeric code.
 */
package com.garlanix.tg.teacher.cameraExtent.listener

import android.graphics.Bitmap
import android.net.Uri
import java.io.File

/**
 * Result of [com.garlanix.tg.teacher.cameraExtent.controller.ICameraController.takePicture].
 */
interface ImageSavedCallback {
    fun onImageSaved(originUri: Uri, bitmap: Bitmap?, watermarkFile: File?)

    fun onError(message: String?, code: Int)
}
