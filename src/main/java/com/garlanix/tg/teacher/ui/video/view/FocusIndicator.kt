package com.garlanix.tg.teacher.ui.video.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * Marks the tap-to-focus spot over the camera preview; the screen sets no gesture detector, so no
 * focus event reaches it and it stays empty.
 */
class FocusIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs)
