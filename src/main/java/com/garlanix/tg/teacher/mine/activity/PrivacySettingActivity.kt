/*
 * Shows a settings screen with a toolbar and one row that opens a PermissionSettingDialog when
 * tapped. Other screens open it through startAct, which builds an explicit Intent for this
 * activity.
 */
package com.garlanix.tg.teacher.mine.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.garlanix.tg.teacher.R
import com.garlanix.tg.teacher.base.activity.BaseBindingAct
import com.garlanix.tg.teacher.base.viewmodel.NoViewModel
import com.garlanix.tg.teacher.databinding.ActivityPrivacySettingBinding
import com.garlanix.tg.teacher.mine.diaglog.PermissionSettingDialog

class PrivacySettingActivity : BaseBindingAct<NoViewModel, ActivityPrivacySettingBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privacy_setting)
        setToolBar(bindingView.toolbar, "系统设置")

        bindingView.layoutPermissionSetting.setOnClickListener {
            // A new dialog is built on every tap, with this activity as its context.
            PermissionSettingDialog(this).show()
        }
    }


    companion object {

        @JvmStatic
        fun startAct(context: Context) {

            val intent = Intent(context, PrivacySettingActivity::class.java)
            // The caller's context is used as given and no intent flags are added.
            context.startActivity(intent)
        }
    }
}
