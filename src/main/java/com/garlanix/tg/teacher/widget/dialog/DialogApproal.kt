/*
 * A dialog whose layout has a names text, a cancel button and a confirm button. initDialogView
 * binds these views, so setNames works only after it has run. Confirm passes type 1 to any
 * registered listener, then dismisses.
 */
package com.garlanix.tg.teacher.widget.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.garlanix.tg.teacher.R

/**
 * 同意驳回经办人
 */
class DialogApproal(context: Context?) : BaseCustomDialog(context) {
    lateinit var tv_names: TextView
    lateinit var tv_cancel: TextView
    lateinit var tv_sure: TextView
    var mListenerS: DialogApproal.sureListener? = null

    fun setSureListener(listener: DialogApproal.sureListener) {
        mListenerS = listener
    }

    /**
     * Each lateinit field is set only when dialogView is non-null; otherwise a later access
     * throws.
     */
    override fun initDialogView(dialogView: View?) {
        dialogView?.let {
            tv_names = it.findViewById<TextView>(R.id.tv_names)
        }

        dialogView?.let {
            tv_cancel = it.findViewById<TextView>(R.id.tv_cancel)
            tv_cancel.setOnClickListener {
                dismiss()
            }
        }
        dialogView?.let {
            tv_sure = it.findViewById<TextView>(R.id.tv_sure)
            tv_sure.setOnClickListener {
                // The listener is optional; without one the dialog just closes.
                mListenerS?.onSure(it, 1)
                dismiss()
            }
        }
    }

    fun setNames(names: String): DialogApproal {
        tv_names.text = names
        return this
    }

    interface sureListener {
        fun onSure(view: View?, type: Int)
    }

    override fun requestLayoutId(): Int {
        return R.layout.dialog_approaldetail
    }

}
