/*
 * Runs teacher profile and WeChat binding requests on viewModelScope through a lazily created
 * MainRepository, and hands the results to the UI through MutableLiveData. The binding and save
 * requests write into shared fields that a screen reads through same-named no-argument getters.
 * The authentication query instead returns a fresh LiveData on each call. A successful profile
 * save also edits the teacher record cached in UserLoginManager before posting its message.
 */
package com.garlanix.tg.teacher.ui.live.viewmodel

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garlanix.tg.teacher.UserLoginManager
import com.garlanix.tg.teacher.Workbench.bean.ComponentResponseBean
import com.garlanix.tg.teacher.base.viewmodel.BaseViewModel
import com.garlanix.tg.teacher.face.bean.WechatBindStatusInfo
import com.garlanix.tg.teacher.ui.coroutine.responsity.MainRepository
import com.garlanix.tg.teacher.ui.live.model.AuthenticationInfoBean
import com.garlanix.tg.teacher.utils.StringUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MyInfoVM(app: Application) : BaseViewModel(app) {
    val repository by lazy { MainRepository() }
    val mWeChatBindStatusLiveData=MutableLiveData<ComponentResponseBean<WechatBindStatusInfo>>()
    val mChangeWechatBindingLiveData=MutableLiveData<ComponentResponseBean<WechatBindStatusInfo>>()
    val mWechatBindingByUserIdLiveData=MutableLiveData<ComponentResponseBean<WechatBindStatusInfo>>()
    val mSaveMyInfoLiveData=MutableLiveData<String>()
    val LOGO_URL = "logoUrl"

    /**
     * Each call returns a new LiveData that gets one result when the coroutine finishes, so a
     * caller must observe the returned instance rather than a shared field.
     */
    fun getAuthenticationInfo() :MutableLiveData<ComponentResponseBean<AuthenticationInfoBean>> {
        val result = MutableLiveData<ComponentResponseBean<AuthenticationInfoBean>>()
        viewModelScope.launch {
            val body = repository.getAuthenticationInfo()
            result.postValue(body)
        }
        return result
    }

    /**
     * 保存教师信息
     */
    fun getSaveMyInfo(params: Map<String, String>) {
        viewModelScope.launch {
            val generalRequestBody = generalRequestBody(params)
            val bean = repository.getSaveMyInfo(generalRequestBody)
            // On failure the message comes from bean.e, so a missing error posts null to
            // observers.
            if (bean.isSuccess) {
                //教师姓名头像，写入假数据库
                updateFakeDB(params)
                mSaveMyInfoLiveData.value = "修改成功"
            } else {
                mSaveMyInfoLiveData.value = bean.e?.message
            }
        }
    }

    /**
     * This overload exposes the field that the save call writes; observe it before calling the
     * save.
     */
    fun getSaveMyInfo(): MutableLiveData<String> {
        return mSaveMyInfoLiveData
    }

    fun wechatBindingByUserId(): MutableLiveData<ComponentResponseBean<WechatBindStatusInfo>> {
        return mWechatBindingByUserIdLiveData
    }

    fun changeWechatBinding(): MutableLiveData<ComponentResponseBean<WechatBindStatusInfo>> {
        return mChangeWechatBindingLiveData
    }

    fun getWeChatBindStatus(): MutableLiveData<ComponentResponseBean<WechatBindStatusInfo>> {
        return mWeChatBindStatusLiveData
    }

    /**
     * The name is always overwritten, while logoUrl changes only when the new value is non-empty,
     * so a save without a logo keeps the old one.
     */
    fun updateFakeDB(params: Map<String, Any>) {
        val name = StringUtils.object2String(params["name"])
        val logoUrl = StringUtils.object2String(params[LOGO_URL])
        val teacherListBean = UserLoginManager.getInstance().teacherListBean
        if (null != teacherListBean) {
            teacherListBean.name = name
            if (!TextUtils.isEmpty(logoUrl)) {
                teacherListBean.logoUrl = logoUrl
            }
            UserLoginManager.getInstance().teacherListBean = teacherListBean
        }
    }

    fun wechatBindStatus(userId: String) {
        viewModelScope.launch {
            // Assigning value directly relies on viewModelScope running on the main dispatcher.
            mWeChatBindStatusLiveData.value = repository.wechatBindStatus(userId)
            delay(100)
        }
    }

    fun wechatBindingByUserId(userId: String?, code: String?) {
        val map = HashMap<String, Any?>()
        map["code"] = code
        // A non-numeric userId throws NumberFormatException on the caller's thread before any
        // request starts; a null userId sends null.
        map["userId"] = userId?.toLong()
        viewModelScope.launch {
            mWechatBindingByUserIdLiveData.value = repository.wechatBindingByUserId(generalRequestBody(map))
        }
    }

    fun changeWechatBinding(platformUserId: String?, userId: String?, bindingTypes: List<String>?) {
        val map = HashMap<String, Any>()
        // Both userId and platformUserId must be non-null, and userId must be numeric, or this
        // throws before launching.
        map["userId"] = userId!!.toLong()
        // A null or empty bindingTypes falls back to the list "1", "2".
        if (bindingTypes != null && bindingTypes.size > 0) {
            map["bindingTypes"] = bindingTypes
        } else {
            val types = ArrayList<String>()
            types.add("1")
            types.add("2")
            map["bindingTypes"] = types
        }
        map["platformUserId"] = platformUserId!!
        map["platformType"] = "wechat"
        viewModelScope.launch {
            mChangeWechatBindingLiveData.value = repository.changeWechatBinding(generalRequestBody(map))
        }
    }
}
