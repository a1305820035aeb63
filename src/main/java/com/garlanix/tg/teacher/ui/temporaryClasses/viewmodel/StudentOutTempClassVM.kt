/*
 * Wraps two temp-class requests: one lists the students taking part in a temporary course, and the
 * other removes students from it. Each method builds a fresh LiveData, starts its request and
 * returns the LiveData at once. The result arrives later as a ComponentResponseBean, either true
 * with the payload or false with the throwable. The view model keeps no state between calls, so
 * the two methods can be called in any order.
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
import com.garlanix.tg.teacher.ui.temporaryClasses.bean.EditClassesServerBean
import com.garlanix.tg.teacher.ui.temporaryClasses.bean.StudentBean
import com.garlanix.tg.teacher.utils.GsonUtils

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class StudentOutTempClassVM(application: Application) : BaseViewModel(application) {


    /**
     * 参与班级
     * @param tempCourseId
     * @return
     */
    fun tempIntoClassStudent(tempCourseId: Long): MutableLiveData<ComponentResponseBean<ArrayList<StudentBean>>> {
        val data: MutableLiveData<ComponentResponseBean<ArrayList<StudentBean>>> = MutableLiveData()
        val map = HashMap<String, Any>()
        // The course id is sent in a key/value map rather than a JSON body, unlike tempOutClass.
        map["tempCourseId"] = tempCourseId
        ServiceGenerager.createTempClassesApi().tempIntoClassStudent(map).compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(object : HttpSubscribe<HttpResult<ArrayList<StudentBean>>>() {
                    override fun onFailed(e: Throwable?) {
                        data.value = ComponentResponseBean(false, null, e)
                    }

                    override fun onSucceed(response: HttpResult<ArrayList<StudentBean>>?) {
                        // A null response or result becomes an empty list, so on success observers
                        // never receive a null list.
                        val list: ArrayList<StudentBean> = response?.result ?: ArrayList()
                        data.value = ComponentResponseBean(true, list, null)
                    }

                })
        return data
    }


    /**
     * 踢出班级
     * @param bean
     * @return
     */
    fun tempOutClass(bean: EditClassesServerBean): MutableLiveData<ComponentResponseBean<Any>> {
        val data: MutableLiveData<ComponentResponseBean<Any>> = MutableLiveData()
        // The whole bean is serialized with Gson into a UTF-8 JSON request body.
        val toRequestBody: RequestBody = GsonUtils.GsonString(bean).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

        ServiceGenerager.createTempClassesApi().tempOutClass(toRequestBody).compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(object : HttpSubscribe<HttpResult<Any>>() {
                    override fun onFailed(e: Throwable?) {
                        data.value = ComponentResponseBean(false, null, e)
                    }

                    override fun onSucceed(response: HttpResult<Any>?) {
                        // A success can carry a null payload, so observers should check the flag
                        // rather than the result.
                        data.value = ComponentResponseBean(true, response?.result, null)
                    }

                })
        return data
    }
}
