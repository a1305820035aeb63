/*
 * A confirm dialog whose title, content and button labels are given to the constructor and can be
 * changed through the public properties until the dialog is built. The setters store flags and
 * click callbacks. onCreate reads those values once, when the layout is inflated, so they need to
 * be set before the dialog is first shown. When a label is empty, its view is hidden. Each button
 * may close the dialog first and then run its callback.
 */
package com.garlanix.tg.teacher.ui.commonUI.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.StringUtils
import com.garlanix.tg.teacher.R

/**
 * desc: 可组合弹窗
 */
class ComponentDialog @JvmOverloads constructor(
    context: Context,
    var title: String = "温馨提示",
    var content: String = "",
    var cancel: String = StringUtils.getString(R.string.common_cancel),
    var confirm: String = StringUtils.getString(R.string.common_sure),
) : Dialog(context, R.style.dialog_common) {

    /**
     * When true, either button cancels the dialog before its callback runs.
     */
    private var isAutoCancel = true

    private var iClickCancelListener: (() -> Unit)? = null
    private var iClickConfirmListener: (() -> Unit)? = null

    /**
     * This one flag drives both touch-outside and back-key cancelling, so with the default false
     * neither gesture closes the dialog.
     */
    private var mIsCancleOnTouchOutside = false

    fun setAutoCancel(autoCancel: Boolean) { isAutoCancel = autoCancel }
    fun setIClickCancelListener(listener: (() -> Unit)?) { iClickCancelListener = listener }
    fun setIClickConfirmListener(listener: (() -> Unit)?) { iClickConfirmListener = listener }
    /**
     * Only read in onCreate, so a call after the dialog was first created has no effect.
     */
    fun setMIsCancleOnTouchOutside(cancel: Boolean) { mIsCancleOnTouchOutside = cancel }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_component)
        setCanceledOnTouchOutside(mIsCancleOnTouchOutside)
        setCancelable(mIsCancleOnTouchOutside)
        val tv_title = findViewById<TextView>(R.id.tv_title)
        val tv_content = findViewById<TextView>(R.id.tv_content)
        val tv_cancel = findViewById<TextView>(R.id.tv_cancel)
        val tv_confirm = findViewById<TextView>(R.id.tv_confirm)
        val line = findViewById<View>(R.id.line)

        if (StringUtils.isEmpty(title)) {
            tv_title.visibility = View.GONE
        }

        // An empty cancel label hides the divider along with the button, leaving confirm as the
        // only action.
        if (StringUtils.isEmpty(cancel)) {
            line.visibility = View.GONE
            tv_cancel.visibility = View.GONE
        }

        if (StringUtils.isEmpty(content)) {
            tv_content.visibility = View.GONE
        }

        tv_title.text = title
        tv_content.text = content
        tv_cancel.text = cancel
        tv_confirm.text = confirm
        // this.cancel() resolves to Dialog.cancel(), not the cancel label property, because a
        // String cannot be invoked.
        tv_cancel.setOnClickListener {
            if (this.isAutoCancel) {
                this.cancel()
            }
            iClickCancelListener?.invoke()
        }
        tv_confirm.setOnClickListener {
            if (this.isAutoCancel) {
                this.cancel()
            }
            iClickConfirmListener?.invoke()
        }
    }
}
