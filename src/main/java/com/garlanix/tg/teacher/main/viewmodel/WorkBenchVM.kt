/*
 * Supplies the teacher workbench screen with LiveData: each method creates a new MutableLiveData,
 * starts its requests and returns it at once, so the value arrives later. checkLive uses an Rx
 * call with a subscriber. getData runs six repository calls as concurrent coroutines in
 * viewModelScope and merges them into one WorkBenchCombineBean. Each call returns a new LiveData,
 * so each must be observed separately.
 */
package com.garlanix.tg.teacher.main.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.garlanix.tg.teacher.Workbench.bean.ComponentResponseBean
import com.garlanix.tg.teacher.base.viewmodel.BaseViewModel
import com.garlanix.tg.teacher.http.RxUtil
import com.garlanix.tg.teacher.http.client.HttpSubscribe
import com.garlanix.tg.teacher.http.model.HttpResult
import com.garlanix.tg.teacher.main.bean.WorkBenchCombineBean
import com.garlanix.tg.teacher.mvp.service.ServiceGenerager
import com.garlanix.tg.teacher.ui.coroutine.responsity.MainRepository
import com.garlanix.tg.teacher.utils.ToastUtil

import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import timber.log.Timber

class WorkBenchVM(app: Application) : BaseViewModel(app) {

    val repository: MainRepository by lazy { MainRepository() }

    fun checkLive(teacherId: Long): MutableLiveData<ComponentResponseBean<Boolean>> {
        val data = MutableLiveData<ComponentResponseBean<Boolean>>()
        ServiceGenerager.createHomeApi().checkLive(teacherId).compose(RxUtil.rxHttpSchedulerHelper())
            .subscribe(object : HttpSubscribe<HttpResult<Boolean>>() {
                override fun onFailed(e: Throwable?) {
                    // A failure still sets a value, with the flag false, the result false and the
                    // error kept for the observer.
                    data.value = ComponentResponseBean(false, false, e)
                }

                override fun onSucceed(response: HttpResult<Boolean>?) {
                    // The result is null when the response itself is null, even though the flag
                    // says success.
                    data.value = ComponentResponseBean(true, response?.result, null)
                }
            })
        return data
    }

    fun getData(): MutableLiveData<ComponentResponseBean<WorkBenchCombineBean>> {
        val data: MutableLiveData<ComponentResponseBean<WorkBenchCombineBean>> = MutableLiveData()

        // If the ViewModel is cleared before the awaits finish, the coroutine is cancelled and
        // data never gets a value.
        viewModelScope.launch {

            //首页-广告条接口
            val timeTableListDeferred = async {
                // Each async block starts at once, so the six requests run concurrently, and the
                // awaits below only collect them in a fixed order.
                Timber.e("start:第1个接口")
                repository.getTimetableList()
            }
            //首页-老师信息接口
            val getTeacherInfoDef = async {
                Timber.e("start:第2个接口")
                repository.getTeacherInfo()
            }
            //首页-教师入口
            val getTeacherEntranceDef = async {
                Timber.e("start:第3个接口")
                repository.getWorkbenchEntrance()
            }
            //首页-正式课续费数量
            val getRenewNumber = async {
                Timber.e("start:第4个接口")
                repository.getRenewCount()
            }
            //首页-工作台数字统计
            val getNumberWorkbenchDef = async {
                Timber.e("第5个接口开始请求")
                repository.getWorkbenchNum()
            }
            //获取每教师的收益情况
            val getWordTableJSZDef = async {
                repository.getWordTableJSZ()
            }

            //广告条数据
            val timeTableListBean = timeTableListDeferred.await()
            //教师个人信息数据
            val teacherInfoDefBean = getTeacherInfoDef.await()
            //教师工作台课程入口数据，以及身份信息
            val teacherEntranceDefBean = getTeacherEntranceDef.await()
            //续费数量显示
            val numberWorkbenchDef = getRenewNumber.await()
            //工作台个个模块数字统计
            val workbenchNumDefferd = getNumberWorkbenchDef.await()
            //每个老师的收益
            val wordTableJSZDeferBean = getWordTableJSZDef.await()

            val workBenchNumBean = workbenchNumDefferd;

            // Only these five responses are checked for success; the earnings response from
            // getWordTableJSZ goes into the result unchecked.
            val res = mutableListOf<ComponentResponseBean<*>>(timeTableListBean,
                    teacherInfoDefBean,
                    teacherEntranceDefBean,
                    numberWorkbenchDef,
                    workBenchNumBean)

            //判断所有接口请求
            val datas = res.filter {
                !it.isSuccess
            }
            val firstFailure = datas.firstOrNull()

            //判断是否部分接口请求是成功的
            val successres = res.any { it.isSuccess }
            // One success is enough: if four of the five fail, the flag is still true and each
            // failed part passes on whatever result it holds.
            if (successres) {

                data.value = ComponentResponseBean(true,
                        WorkBenchCombineBean(timeTableListBean.result,
                                teacherInfoDefBean.result,
                                teacherEntranceDefBean.result,
                                numberWorkbenchDef.result,
                                workBenchNumBean.result,
                                wordTableJSZDeferBean.result))
            } else {
                // Reached only when all five fail; the error comes from the first of them in list
                // order, the timetable request, and is also shown as a toast.
                data.value = ComponentResponseBean(false, firstFailure?.e);
                ToastUtil.showLongToast(firstFailure?.e?.message);
            }

        }

        return data
    }


}
