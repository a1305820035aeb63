/*
 * Shows a dialog with a title, an optional caller-supplied content view and cancel/confirm
 * buttons, all built in onCreate from the constructor properties. Because the properties are read
 * only in onCreate, changes to title, content or labels take effect only if made before the dialog
 * is first created. isAutoCancel together with the two optional lambdas decides what a button
 * click does.
 */
package com.garlanix.tg.teacher.ui.commonUI.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import com.blankj.utilcode.util.StringUtils
import com.garlanix.tg.teacher.R

/**
 * 组件相关弹窗。
 *
 * 该弹窗会自带取消与确定文案，可以自己定义显示的文案（默认为取消与确认），
 *
 * 如果不希望显示取消则传入为空即可
 *
 * @param title 标题
 * @param content 内容
 * @param cancel 默认为取消按钮文案
 * @param confirm 默认为确定按钮文案
 * @property iClickCancelListener 点击取消
 * @property iClickConfirmListener 点击确认
 *
 */
class ComponentCustomDialog @JvmOverloads constructor(
    context: Context,
    var title: String = "温馨提示",
    var content: View? = null,
    var cancel: String = StringUtils.getString(R.string.cancel),
    var confirm: String = StringUtils.getString(R.string.confirm)
) : Dialog(context, R.style.dialog_common) {

    var iClickCancelListener: (() -> Unit)? = null
    var iClickConfirmListener: (() -> Unit)? = null

    /**
     * When true, either button cancels the dialog before its lambda runs. Set it to false to keep
     * the dialog open and close it from the lambda.
     */
    var isAutoCancel = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_component_custom)
        setCanceledOnTouchOutside(false)
        val tvTitle = findViewById<TextView>(R.id.tv_title)
        val rlContent = findViewById<RelativeLayout>(R.id.rl_content)
        val tvCancel = findViewById<TextView>(R.id.tv_cancel)
        val tvConfirm = findViewById<TextView>(R.id.tv_confirm)
        val line = findViewById<View>(R.id.line)

        // An empty cancel label hides both the cancel button and its divider line, leaving confirm
        // on its own.
        if (StringUtils.isEmpty(cancel)) {
            line.visibility = View.GONE
            tvCancel.visibility = View.GONE
        }
        content?.let {
            // The content is added at full width and wrap height. A view that already has a parent
            // makes addView throw.
            rlContent.addView(it, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }

        tvTitle.text = title
        tvCancel.text = cancel
        tvConfirm.text = confirm

        tvCancel.setOnClickListener {
            if (isAutoCancel) {
                // Inside the lambda, cancel() resolves to Dialog.cancel(), not the String property
                // of the same name, so any cancel listener fires too.
                cancel()
            }
            iClickCancelListener?.invoke()
        }
        tvConfirm.setOnClickListener {
            if (isAutoCancel) {
                cancel()
            }
            iClickConfirmListener?.invoke()
        }
    }
}
