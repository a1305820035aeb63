/*
 * Shows a text followed by a drawable in an AppCompatTextView by appending two spaces and
 * replacing the last one with a CustomImageSpan.
 */
package com.garlanix.tg.teacher.ui.attendance.util

import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.garlanix.tg.teacher.ui.attendance.custom.CustomImageSpan

class TextAddImageUtil {
    companion object{
        fun addImage(textView : AppCompatTextView,showText: String,resId: Int){
            val imgeText = "$showText  "
            val spanString = SpannableString(imgeText)
            val length = spanString.length
            val drawable: Drawable? = ContextCompat.getDrawable(textView.context, resId)
            // Bounds use the drawable's intrinsic size; a missing resource leaves the drawable
            // null.
            drawable?.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight())
            val span = CustomImageSpan(drawable, 2)
            // 再将 文本为" "的这位用图片填充，达到文字加图片的效果
            spanString.setSpan(span, length-1, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            textView.text = spanString
        }

    }
}
