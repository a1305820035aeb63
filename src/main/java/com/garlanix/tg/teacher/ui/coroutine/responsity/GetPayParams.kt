/*
 * Sends a caller-built request body to the repository and returns payment parameters as an untyped
 * map.
 */
package com.garlanix.tg.teacher.ui.coroutine.responsity

import com.garlanix.tg.teacher.http.model.IHttpResult
import com.garlanix.tg.teacher.mvp.service.ServiceGenerager
import okhttp3.RequestBody

class getPayParams {

    suspend operator fun invoke(requestBody: RequestBody): IHttpResult<Map<*,*>> {
        val repository = ServiceGenerager.createApi(IRepository::class.java)

        // The body is forwarded untouched.
        return repository.getPayParams(requestBody)
    }
}
