/*
 * Static helpers for checking login state and logging out. The two checks read the stored login
 * response's applyStatus and whether the login manager holds a teacher list bean. Logout either
 * asks for confirmation first or runs at once. Both paths end in loginOutNoDialog, which resets
 * the experience flag, logs out, opens the login screen, posts a FinishBean event, wipes web
 * storage and finishes the activity.
 */
package com.garlanix.tg.teacher.ui.experienceVersion.util

import android.app.Activity
import android.content.Intent
import android.webkit.WebStorage
import com.garlanix.tg.teacher.UserLoginManager
import com.garlanix.tg.teacher.mine.bean.FinishBean
import com.garlanix.tg.teacher.ui.login.LoginActivity
import com.garlanix.tg.teacher.utils.MySpUtils
import com.garlanix.tg.teacher.widget.dialog.FaceCommonDialog
import org.greenrobot.eventbus.EventBus

class ExperienceUtil {
    companion object {
        /**
         * 申请中
         * @return true 审核中 false 未申请
         */
        @JvmStatic
        fun isApplying(): Boolean {
            // Only applyStatus 1 counts as applying; every other value returns false.
            return MySpUtils.getLoginResponse().applyStatus == 1
        }

        /**
         * 体验版是否登陆已认证老师
         * @return true 已认证老师 false 非老师
         */
        @JvmStatic
        fun isTeacher(): Boolean {
            // Any non-null teacher list bean counts, whatever it holds.
            return UserLoginManager.getInstance().teacherListBean!=null
        }

        /**
         * 退出登录，清除用户信息
         *
         * @param activity
         */
        @JvmStatic
        fun loginOut(activity: Activity) {
            FaceCommonDialog.Builder(activity)
                    .setMessage("确认退出登录吗？")
                    .setNegativeButton("取消") { dialog, which -> }
                    .setPositiveButton("确认") { dialog, which -> loginOutNoDialog(activity) }
                    .create().show()
        }

        /**
         * 退出登录，清除用户信息
         *
         * @param activity
         */
        @JvmStatic
        fun loginOutNoDialog(activity: Activity) {
            MySpUtils.setExperience(false);
            UserLoginManager.getInstance().logout()
            activity.startActivity(Intent(activity, LoginActivity::class.java))
            // Posted on the default EventBus for any FinishBean subscribers.
            EventBus.getDefault().post(FinishBean())
            clearWebView(activity)
            activity.finish()
        }

        private fun clearWebView(activity: Activity) {
            WebStorage.getInstance().deleteAllData()
            // Clears the Tencent SDK engine's storage as well as the platform WebView's.
            com.tencent.smtt.sdk.WebStorage.getInstance().deleteAllData()
        }
    }
}
