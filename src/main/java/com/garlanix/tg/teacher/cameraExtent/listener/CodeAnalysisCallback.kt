/*
 * Scan callback; its single method reports an error with an optional message.
 */
package com.garlanix.tg.teacher.cameraExtent.listener

/**
 * Result of [com.garlanix.tg.teacher.cameraExtent.controller.ICameraController.startScan].
 */
interface CodeAnalysisCallback {
    fun onError(message: String?)
}
