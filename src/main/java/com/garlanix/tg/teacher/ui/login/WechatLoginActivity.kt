/*
 * Runs LoginActivity in a WeChat-only mode set by an intent extra, and closes straight away on
 * back when it was opened from one-tap login.
 */
package com.garlanix.tg.teacher.ui.login

import android.os.Bundle

class WechatLoginActivity : LoginActivity() {

    override fun onBackPressed() {
        if (LoginRouter.ONE_TAP == intent.getStringExtra(LoginRouter.EXTRA_FROM)) {
            finish()
            return
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        intent.putExtra("extra_wechat_only", true)
        super.onCreate(savedInstanceState)
    }
}
