package com.garlanix.tg.teacher.ui.attendance.custom

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

/**
 * ImageSpan that centres its drawable in the line when verticalAlignment is 2 (ALIGN_CENTER),
 * on every API level. A null drawable takes no room and draws nothing.
 */
class CustomImageSpan(drawable: Drawable?, verticalAlignment: Int) :
    ImageSpan(drawable ?: ColorDrawable(), verticalAlignment) {

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        if (verticalAlignment != 2) {
            super.draw(canvas, text, start, end, x, top, y, bottom, paint)
            return
        }
        val d = drawable
        canvas.save()
        canvas.translate(x, (top + (bottom - top - d.bounds.height()) / 2).toFloat())
        d.draw(canvas)
        canvas.restore()
    }
}
