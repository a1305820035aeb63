/*
 * Confirmation dialog shown before deleting a temporary class. It inflates its layout, styles both
 * buttons, and renders an HTML-formatted hint. Each button closes the dialog and then calls the
 * matching optional callback, which the caller assigns before the user clicks.
 */
package com.garlanix.tg.teacher.ui.temporaryClasses.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.widget.TextView

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils
import com.garlanix.tg.teacher.R
import com.garlanix.tg.teacher.utils.setRoundRectBg

class DeleteTempClassesDialog(
    context: Context,
) :
    Dialog(context, R.style.dialog_common) {

    /**
     * Left null, a click only closes the dialog.
     */
    var iClickCancelListener: (() -> Unit)? = null
    var iClickConfirmListener: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_delete_temp_classes)
        // Outside taps are ignored, but the back key can still cancel, and then neither callback
        // runs.
        setCanceledOnTouchOutside(false)
        val tvCancel = findViewById<TextView>(R.id.tv_cancel)
        val tvConfirm = findViewById<TextView>(R.id.tv_confirm)
        val tvTitle = findViewById<TextView>(R.id.tv_title)

        tvCancel.setRoundRectBg(Color.WHITE, 21f, 0.5, ColorUtils.getColor(R.color.color_ddd))

        tvConfirm.setRoundRectBg(ColorUtils.getColor(R.color.color_007eff), 21f)

        // `Html.fromHtml` renders the markup in the string resource as styled text instead of
        // showing the tags.
        tvTitle.text =
            Html.fromHtml(StringUtils.getString(R.string.str_delete_temp_class_hint))


        tvCancel.setOnClickListener {
            // The dialog closes before the callback runs, so the callback never acts on a dialog
            // that is still showing.
            cancel()
            iClickCancelListener?.invoke()
        }
        tvConfirm.setOnClickListener {
            cancel()
            iClickConfirmListener?.invoke()
        }
    }
}
