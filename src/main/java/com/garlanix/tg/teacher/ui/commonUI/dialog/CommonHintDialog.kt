/*
 * Shows a centered, full-width hint dialog whose title, content and up to two button labels are
 * fixed at construction. Button clicks are routed to an optional Callback. The init block looks up
 * the views and attaches the listeners, which read callback only when clicked, so setCallback can
 * be called after construction.
 */
package com.garlanix.tg.teacher.ui.commonUI.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.widget.TextView

import com.blankj.utilcode.util.StringUtils
import com.garlanix.tg.teacher.R

/**
 * A null context throws NullPointerException here, before any view is set up.
 */
class CommonHintDialog(context: Context?, title: String, content: String, btnText: Array<String>) : Dialog(context!!, R.style.dialog_common) {

    protected var tv_title: TextView? = null
    var tv_content: TextView? = null
    protected var tv_cancel: TextView? = null
    protected var tv_commit: TextView? = null

    private var callback: Callback? = null

    init {
        setCanceledOnTouchOutside(false)//触摸外部是否消失
        setContentView(R.layout.dialog_hint)
        tv_title = findViewById(R.id.tv_title)
        tv_content = findViewById(R.id.tv_content)
        tv_cancel = findViewById(R.id.tv_cancel)
        tv_commit = findViewById(R.id.tv_commit)
        initListener()

        // An empty title is left at its layout visibility; only a non-empty title is made visible.
        if (!StringUtils.isEmpty(title)) {
            tv_title?.visibility = View.VISIBLE
            tv_title?.text = title
        }

        tv_content?.text = content

        // With two or more labels, for example ["No","Yes"], cancel shows "No" and commit shows
        // "Yes", and extra entries are ignored. One label hides cancel and goes on commit. An
        // empty array hides both buttons.
        if (btnText.isNotEmpty()) {
            if (btnText.size > 1) {
                tv_cancel?.text = btnText[0]
                tv_commit?.text = btnText[1]
            } else {
                tv_cancel?.visibility = View.GONE
                tv_commit?.text = btnText[0]
            }
        } else {
            tv_cancel?.visibility = View.GONE
            tv_commit?.visibility = View.GONE
        }
    }


    private fun initListener() {
        // Commit only notifies, so the callback must dismiss the dialog itself. Cancel notifies
        // and then always dismisses.
        tv_commit?.setOnClickListener { callback?.callback() }
        tv_cancel?.setOnClickListener {
            callback?.cancel()
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        val window = window!!
        window.setGravity(Gravity.CENTER)
        val metrics = DisplayMetrics()
        val wm = window.windowManager
        wm.defaultDisplay.getMetrics(metrics)
        // The width becomes the full display width, while the height keeps the window's current
        // layout height.
        window.setLayout(metrics.widthPixels, window.attributes.height)
        window.setBackgroundDrawable(ColorDrawable(0x1000000))

    }

    interface Callback {
        fun callback()

        fun cancel()
    }

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

}
