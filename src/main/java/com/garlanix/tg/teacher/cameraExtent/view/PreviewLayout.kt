package com.garlanix.tg.teacher.cameraExtent.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner

/**
 * Holder of the camera preview. The CameraX preview it was made for is not served, so it shows
 * nothing; it keeps the owner and the output options a controller would use.
 */
class PreviewLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private var lifecycleOwner: LifecycleOwner? = null
    private var fileOutputOptions: FileOutputOptions? = null

    fun bindToLifecycle(owner: LifecycleOwner) {
        lifecycleOwner = owner
    }

    fun setFileOutputOptions(options: FileOutputOptions) {
        fileOutputOptions = options
    }
}
