package com.garlanix.tg.teacher.cameraExtent.constant

import kotlin.annotation.AnnotationRetention

/**
 * Marks an int value as a camera flash mode.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class CameraFlashMode
