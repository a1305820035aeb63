/*
 * Shows a two-button confirmation dialog whose message is given as HTML. Each button calls its own
 * optional listener, and outside touches do not close the dialog.
 */
package com.garlanix.tg.teacher.ui.wallet.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Html

import com.garlanix.tg.teacher.R
import com.garlanix.tg.teacher.databinding.DialogPersionalInfoProtectBinding

class PersionalInfoProtectDialog @JvmOverloads constructor(
        val mContext: Context,
        // 弹窗内容
        var content: String,
        val isShowChildPrivacy: Boolean = true
) : Dialog(mContext, R.style.dialog_common) {

    /**
     * 是否点击消除组件, 默认为true
     */
    var isAutoCancel = true

    /**
     * 点取消监听
     */
    var iClickCancelListener: (() -> Unit)? = null

    /**
     * 点确定后的监听器
     */
    var iClickConfirmListener: (() -> Unit)? = null

    val bindingView: DialogPersionalInfoProtectBinding by lazy { DialogPersionalInfoProtectBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(bindingView.root)
        // Content is read only here, so changing it after the dialog is first created does not
        // update the shown text.
        bindingView.tvDialogMessage.text = Html.fromHtml(content)
        this.setCanceledOnTouchOutside(false)
        onClick()
    }

    /**
     * Called once from onCreate to attach both button handlers.
     */
    fun onClick() {
        bindingView.tvDialogNegative.setOnClickListener {
            // The negative button always closes the dialog, even when isAutoCancel is false. The
            // cancel listener runs afterwards.
            this.dismiss()
            if (isAutoCancel) {
                this.cancel()
            }
            iClickCancelListener?.invoke()
        }
        bindingView.tvDialogPositive.setOnClickListener {
            // Only the positive button honours isAutoCancel; when it is false the dialog stays
            // open after confirm.
            if (isAutoCancel) {
                this.cancel()
            }
            iClickConfirmListener?.invoke()
        }
    }
}
