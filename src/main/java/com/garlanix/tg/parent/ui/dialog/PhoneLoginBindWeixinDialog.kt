/*
 * Builds a centered, full-width dialog with a cancel button and a bind button. Their labels come
 * from btnText, and their clicks go to an optional Callback set after construction. Touching
 * outside never closes it. Cancel calls Callback.cancel and then dismisses, while bind only calls
 * Callback.callback and leaves the dialog open.
 */
package com.garlanix.tg.parent.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.garlanix.tg.teacher.R

class PhoneLoginBindWeixinDialog(context: Context, title: String, content: String, btnText: Array<String>) : Dialog(context, R.style.dialog_common) {
    protected var cancelButton: TextView? = null
    protected var bindButton: TextView? = null
    private var callback: Callback? = null

    interface Callback {
        fun callback()
        fun cancel()
    }

    init {
        setCanceledOnTouchOutside(false)
        setContentView(R.layout.dialog_phone_login_bind_weixin)
        cancelButton = findViewById(R.id.tv_cancel)
        bindButton = findViewById(R.id.tv_bind)
        setListeners()
        // One label shows only the bind button with that text. Two or more labels fill cancel and
        // then bind, and the rest are ignored. An empty array hides both buttons.
        if (btnText.isNotEmpty()) {
            if (btnText.size > 1) {
                cancelButton?.text = btnText[0]
                bindButton?.text = btnText[1]
            } else {
                cancelButton?.visibility = View.GONE
                bindButton?.text = btnText[0]
            }
        } else {
            cancelButton?.visibility = View.GONE
            bindButton?.visibility = View.GONE
        }
    }

    private fun setListeners() {
        bindButton?.setOnClickListener { bindClick(it) }
        cancelButton?.setOnClickListener { cancelClick(it) }
    }

    private fun bindClick(v: View) {
        callback?.callback()
    }

    private fun cancelClick(v: View) {
        callback?.cancel()
        dismiss()
    }

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    override fun onStart() {
        super.onStart()
        val window = window!!
        window.setGravity(Gravity.CENTER)
        val dm = DisplayMetrics()
        val d = window.windowManager.defaultDisplay // 获取屏幕、位置、大小的宽度
        d.getMetrics(dm)
        val lp = window.attributes
        // Width becomes the display's full pixel width, while height keeps whatever value the
        // window attributes already hold.
        window.setLayout(dm.widthPixels, lp.height)
        val drawable = ColorDrawable(0x01000000)
        window.setBackgroundDrawable(drawable)
    }
}
