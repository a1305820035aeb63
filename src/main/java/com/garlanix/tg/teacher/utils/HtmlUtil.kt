/*
 * Turns an HTML string into styled Spanned text across Android versions.
 */
package com.garlanix.tg.teacher.utils

import android.annotation.SuppressLint
import android.os.Build
import android.text.Html
import android.text.Spanned

object HtmlUtil {
    @SuppressLint("NewApi")
    fun fromHtml(str: String): Spanned {
        // API 24 added the flags overload; older releases fall back to the one-argument call.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(str, Html.FROM_HTML_MODE_COMPACT)
        } else {
            Html.fromHtml(str)
        }
    }
}
