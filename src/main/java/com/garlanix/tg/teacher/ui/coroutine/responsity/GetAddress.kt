/*
 * Exposes the repository's address page request as a singleton callable from coroutines.
 */
package com.garlanix.tg.teacher.ui.coroutine.responsity

import com.garlanix.tg.teacher.http.model.HttpPager
import com.garlanix.tg.teacher.http.model.IHttpResult
import com.garlanix.tg.teacher.mvp.service.ServiceGenerager

object getAddress {

    /**
     * Both paging arguments are strings and reach the repository without validation or conversion.
     */
    suspend operator fun invoke(page:String,
                                pageSize:String): IHttpResult<HttpPager<Any>> {
        val repository = ServiceGenerager.createApi(IRepository::class.java)
        return repository.getAddress(page,pageSize)
    }

}
