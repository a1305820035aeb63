/*
 * Fetches points advertisement detail through the repository and hands back the wrapped result
 * unchanged.
 */
package com.garlanix.tg.teacher.ui.coroutine.responsity

import com.garlanix.tg.teacher.http.model.IHttpResult
import com.garlanix.tg.teacher.main.bean.PointAdDetailBean
import com.garlanix.tg.teacher.mvp.service.ServiceGenerager

class getPointAdDetail {

    suspend operator fun invoke() : IHttpResult<PointAdDetailBean> {
        val repository = ServiceGenerager.createApi(IRepository::class.java)

        // Nothing here caches the result between invocations.
        return repository.getPointAdDetail()
    }
}
