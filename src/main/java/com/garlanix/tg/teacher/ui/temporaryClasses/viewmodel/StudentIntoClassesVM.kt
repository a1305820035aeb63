/*
 * Holds the state of a screen where a teacher picks students to add into a class, and wraps the
 * temp-class API calls that screen needs. Each network result arrives as a ComponentResponseBean:
 * true with the payload, or false with the throwable. The chosen students live in
 * liveDataStudentsActivited, and student lists for each grade/class are cached in mapStudentList.
 * studentList fills that cache and swaps in instances that are already selected, while addOrRemove
 * reuses cached instances when selecting, so the selection list and the class list share one
 * StudentBean object and its isActivited flag.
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
import com.garlanix.tg.teacher.ui.temporaryClasses.bean.IntoClassesPreviewBean
import com.garlanix.tg.teacher.ui.temporaryClasses.bean.IntoClassesPreviewServerBean
import com.garlanix.tg.teacher.ui.temporaryClasses.bean.IntoClassesServerBean
import com.garlanix.tg.teacher.ui.temporaryClasses.bean.OfficialGradeBean
import com.garlanix.tg.teacher.ui.temporaryClasses.bean.StudentBean
import com.garlanix.tg.teacher.utils.DataUtil
import com.garlanix.tg.teacher.utils.GsonUtils
import com.garlanix.tg.teacher.utils.ListUtils
import com.garlanix.tg.teacher.utils.StringUtils

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class StudentIntoClassesVM(application: Application) : BaseViewModel(application) {
    /**
     * Shared by every gradeClassList call: each response overwrites this same object, so an
     * observer attached once also sees every later grade/class result.
     */
    val liveData: MutableLiveData<ComponentResponseBean<OfficialGradeBean>> = MutableLiveData()

    //年级班级列表
    fun gradeClassList(courseId: Long): MutableLiveData<ComponentResponseBean<OfficialGradeBean>> {
        // The returned LiveData starts empty and is filled only when the request finishes, so
        // callers must observe it rather than read its value right away.
        ServiceGenerager.createTempClassesApi().gradeClassList(courseId.toString()).compose(RxUtil.rxHttpSchedulerHelper())
            .subscribe(object : HttpSubscribe<HttpResult<OfficialGradeBean>>() {
                override fun onFailed(e: Throwable?) {
                    liveData.value = ComponentResponseBean(false, null, e)
                }

                override fun onSucceed(response: HttpResult<OfficialGradeBean>?) {
                    // A success with a null response still reports true, with a null payload.
                    liveData.value = ComponentResponseBean(true, response?.result, null)
                }

            })
        return liveData
    }

    //记录用户加入班级的选择
    val liveDataStudentsActivited: MutableLiveData<ArrayList<StudentBean>> = MutableLiveData()

    //当用户改变班级时，刷新liveData 重新获取student列表

    val liveDataRefresh: MutableLiveData<Boolean> = MutableLiveData()

    //删除班级
    val liveDataDelete: MutableLiveData<StudentBean> = MutableLiveData()

    /**
     * Applies one selection change to the chosen list. The passed bean's isActivited flag already
     * holds the new state, and matching uses DataUtil.isStudentBeanEqual, not identity.
     * Deselecting a student who is not in the list changes nothing and publishes nothing.
     */
    fun addOrRemove(studentBean: StudentBean) {
        val list = getStudentListActivited()
        if (!studentBean.isActivited) {
            //取消
            for (i in list.indices) {
                val bean = list[i]
                if (DataUtil.isStudentBeanEqual(bean, studentBean)) {
                    bean.isActivited = false
                    // Removing inside the index loop works only because the method returns right
                    // after it.
                    list.removeAt(i)
                    liveDataStudentsActivited.value = list
                    return
                }
            }

        } else {
            // If the student is already selected, the entry is re-flagged and republished without
            // being added again, so an equal student never appears twice.
            for (i in list.indices) {
                val bean = list[i]
                if (DataUtil.isStudentBeanEqual(bean, studentBean)) {
                    bean.isActivited = true
                    liveDataStudentsActivited.value = list
                    return
                }
            }

            //从studentMap中查找
            val gradleClassKey: String = DataUtil.getGradleClassKey(studentBean.gradeId, studentBean.className)
            val listMap = mapStudentList[gradleClassKey]
            if (!ListUtils.isEmpty(listMap)) {
                for (`object` in listMap!!) {
                    if (DataUtil.isStudentBeanEqual(`object`, studentBean)) {
                        `object`.isActivited = true
                        list.add(`object`)
                        liveDataStudentsActivited.value = list
                        return
                    }
                }
            }
            list.add(studentBean)
            liveDataStudentsActivited.value = list

        }


    }

    /**
     * 获取老师,加入班级的所有同学
     */
    fun getStudentListActivited(): ArrayList<StudentBean> {
        // Creates the list lazily on first use and returns the same mutable instance on every
        // call. Callers that change it directly change the LiveData's contents, but observers are
        // not told until value is set again.
        if (liveDataStudentsActivited.value == null) {
            liveDataStudentsActivited.value = ArrayList()
        }
        return liveDataStudentsActivited.value!!
    }


    /**
     * Cache of student lists keyed by DataUtil.getGradleClassKey(gradeId, className). Entries are
     * written only after a successful studentList request and are never removed here, so each
     * class is fetched from the server once per view model.
     */
    var mapStudentList = HashMap<String, ArrayList<StudentBean>>()

    //查询年级/班级对应的所有学生
    fun studentList(courseId: Long, gradeId: Long, className: String): MutableLiveData<ComponentResponseBean<ArrayList<StudentBean>>> {
        // Each call gets a new LiveData, so each caller observes only its own request.
        val liveDataStudent = MutableLiveData<ComponentResponseBean<ArrayList<StudentBean>>>()
        val gradleClassKey: String = DataUtil.getGradleClassKey(gradeId, className)
        // On a cache hit the value is set before returning, so an observer attached afterwards
        // gets the cached list at once and no request is sent.
        if (mapStudentList.containsKey(gradleClassKey)) {
            val list = mapStudentList[gradleClassKey]
            liveDataStudent.value = ComponentResponseBean(true, list, null)
            return liveDataStudent
        }


        val map = HashMap<String, Any>()
        map["gradeId"] = gradeId
        map["className"] = className

        ServiceGenerager.createTempClassesApi().studentList(courseId, map).compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(object : HttpSubscribe<HttpResult<ArrayList<StudentBean>>>() {
                    override fun onSucceed(response: HttpResult<ArrayList<StudentBean>>?) {
                        // A null response or result is treated as an empty class and is then
                        // cached like any other result.
                        val stuList: ArrayList<StudentBean> = response?.result ?: ArrayList()
                        val listSelect = getStudentListActivited()
                        // Keeps only the chosen students who belong to this grade/class, so the
                        // merge below compares against a single class.
                        val list: ArrayList<StudentBean> = listSelect?.filter {
                            StringUtils.equals(gradleClassKey, DataUtil.getGradleClassKey(it.gradeId, it.className))
                        } as ArrayList<StudentBean>

                        // Replaces each server entry that equals a selected student with the
                        // selected instance, which keeps its isActivited flag. For example, server
                        // [A, B, C] and selected [B'], where B' equals B, gives [A, B', C]. The
                        // inner loop stops at the first match, so each selected student replaces
                        // at most one entry.
                        if (!ListUtils.isEmpty<StudentBean>(list)) {
                            for (i in list.indices) {
                                val bean = list[i]
                                for (j in stuList.indices) {
                                    val studentBean = stuList[j]
                                    if (DataUtil.isStudentBeanEqual(studentBean, bean)) {
                                        stuList.removeAt(j)
                                        stuList.add(j, bean)
                                        break
                                    }
                                }
                            }
                        }
                        //把老师本地已选的用户 对应的 同gradeId,className,并替换liveDataStudent
                        mapStudentList[gradleClassKey] = stuList
                        liveDataStudent.value = ComponentResponseBean(true, stuList, null)
                    }

                    override fun onFailed(e: Throwable?) {
                        // Nothing is cached on failure, so the next call for this grade/class
                        // tries the server again.
                        liveDataStudent.value = ComponentResponseBean(false, null, e)
                    }

                })
        return liveDataStudent
    }

    /**
     * Keyword search skips mapStudentList and the selection merge: its results are neither cached
     * nor matched against the chosen students.
     */
    fun studentSearch(courseId: Long, keyword: String): MutableLiveData<ComponentResponseBean<ArrayList<StudentBean>>> {
        val liveDataStudent = MutableLiveData<ComponentResponseBean<ArrayList<StudentBean>>>()

        val map = HashMap<String, Any>()
        map["keyword"] = keyword

        ServiceGenerager.createTempClassesApi().studentSearch(courseId, map).compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(object : HttpSubscribe<HttpResult<ArrayList<StudentBean>>>() {
                    override fun onFailed(e: Throwable?) {
                        liveDataStudent.value = ComponentResponseBean(false, null, e)
                    }

                    override fun onSucceed(response: HttpResult<ArrayList<StudentBean>>?) {
                        liveDataStudent.value = ComponentResponseBean(true, response?.result, null)
                    }
                })

        return liveDataStudent
    }

    /**
     * Fetches a list of Long values for the course and only forwards it to the observer.
     */
    fun lockList(courseId: Long): MutableLiveData<ComponentResponseBean<ArrayList<Long>>> {
        val liveDataStudent = MutableLiveData<ComponentResponseBean<ArrayList<Long>>>()

        ServiceGenerager.createTempClassesApi().lockList(courseId.toString()).compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(object : HttpSubscribe<HttpResult<ArrayList<Long>>>() {
                    override fun onFailed(e: Throwable?) {
                        liveDataStudent.value = ComponentResponseBean(false, null, e)
                    }

                    override fun onSucceed(response: HttpResult<ArrayList<Long>>?) {
                        liveDataStudent.value = ComponentResponseBean(true, response?.result, null)
                    }
                })

        return liveDataStudent
    }


    /**
     * 加入班级
     * @param bean
     * @return
     */
    fun intoClasses(bean: IntoClassesServerBean): MutableLiveData<ComponentResponseBean<Any>> {
        val data: MutableLiveData<ComponentResponseBean<Any>> = MutableLiveData()
        // The bean is serialized to JSON and sent as a UTF-8 JSON request body, not as form
        // fields.
        val toRequestBody: RequestBody = GsonUtils.GsonString(bean).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

        ServiceGenerager.createTempClassesApi().intoClasses(toRequestBody).compose(RxUtil.rxHttpSchedulerHelper())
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


    /**
     * 加入班级预览接口
     * @param bean
     * @return
     */
    fun intoClassesPreview(bean: IntoClassesPreviewServerBean): MutableLiveData<ComponentResponseBean<IntoClassesPreviewBean>> {
        val data: MutableLiveData<ComponentResponseBean<IntoClassesPreviewBean>> = MutableLiveData()
        // Uses the same JSON body encoding as intoClasses; only the endpoint and the result type
        // differ.
        val toRequestBody: RequestBody = GsonUtils.GsonString(bean).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

        ServiceGenerager.createTempClassesApi().intoClassesPreview(toRequestBody).compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(object : HttpSubscribe<HttpResult<IntoClassesPreviewBean>>() {
                    override fun onFailed(e: Throwable?) {
                        data.value = ComponentResponseBean(false, null, e)
                    }

                    override fun onSucceed(response: HttpResult<IntoClassesPreviewBean>?) {
                        data.value = ComponentResponseBean(true, response?.result, null)
                    }

                })
        return data
    }


    /**
     * 判断是否可点击下一步
     */
    fun isChangeSelect(): Boolean {
        // One chosen student from any class is enough to enable the next step. Calling this also
        // creates the empty list if none exists yet.
        return getStudentListActivited().size > 0
    }
}
