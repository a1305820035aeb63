/*
 * Delegates the points request to the repository from a suspend function, returning its result
 * unchanged.
 */
package com.garlanix.tg.teacher.ui.coroutine.responsity

import com.garlanix.tg.teacher.http.model.IHttpResult
import com.garlanix.tg.teacher.main.bean.IntegralBean
import com.garlanix.tg.teacher.mvp.service.ServiceGenerager

/**
 * 获取积分
 */
class getIntegral {

    /**
     * Must be called from a coroutine.
     */
    suspend operator fun invoke(): IHttpResult<IntegralBean> {
        val repository = ServiceGenerager.createApi(IRepository::class.java)
        return repository.getIntegral()
    }
}
