/*
 * Renews the login session inside the caller's lifecycle coroutine scope, or sends the user to
 * LoginActivity when renewal is not possible. refreshToken goes straight to jumpLoginActivity when
 * renewal is not requested or the current user has no refreshToken; otherwise it asks
 * MainRepository, and on success replaces the current user and posts RefreshAllBean, plus
 * WebEvent(5) when needResponseH5 is true.
 */
package com.garlanix.tg.teacher.utils

import android.util.Log

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.garlanix.tg.teacher.UserLoginManager
import com.garlanix.tg.teacher.face.bean.WebEvent
import com.garlanix.tg.teacher.http.cookie.CookieManager
import com.garlanix.tg.teacher.main.bean.RefreshAllBean
import com.garlanix.tg.teacher.model.LoginResponse
import com.garlanix.tg.teacher.ui.coroutine.responsity.MainRepository
import com.garlanix.tg.teacher.ui.login.LoginActivity

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

object RefreshTokenUtils {
    val TAG = "RefreshTokenUtils"
    /**
     * Created on first use and shared by every refreshToken call.
     */
    val repository: MainRepository by lazy { MainRepository() }
    fun refreshToken(context: LifecycleOwner?, needResponseH5: Boolean?, renewalTemp: Boolean = false) {
        // A null owner means nothing runs, and the coroutine is cancelled when the owner's
        // lifecycle is destroyed.
        context?.lifecycleScope?.launch{
            if (!renewalTemp){
                Log.e(TAG, "renewalTemp=false，跳登录页---,")
                jumpLoginActivity()
                return@launch
            }
            val currentLoginUser = UserLoginManager.getInstance().currentLoginUser
            if (StringUtils.isEmpty(currentLoginUser?.refreshToken)){
                Log.e(TAG, "旧版本升级没有refreshToken走旧逻辑，跳登录页---,")
                jumpLoginActivity()
                return@launch
            }
            val bean = repository.refreshToken(renewalTemp)
            if (bean.isSuccess) {
                Log.e(TAG, "续签成功");
                val loginResponse = bean.result as LoginResponse
                UserLoginManager.getInstance().currentLoginUser = loginResponse
                EventBus.getDefault().post(RefreshAllBean())
                // A null needResponseH5 behaves like false.
                if (needResponseH5 == true){
                    EventBus.getDefault().post(WebEvent(5))
                }
            }else{
                Log.e(TAG, "续签失败---：$bean");
                val cookies = CookieManager.getInstance().getCookie(MySpUtils.getServiceUrl())
                Log.e(TAG, "续签失败,cookies:${!cookies.isNullOrEmpty()}");
                // Only code 400 forces a new login; other failures leave the current user in
                // place.
                if (bean.code == 400){//token过期
                    Log.e(TAG, "续签失败，token过期，跳登录页---,")
                    jumpLoginActivity()
                }
            }
        }
    }

    fun jumpLoginActivity() {
        // Avoids stacking a second login screen when one is already on top; otherwise logout runs
        // before the login screen starts.
        if (ActivityUtils.getLastActivity() is LoginActivity) {
            Log.e(TAG, "---已经在登录页---,不重复跳转")
        }else{
            Log.e(TAG, "token过期，跳登录页---,")
            UserLoginManager.getInstance().logout()
            LoginActivity.startAct(ActivityUtils.getLastActivity())
        }
    }
}
