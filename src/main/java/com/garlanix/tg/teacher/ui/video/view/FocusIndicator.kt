package com.garlanix.tg.teacher.ui.video.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * Marks the tap-to-focus spot over the camera preview; with no camera (see CameraControllerImpl)
 * there is no focus event, so it stays empty.
 */
class FocusIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs)
