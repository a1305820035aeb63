/*
 * Routes between login screens. open finishes the current activity when the requested method is
 * the screen it came from, which returns the user there. Otherwise it starts a new screen built by
 * page. The origin travels in the EXTRA_FROM string extra, which isPrevious reads back.
 */
package com.garlanix.tg.teacher.ui.login

import android.app.Activity
import android.content.Context
import android.content.Intent

import kotlin.jvm.JvmStatic

object LoginRouter {

    const val EXTRA_FROM: String = "login_from"
    const val ONE_TAP: String = "one_tap"
    const val PHONE: String = "phone"
    const val WECHAT: String = "wechat"

    /**
     * 是否为上一个
     */
    @JvmStatic
    fun isPrevious(activity: Activity?, method: String?): Boolean {
        if (activity == null || method == null) {
            return false
        }
        // Equality is called on the non-null method, so a missing extra gives false.
        return method.equals(activity.intent?.getStringExtra(EXTRA_FROM))
    }

    @JvmStatic
    fun open(current: Activity?, method: String, currentPage: String) {
        if (current == null) {
            return
        }
        if (isPrevious(current, method)) {
            current.finish()
            return
        }

        current.startActivity(page(current, method, currentPage))
    }

    @JvmStatic
    fun page(context: Context, method: String, from: String?): Intent {
        val intent = when {
            PHONE == method -> Intent(context, LoginByPhoneActivity::class.java)
            WECHAT == method -> Intent(context, WechatLoginActivity::class.java)
            else -> Intent(context, LoginActivity::class.java)
        }
        // A null or empty origin adds no extra, so isPrevious on the next screen returns false.
        if (!from.isNullOrEmpty()) {
            intent.putExtra(EXTRA_FROM, from)
        }
        return intent
    }
}
