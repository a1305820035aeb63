/*
 * Fetches authentication info through the repository; being a class, it is instantiated before
 * calling, as getAuthenticationInfo()().
 */
package com.garlanix.tg.teacher.ui.coroutine.responsity

import com.garlanix.tg.teacher.http.model.IHttpResult
import com.garlanix.tg.teacher.mvp.service.ServiceGenerager
import com.garlanix.tg.teacher.ui.live.model.AuthenticationInfoBean

class getAuthenticationInfo {

    suspend operator fun invoke() : IHttpResult<AuthenticationInfoBean> {
        // A repository is requested anew on each invocation.
        val repository = ServiceGenerager.createApi(IRepository::class.java)
        return repository.getAuthenticationInfo()
    }
}
