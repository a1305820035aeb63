package com.garlanix.tg.teacher.cameraExtent.view

import android.content.Context
import android.util.AttributeSet
import android.view.SurfaceView
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner

/**
 * Holder of the camera preview: the surface the controller shows the camera on, the owner, and
 * the output options the controller writes photos and videos by.
 */
class PreviewLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    val surfaceView = SurfaceView(context).also { addView(it) }
    private var lifecycleOwner: LifecycleOwner? = null
    internal var fileOutputOptions: FileOutputOptions? = null

    fun bindToLifecycle(owner: LifecycleOwner) {
        lifecycleOwner = owner
    }

    fun setFileOutputOptions(options: FileOutputOptions) {
        fileOutputOptions = options
    }
}
