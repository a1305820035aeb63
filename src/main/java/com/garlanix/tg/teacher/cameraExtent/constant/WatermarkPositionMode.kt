/*
 * Marker annotation for watermark position values, kept only in source and dropped at compilation.
 */
package com.garlanix.tg.teacher.cameraExtent.constant

import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.SOURCE)
annotation class WatermarkPositionMode
