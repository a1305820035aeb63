/*
 * Collects one analytics event as a JSON object and uploads it as a JSON request body. A Builder
 * stamps the event with its creation second and operation_path, and callers add their own fields.
 * Once the user-agreement flag is set, build() also appends device, network, user and cookie
 * fields and wraps the object in an instance. That instance's post() sends the object to the stats
 * host chosen at construction. The flag is checked again in post(), so an event built before
 * consent but posted after it is sent without the default fields.
 */
package com.garlanix.tg.teacher.utils

import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.garlanix.tg.teacher.TeacherApplication
import com.garlanix.tg.teacher.face.dialog.UserAgreementPopupWindow
import com.garlanix.tg.teacher.http.RxUtil
import com.garlanix.tg.teacher.http.client.RetrofitHelper
import com.garlanix.tg.teacher.http.utils.AppUtils
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import org.json.JSONObject

/**
 * 大数据传输类
 */
class StatisticsManagerUtil(builder: StatisticsManagerUtil.Builder) {

    /**
     * Holds the Builder's own JSONObject reference, not a snapshot, so fields the Builder adds
     * after build() still appear in what post() uploads.
     */
    var jsonObject: JSONObject = builder.jsonObject
    /**
     * Host is fixed once, when the instance is built. Any hostType other than 0 or 1 uses the last
     * host. The setting "stats_url" beside "base_url" (SharedPreferences "urls") takes precedence.
     */
    var url: String = TeacherApplication.getContext().getSharedPreferences("urls", Context.MODE_PRIVATE).getString("stats_url", null) ?: when (MySpUtils.getHostType()) {
        0 -> "https://log01.stats-demo.example"
        1 -> "https://log02.stats-demo.example"
        else -> "https://log.stats-demo.example"
    }

    class Builder(operation_path: String) {
        /**
         * Whole seconds since the epoch, taken when the Builder is constructed; operation_time is
         * read again inside build(), so the two differ if building is delayed.
         */
        private var time: Long = (System.currentTimeMillis() / 1000)
        val jsonObject = JSONObject()

        init {
            try {
                jsonObject.put("time", time)
                jsonObject.put("operation_path", operation_path)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * A repeated name overwrites the earlier value, including time and operation_path, and
         * defaults added in build() overwrite custom fields of the same name; with org.json a null
         * value removes the key and a null name throws, which is caught and only printed.
         */
        fun addCustomParameter(name: String?, value: String?): Builder {
            try {
                jsonObject.put(name, value)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return this

        }

        /**
         * Always returns an instance, even without consent.
         */
        fun build(): StatisticsManagerUtil? {
            if (SPUtils.getInstance().getBoolean(UserAgreementPopupWindow.IS_AGREE, false)) {//用户协议同意了，才添加默认参数
                addDefaultConfig(jsonObject, "" + time)
                Log.d("stats_dev", "创建出来的json数据: $jsonObject")
            }
            return StatisticsManagerUtil(this)
        }

        /**
         * Fills the given object in place and returns it; if a step throws, fields already put
         * stay and the remaining ones are skipped.
         */
        fun addDefaultConfig(jsonObject: JSONObject?, bhvCreateTime: String?): JSONObject? {
            try {
                jsonObject?.put("buriedbatches", FakeDB.getInstance().getFromDB("Buriedbatches"))
                jsonObject?.put("version", "2.67.3")
                jsonObject?.put("channel", AppUtils.getAppChannel(TeacherApplication.getApp()))
                jsonObject?.put("phone_type", AppUtils.getPhoneType())
                jsonObject?.put("deviceid", AppUtils.getDeviceId())
                jsonObject?.put("user_agent", AppUtils.getUserAgent(TeacherApplication.getApp()))
                jsonObject?.put("adid", AppUtils.getDeviceId())
                jsonObject?.put("network_env", getNetTypeDesc())
                jsonObject?.put("app_type", "2")

                jsonObject?.put("operation_time", System.currentTimeMillis() / 1000)
                // Falls back to "0" when the login response, its userInfo or its userId is null or
                // empty.
                var userId = "0"
                if (!TextUtils.isEmpty(MySpUtils.getLoginResponse()?.userInfo?.userId)) {
                    userId = "" + MySpUtils.getLoginResponse()?.userInfo?.userId
                }
                jsonObject?.put("userid", userId)//未登录时为"0"

                // req_cookid is never omitted: an empty or missing stored cookie is replaced by
                // fixed placeholder text.
                if (!TextUtils.isEmpty(FakeDB.getInstance().getFromDB("cookie"))) {
                    jsonObject?.put("req_cookid", FakeDB.getInstance().getFromDB("cookie"))
                } else {
                    jsonObject?.put("req_cookid", "cookie为空")
                }


            } catch (e: Exception) {
                e.printStackTrace()
            }
            return jsonObject
        }

        /**
         * Produces the network_env label; any NetworkUtils type not listed becomes "unknow".
         */
        fun getNetTypeDesc(): String {
            var netType = NetworkUtils.getNetworkType()

            return when (netType) {
                NetworkUtils.NetworkType.NETWORK_ETHERNET ->
                    "局域网"
                NetworkUtils.NetworkType.NETWORK_WIFI ->
                    "wifi"
                NetworkUtils.NetworkType.NETWORK_5G ->
                    "5g"
                NetworkUtils.NetworkType.NETWORK_4G ->
                    "4g"
                NetworkUtils.NetworkType.NETWORK_3G ->
                    "3g"
                NetworkUtils.NetworkType.NETWORK_2G ->
                    "2g"
                NetworkUtils.NetworkType.NETWORK_NO ->
                    "无网络"
                else -> ("unknow")
            }

        }
    }

    /**
     *  微信内  大数据接口
     */
    public fun miniWXPost(activityId: String?) {

        Log.d("LOG", "成功了222")
        // Sends a fresh body holding only activityId, ignoring this instance's jsonObject and url,
        // through the app component's Retrofit; the outcome is only logged.
        var jsonObject = JSONObject()
        jsonObject.put("activityId", activityId)
        TeacherApplication.getAppComponent()
                .retrofit
                .create(BuryPointApi::class.java)
                .miniVisitorLog(RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), jsonObject.toString()))
                .compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe({
                    Log.d("LOG", "成功了: $it")
                }, {
                    Log.d("LOG", "失败了: " + it.message)
                })
    }

    /**
     * Nothing is sent unless the agreement flag is set at call time. The subscription is not kept,
     * so the request cannot be cancelled from here.
     */
    public fun post(isResetDefault: Boolean) {
        if (!SPUtils.getInstance().getBoolean(UserAgreementPopupWindow.IS_AGREE, false)) {//用户协议没同意的话
            return
        }

        if (jsonObject == null)
            return
        Log.d("LOG", "普通埋点需要上传的数据: $jsonObject")
        RetrofitHelper.getRetrofit(TeacherApplication.mContext, url).create(BuryPointApi::class.java)
                .uploadLog(RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), jsonObject.toString()))
                .compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe({
                    Log.d("LOG", "成功了: $it")

                }, {
                    Log.d("LOG", "失败了: " + it.message)

                })

    }


}
