/*
 * Each request of this "mine" view model is exposed as a fresh MutableLiveData, which is returned
 * at once and filled later with a ComponentResponseBean. The coroutine methods call the lazily
 * built MainRepository inside viewModelScope and assign its response. Methods that send a body
 * first build a parameter map and convert it with generalRequestBody. The two experience methods
 * instead call ExperienceApi through Rx and wrap the HttpSubscribe callbacks as
 * ComponentResponseBean(success, result, error). Every call returns a new LiveData instance, so
 * the caller must observe the one it got back.
 */
package com.garlanix.tg.teacher.main.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garlanix.tg.teacher.Workbench.bean.ComponentResponseBean
import com.garlanix.tg.teacher.base.viewmodel.BaseViewModel
import com.garlanix.tg.teacher.face.bean.WechatBindStatusInfo
import com.garlanix.tg.teacher.http.RxUtil
import com.garlanix.tg.teacher.http.client.HttpSubscribe
import com.garlanix.tg.teacher.main.bean.AIUserInfoBean
import com.garlanix.tg.teacher.main.bean.BalanceBean
import com.garlanix.tg.teacher.main.bean.TeacherIdCardBean
import com.garlanix.tg.teacher.model.LoginResponse
import com.garlanix.tg.teacher.mvp.Result
import com.garlanix.tg.teacher.mvp.service.ServiceGenerager
import com.garlanix.tg.teacher.ui.attendance.bean.SchoolBean
import com.garlanix.tg.teacher.ui.coroutine.responsity.MainRepository
import com.garlanix.tg.teacher.ui.experienceVersion.ExperienceApi
import kotlinx.coroutines.launch

class MineVm(application: Application) : BaseViewModel(application) {
    /**
     * Built on first access and then shared by every coroutine-based method below.
     */
    val repository by lazy { MainRepository() }

    fun getTeacherIdCard() =
        MutableLiveData<ComponentResponseBean<TeacherIdCardBean>>().apply {
            // The LiveData stays empty until this coroutine finishes; if the ViewModel is cleared
            // first, the coroutine is cancelled and no value is set.
            viewModelScope.launch {
                val response = repository.getTeacherIdCard()
                value = response
            }
        }

    //查询老师是否显示余额
    fun isDisplayBalance() =
        MutableLiveData<ComponentResponseBean<BalanceBean>>().apply {
            viewModelScope.launch {
                val response = repository.isDisplayBalance()
                value = response
            }
        }

    //查询微信绑定状态
    fun wechatBindStatus(userId: String?)=
        MutableLiveData<ComponentResponseBean<WechatBindStatusInfo>>().apply {
            viewModelScope.launch {
                val response = repository.wechatBindStatus(userId)
                value = response
            }
        }

    fun wechatBindingByUserId(
        userId: String?,
        code: String?
    )=
        MutableLiveData<ComponentResponseBean<WechatBindStatusInfo>>().apply {
            val params = hashMapOf<String, Any?>()
            params["code"] = code
            // A null userId stays null in the map; a non-numeric string throws
            // NumberFormatException here, before the coroutine starts, e.g. "42" becomes 42L.
            params["userId"] = userId?.toLong()
            viewModelScope.launch {
                val requestBody = generalRequestBody(params)
                val response = repository.wechatBindingByUserId(requestBody)
                value = response
            }
        }


    fun changeWechatBinding(platformUserId: String?,userId: String?,bindingTypes: List<String>?)=
        MutableLiveData<ComponentResponseBean<WechatBindStatusInfo>>().apply {
            val params = hashMapOf<String, Any>()
            // The !! throws NullPointerException to the caller synchronously when userId is null,
            // because this runs inside apply before launch.
            params["userId"] = userId!!.toLong()
            // A null or empty list both fall back to the default types.
            if (bindingTypes!=null&&bindingTypes.size>0){
                params["bindingTypes"] = bindingTypes
            }else{
                //未指定绑定类型时默认使用 1、2
                params["bindingTypes"] = arrayListOf("1","2")
            }
            // As with userId, a null platformUserId throws here before any request is made.
            params["platformUserId"] = platformUserId!!
            // The platform type is fixed, so this method only changes WeChat bindings.
            params["platformType"] = "wechat"
            viewModelScope.launch {
                val requestBody = generalRequestBody(params)
                val response = repository.changeWechatBinding(requestBody)
                value = response
            }
        }

    //获取ai用户信息
    fun getAIUserInfo()=
        MutableLiveData<ComponentResponseBean<AIUserInfoBean>>().apply {
            viewModelScope.launch {
                val response = repository.getAIUserInfo()
                value = response
            }
        }
    fun getExperienceSchoolList(): MutableLiveData<ComponentResponseBean<ArrayList<SchoolBean>>> {
        return MutableLiveData<ComponentResponseBean<java.util.ArrayList<SchoolBean>>>().apply {
            // Uses the Rx-based API instead of the repository; results arrive through the
            // HttpSubscribe callbacks rather than a coroutine.
            ServiceGenerager.createApi(ExperienceApi::class.java)
                .getExperienceSchoolList()
                .compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(object :
                    HttpSubscribe<Result<ArrayList<SchoolBean>>>() {
                    override fun onSucceed(response: Result<java.util.ArrayList<SchoolBean>>?) {
                        // A null response still counts as success, with a null result.
                        value = ComponentResponseBean(true, response?.result, null)
                    }

                    override fun onFailed(e: Throwable) {
                        // On failure the result is null and the Throwable is kept so observers can
                        // inspect it.
                        value = ComponentResponseBean(false, null, e)
                    }
                })
        }
    }
    fun getTeacherExperience(schoolId: Long): MutableLiveData<ComponentResponseBean<LoginResponse>> {
        return MutableLiveData<ComponentResponseBean<LoginResponse>>().apply {
            // The school id is sent as the only entry of the request map, e.g. {"schoolId": 5}.
            val param = HashMap<String, Any>().apply {
                put("schoolId", schoolId)
            }
            ServiceGenerager.createApi(ExperienceApi::class.java)
                .getTeacherExperience(param)
                .compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(object : HttpSubscribe<Result<LoginResponse>>() {
                    override fun onSucceed(response: Result<LoginResponse>?) {
                        // The success flag is true even when response or its result is null, so
                        // observers must null-check the LoginResponse.
                        value = ComponentResponseBean(true, response?.result, null)
                    }

                    // Same failure wrapping as above; the Throwable may be null here because this
                    // override accepts a nullable type.
                    override fun onFailed(e: Throwable?) {
                        value = ComponentResponseBean(false, null, e)
                    }

                })
        }
    }
}
