/*
 * Sends a one-off request that triggers the first-setting task and returns a new LiveData that the
 * response fills in. On success, the LiveData gets the task result, and the task's message is
 * passed to DataUtil.taskHint. On failure, it gets the error, and the error text is toasted.
 */
package com.garlanix.tg.teacher.ui.pay.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.garlanix.tg.teacher.Workbench.bean.ComponentResponseBean
import com.garlanix.tg.teacher.api.ApkUpdateApi
import com.garlanix.tg.teacher.base.viewmodel.BaseViewModel
import com.garlanix.tg.teacher.http.RxUtil
import com.garlanix.tg.teacher.http.client.HttpSubscribe
import com.garlanix.tg.teacher.model.TaskMessageModel
import com.garlanix.tg.teacher.mvp.Result
import com.garlanix.tg.teacher.mvp.service.ServiceGenerager
import com.garlanix.tg.teacher.utils.DataUtil
import com.garlanix.tg.teacher.utils.ToastUtil

class IntegralTaskVM(app: Application) : BaseViewModel(app) {
    /**
     * 触发首次设置任务
     */
    fun touchFirstSettingTask(): MutableLiveData<ComponentResponseBean<Any?>> {
        // A new LiveData is created on every call, so each caller sees only this request's
        // outcome. It stays empty until the response arrives.
        val data = MutableLiveData<ComponentResponseBean<Any?>>()

        ServiceGenerager.createApi(ApkUpdateApi::class.java)
            .touchFirstSettingTask()
            .compose(RxUtil.rxHttpSchedulerHelper())
            .subscribe(object : HttpSubscribe<Result<TaskMessageModel>>() {
                override fun onFailed(e: Throwable?) {
                    // The Throwable goes into the failure value so observers can tell an error
                    // apart from a success whose result is null.
                    data.value = ComponentResponseBean(false, null, e)
                    ToastUtil.showLongToast(e?.message)
                }

                override fun onSucceed(response: Result<TaskMessageModel>?) {
                    data.value = ComponentResponseBean(true, response?.result, null)
                    // This is null if either the response or its result is null, and that null is
                    // still passed to taskHint.
                    val message = response?.result?.message
                    DataUtil.taskHint(message)
                }
            })

        return data
    }
}
