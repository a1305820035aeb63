/*
 * Main-screen view model that fires network requests and passes each outcome to the UI or to local
 * storage. The coroutine methods call the lazily built MainRepository inside viewModelScope, so
 * their work is cancelled once the view model is cleared. The Rx methods build an API through
 * ServiceGenerager, apply RxUtil.rxHttpSchedulerHelper() and handle the reply in callbacks. Most
 * of them return a new MutableLiveData per call, holding a ComponentResponseBean with a success
 * flag, the payload and any error. getIntegralNum instead pushes into one shared field, and
 * deviceManagement and getIsLocationConfine write to local storage and return nothing.
 */
package com.garlanix.tg.teacher.main.viewmodel

import android.app.Application
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.downloader.UpdateAppInfoVo
import com.garlanix.tg.teacher.UserLoginManager
import com.garlanix.tg.teacher.Workbench.bean.ComponentResponseBean
import com.garlanix.tg.teacher.api.ApkUpdateApi
import com.garlanix.tg.teacher.base.viewmodel.BaseViewModel
import com.garlanix.tg.teacher.http.RxUtil
import com.garlanix.tg.teacher.http.client.HttpResultSubscribe
import com.garlanix.tg.teacher.http.client.HttpSubscribe
import com.garlanix.tg.teacher.main.bean.IsFirstLoginModel
import com.garlanix.tg.teacher.model.LoginResponse
import com.garlanix.tg.teacher.model.TaskMessageModel
import com.garlanix.tg.teacher.mvp.Result
import com.garlanix.tg.teacher.mvp.service.ServiceGenerager
import com.garlanix.tg.teacher.ui.coroutine.responsity.MainRepository
import com.garlanix.tg.teacher.ui.experienceVersion.ExperienceApi
import com.garlanix.tg.teacher.utils.DataUtil
import com.garlanix.tg.teacher.utils.MMKVHelper
import com.garlanix.tg.teacher.utils.RefreshTokenUtils
import com.garlanix.tg.teacher.utils.ToastUtil
import kotlinx.coroutines.launch
import okhttp3.RequestBody

class MainVM(app: Application) : BaseViewModel(app) {

    /**
     * Built on first access and then shared by deviceManagement and renewalToken, so only one
     * MainRepository exists per view model.
     */
    val repository by lazy {
        MainRepository()
    }

    /**
     * Registers the device by its sole value; the UI gets no result, only a stored timestamp.
     */
    fun deviceManagement(sole: String) {
        val map = hashMapOf<String, Any>()
        map["sole"] = sole
        viewModelScope.launch {
            val response = repository.deviceManagement(generalRequestBody(map))
            if (response.isSuccess) {
                // Stores the current epoch milliseconds as a string, only when the call succeeds;
                // a failed call leaves the earlier timestamp in place.
                MMKVHelper.saveTxTokenTimestamp(System.currentTimeMillis().toString())
            }
        }
    }

    //校验是否触发首次登录任务
    fun touchFirstLoginTask(): MutableLiveData<ComponentResponseBean<Any>> {
        // A fresh LiveData per call, so callers must observe the returned instance, and two calls
        // start two separate requests.
        val touchFirstLoginTaskLD = MutableLiveData<ComponentResponseBean<Any>>()
        ServiceGenerager.createApi(ApkUpdateApi::class.java).touchFirstLoginTask().compose(RxUtil.rxHttpSchedulerHelper()).subscribe(object : HttpSubscribe<Result<TaskMessageModel>>() {
            override fun onFailed(e: Throwable?) {
                // Failure publishes false with no payload and the error, then shows the error
                // message as a toast.
                touchFirstLoginTaskLD.setValue(ComponentResponseBean(false, null, e))
                ToastUtil.showLongToast(e?.message)
            }

            override fun onSucceed(response: Result<TaskMessageModel>?) {
                touchFirstLoginTaskLD.setValue(ComponentResponseBean(true, response?.result))
                // The toast appears only when the server sent a non-empty message, so a null
                // result or blank message shows nothing.
                if (!StringUtils.isEmpty(response?.result?.message)) {
                    ToastUtil.showLongToast(response?.result?.message)
                }
            }
        })
        return touchFirstLoginTaskLD
    }

