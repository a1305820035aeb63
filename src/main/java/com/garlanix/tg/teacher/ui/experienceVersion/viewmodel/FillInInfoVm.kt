/*
 * Loads data for a teacher sign-up flow and sends it: a school list, grades and classes per
 * school, school details, a login response keyed by school id, the application itself and its
 * status. Each request method creates a new MutableLiveData, starts one ExperienceApi call through
 * RxUtil.rxHttpSchedulerHelper, and stores a ComponentResponseBean holding a success flag, a
 * result or a throwable. Callers must observe the instance each call returns, since nothing is
 * shared between calls. Only the polling method records its subscriptions, in a composite that is
 * created lazily and cleared in onCleared.
 */
package com.garlanix.tg.teacher.ui.experienceVersion.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.TimeUtils
import com.garlanix.tg.teacher.Workbench.bean.ComponentResponseBean
import com.garlanix.tg.teacher.base.viewmodel.BaseViewModel
import com.garlanix.tg.teacher.http.RxUtil
import com.garlanix.tg.teacher.http.client.HttpSubscribe
import com.garlanix.tg.teacher.model.LoginResponse
import com.garlanix.tg.teacher.mvp.Result
import com.garlanix.tg.teacher.mvp.service.ServiceGenerager
import com.garlanix.tg.teacher.ui.attendance.bean.SchoolBean
import com.garlanix.tg.teacher.ui.experienceVersion.ExperienceApi
import com.garlanix.tg.teacher.ui.experienceVersion.bean.GradeClassesBean
import com.garlanix.tg.teacher.ui.experienceVersion.bean.SchoolInfoBean
import com.garlanix.tg.teacher.ui.experienceVersion.bean.SubmitInfoSuccessBean
import com.garlanix.tg.teacher.utils.ListUtils

import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription

import timber.log.Timber

import java.util.concurrent.TimeUnit

class FillInInfoVm(application: Application) : BaseViewModel(application) {

    /**
     * Holds only the subscriptions made by teacherApplyStatusInterval. It is null until the first
     * addSubscribe and again after unSubscride, so every access uses ?. or goes through
     * addSubscribe.
     */
    private var mCompositeDisposable: CompositeSubscription? = null

