/*
 * Suspending wrapper that obtains an IRepository API and forwards the mobile number to its
 * voice-code request.
 */
package com.garlanix.tg.teacher.ui.coroutine.responsity

import com.garlanix.tg.teacher.http.model.IHttpResult
import com.garlanix.tg.teacher.mvp.service.ServiceGenerager

suspend fun sendVoiceCode(mobile: String): IHttpResult<*> {
    val api = ServiceGenerager.createApi(IRepository::class.java)
    return api.sendVoiceCode(mobile)
}