    fun checkAppVersion(): MutableLiveData<ComponentResponseBean<UpdateAppInfoVo>> {
        val checkAppVersionLD = MutableLiveData<ComponentResponseBean<UpdateAppInfoVo>>()
        // Sends the fixed client key "jtg_tea" with the installed version code;
        // HttpResultSubscribe hands onSuccess the unwrapped UpdateAppInfoVo, not a Result wrapper.
        ServiceGenerager.createApi(ApkUpdateApi::class.java).checkAppVersion("jtg_tea", AppUtils.getAppVersionCode()).compose(RxUtil.rxHttpSchedulerHelper()).subscribe(object : HttpResultSubscribe<UpdateAppInfoVo>() {
            override fun onFailed(e: Throwable) {
                checkAppVersionLD.setValue(ComponentResponseBean(false, null, e))
            }

            override fun onSuccess(t: UpdateAppInfoVo?) {
                checkAppVersionLD.setValue(ComponentResponseBean(true, t))
            }
        })
        return checkAppVersionLD
    }

    /**
     * Shared by every getIntegralNum call, so all observers of it see the latest completed-task
     * count.
     */
    val liveDataIntegral = MutableLiveData<Int>()

    //获取完成任务数目
    fun getIntegralNum(): MutableLiveData<Int> {
        // Each call starts a new request and returns the same liveDataIntegral instance.
        ServiceGenerager.createApi(ApkUpdateApi::class.java).finishTaskNum().compose(RxUtil.rxHttpSchedulerHelper()).subscribe(object : HttpSubscribe<Result<Int>>() {
            override fun onSucceed(response: Result<Int>?) {
                // A null response or result sets null, so observers must handle a missing count.
                liveDataIntegral.setValue(response?.result)
            }

            // Nothing is posted on failure, so observers keep the last count they received.
            override fun onFailed(e: Throwable?) {

            }
        })
        return liveDataIntegral
    }

    fun isFirstLoginModel(): MutableLiveData<ComponentResponseBean<IsFirstLoginModel>> {
        val isFirstLoginModelLD = MutableLiveData<ComponentResponseBean<IsFirstLoginModel>>()
        // Same pattern as isFirstSetting: the first-login flag comes back wrapped with success
        // true, or false plus the error.
        ServiceGenerager.createApi(ApkUpdateApi::class.java).isFirstLogin()
                .compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(object : HttpSubscribe<Result<IsFirstLoginModel>>() {
                    override fun onFailed(e: Throwable?) {
                        isFirstLoginModelLD.setValue(ComponentResponseBean(false, null, e))
                    }

                    override fun onSucceed(response: Result<IsFirstLoginModel>?) {
                        isFirstLoginModelLD.setValue(ComponentResponseBean(true, response?.result))
                    }
                })
        return isFirstLoginModelLD
    }

    fun isFirstSetting(): MutableLiveData<ComponentResponseBean<IsFirstLoginModel>> {
        val isFirstSettingLD = MutableLiveData<ComponentResponseBean<IsFirstLoginModel>>()
        ServiceGenerager.createApi(ApkUpdateApi::class.java).isFirstSetting()
                .compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(object : HttpSubscribe<Result<IsFirstLoginModel>>() {
                    override fun onFailed(e: Throwable?) {
                        isFirstSettingLD.setValue(ComponentResponseBean(false, null, e))
                    }

                    override fun onSucceed(response: Result<IsFirstLoginModel>?) {
                        isFirstSettingLD.setValue(ComponentResponseBean(true, response?.result))
                    }
                })
        return isFirstSettingLD
    }

    //校验是否触发首次设置任务
    fun touchFirstSettingTask(): MutableLiveData<ComponentResponseBean<Any>> {
        val touchFirstSettingTaskLD = MutableLiveData<ComponentResponseBean<Any>>()
        // Unlike touchFirstLoginTask, success always passes the message to DataUtil.taskHint, even
        // when it is null or empty.
        ServiceGenerager.createApi(ApkUpdateApi::class.java).touchFirstSettingTask().compose(RxUtil.rxHttpSchedulerHelper()).subscribe(object : HttpSubscribe<Result<TaskMessageModel>>() {
            override fun onFailed(e: Throwable?) {
                touchFirstSettingTaskLD.setValue(ComponentResponseBean(false, null, e))
                ToastUtil.showLongToast(e?.message)
            }

            override fun onSucceed(response: Result<TaskMessageModel>?) {
                touchFirstSettingTaskLD.setValue(ComponentResponseBean(true, response?.result))
                DataUtil.taskHint(response?.result?.message)
            }
        })
        return touchFirstSettingTaskLD
    }

