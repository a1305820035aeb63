/*
 * Supplies paged approval records as LiveData. tempClassList builds a request map from the school
 * id, page and page size. After a three-second timer it publishes a successful response holding
 * twenty empty records on the main thread. The caller gets the LiveData at once and is notified
 * when the timer fires.
 */
package com.garlanix.tg.teacher.ui.infoCollect.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.garlanix.tg.teacher.Workbench.bean.ComponentResponseBean
import com.garlanix.tg.teacher.base.viewmodel.BaseViewModel
import com.garlanix.tg.teacher.ui.infoCollect.model.ApproveRecordModel
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * 信息采集后台接口
 */
class ApproveRecordVM(app: Application) : BaseViewModel(app) {

    fun tempClassList(
        schoolId: Long,
        page: Int,
        pageSize: Int
    ): MutableLiveData<ComponentResponseBean<ArrayList<ApproveRecordModel>>> {
        val liveData = MutableLiveData<ComponentResponseBean<ArrayList<ApproveRecordModel>>>()

        val map = hashMapOf<String, Any>()
        // A school id of -1 leaves schoolId out of the map.
        if (schoolId != (-1).toLong()) {
            map["schoolId"] = schoolId
        }

        map["page"] = page
        map["pageSize"] = pageSize
        Observable.timer(3, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                val testList = ArrayList<ApproveRecordModel>()
                for (index in 0 until 20) {
                    testList.add(ApproveRecordModel())
                }
                liveData.value = (ComponentResponseBean(
                    true,
                    testList,
                    null
                ))
            }
                // Returns before the timer fires, so the LiveData has no value for the first three
                // seconds.
                return liveData
    }
}
