/*
 * Loads a page of push conversations for one business type through the repository.
 */
package com.garlanix.tg.teacher.ui.coroutine.responsity

import com.garlanix.tg.teacher.http.model.IHttpResult
import com.garlanix.tg.teacher.mvp.service.ServiceGenerager
import com.garlanix.tg.teacher.notice.PushConversation

class getConversationList {

    /**
     * Page and pageSize are nullable and forwarded as given, null included.
     */
    suspend operator fun invoke(buzzType: String, page: Int?, pageSize: Int?) : IHttpResult<List<PushConversation>> {
        val repository = ServiceGenerager.createApi(IRepository::class.java)
        return repository.getConversationList(buzzType,page,pageSize)
    }
}