    fun getIsLocationConfine(province: String, city: String, area: String) {
        // Sends the province, city and area and keeps the answer in SharedPreferences instead of
        // returning it.
        ServiceGenerager.createHomeApi().getIsLocationConfine(province, city, area).compose(RxUtil.rxHttpSchedulerHelper()).subscribe(object : HttpSubscribe<Result<String>>() {
            override fun onSucceed(response: Result<String>) {
                // Only a successful Result is stored, under the key "isDx"; a failed reply or an
                // error keeps any value saved earlier.
                if (response.isSuccess) {
                    SPUtils.getInstance().put("isDx", response.result)
                }
            }

            override fun onFailed(e: Throwable) {

            }
        })
    }

    //体验版退出登录接口
    fun experienceLogout(): MutableLiveData<ComponentResponseBean<LoginResponse>> {
        val experienceLogoutLD = MutableLiveData<ComponentResponseBean<LoginResponse>>()
        // Uses ExperienceApi rather than ApkUpdateApi; the LoginResponse payload is passed on as
        // is.
        ServiceGenerager.createApi(ExperienceApi::class.java).experienceLogout().compose(RxUtil.rxHttpSchedulerHelper()).subscribe(object : HttpSubscribe<Result<LoginResponse>>() {
            override fun onFailed(e: Throwable?) {
                experienceLogoutLD.setValue(ComponentResponseBean(false, null, e))
            }

            override fun onSucceed(response: Result<LoginResponse>?) {
                experienceLogoutLD.setValue(ComponentResponseBean(true, response?.result))
            }
        })
        return experienceLogoutLD
    }

    //体验版是否存在登录信息
    fun hasLoginInfo(): MutableLiveData<ComponentResponseBean<ArrayList<Any>>> {
        val hasLoginInfoLD = MutableLiveData<ComponentResponseBean<ArrayList<Any>>>()
        // The payload list stays untyped (ArrayList of Any), so observers must read its elements
        // themselves.
        ServiceGenerager.createApi(ExperienceApi::class.java).hasLoginInfo().compose(RxUtil.rxHttpSchedulerHelper()).subscribe(object : HttpSubscribe<Result<ArrayList<Any>>>() {
            override fun onFailed(e: Throwable?) {
                hasLoginInfoLD.setValue(ComponentResponseBean(false, null, e))
            }

            override fun onSucceed(response: Result<ArrayList<Any>>?) {
                hasLoginInfoLD.setValue(ComponentResponseBean(true, response?.result))
            }
        })
        return hasLoginInfoLD
    }

    fun renewalToken(): MutableLiveData<ComponentResponseBean<String>> {
        // Reads the current user's refresh token when called, so a user must already be logged in.
        val refreshToken = UserLoginManager.getInstance().currentLoginUser.refreshToken
        val renewalTokenLD = MutableLiveData<ComponentResponseBean<String>>()
        val map = HashMap<String, Any?>()
        // The current SSO value travels as "token" next to the refresh token; both may be null
        // because the map allows null values.
        map["token"] = UserLoginManager.getInstance().ssoValue//token
        map["refreshToken"] = refreshToken
        // Logs only the key names, never the token values.
        Log.e(RefreshTokenUtils.TAG, "提前续签传参:" + map.keys)
        viewModelScope.launch {
            val bodyMap: RequestBody = generalRequestBody(map)
            val renewalToken = repository.renewalToken(bodyMap)
            Log.e(RefreshTokenUtils.TAG, "提前续签返回数据:" + renewalToken?.isSuccess)
            // Unlike the Rx methods, this passes on the repository's message and code as well as
            // success, result and error, so observers can tell failure kinds apart.
            renewalTokenLD.setValue(ComponentResponseBean(renewalToken.isSuccess, renewalToken.result, renewalToken.e, renewalToken.message, renewalToken.code))
        }
        // Returned before the coroutine ends; the value arrives later, when the repository call
        // finishes.
        return renewalTokenLD
    }
}
