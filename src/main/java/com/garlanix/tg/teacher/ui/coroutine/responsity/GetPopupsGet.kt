/*
 * Requests notification popup data through the repository from a suspend invoke operator.
 */
package com.garlanix.tg.teacher.ui.coroutine.responsity

import com.garlanix.tg.teacher.http.model.IHttpResult
import com.garlanix.tg.teacher.main.bean.NotifyPopupsBean
import com.garlanix.tg.teacher.mvp.service.ServiceGenerager

class getPopupsGet {

    suspend operator fun invoke() : IHttpResult<NotifyPopupsBean> {
        // The repository lookup happens on every invocation.
        val repository = ServiceGenerager.createApi(IRepository::class.java)
        return repository.getPopupsGet()
    }
}
