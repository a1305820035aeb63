/*
 * Wraps three temporary-class server calls (delete, paged list, modify) as LiveData the UI can
 * observe. Each method builds a fresh request map, calls the API through the `RxUtil` scheduler
 * transformer, and returns a new `MutableLiveData` at once. That LiveData gets exactly one value
 * later, when the `HttpSubscribe` callback reports success or failure. Calls share no state, so
 * each caller observes only its own request's result.
 */
package com.garlanix.tg.teacher.ui.temporaryClasses.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.garlanix.tg.teacher.Workbench.bean.ComponentResponseBean
import com.garlanix.tg.teacher.base.viewmodel.BaseViewModel
import com.garlanix.tg.teacher.http.RxUtil
import com.garlanix.tg.teacher.http.client.HttpSubscribe
import com.garlanix.tg.teacher.http.model.HttpResult
import com.garlanix.tg.teacher.mvp.service.ServiceGenerager
import com.garlanix.tg.teacher.ui.temporaryClasses.bean.TempClassPagerBean
import com.garlanix.tg.teacher.utils.ToastUtil

import java.util.HashMap

class TempClassesManagerVM(application: Application) : BaseViewModel(application) {
    /**
     * 删除临时班
     */
    fun tempClassDelete(tempCourseId: Long): MutableLiveData<ComponentResponseBean<Any>> {
        // Returned empty and filled asynchronously; observers see no value until the request
        // finishes. `value` is assigned directly, which LiveData allows only on the main thread.
        val data = MutableLiveData<ComponentResponseBean<Any>>()
        val map = HashMap<String, Any>()
        map["tempCourseId"] = tempCourseId
        ServiceGenerager.createTempClassesApi().tempCourseDelete(map).compose(RxUtil.rxHttpSchedulerHelper())
            .subscribe(object : HttpSubscribe<HttpResult<Any>>() {
                override fun onFailed(e: Throwable?) {
                    // Failure carries the throwable with a false flag and no payload.
                    data.value = ComponentResponseBean(false, null, e)
                }

                override fun onSucceed(response: HttpResult<Any>?) {
                    data.value = ComponentResponseBean(true, response?.result, null)
                    // Only delete shows the server's message as a toast on success.
                    ToastUtil.showLongToast(response?.message)
                }
            })
        return data
    }

    /**
     * 获取临时班列表
     */
    fun tempClassList(schoolId: Long, page: Int, pageSize: Int):
            MutableLiveData<ComponentResponseBean<TempClassPagerBean>> {
        val data = MutableLiveData<ComponentResponseBean<TempClassPagerBean>>()
        val map = HashMap<String, Any>()
        // `-1` means "no school filter": `tempClassList(-1, 1, 20)` sends only `{page=1,
        // pageSize=20}`.
        if (schoolId != -1L) {
            map["schoolId"] = schoolId
        }
        map["page"] = page
        map["pageSize"] = pageSize
        ServiceGenerager.createTempClassesApi().tempClassList(map).compose(RxUtil.rxHttpSchedulerHelper())
            .subscribe(object : HttpSubscribe<HttpResult<TempClassPagerBean>>() {
                override fun onFailed(e: Throwable) {
                    data.value = ComponentResponseBean(false, null, e)
                }

                // A null response still yields a success flag with a null payload, so observers
                // must handle an empty result marked true.
                override fun onSucceed(response: HttpResult<TempClassPagerBean>?) {
                    data.value = ComponentResponseBean(true, response?.result, null)
                }
            })
        return data
    }

    /**
     * 修改临时班
     */
    fun tempClassModify(tempCourseId: Long, type: Int, tempCourseName: String):
            MutableLiveData<ComponentResponseBean<Any>> {
        val data = MutableLiveData<ComponentResponseBean<Any>>()
        val map = HashMap<String, Any>()
        // Name and type are sent as given; validation happens in `EditTempClassesDialog` before
        // this is called.
        map["tempCourseId"] = tempCourseId
        map["type"] = type
        map["tempCourseName"] = tempCourseName
        ServiceGenerager.createTempClassesApi().tempCourseModify(map).compose(RxUtil.rxHttpSchedulerHelper())
            .subscribe(object : HttpSubscribe<HttpResult<Any>>() {
                override fun onFailed(e: Throwable?) {
                    data.value = ComponentResponseBean(false, null, e)
                }

                override fun onSucceed(response: HttpResult<Any>?) {
                    data.value = ComponentResponseBean(true, response?.result, null)
                }
            })
        return data
    }
}
