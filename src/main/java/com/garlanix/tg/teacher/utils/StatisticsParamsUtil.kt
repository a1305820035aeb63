/*
 * Turns a page's runtime simple class name into the Chinese page title used in statistics; the
 * activity and fragment overloads both delegate to the string version.
 */
package com.garlanix.tg.teacher.utils

import com.garlanix.tg.teacher.base.activity.BaseActivity
import com.garlanix.tg.teacher.base.fragment.BaseFragment

/**
 * 把页面类名转换成中文页面名称
 */
class StatisticsParamsUtil {
    companion object {

        @JvmStatic
        public fun getTitle(baseActivity: BaseActivity): String {
            val simpleName = baseActivity.javaClass.simpleName
            return getTitle(simpleName)
        }

        @JvmStatic
        fun getTitle(baseActivity: BaseFragment): String {
            val simpleName = baseActivity.javaClass.simpleName
            return getTitle(simpleName)
        }

        @JvmStatic
        fun getTitle(simpleName: String): String {
            // Only the six listed names get a Chinese title; any other name, including a subclass
            // of a listed page, comes back unchanged.
            return when (simpleName) {
                "SplashActivity" ->
                    "启动页"
                "TaskFragment" ->
                    "首页"
                "IntegralSystemFragment" ->
                    "积分商城"
                "WorkbenchFragment" ->
                    "工作台"
                "NoticeFragment" ->
                    "通知"
                "MineFragment" ->
                    "我的"
                else -> simpleName

            }
        }
    }

}
