/*
 * Shows a confirm dialog that closes on an outside tap; its confirm button cancels the dialog
 * unless isAutoCancel is false, then calls the optional iClickConfirmListener.
 */
package com.garlanix.tg.teacher.ui.experienceVersion.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.TextView
import com.garlanix.tg.teacher.R

class ExperienceExchangeDialog @JvmOverloads constructor(context: Context) : Dialog(context, R.style.dialog_common) {

    var iClickConfirmListener: (() -> Unit)? = null

    var isAutoCancel = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_experience_exchange)
        setCanceledOnTouchOutside(true)

        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            // The cancel comes before the callback, so the listener runs while the dialog is
            // already closing; set isAutoCancel to false to keep it open.
            if (isAutoCancel)
                cancel()
            iClickConfirmListener?.invoke()
        }
    }
}
