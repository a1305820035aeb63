/*
 * Declares the Retrofit HTTP endpoints for temporary courses and for enrolling students into and
 * removing them from classes. Each call returns an RxJava 1 Observable wrapping HttpResult. Paths
 * under /ent/temp-course handle temporary courses and their student management. Paths under
 * /teacher/course-student act on an existing course whose courseId goes in the URL path. Query-map
 * methods, including the PUT and the DELETE, send their parameters as a query string, while body
 * methods take a RequestBody the caller has already built. The interface itself does not enforce
 * calling a preview before the matching add.
 */
package com.garlanix.tg.teacher.ui.temporaryClasses.api

import com.garlanix.tg.teacher.http.model.HttpResult
import com.garlanix.tg.teacher.ui.temporaryClasses.bean.IntoClassesPreviewBean
import com.garlanix.tg.teacher.ui.temporaryClasses.bean.OfficialGradeBean
import com.garlanix.tg.teacher.ui.temporaryClasses.bean.StudentBean
import com.garlanix.tg.teacher.ui.temporaryClasses.bean.TempClassPagerBean
import com.garlanix.tg.teacher.ui.temporaryClasses.bean.TempGradeBean
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.QueryMap
import rx.Observable
import java.util.ArrayList
import java.util.HashMap

interface TempClassesApi {

    /**
     * 查询班级列表
     */
    @GET("/ent/temp-course/list/get")
    fun tempClassList(@QueryMap map: HashMap<String, Any>): Observable<HttpResult<TempClassPagerBean>>

    /**
     *创建临时课程
     */
    @POST("/ent/temp-course/create")
    fun tempCourseCreate(@Body body: RequestBody): Observable<HttpResult<Any>>

    /**
     *修改临时课程
     */
    @PUT("/ent/temp-course/modify")
    fun tempCourseModify(@QueryMap map: HashMap<String, Any>): Observable<HttpResult<Any>>

    /**
     *删除临时课程
     */
    @DELETE("/ent/temp-course/delete")
    fun tempCourseDelete(@QueryMap map: HashMap<String, Any>): Observable<HttpResult<Any>>

    /**
     * 班级年级列表
     */
    @GET("/ent/temp-course/school/student/manage/school-grade-class/get")
    fun tempGradeClassList(@QueryMap map: HashMap<String, Any>): Observable<HttpResult<ArrayList<TempGradeBean>>>

    /**
     * 班级年级选择学生列表
     */
    @GET("/ent/temp-course/school/student/manage/enter/get")
    fun tempStudentList(@QueryMap map: HashMap<String, Any>): Observable<HttpResult<ArrayList<StudentBean>>>

    /**
     * Here courseId is a Long, while gradeClassList and lockList take a String. Retrofit turns
     * path values into text, so both types give the same URL segment for the same id.
     */
    @GET("/teacher/course-student/course/{courseId}/classing-student-list")
    fun studentList(
        @Path("courseId") courseId: Long,
        @QueryMap map: HashMap<String, Any>
    ): Observable<HttpResult<ArrayList<StudentBean>>>

    /**
     * This uses the same course path as studentList with /search appended, and the search terms
     * travel in the query map.
     */
    @GET("/teacher/course-student/course/{courseId}/classing-student-list/search")
    fun studentSearch(
        @Path("courseId") courseId: Long,
        @QueryMap map: HashMap<String, Any>
    ): Observable<HttpResult<ArrayList<StudentBean>>>

    /**
     * 查询班级列表
     */
    @GET("/teacher/course-student/course/{courseId}/classing-grade-class-name")
    fun gradeClassList(
        @Path("courseId") courseId: String
    ): Observable<HttpResult<OfficialGradeBean>>

    // 搜索学生
    @GET("/ent/temp-course/school/student/manage/enter/search")
    fun tempStudentSearch(@QueryMap map: HashMap<String, Any>): Observable<HttpResult<ArrayList<StudentBean>>>

    /**
     * 获取已上课程
     */
    @GET("/teacher/course-student/queryLockDateListByCourseId/{courseId}")
    fun lockList(
        @Path("courseId") courseId: String
    ): Observable<HttpResult<ArrayList<Long>>>

    /**
     * 入班预览
     */
    @POST("/teacher/course-student/batch-add-preview")
    fun intoClassesPreview(
        @Body body: RequestBody
    ): Observable<HttpResult<IntoClassesPreviewBean>>


    /**
     * 班级入班
     */
    @POST("/teacher/course-student/batch-add")
    fun intoClasses(
        @Body body: RequestBody
    ): Observable<HttpResult<Any>>

    /**
     *班级入班
     */
    @POST("/ent/temp-course/school/student/manage/enter")
    fun tempIntoClass(@Body body: RequestBody): Observable<HttpResult<Any>>

    /**
     * Fetches the students that can be taken out of a temporary course. The removal itself is
     * posted through tempOutClass.
     */
    @GET("/ent/temp-course/school/student/manage/remove/get")
    fun tempIntoClassStudent(@QueryMap map: HashMap<String, Any>): Observable<HttpResult<ArrayList<StudentBean>>>


    /**
     *班级出班
     */
    @POST("/ent/temp-course/school/student/manage/remove")
    fun tempOutClass(@Body body: RequestBody): Observable<HttpResult<Any>>

}
