/*
 * Builds and shows an alert dialog with two buttons. Each button opens the bank selection screen
 * with type 1 or 2 and then dismisses the dialog.
 */
package com.garlanix.tg.teacher.ui.pay.dialog

import android.app.Dialog
import android.content.Context
import android.view.View

import androidx.appcompat.app.AlertDialog

import com.garlanix.tg.teacher.R
import com.garlanix.tg.teacher.ui.pay.activity.BankSelectActivity

class BankCardTypeDialog {
    companion object {
        @JvmStatic
        fun showTypeDialog(ctx: Context) : Dialog{
            val view = View.inflate(ctx, R.layout.dialog_bank_card, null)
            val dialog =     AlertDialog.Builder(ctx)
                    .setView(view)
                    .create()

            view.findViewById<View>(R.id.btn_cxk)!!.setOnClickListener {
                ctx.startActivity(BankSelectActivity.getIntent(ctx, 1))
                dialog.dismiss()
            }

            view.findViewById<View>(R.id.btn_xyk)!!.setOnClickListener {
                ctx.startActivity(BankSelectActivity.getIntent(ctx, 2))
                dialog.dismiss()
            }

            // The dialog is already showing when it is returned, so callers only need the
            // reference to dismiss it early.
            dialog.show()

            return dialog
        }
    }
}
