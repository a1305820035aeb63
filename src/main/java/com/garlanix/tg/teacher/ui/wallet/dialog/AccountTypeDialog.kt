/*
 * Shows a 300dp-wide dialog on a transparent background where the user picks an account type. Each
 * of the three options can close the dialog and then passes its type code to
 * iClickConfirmListener. The close icon and outside touches only cancel, without calling the
 * listener.
 */
package com.garlanix.tg.teacher.ui.wallet.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.garlanix.tg.teacher.R
import com.garlanix.tg.teacher.databinding.DialogAccountTypeBinding

class AccountTypeDialog(context: Context) : Dialog(context, R.style.dialog_common) {

    companion object {
        /**
         * The codes are not in on-screen order: personal is 1, enterprise is 2 and individual is
         * 3. Listeners must compare against these constants.
         */
        val TYPE_PERSION = 1
        val TYPE_INDIVISUAL = 3

        val TYPE_ENTERPRISE = 2
    }

    /**组件自动消失*/
    var isAutoCancel = true

    /**
     * 点item监听
     */
    var iClickConfirmListener: ((type: Int) -> Unit)? = null


    val binding: DialogAccountTypeBinding by lazy { DialogAccountTypeBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window?.attributes?.width = SizeUtils.dp2px(300f)
        // Assigning the attributes back to the window makes the new width take effect.
        window?.attributes = window?.attributes
        window?.decorView?.setBackgroundColor(ColorUtils.getColor(R.color.transparent))
        setCanceledOnTouchOutside(true)

        binding.llPersion.setOnClickListener {
            // Cancel runs before the listener, so the listener runs with the dialog already
            // closing. With isAutoCancel false the dialog stays open after a pick.
            if (isAutoCancel) {
                cancel()
            }
            iClickConfirmListener?.invoke(TYPE_PERSION)
        }

        binding.tvIndivisual.setOnClickListener {
            if (isAutoCancel) {
                cancel()
            }
            iClickConfirmListener?.invoke(TYPE_INDIVISUAL)
        }

        binding.tvEnterprise.setOnClickListener {
            if (isAutoCancel) {
                cancel()
            }
            iClickConfirmListener?.invoke(TYPE_ENTERPRISE)
        }

        binding.ivClose.setOnClickListener {
            cancel()
        }

    }
}
