/*
 * Turns IHttpResult responses into ComponentResponseBean values for coroutine callers. The
 * extension maps a success flag or success code to a successful bean carrying result and message.
 * Otherwise it builds a failure bean with a parsed numeric error code. The suspend wrapper runs
 * the request on the IO dispatcher and starts a token refresh on the main thread when login is
 * invalid. It then applies the same mapping, and turns any exception into a failure bean.
 */
package com.garlanix.tg.teacher.ui.coroutine.entity

import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.StringUtils
import com.garlanix.tg.teacher.Workbench.bean.ComponentResponseBean
import com.garlanix.tg.teacher.http.model.HttpResult
import com.garlanix.tg.teacher.http.model.IHttpResult
import com.garlanix.tg.teacher.http.utils.HttpCodeUtils
import com.garlanix.tg.teacher.utils.ActivityUtils
import com.garlanix.tg.teacher.utils.RefreshTokenUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

fun <T> IHttpResult<T>.getResultX(): ComponentResponseBean<T> {
    return if (isSuccess() || isCodeSucceed()) {
        ComponentResponseBean<T>(true, getResult(), message = getMsg())
    } else {
        // Stays 0 unless this is a HttpResult with a non-empty code: code "" and errorCode "401"
        // yields 401, while a non-numeric code makes parseInt throw.
        var errCode = 0
        if (this is HttpResult<*>) {
            //开始在io执行后,报错返回,请求数据返回异常
            var c = getCode()
            if (!StringUtils.isEmpty(c)) {
                errCode = Integer.parseInt(c)
            } else {
                c = getErrorCode()
                if (!StringUtils.isEmpty(c)) {
                    errCode = Integer.parseInt(c)
                }
            }
        }
        Timber.e("开始在io执行后,报错返回getResultX:%d", errCode)
        // The error message is left empty when the login is invalid, otherwise it carries the
        // server message.
        ComponentResponseBean<T>(
            false,
            getResult(),
            if (isLoginInvalidate()) Throwable("") else Throwable(getMsg()),
            null,
            errCode
        )
    }
}

suspend fun <T> getResultX(
    isLoginRefresh: Boolean = true,
    callback: suspend () -> IHttpResult<T>
): ComponentResponseBean<T> =
    withContext(Dispatchers.IO) {
        try {
            val iHttpResult = callback.invoke()
            Timber.e("开始在io执行后，拿到结果:" + GsonUtils.toJson(iHttpResult))
            //是否是登录失效
            if (isLoginRefresh && iHttpResult.isLoginInvalidate()) {
                // The cast needs the last activity to be a LifecycleOwner; otherwise the
                // ClassCastException lands in the catch below.
                withContext(Dispatchers.Main) {
                    RefreshTokenUtils.refreshToken(
                        ActivityUtils.getLastActivity() as LifecycleOwner,
                        false
                    )
                }
            }
            iHttpResult.getResultX()
        } catch (e: Exception) {
            //捕获异常
            Timber.e("getResultX,Exception失败---：" + e.message)
            // Failures from the callback, code parsing or the refresh call all end here as an
            // unsuccessful bean.
            ComponentResponseBean(
                false,
                Throwable(HttpCodeUtils.getStupidReadMsg(e.message))
            )
        }
    }
