/*
 * Looks up an order's payment status through the repository.
 */
package com.garlanix.tg.teacher.ui.coroutine.responsity

import com.garlanix.tg.teacher.http.model.IHttpResult
import com.garlanix.tg.teacher.mvp.service.ServiceGenerager
import com.garlanix.tg.teacher.ui.pay.model.OrderPayStatus

class getPayStatus {

    /**
     * payOrderId is forwarded as given; an empty value is not rejected here.
     */
    suspend operator fun invoke(payOrderId:String): IHttpResult<OrderPayStatus> {
        val repository = ServiceGenerager.createApi(IRepository::class.java)
        return repository.getPayStatus(payOrderId)
    }
}
