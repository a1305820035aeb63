/*
 * Backs the teacher home screen: each public method starts a request and returns a new
 * MutableLiveData that is set with a ComponentResponseBean when the request completes. Most
 * methods run in viewModelScope through the shared MainRepository, so the caller must observe the
 * returned LiveData rather than expect a value right away. getData runs four repository calls
 * concurrently and merges them into one HomeCombine, while getTempSchoolList uses an Rx chain on
 * the home API and fills its LiveData from HttpSubscribe callbacks. Each call creates its own
 * LiveData and its own request, so calling a method twice gives two independent results.
 */
package com.garlanix.tg.teacher.main.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.garlanix.tg.teacher.UserLoginManager
import com.garlanix.tg.teacher.Workbench.bean.ComponentResponseBean
import com.garlanix.tg.teacher.base.viewmodel.BaseViewModel
import com.garlanix.tg.teacher.http.RxUtil
import com.garlanix.tg.teacher.http.client.HttpSubscribe
import com.garlanix.tg.teacher.http.model.HttpResult
import com.garlanix.tg.teacher.main.bean.HomeBean
import com.garlanix.tg.teacher.main.bean.HomeCombine
import com.garlanix.tg.teacher.main.bean.HomeSupervisionTipBean
import com.garlanix.tg.teacher.main.bean.HomeToDoBean
import com.garlanix.tg.teacher.main.bean.NotifyPopupsBean
import com.garlanix.tg.teacher.main.bean.NotifyTeacherBean
import com.garlanix.tg.teacher.model.WorkbenchNumBean
import com.garlanix.tg.teacher.mvp.service.ServiceGenerager
import com.garlanix.tg.teacher.ui.coroutine.responsity.MainRepository
import com.garlanix.tg.teacher.ui.temporaryClasses.bean.TempSchoolBean
import com.garlanix.tg.teacher.utils.ToastUtil

import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class HomeVM(app: Application) : BaseViewModel(app) {
    /**
     * Built on first access and then reused by every method in this ViewModel.
     */
    val repository: MainRepository by lazy {
        MainRepository()
    }

    /**
     * The default is computed at each call that omits the argument, from the logged-in teacher's
     * userId converted to a string; only the to-do tip request uses it.
     */
    fun getData(agencyTemp: String? = UserLoginManager.getInstance().teacherListBean.userId.toString()):
            MutableLiveData<ComponentResponseBean<HomeCombine>> {
        val data = MutableLiveData<ComponentResponseBean<HomeCombine>>()
        viewModelScope.launch {
            // All four async blocks start before any await, so the calls overlap and the total
            // wait is about the slowest one; awaiting in this order only collects the results.
            val home = async { repository.getTeacherHome() }
            val toDo = async { repository.getNewTodo() }
            val workbenchEntrance = async { repository.getWorkbenchEntrance() }
            val toDoTip = async { repository.getToDoTip(agencyTemp) }
            val homeRep = home.await()
            val todoRep = toDo.await()
            val workbenchEntranceRep = workbenchEntrance.await()
            val toDoTipRep = toDoTip.await()
            val mutableList = mutableListOf(homeRep, todoRep, workbenchEntranceRep, toDoTipRep)

            val errorList = mutableList.filter {
                !it.isSuccess
            }
            // Order in the list is home, to-do, workbench entrance, tip, so the first failure in
            // that order supplies the exception reported when all four fail.
            val errorResponse = errorList.firstOrNull()
            //如果有请求成功的，则接口方面也表示成功
            val result = mutableList.filter {
                it.isSuccess
            }.firstOrNull()
            // Success needs just one of the four calls to succeed. The bean reports failure only
            // when every call failed; a failed call leaves its part of HomeCombine null.
            if (result == null) {
                data.value = ComponentResponseBean(false, errorResponse?.e)
            } else {
                data.value = ComponentResponseBean(
                    true,
                    HomeCombine(
                        homeRep.result as HomeBean?,
                        todoRep.result as HomeToDoBean?,
                        workbenchEntranceRep.result as Boolean?,
                        toDoTipRep.result as List<HomeSupervisionTipBean>?
                    )
                )
            }
            // Runs after data.value is set, whether the overall result succeeded or failed, so
            // each failed call shows its own long toast even when the others succeeded.
            for (i in errorList) {
                ToastUtil.showLongToast(i.e?.message)
            }
        }
        return data
    }

    fun getNotifyTeacher(): MutableLiveData<ComponentResponseBean<NotifyTeacherBean>> {
        val data = MutableLiveData<ComponentResponseBean<NotifyTeacherBean>>()
        viewModelScope.launch {
            // Starting async and awaiting it at once behaves like a direct call; the repository's
            // bean is passed on unchanged, success flag included.
            val async = async { repository.getNotifyTeacher() }
            val result = async.await()
            data.value = result
        }
        return data
    }

    //每次进入首页，通知教师
    fun getPopupsGet(): MutableLiveData<ComponentResponseBean<NotifyPopupsBean>> {
        val data = MutableLiveData<ComponentResponseBean<NotifyPopupsBean>>()
        viewModelScope.launch {
            val async = async { repository.getPopupsGet() }
            val result = async.await()
            data.value = result
        }
        return data
    }

    //用于更换已读状态
    fun getReadToDoTip(messageId: String): MutableLiveData<*> {
        val data = MutableLiveData<ComponentResponseBean<*>>()
        viewModelScope.launch {
            val result = repository.getReadMessage(messageId)
            data.value = result
        }
        return data
    }

    fun getTempSchoolList(): MutableLiveData<ComponentResponseBean<ArrayList<TempSchoolBean>>> {
        val dataRes = MutableLiveData<ComponentResponseBean<ArrayList<TempSchoolBean>>>()
        // Runs outside viewModelScope; threading comes from RxUtil.rxHttpSchedulerHelper, and the
        // result reaches dataRes only through onFailed or onSucceed.
        ServiceGenerager.createHomeApi().getTempSchoolList()
            .compose(RxUtil.rxHttpSchedulerHelper())
            .subscribe(object : HttpSubscribe<HttpResult<ArrayList<TempSchoolBean>>>() {

                override fun onFailed(e: Throwable?) {
                    val bean = ComponentResponseBean<ArrayList<TempSchoolBean>>(false, null, e)
                    dataRes.value = bean
                }

                override fun onSucceed(response: HttpResult<ArrayList<TempSchoolBean>>?) {
                    // A successful response with no body still yields a success bean whose result
                    // is null.
                    val bean = ComponentResponseBean<ArrayList<TempSchoolBean>>(true, response?.result, null)
                    dataRes.value = bean
                }

            })
        return dataRes
    }

    /**
     * //教师首页是否显示临时班级
     */
    fun getWorkbenchEntrance(): MutableLiveData<ComponentResponseBean<Boolean>> {
        val data = MutableLiveData<ComponentResponseBean<Boolean>>()
        // Makes its own request for the same flag that getData also fetches, independent of any
        // getData call.
        viewModelScope.launch {
            val result = async {
                repository.getWorkbenchEntrance()
            }
            data.value = result.await()
        }
        return data
    }

    fun getWorkbenchNum(): MutableLiveData<ComponentResponseBean<WorkbenchNumBean>> {
        val data = MutableLiveData<ComponentResponseBean<WorkbenchNumBean>>()
        viewModelScope.launch {
            val rep = repository.getWorkbenchNum()
            data.value = rep
        }
        return data
    }

}
