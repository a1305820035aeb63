/*
 * Overload of sendVoiceCode that also forwards a ticket string with the mobile number to the
 * repository API.
 */
package com.garlanix.tg.teacher.ui.coroutine.responsity

import com.garlanix.tg.teacher.http.model.IHttpResult
import com.garlanix.tg.teacher.mvp.service.ServiceGenerager

suspend fun sendVoiceCode(mobile: String, ticket: String): IHttpResult<*> {
    val api = ServiceGenerager.createApi(IRepository::class.java)
    return api.sendVoiceCode(mobile, ticket)
}
