/*
 * Posts a request body built by the caller to bind WeChat by user id, and returns the binding
 * status info from the repository API.
 */
package com.garlanix.tg.teacher.ui.coroutine.responsity

import com.garlanix.tg.teacher.face.bean.WechatBindStatusInfo
import com.garlanix.tg.teacher.http.model.IHttpResult
import com.garlanix.tg.teacher.mvp.service.ServiceGenerager

import okhttp3.RequestBody

suspend fun wechatBindingByUserId(body: RequestBody): IHttpResult<WechatBindStatusInfo> {
    val api = ServiceGenerager.createApi(IRepository::class.java)
    return api.wechatBindingByUserId( body)
}
