/*
 * Requests statistic detail through the attendance API's getTempClassStatisticDetail and reports
 * the outcome to the caller through a LiveData wrapped in ComponentResponseBean.
 */
package com.garlanix.tg.teacher.ui.attendance.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.garlanix.tg.teacher.Workbench.bean.ComponentResponseBean
import com.garlanix.tg.teacher.base.viewmodel.BaseViewModel
import com.garlanix.tg.teacher.http.RxUtil
import com.garlanix.tg.teacher.mvp.Result
import com.garlanix.tg.teacher.mvp.service.ServiceGenerager
import com.garlanix.tg.teacher.ui.attendance.bean.ClassStatisticDetailBean
import com.garlanix.tg.teacher.http.client.HttpSubscribe

class TempClassStatisticsVM(app: Application) : BaseViewModel(app) {

    /**
     * Returns a new LiveData right away. It stays empty until the request ends, then gets one
     * ComponentResponseBean: true with the result, or false with the throwable. Each call makes
     * its own request and LiveData, so observers of an earlier call never see later results.
     */
    fun getAttendanceMonth(map: HashMap<String, Any>): MutableLiveData<ComponentResponseBean<ClassStatisticDetailBean>> {
        val liveData = MutableLiveData<ComponentResponseBean<ClassStatisticDetailBean>>()

        ServiceGenerager.createAttendanceApi()
            .getTempClassStatisticDetail(map)
            .compose(RxUtil.rxHttpSchedulerHelper())
            .subscribe(object : HttpSubscribe<Result<ClassStatisticDetailBean>>() {
                override fun onFailed(e: Throwable) {
                    liveData.value = ComponentResponseBean(false, null, e)
                }

                override fun onSucceed(response: com.garlanix.tg.teacher.mvp.Result<ClassStatisticDetailBean>?) {
                    // A null response still counts as success, with a null payload.
                    val bean = ComponentResponseBean(true, response?.result, null)
                    liveData.value = bean
                }
            })
        return liveData
    }
}
