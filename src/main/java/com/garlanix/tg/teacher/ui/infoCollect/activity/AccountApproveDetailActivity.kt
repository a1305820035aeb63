/*
 * Shows the account-approval detail screen, deprecated in favour of flutter. startAct launches it
 * by class alone, and onCreate only sets the layout and a toolbar titled 账号审批.
 */
package com.garlanix.tg.teacher.ui.infoCollect.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.garlanix.tg.teacher.R
import com.garlanix.tg.teacher.base.activity.BaseBindingAct
import com.garlanix.tg.teacher.base.viewmodel.NoViewModel
import com.garlanix.tg.teacher.databinding.ActivityAccountApproveDetailBinding
import com.garlanix.tg.teacher.ui.infoCollect.model.ApproveRecordModel

@Deprecated("废弃",ReplaceWith("flutter"))
class AccountApproveDetailActivity : BaseBindingAct<NoViewModel,ActivityAccountApproveDetailBinding>() {

    companion object {
        @JvmStatic
        fun startAct(context: Context, approveRecordModel: ApproveRecordModel) {
            val intent = Intent(context, AccountApproveDetailActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_account_approve_detail)
        // The toolbar is looked up inside the bound layout view rather than directly on the
        // binding, so it must exist with id toolbar inside that included view.
        setToolBar(bindingView!!.layout.findViewById<Toolbar>(R.id.toolbar),"账号审批")
    }
}
