/*
 * Each request method creates a fresh MutableLiveData, launches a coroutine in viewModelScope that
 * awaits the repository call, assigns the result to that LiveData's value and returns the LiveData
 * at once, so callers observe it for the later result. Requests with several fields are collected
 * into a HashMap and passed through generalRequestBody, while single values go straight to the
 * repository. deviceManagement is the exception: it returns nothing and only records a timestamp
 * when the response reports success.
 */
package com.garlanix.tg.teacher.face.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.garlanix.tg.teacher.Workbench.bean.ComponentResponseBean
import com.garlanix.tg.teacher.base.viewmodel.BaseViewModel
import com.garlanix.tg.teacher.face.bean.TrySendCodeBean
import com.garlanix.tg.teacher.face.bean.WechatBindStatusInfo
import com.garlanix.tg.teacher.model.LoginResponse
import com.garlanix.tg.teacher.ui.coroutine.responsity.MainRepository
import com.garlanix.tg.teacher.utils.MMKVHelper
import com.garlanix.tg.teacher.utils.StringUtils

import java.util.ArrayList
import java.util.HashMap

import kotlinx.coroutines.launch

class LoginVM(app: Application) : BaseViewModel(app) {
    /**
     * Built on first access, then shared by every method in this ViewModel.
     */
    val repository: MainRepository by lazy {
        MainRepository()
    }

    fun getTrySendCode(mobile: String): MutableLiveData<ComponentResponseBean<TrySendCodeBean>> {
        val liveData: MutableLiveData<ComponentResponseBean<TrySendCodeBean>> =
            MutableLiveData<ComponentResponseBean<TrySendCodeBean>>()
        // viewModelScope runs on the main dispatcher by default, which is why the value can be set
        // directly rather than posted.
        viewModelScope.launch {
            liveData.value = repository.getTrySendCode(mobile)
        }
        // Returned before the request finishes, so its value is null until the coroutine assigns
        // the response.
        return liveData
    }

    fun captcha(
        mobile: String,
        ticket: String?,
        randstr: String?,
        sceneId: String,
        businessId: String
    ):
            MutableLiveData<ComponentResponseBean<*>> {
        val liveData = MutableLiveData<ComponentResponseBean<*>>()
        viewModelScope.launch {
            liveData.value = repository.captcha(mobile, ticket, randstr, sceneId, businessId)
        }
        return liveData
    }

    fun login(mobile: String, verifyCode: String):
            MutableLiveData<ComponentResponseBean<LoginResponse>> {
        // The keys mobile and verifyCode become the request body fields.
        val params = HashMap<String, Any?>()
        params["mobile"] = mobile
        params["verifyCode"] = verifyCode
        val liveData = MutableLiveData<ComponentResponseBean<LoginResponse>>()
        viewModelScope.launch {
            liveData.value = repository.login(generalRequestBody(params))
        }
        return liveData
    }

    fun changeWechatBinding(
        platformUserId: String?,
        userId: String?,
        bindingTypes: List<String>?
    ):
            MutableLiveData<ComponentResponseBean<WechatBindStatusInfo>> {
        val response =
            MutableLiveData<ComponentResponseBean<WechatBindStatusInfo>>()
        val params = HashMap<String, Any?>()
        // userId must be non-null and parse as a Long, or NullPointerException or
        // NumberFormatException is thrown here, before any request is launched.
        params["userId"] = userId!!.toLong()

        // A null or empty list falls back to the two values "1" and "2"; a non-empty list is sent
        // unchanged.
        if (bindingTypes == null || bindingTypes.size <= 0) {
            val list: MutableList<String?> = ArrayList<String?>()
            list.add("1")
            list.add("2")
            params["bindingTypes"] = list
        } else {
            params["bindingTypes"] = bindingTypes
        }
        // platformUserId must also be non-null, or this line throws before the request is
        // launched.
        params["platformUserId"] = platformUserId!!
        params["platformType"] = "wechat"

        viewModelScope.launch {
            response.value = repository.changeWechatBinding(generalRequestBody(params))
        }
        return response
    }

    fun wechatBindingByUserId(
        userId: String?,
        code: String?
    ): MutableLiveData<ComponentResponseBean<WechatBindStatusInfo>> {
        val response =
            MutableLiveData<ComponentResponseBean<WechatBindStatusInfo>>()
        val params = HashMap<String, Any?>()
        params["code"] = code
        // Unlike changeWechatBinding, a null userId is sent as null here, though a non-numeric one
        // still throws.
        params["userId"] = userId?.toLong()
        viewModelScope.launch {
            response.value = repository.wechatBindingByUserId(generalRequestBody(params))
        }
        return response
    }


    fun sendVoiceCode(
        mobile: String?,
        ticket: String?
    ): MutableLiveData<ComponentResponseBean<*>> {
        val liveData = MutableLiveData<ComponentResponseBean<*>>()
        viewModelScope.launch {
            // When StringUtils.isEmpty reports the ticket as empty, the single-argument overload
            // is used; otherwise the ticket is passed as well.
            if (StringUtils.isEmpty(ticket)) {
                liveData.value = repository.sendVoiceCode(mobile)
            } else {
                liveData.value = repository.sendVoiceCode(mobile, ticket)
            }
        }


        return liveData
    }

    fun wechatBindStatus(userId: String?):
            MutableLiveData<ComponentResponseBean<WechatBindStatusInfo>> {
        val liveData = MutableLiveData<ComponentResponseBean<WechatBindStatusInfo>>()
        viewModelScope.launch {
            liveData.value = repository.wechatBindStatus(userId)
        }
        return liveData
    }


    /**
     * The types allow both the wrapper and its payload to be null.
     */
    fun loginByPhone(code: String): MutableLiveData<ComponentResponseBean<LoginResponse?>?> {
        val liveData = MutableLiveData<ComponentResponseBean<LoginResponse?>?>()
        viewModelScope.launch {
            liveData.value = repository.loginByPhone(code)
        }
        return liveData
    }


    /**
     * No LiveData is returned, so the caller cannot observe the outcome.
     */
    fun deviceManagement(sole: String) {
        val params = HashMap<String, Any?>()
        params["sole"] = sole
        viewModelScope.launch {
            val response = repository.deviceManagement(generalRequestBody(params))
            // A response without success leaves the stored timestamp unchanged.
            if (response.isSuccess) {
                // Stores the current milliseconds, written as a decimal string.
                MMKVHelper.saveTxTokenTimestamp(System.currentTimeMillis().toString())
            }
        }
    }

}
