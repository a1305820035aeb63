/*
 * Shows a screen for approving an account, which is marked deprecated in favour of flutter.
 * startAct only launches the activity class. onCreate sets the layout and the toolbar, styles the
 * refuse and confirm buttons, and keeps a character counter under the remark field up to date.
 */
package com.garlanix.tg.teacher.ui.infoCollect.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import androidx.appcompat.widget.Toolbar
import com.blankj.utilcode.util.ColorUtils
import com.garlanix.tg.teacher.R
import com.garlanix.tg.teacher.base.activity.BaseBindingAct
import com.garlanix.tg.teacher.base.viewmodel.NoViewModel
import com.garlanix.tg.teacher.databinding.ActivityAccountApproveBinding
import com.garlanix.tg.teacher.ui.infoCollect.model.ApproveRecordModel
import com.garlanix.tg.teacher.ui.temporaryClasses.widget.MyTextWatch
import com.garlanix.tg.teacher.utils.setRoundRectBg

@Deprecated("废弃",ReplaceWith("flutter"))
class AccountApproveActivity : BaseBindingAct<NoViewModel, ActivityAccountApproveBinding>() {


    companion object {
        @JvmStatic
        fun startAct(context: Context, approveRecordModel: ApproveRecordModel) {
            val intent = Intent(context, AccountApproveActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_account_approve)
        setToolBar(bindingView!!.layout.findViewById<Toolbar>(R.id.toolbar), "账号审批")
        bindingView!!.apply {
            // Refuse gets a white rounded background outlined in color_ccc, and confirm gets a
            // solid color_007eff rounded background, both with a corner value of 21.
            tvRefuse.setRoundRectBg(ColorUtils.getColor(R.color.white), 21f, 0.5, ColorUtils.getColor(R.color.color_ccc))
            tvConfirm.setRoundRectBg(ColorUtils.getColor(R.color.color_007eff), 21)
        }
        bindingView!!.etApproveRemark.addTextChangedListener(object : MyTextWatch() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                // The counter counts trimmed text, so typing "  ok  " shows 2/100. The 100 appears
                // only in this label.
                bindingView!!.tvCount.text = "${s.toString().trim().length}/100"
            }
        })
    }

}
