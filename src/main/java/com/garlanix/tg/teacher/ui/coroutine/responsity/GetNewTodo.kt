/*
 * Fetches the newest home to-do data by forwarding the call to the repository.
 */
package com.garlanix.tg.teacher.ui.coroutine.responsity

import com.garlanix.tg.teacher.http.model.IHttpResult
import com.garlanix.tg.teacher.main.bean.HomeToDoBean
import com.garlanix.tg.teacher.mvp.service.ServiceGenerager

class getNewTodo {

    suspend operator fun invoke(): IHttpResult<HomeToDoBean> {
        // Obtained per call; no field keeps it.
        val repository = ServiceGenerager.createApi(IRepository::class.java)
        return repository.getNewTodo()
    }
}
