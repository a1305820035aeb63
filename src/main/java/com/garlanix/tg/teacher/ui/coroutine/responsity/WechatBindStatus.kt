/*
 * Queries the WeChat binding status for a user id through the repository API, suspending until the
 * typed result arrives.
 */
package com.garlanix.tg.teacher.ui.coroutine.responsity

import com.garlanix.tg.teacher.face.bean.WechatBindStatusInfo
import com.garlanix.tg.teacher.http.model.IHttpResult
import com.garlanix.tg.teacher.mvp.service.ServiceGenerager

suspend fun wechatBindStatus(userId: String): IHttpResult<WechatBindStatusInfo> {
    val api = ServiceGenerager.createApi(IRepository::class.java)
    return api.wechatBindStatus(userId)
}
