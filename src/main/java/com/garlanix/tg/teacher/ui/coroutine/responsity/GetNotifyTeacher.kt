/*
 * Retrieves teacher notification data through the repository inside a coroutine, without
 * transforming the response.
 */
package com.garlanix.tg.teacher.ui.coroutine.responsity

import com.garlanix.tg.teacher.http.model.IHttpResult
import com.garlanix.tg.teacher.main.bean.NotifyTeacherBean
import com.garlanix.tg.teacher.mvp.service.ServiceGenerager

class getNotifyTeacher {

    suspend operator fun invoke() : IHttpResult<NotifyTeacherBean> {
        val repository = ServiceGenerager.createApi(IRepository::class.java)
        // Errors from the call propagate to the caller uncaught.
        return repository.getNotifyTeacher()
    }
}
