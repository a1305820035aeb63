/*
 * Keeps the teacher app's login, server address and UI flags in three stores: FakeDB holds the
 * login response, the saved cookie and the sso name and value parsed from it, a private "urls"
 * SharedPreferences file holds the base URL, and the default SPUtils store holds the remaining
 * flags. saveLoginInfo pushes the token into CommonHeaderInterceptor and hands the user to
 * UserLoginManager, while getLoginResponse reads the same FakeDB entry back. getServiceUrl is the
 * root of the URL helpers: isTestServer, getHostType, getServiceUrlNoSlash and the cookie parser
 * all re-read it on each call, so a setServiceUrl change shows up on their next call.
 */
package com.garlanix.tg.teacher.utils

import android.content.Context
import android.content.SharedPreferences
import android.util.Log

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.garlanix.tg.teacher.TeacherApplication
import com.garlanix.tg.teacher.UserLoginManager
import com.garlanix.tg.teacher.api.TeacherConstants
import com.garlanix.tg.teacher.http.client.RetrofitHelper
import com.garlanix.tg.teacher.http.interceptor.CommonHeaderInterceptor
import com.garlanix.tg.teacher.model.LoginResponse

class MySpUtils {
    companion object {
        /**
         * 保存登录信息
         */
        @JvmStatic
        fun saveLoginInfo(loginResponse: LoginResponse) {
            // ssoName is only forwarded to UserLoginManager, while ssoValue becomes both the
            // request-header token and part of the login state.
            val ssoName = loginResponse.ssoName;
            val ssoValue = loginResponse.ssoValue;
            //以请求头携带登录token
            CommonHeaderInterceptor.addHeader("PROTOCOL-TOKEN",ssoValue)
            // Stored under STR_LOGIN_RESPONSE so that getLoginResponse can rebuild it later.
            FakeDB.getInstance().save2DB(STR_LOGIN_RESPONSE, loginResponse)
            val teacherList: List<LoginResponse.TeacherListBean>? = loginResponse.teacherList
            var teacherListBean: LoginResponse.TeacherListBean? = null
            // Only the first teacher is kept; a null or empty list passes null to login.
            if (!ListUtils.isEmpty(teacherList)) {
                teacherListBean = teacherList!![0]
            }
            // Logs only whether each token is present, never the token text itself.
            Log.e(RefreshTokenUtils.TAG, "保存当前用户登录信息=====token:${!ssoValue.isNullOrEmpty()},refreshToken:${!loginResponse.refreshToken.isNullOrEmpty()}")
            UserLoginManager.getInstance().login(loginResponse.userInfo, teacherListBean, ssoName, ssoValue)
        }

        @JvmStatic
        fun saveSsoNameAndValue() {
            //保存ssoName ssoValue
            val cookie = FakeDB.getInstance().getFromDB("cookie")
            // Nothing is written when the cookie is missing or empty, so earlier sso values stay
            // as they were.
            if (null != cookie && "" != cookie) {
                val cookieStr = cookie.replace("Cookie:", "")
                // Example: a stored string "Cookie: a=1; sso_user=xyz" becomes the segments " a=1"
                // and " sso_user=xyz".
                val reqHeaderCookiesList = cookieStr.split(";").toTypedArray()
                var cookieName: String? = ""
                var urlcookie: String? = ""
                for (index in reqHeaderCookiesList.indices) {
                    // The marker depends on the server, sso_user on a test server and com_user on
                    // the production URLs, and isTestServer is re-evaluated for each segment.
                    if (isTestServer()) {
                        if (reqHeaderCookiesList[index].contains("sso_user=")) {
                            // Splitting " sso_user=xyz" gives [" ", "xyz"], so the name becomes "
                            // sso_user" (trimmed to "sso_user" on save) and the value "xyz"; any
                            // parts after a second marker are ignored.
                            val ssosplit =
                                reqHeaderCookiesList[index].split("sso_user=")
                                    .toTypedArray()
                            if (ssosplit.size > 1) {
                                cookieName = ssosplit[0] + "sso_user"
                                urlcookie = ssosplit[1]
                            }
                            // Each matching segment overwrites both keys, so the last match in the
                            // cookie wins.
                            FakeDB.getInstance().save2DB("key_login_sso_name", cookieName?.trim())
                            FakeDB.getInstance().save2DB("key_login_sso_value", urlcookie?.trim())
                        }
                    } else {//正式环境
                        Log.d("HttpLogInfo：正式", "http://user01");
                        // Same parsing as the test branch, with com_user as the marker.
                        if (reqHeaderCookiesList[index].contains("com_user=")) {
                            val comsplit =
                                reqHeaderCookiesList[index].split("com_user=")
                                    .toTypedArray()
                            if (comsplit.size > 1) {
                                cookieName = comsplit[0] + "com_user"
                                urlcookie = comsplit[1]
                            }
                            FakeDB.getInstance().save2DB("key_login_sso_name", cookieName?.trim())
                            FakeDB.getInstance().save2DB("key_login_sso_value", urlcookie?.trim())
                        }
                    }
                }
            }
        }

        /**
         * 根据服务地址获取环境类型：含01返回0，含02返回1，否则返回2
         */
        @JvmStatic
        fun getHostType(): Int {
            // The "01" check comes first, so a URL containing both "01" and "02" yields 0.
            return if (getServiceUrl().contains("01")) {
                0
            } else if (getServiceUrl().contains("02")) {
                1
            } else {
                2
            }
        }

        @JvmStatic
        fun isTestServer(): Boolean {
            // Anything other than the two production constants counts as test, including
            // APP_URL_TEST and any custom URL set through setServiceUrl.
            return getServiceUrl() != TeacherConstants.APP_URL && getServiceUrl() != TeacherConstants.APP_URL2
        }

        @JvmStatic
        fun setServiceUrl(url: String) {
            val sp: SharedPreferences =
                TeacherApplication.getContext().getSharedPreferences("urls", Context.MODE_PRIVATE)
            val edit: SharedPreferences.Editor = sp.edit()
            // Written with apply, so getServiceUrl sees the new value at once while the disk write
            // happens in the background.
            edit.putString("base_url", url)
            edit.apply()
        }

        @JvmStatic
        fun getServiceUrl(): String {
            // Without a stored base_url, debug builds fall back to APP_URL_TEST and release builds
            // to APP_URL.
            val defUrl = if (AppUtils.isAppDebug()) {
                TeacherConstants.APP_URL_TEST
            } else {
                TeacherConstants.APP_URL
            }
            var url = TeacherApplication.getContext().getSharedPreferences(
                "urls",
                Context.MODE_PRIVATE
            ).getString(
                "base_url",
                defUrl
            )
            // A stored empty string replaces the default, so it is mapped to APP_URL_TEST whatever
            // the build type.
            if (StringUtils.isEmpty(url)) {
                url = TeacherConstants.APP_URL_TEST
            }
            return url ?: ""
        }

        @JvmStatic
        fun getServiceUrlNoSlash(): String {
            var serviceUrl = getServiceUrl()
            // Only one trailing slash is removed: a URL ending in "//" keeps one "/".
            if (serviceUrl.endsWith("/")) {
                serviceUrl = serviceUrl.subSequence(0, serviceUrl.length - 1) as String
            }
            return serviceUrl
        }

        @JvmStatic
        fun setPayType(payType: Int) {
            SPUtils.getInstance().put(STR_PAY_TYPE, payType)
        }

        @JvmStatic
        fun getPayType(): Int {
            // Returns -1 when no pay type has been saved.
            return SPUtils.getInstance().getInt(STR_PAY_TYPE, -1)
        }

        @JvmStatic
        fun setCommend(commend: Boolean) {
            SPUtils.getInstance().put(STR_COMMEND, commend)
        }

        /**
         * 设置兑换时间
         */
        @JvmStatic
        fun setExchangeTime(time: Long) {
            SPUtils.getInstance().put("exchange_experience_time", time)
        }

        @JvmStatic
        val exchangeTime: Long
            get() = SPUtils.getInstance().getLong("exchange_experience_time", System.currentTimeMillis())

        @JvmStatic
        fun isCommend(): Boolean {
            return SPUtils.getInstance().getBoolean(STR_COMMEND, false)
        }

        @JvmStatic
        fun setExperience(isExperience: Boolean) {
            // The flag is saved before RetrofitHelper.sOkHttpClient is cleared, so it is already
            // stored by the time anything refills that field.
            SPUtils.getInstance().put("is_experience", isExperience);
            //清理okhttpclient
            RetrofitHelper.sOkHttpClient = null
        }

        @JvmStatic
        fun isExperience(): Boolean {
            return SPUtils.getInstance().getBoolean("is_experience", false)
        }

        @JvmStatic
        fun setFistStart(isFirst: Boolean) {
            SPUtils.getInstance().put(IS_FIRST_START, isFirst);
        }

        @JvmStatic
        fun isFistStart(): Boolean {
            // Defaults to false when the key was never written.
            return SPUtils.getInstance().getBoolean(IS_FIRST_START, false)
        }

        @JvmStatic
        fun setShowExperienceDialog(isFirst: Boolean) {
            SPUtils.getInstance().put(IS_SHOW_EXPERIENCE_FIRST, isFirst);
        }

        @JvmStatic
        fun isShowExperienceDialog(): Boolean {
            // Unlike the other flags this defaults to true, so the dialog counts as due until
            // false is saved through setShowExperienceDialog.
            return SPUtils.getInstance().getBoolean(IS_SHOW_EXPERIENCE_FIRST, true)
        }

        @JvmStatic
        fun isShowWorkbenchGuide(): Boolean {
            return SPUtils.getInstance().getBoolean(IS_SHOW_WORKBENCH_GUIDE, false)
        }

        @JvmStatic
        fun setShowWorkbenchGuide(show: Boolean) {
            SPUtils.getInstance().put(IS_SHOW_WORKBENCH_GUIDE, show);
        }

        @JvmStatic
        fun getLoginResponse(): LoginResponse {
            // Any failure, including a missing entry that makes !! throw, yields a fresh empty
            // LoginResponse, so callers never receive null.
            return try {
                FakeDB.getInstance().getFromDB(STR_LOGIN_RESPONSE, LoginResponse::class.java)!!
            } catch (e: Exception) {
                LoginResponse()
            }
        }

        /**
         * Keys for the SPUtils and FakeDB entries above; changing a value leaves data already
         * saved under the old key unread.
         */
        const val IS_SHOW_WORKBENCH_GUIDE = "isSHowGuide"
        const val STR_COMMEND = "str_commend"
        const val STR_PAY_TYPE = "str_pay_type"
        const val STR_LOGIN_RESPONSE = "str_login_response"
        const val IS_FIRST_START = "is_first_start"
        const val IS_SHOW_EXPERIENCE_FIRST = "isShowExperienceFirst"
        const val IS_DX = "isDx"
    }
}
