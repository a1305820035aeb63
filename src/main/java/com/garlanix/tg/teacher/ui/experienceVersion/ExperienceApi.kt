/*
 * Declares Retrofit endpoints for experience login and logout, school and grade lookups, and
 * teacher applications, each returning an rx Observable that wraps the server response in Result.
 */
package com.garlanix.tg.teacher.ui.experienceVersion

import com.garlanix.tg.teacher.model.LoginResponse
import com.garlanix.tg.teacher.mvp.Result
import com.garlanix.tg.teacher.ui.attendance.bean.SchoolBean
import com.garlanix.tg.teacher.ui.experienceVersion.bean.GradeClassesBean
import com.garlanix.tg.teacher.ui.experienceVersion.bean.SchoolInfoBean
import com.garlanix.tg.teacher.ui.experienceVersion.bean.SubmitInfoSuccessBean

import java.util.ArrayList
import java.util.HashMap

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

import rx.Observable

interface ExperienceApi {

    @GET("/wx/miniapp/experience/school/get")
    fun getExperienceSchoolList(): Observable<Result<ArrayList<SchoolBean>>>

    @POST("/teacher/app/experience/logout")
    fun experienceLogout(): Observable<Result<LoginResponse>>

    /**
     * Form-encoded POST: each map entry becomes a form field sent as its string value, and
     * Retrofit rejects null keys or values.
     */
    @FormUrlEncoded
    @POST("/teacher/app/experience/login")
    fun getTeacherExperience(
        @FieldMap
        requestBody: HashMap<String, Any>
    ): Observable<Result<LoginResponse>>



    /**
     * Entries become URL query parameters; despite the parameter name, this GET carries no body.
     */
    @GET("/teacher/tg-school/school/children/getCategoryId")
    fun getGradeClassesInfo(
        @QueryMap
        requestBody: HashMap<String, Any>
    ): Observable<Result<ArrayList<GradeClassesBean>>>


    /**
     * Elements are typed Any, so callers must cast or inspect them.
     */
    @GET("/wx/miniapp/experience/has/login/info")
    fun hasLoginInfo(): Observable<Result<ArrayList<Any>>>

    @GET("/wx/miniapp/school/get")
    fun getSchoolInfo(@QueryMap params: HashMap<String, Any>): Observable<Result<SchoolInfoBean>>

    @GET("/teacher/apply/status/login/get")
    fun teacherApplyStatus(): Observable<Result<LoginResponse>>


    /**
     * Sends the prepared RequestBody unchanged, with its own content type, rather than as form
     * fields.
     */
    @POST("/teacher/apply/create")
    fun teacherApplyCreate(@Body requestBody: RequestBody): Observable<Result<SubmitInfoSuccessBean>>


}