    /**
     * Creates the composite on first use, so polling can start again after unSubscride has set it
     * to null.
     */
    protected fun addSubscribe(disposable: Subscription?) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = CompositeSubscription()
        }
        mCompositeDisposable?.add(disposable);
    }

    /**
     * Every call starts its own request and returns its own LiveData. The subscription is not
     * added to the composite, so onCleared does not cancel it.
     */
    fun getExperienceSchoolList(): MutableLiveData<ComponentResponseBean<ArrayList<SchoolBean>>> {
        val componentSparsePermission =
            MutableLiveData<ComponentResponseBean<ArrayList<SchoolBean>>>()
        ServiceGenerager.createApi(ExperienceApi::class.java)
            .getExperienceSchoolList()
            .compose(RxUtil.rxHttpSchedulerHelper())
            .subscribe(object : HttpSubscribe<Result<ArrayList<SchoolBean>>>() {
                override fun onSucceed(response: Result<ArrayList<SchoolBean>>?) {
                    // Success stores response?.getResult() with a null error. A null response
                    // still counts as success, with a null payload.
                    componentSparsePermission.value = ComponentResponseBean(
                        true,
                        response?.getResult(), null)
                }

                override fun onFailed(e: Throwable) {
                    // Failure stores only the throwable, so observers must check the boolean
                    // before reading the result.
                    componentSparsePermission.value =
                        ComponentResponseBean(false, null, e)
                }
            })
        return componentSparsePermission
    }


    /**
     * The school number is the only entry in the parameter map. The rest works the same as
     * getExperienceSchoolList but yields grade and class entries.
     */
    fun getGradeClassesInfo(schoolNumber: String): MutableLiveData<ComponentResponseBean<ArrayList<GradeClassesBean>>> {
        val componentSparsePermission =
            MutableLiveData<ComponentResponseBean<ArrayList<GradeClassesBean>>>()
        val params = java.util.HashMap<String, Any>()
        params["schoolNumber"] = schoolNumber
        ServiceGenerager.createApi(ExperienceApi::class.java)
            .getGradeClassesInfo(params)
            .compose(RxUtil.rxHttpSchedulerHelper())
            .subscribe(object : HttpSubscribe<Result<ArrayList<GradeClassesBean>>>() {
                override fun onSucceed(response: Result<ArrayList<GradeClassesBean>>?) {
                    componentSparsePermission.value =
                        ComponentResponseBean(true, response?.getResult(), null)
                }

                override fun onFailed(e: Throwable) {
                    componentSparsePermission.value =
                        ComponentResponseBean(false, null, e)
                }
            })
        return componentSparsePermission
    }


    /**
     * Same request pattern as getGradeClassesInfo, but the result is a single SchoolInfoBean
     * instead of a list.
     */
    fun getSchoolInfo(schoolNumber: String): MutableLiveData<ComponentResponseBean<SchoolInfoBean>> {
        val componentSparsePermission =
            MutableLiveData<ComponentResponseBean<SchoolInfoBean>>()
        val params = java.util.HashMap<String, Any>()
        params["schoolNumber"] = schoolNumber
        ServiceGenerager.createApi(ExperienceApi::class.java)
            .getSchoolInfo(params)
            .compose(RxUtil.rxHttpSchedulerHelper())
            .subscribe(object : HttpSubscribe<Result<SchoolInfoBean>>() {
                override fun onSucceed(response: Result<SchoolInfoBean>?) {
                    componentSparsePermission.value =
                        ComponentResponseBean(true, response?.getResult(), null)
                }

                override fun onFailed(e: Throwable) {
                    componentSparsePermission.value =
                        ComponentResponseBean(false, null, e)
                }
            })
        return componentSparsePermission
    }

    /**
     * Sends the numeric schoolId rather than the schoolNumber string used by the lookups above.
     * The result is a LoginResponse.
     */
    fun getTeacherExperience(schoolId: Long): MutableLiveData<ComponentResponseBean<LoginResponse>> {
        val componentResponseBean =
            MutableLiveData<ComponentResponseBean<LoginResponse>>()
        val params = java.util.HashMap<String, Any>()
        params["schoolId"] = schoolId
        ServiceGenerager.createApi(ExperienceApi::class.java)
            .getTeacherExperience(params)
            .compose(RxUtil.rxHttpSchedulerHelper())
            .subscribe(object : HttpSubscribe<Result<LoginResponse>>() {
                override fun onSucceed(response: Result<LoginResponse>?) {
                    componentResponseBean.value =
                        ComponentResponseBean(true, response?.getResult(), null)
                }

                override fun onFailed(e: Throwable?) {
                    componentResponseBean.value =
                        ComponentResponseBean(false, null, e)
                }
            })
        return componentResponseBean
    }


    /**
     * Clearing here stops the polling interval and any status request it still has running.
     */
    override fun onCleared() {
        super.onCleared()
        unSubscride()
    }

    /**
     * clear() unsubscribes every tracked subscription. Setting the reference to null afterwards
     * means the next addSubscribe builds a new composite.
     */
    protected fun unSubscride() {
        mCompositeDisposable?.let {
            it.clear()
            mCompositeDisposable=null
        }
    }

    /**
     * gradeId -1 means the applicant picked no grade. Any other value makes the applicant the head
     * teacher of that grade and class.
     */
    fun teacherApplyCreate(
        schoolNumber: String,
        name: String,
        gradeClasses: String,
        gradeId: Long,
        className: String?,
        idCardNum: String
    ): MutableLiveData<ComponentResponseBean<SubmitInfoSuccessBean>> {
        val componentResponseBean =
            MutableLiveData<ComponentResponseBean<SubmitInfoSuccessBean>>()
        val param = HashMap<String, Any?>()
        param["schoolNumber"] = schoolNumber
        param["name"] = name
        param["idCardNo"] = idCardNum
        // With -1 the body gets headTeacher 0 and leaves out gradeId and className. With gradeId 7
        // and className "3" it gets headTeacher 1, gradeId 7 and className "3". A null className
        // goes into the map as null.
        if (gradeId == -1L) {
            param["headTeacher"] = 0
        } else {
            param["headTeacher"] = 1
            param["gradeId"] = gradeId
            param["className"] = className
        }
        // generalRequestBody from the base class turns the map into a request body, so this call
        // sends a body rather than a parameter map.
        val requestBody = generalRequestBody(param)
        ServiceGenerager.createApi(ExperienceApi::class.java)
            .teacherApplyCreate(requestBody)
            .compose(RxUtil.rxHttpSchedulerHelper())
            .subscribe(object : HttpSubscribe<Result<SubmitInfoSuccessBean>>() {
                override fun onSucceed(response: Result<SubmitInfoSuccessBean>?) {
                    componentResponseBean.value =
                        ComponentResponseBean(true, response?.getResult(), null)
                }

                override fun onFailed(e: Throwable) {
                    componentResponseBean.value =
                        ComponentResponseBean(false, null, e)
                }

            })
        return componentResponseBean
    }

    /**
     * Runs one status check. teacherApplyStatusInterval repeats this same request on a timer.
     */
    fun teacherApplyStatus(): MutableLiveData<ComponentResponseBean<LoginResponse>> {
        val componentResponseBean =
            MutableLiveData<ComponentResponseBean<LoginResponse>>()
        ServiceGenerager.createApi(ExperienceApi::class.java)
            .teacherApplyStatus()
            .compose(RxUtil.rxHttpSchedulerHelper())
            .subscribe(object : HttpSubscribe<Result<LoginResponse>>() {
                override fun onSucceed(response: Result<LoginResponse>?) {
                    componentResponseBean.value =
                        ComponentResponseBean(true, response?.getResult(), null)
                }

                override fun onFailed(e: Throwable?) {
                    componentResponseBean.value =
                        ComponentResponseBean(false, null, e)
                }
            })
        return componentResponseBean
    }

    // Polls the apply status every 3 seconds; each request stops itself once a teacher list arrives or on failure
    fun teacherApplyStatusInterval(): MutableLiveData<ComponentResponseBean<LoginResponse>> {
        val componentResponseBean =
            MutableLiveData<ComponentResponseBean<LoginResponse>>()
        Timber.e("time1======》" + TimeUtils.getNowString())
        // The interval first fires after 3 seconds, not at once. It keeps firing until the
        // composite is cleared, because ending a single request does not end the interval. Ticks
        // move to the main thread before each request starts.
        addSubscribe(Observable.interval(3, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { aLong ->
                Timber.e("time2："+"======》" + TimeUtils.getNowString())
                // Declared before it is assigned so the doOnUnsubscribe lambda can capture the
                // variable. The lambda reads it only when the request unsubscribes, which is
                // normally after the assignment below.
                var subscription: Subscription? = null
                subscription = ServiceGenerager.createApi(ExperienceApi::class.java)
                    .teacherApplyStatus()
                    .compose(RxUtil.rxHttpSchedulerHelper())
                    .doOnUnsubscribe { mCompositeDisposable?.remove(subscription) }
                    .subscribe(object : HttpSubscribe<Result<LoginResponse>>() {
                        override fun onSucceed(response: Result<LoginResponse>?) {
                            Timber.e("time2："+"onSucceed======》" + TimeUtils.getNowString())
                            // An empty teacher list stores nothing and leaves the request running,
                            // so polling continues until a later tick returns teachers.
                            if (!ListUtils.isEmpty(response?.getResult()!!.getTeacherList())) {
                                componentResponseBean.value =
                                    ComponentResponseBean(
                                        true,
                                        response?.getResult() ?: null,
                                        null
                                    )
                                // Unsubscribing fires doOnUnsubscribe, which removes this request
                                // from the composite so finished requests do not pile up there.
                                unsubscribe()
                            }

                        }

                        override fun onFailed(e: Throwable?) {
                            // The failure goes to the same LiveData. Because the interval keeps
                            // running, observers can see a failure and later a success from a
                            // later tick.
                            componentResponseBean.value =
                                ComponentResponseBean(false, null, e)
                            unsubscribe()
                        }
                    })
                // Every tick adds its request to the composite, so in-flight requests are
                // cancelled with it. Each request leaves the composite once it unsubscribes.
                addSubscribe(subscription)
            })
        // Returned at once and still empty. Values arrive only from responses to later ticks.
        return componentResponseBean
    }


}
