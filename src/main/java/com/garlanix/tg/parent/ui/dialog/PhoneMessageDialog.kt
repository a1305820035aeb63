/*
 * Shows a centered, full-width message dialog whose title and HTML content are set only when they
 * are non-empty. It has up to two buttons labelled from btnText, and their clicks go to a Callback
 * set after construction. Cancel calls Callback.cancel and then dismisses, while confirm only
 * calls Callback.callback, so closing after confirm is left to the callback. Touch-outside
 * dismissal stays off unless setCancelable2 changes it.
 */
package com.garlanix.tg.parent.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.Html
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.StringUtils
import com.garlanix.tg.teacher.R

class PhoneMessageDialog(context: Context, title: String, content: String, btnText: Array<String>) : Dialog(context, R.style.dialog_common) {

    protected var cancelButton: TextView? = null

    protected var confirmButton: TextView? = null

    protected var contentView: TextView? = null

    protected var titleView: TextView? = null

    interface Callback {
        fun callback()
        fun cancel()
    }

    private var callback: Callback? = null

    init {
        setCanceledOnTouchOutside(false)//点击其它地方不关闭对话框
        setContentView(R.layout.dialog_phone_message)
        cancelButton = findViewById(R.id.tv_cancel)
        confirmButton = findViewById(R.id.tv_confirm)
        contentView = findViewById(R.id.tv_content)
        titleView = findViewById(R.id.tv_title)
        // Content is parsed as HTML, so markup in it is rendered rather than shown as text. An
        // empty string leaves the layout's own text in place.
        if (!StringUtils.isEmpty(content)) {
            contentView?.text = Html.fromHtml(content)
        }
        if (!StringUtils.isEmpty(title)) {
            titleView?.text = title
        }

        setListeners()

        // One entry shows only confirm with that label. Two or more entries fill cancel and then
        // confirm, and none hides both buttons.
        if (btnText.isNotEmpty()) {
            if (btnText.size > 1) {
                cancelButton?.text = btnText[0]
                confirmButton?.text = btnText[1]
            } else {
                cancelButton?.visibility = View.GONE
                confirmButton?.text = btnText[0]
            }
        } else {
            cancelButton?.visibility = View.GONE
            confirmButton?.visibility = View.GONE
        }
    }

    private fun setListeners() {
        confirmButton?.setOnClickListener { confirmClick(it) }
        cancelButton?.setOnClickListener { cancelClick(it) }
    }

    private fun confirmClick(v: View) {
        callback?.callback()
    }

    private fun cancelClick(v: View) {
        callback?.cancel()
        dismiss()
    }

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    /**
     * Turns touch-outside and back-key cancelability on or off together, which setCancelable alone
     * does not do.
     */
    fun setCancelable2(cancelable: Boolean) {
        setCanceledOnTouchOutside(cancelable)
        setCancelable(cancelable)
    }

    override fun onStart() {
        super.onStart()
        val window = window!!
        window.setGravity(Gravity.CENTER)
        val dm = DisplayMetrics()
        val d = window.windowManager.defaultDisplay // 获取屏幕、位置、大小的宽度
        d.getMetrics(dm)
        val lp = window.attributes
        // Stretches the window to the display width while keeping the height from its current
        // attributes.
        window.setLayout(dm.widthPixels, lp.height)
        val drawable = ColorDrawable(0x01000000)
        window.setBackgroundDrawable(drawable)
    }
}
