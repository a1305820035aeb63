/*
 * Backs temporary-class creation: it loads grade/class lists, per-class student lists and search
 * results from the temporary-classes API, and posts create and join requests as JSON, wrapping
 * each outcome in a ComponentResponseBean with a success flag, result or error. The teacher's
 * selection lives in liveDataStudentsActivited, while mapStudentList caches each class's students.
 * addOrRemove and tempStudentList arrange for a selected student and its cached entry to be the
 * same object, so toggling isActivited on one shows in both. Callers should go through
 * getStudentListActivited, which creates the empty selection on first use.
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
import com.garlanix.tg.teacher.ui.temporaryClasses.bean.CreateClassesServerBean
import com.garlanix.tg.teacher.ui.temporaryClasses.bean.EditClassesServerBean
import com.garlanix.tg.teacher.ui.temporaryClasses.bean.StudentBean
import com.garlanix.tg.teacher.ui.temporaryClasses.bean.TempGradeBean
import com.garlanix.tg.teacher.utils.DataUtil
import com.garlanix.tg.teacher.utils.GsonUtils
import com.garlanix.tg.teacher.utils.ListUtils
import com.garlanix.tg.teacher.utils.StringUtils
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

class CreateClassesVM(application: Application) : BaseViewModel(application) {
    /**
     * Shared across calls: every tempGradeClassList call overwrites and returns this same
     * LiveData, unlike the other requests, which each get a fresh one.
     */
    val liveData = MutableLiveData<ComponentResponseBean<ArrayList<TempGradeBean>>>()
    /**
     * Holds the selected students; addOrRemove mutates the list in place and re-sets the same
     * instance as value so observers are notified.
     */
    val liveDataStudentsActivited = MutableLiveData<ArrayList<StudentBean>>()
    val liveDataRefresh = MutableLiveData<Boolean>()
    val liveDataDelete = MutableLiveData<StudentBean>()
    //key:由年级ID和班级名称组成的字符串
    var mapStudentList = HashMap<String, ArrayList<StudentBean>>()
    /**
     * A courseId of -1 means none and leaves the parameter out, so the server gets only schoolId;
     * a null response still counts as success, with null data.
     */
    fun tempGradeClassList(schoolId: Long, courseId: Long): MutableLiveData<ComponentResponseBean<ArrayList<TempGradeBean>>> {
        val map = HashMap<String, Any>()
        map["schoolId"] = schoolId
        if (courseId != -1L) {
            map["courseId"] = courseId
        }
        ServiceGenerager.createTempClassesApi().tempGradeClassList(map)
                .compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(object : HttpSubscribe<HttpResult<ArrayList<TempGradeBean>>>() {
                    override fun onFailed(e: Throwable?) {
                        liveData.value = ComponentResponseBean(false, null, e)
                    }

                    override fun onSucceed(response: HttpResult<ArrayList<TempGradeBean>>?) {
                        val result = response?.result
                        liveData.value = ComponentResponseBean(true, result, null)
                    }
                })
        return liveData
    }

    /**
     * 创建临时课程
     */
    fun tempCourseCreate(bean: CreateClassesServerBean) :MutableLiveData<ComponentResponseBean<Any>> {
        val data = MutableLiveData<ComponentResponseBean<Any>>()
        // The bean is serialized with Gson and sent as a UTF-8 JSON request body.
        val body = RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), GsonUtils.GsonString(bean))
        ServiceGenerager.createTempClassesApi().tempCourseCreate(body)
                .compose(RxUtil.rxHttpSchedulerHelper())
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
     * True when at least one student is selected; calling it also creates the empty selection list
     * if none exists yet.
     */
    fun isChangeSelect(): Boolean {
        val listSelect = getStudentListActivited()
        return listSelect.size > 0
    }

    /**
     * 设置选中/反选
     */
    fun addOrRemove(studentBean: StudentBean) {
        // The incoming bean's isActivited flag is read as the wanted new state: true means select,
        // false means deselect.
        val studentListActivited = getStudentListActivited()
        if (studentBean.isActivited) {
            //当前是选中 本地/后台已包含这个数据,改变状态/本地显示
            var isAdded = false
            // First look in the selection; a match means the student is already there, so only its
            // flag is set and the list re-published, with no duplicate added.
            for (index in studentListActivited.indices) {
                val bean = studentListActivited[index]
                if (DataUtil.isStudentBeanEqual(bean, studentBean)) {
                    bean.isActivited = true
                    isAdded = true
                    break
                }
            }
            if (isAdded) {
                liveDataStudentsActivited.value = studentListActivited
                return
            }
            // Otherwise prefer the cached instance from the student's class list, so the selection
            // and the cached list hold the same object and later flag changes show in both.
            val map = mapStudentList[DataUtil.getGradleClassKey(studentBean.gradeId, studentBean.className)]
            if (!ListUtils.isEmpty(map)) {
                for (index in map!!.indices) {
                    val bean = map[index]
                    if (DataUtil.isStudentBeanEqual(bean, studentBean)) {
                        bean.isActivited = true
                        studentListActivited.add(bean)
                        isAdded = true
                        break
                    }
                }
            }
            // When no cached list holds the student, the passed bean itself is added.
            if (!isAdded) {
                studentListActivited.add(studentBean)
            }
            liveDataStudentsActivited.value = studentListActivited
        } else {
            //当前未选中 本地/后台包含已选中学生
            for (index in studentListActivited.indices) {
                val bean = studentListActivited[index]
                if (DataUtil.isStudentBeanEqual(bean, studentBean)) {
                    bean.isActivited = false
                    // Removing inside the index loop works only because the loop breaks right
                    // after.
                    studentListActivited.removeAt(index)
                    liveDataStudentsActivited.value = studentListActivited
                    break;
                }
            }
        }
    }

    /**
     * Lazily sets an empty list as the value, so the returned list is never null and is the live
     * instance observers see.
     */
    fun getStudentListActivited(): ArrayList<StudentBean> {
        if (liveDataStudentsActivited.value == null) {
            liveDataStudentsActivited.value = arrayListOf()
        }
        return liveDataStudentsActivited.value!!
    }

    /**
     * 后台学生
     */
    fun tempStudentList(schoolId: Long, courseId: Long, gradeId: Long, className: String): MutableLiveData<ComponentResponseBean<ArrayList<StudentBean>>> {
        val studentsLiveData = MutableLiveData<ComponentResponseBean<ArrayList<StudentBean>>>()
        val gradleClassKey = DataUtil.getGradleClassKey(gradeId, className)
        // containsKey is checked rather than the value, so a cached entry is served even for a
        // class whose fetch came back empty.
        if (mapStudentList.containsKey(gradleClassKey)) {
            val list = mapStudentList[gradleClassKey]
            studentsLiveData.value = ComponentResponseBean(true, list, null)
            return studentsLiveData
        }
        val map = HashMap<String, Any>()
        map["schoolId"] = schoolId
        if (courseId != -1L) {
            map["tempCourseId"] = courseId
        }
        map["gradeId"] = gradeId
        map["className"] = className
        ServiceGenerager.createTempClassesApi().tempStudentList(map)
                .compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(object : HttpSubscribe<HttpResult<ArrayList<StudentBean>>>() {
                    override fun onFailed(e: Throwable?) {
                        studentsLiveData.value = ComponentResponseBean(false, null, e)
                    }

                    override fun onSucceed(response: HttpResult<ArrayList<StudentBean>>?) {
                        var result = response?.result
                        // A null result becomes an empty list so the cache always stores a
                        // non-null list.
                        if (result == null) {
                            result = arrayListOf()
                        }
                        //对比本地已选中数据 改变状态

                        //1.获取当前studentList列表中已选中的数据
                        val studentListActivited = getStudentListActivited();

                        //2.筛选studentList列表中相同班级的学生
                        val studentDatas = studentListActivited.filter {
                            StringUtils.equals(gradleClassKey, DataUtil.getGradleClassKey(it.gradeId, it.className))
                        }
                        //3.更新result中的学生数据
                        if (!ListUtils.isEmpty(studentDatas)) {
                            val studentDatasSize = studentDatas.size
                            for (index in 0 until studentDatasSize) {
                                val studentData = studentDatas[index]
                                val size = result.size
                                for (resultIndex in 0 until size) {
                                    val resultInfo = result[resultIndex]
                                    // Each selected student replaces its matching server entry at
                                    // the same index, so identity and isActivited come from the
                                    // selection; e.g. if selected A has key K and the response for
                                    // K holds an equal A' at index 2, A' is removed and A inserted
                                    // at index 2, while selected students from other classes were
                                    // filtered out above.
                                    if (DataUtil.isStudentBeanEqual(resultInfo, studentData)) {
                                        result.removeAt(resultIndex);
                                        result.add(resultIndex, studentData)
                                        break;
                                    }
                                }
                            }
                        }
                        // Only successful fetches are cached; a failure leaves the key absent, so
                        // the next call requests again.
                        mapStudentList[gradleClassKey] = result
                        studentsLiveData.value = ComponentResponseBean(true, result, null)
                    }
                })
        return studentsLiveData
    }

    /**
     *搜索学生
     */
    fun tempStudentSearch(schoolId: Long, courseId: Long, keyword: String): MutableLiveData<ComponentResponseBean<ArrayList<StudentBean>>> {
        // Search results are neither cached nor merged with the selection, so their isActivited
        // flags are as the server sent them.
        val data = MutableLiveData<ComponentResponseBean<ArrayList<StudentBean>>>()
        val map = HashMap<String, Any>()
        map["schoolId"] = schoolId
        if (courseId != -1L) {
            map["tempCourseId"] = courseId
        }
        map["keyword"] = keyword
        ServiceGenerager.createTempClassesApi().tempStudentSearch(map)
                .compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(object : HttpSubscribe<HttpResult<ArrayList<StudentBean>>>() {
                    override fun onFailed(e: Throwable?) {
                        data.value = ComponentResponseBean(false, null, e)
                    }

                    override fun onSucceed(response: HttpResult<ArrayList<StudentBean>>?) {
                        data.value = ComponentResponseBean(true, response?.result, null)
                    }
                })
        return data
    }

    /**
     * 加入班级
     */
    fun tempIntoClass(bean: EditClassesServerBean): MutableLiveData<ComponentResponseBean<Any>> {
        // Same JSON-body pattern as tempCourseCreate, with each call returning its own LiveData.
        val data = MutableLiveData<ComponentResponseBean<Any>>()
        val body = RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), GsonUtils.GsonString(bean))
        ServiceGenerager.createTempClassesApi().tempIntoClass(body)
                .compose(RxUtil.rxHttpSchedulerHelper())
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
