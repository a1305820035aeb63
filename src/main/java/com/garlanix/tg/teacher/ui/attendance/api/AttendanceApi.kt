/*
 * Declares the Retrofit endpoints behind the attendance screens: reminder-time settings, day and
 * month results, calendar summaries, school lists, course, teacher and temporary-course statistics
 * with their details, record deletion, cancellations, and confirmation lists. Every call returns
 * an RxJava Observable of Result wrapping a bean, a list or an HttpPager page. Most return types
 * are nullable, but getClassStatisticDetail and getTempClassStatisticDetail are not. Filter-style
 * calls take a HashMap whose entries Retrofit sends as query parameters, and write calls take a
 * prebuilt RequestBody.
 */
package com.garlanix.tg.teacher.ui.attendance.api

import com.garlanix.tg.teacher.http.model.HttpPager
import com.garlanix.tg.teacher.mvp.Result
import com.garlanix.tg.teacher.ui.attendance.bean.AttendanceMonthBean
import com.garlanix.tg.teacher.ui.attendance.bean.AttendanceStatisticBean
import com.garlanix.tg.teacher.ui.attendance.bean.AttendanceTimeDailyBean
import com.garlanix.tg.teacher.ui.attendance.bean.AttendanceVerifyBean
import com.garlanix.tg.teacher.ui.attendance.bean.CalendarDayBean
import com.garlanix.tg.teacher.ui.attendance.bean.CalendarStatisticsBean
import com.garlanix.tg.teacher.ui.attendance.bean.ClassStatisticBean
import com.garlanix.tg.teacher.ui.attendance.bean.ClassStatisticDetailBean
import com.garlanix.tg.teacher.ui.attendance.bean.SchoolBean
import com.garlanix.tg.teacher.ui.attendance.bean.TipsBean

import java.util.ArrayList
import java.util.HashMap

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

import rx.Observable

interface AttendanceApi {
    /**
     * 获取提醒提交考勤的时间设置
     */
    @GET("cc/teacher/attendance/getAttendanceTimeDaily")
    fun getAttendanceTimeDaily(): Observable<Result<AttendanceTimeDailyBean>>?

    @GET("cc/teacher/attendance/getAttendanceTimeDaily")
    fun getAttendanceTimeDaily(@Query("schoolId") schoolId: Long): Observable<Result<AttendanceTimeDailyBean>>?

    /**
     * 提交考勤的时间设置
     */
    @PUT("/cc/teacher/attendance/updateAttendanceTime")
    fun updateAttendanceTime(@Body body: RequestBody?): Observable<Result<AttendanceTimeDailyBean>>?

    @POST("/cc/teacher/attendance/work/attendanceTime")
    fun attendanceTime(@Body body: RequestBody?): Observable<Result<AttendanceTimeDailyBean>>?

    /**
     * 获取日考勤结果
     */
    @GET("/cc/teacher/attendance/queryAttendance/day")
    fun attendanceDay(@QueryMap map: HashMap<String, Any>): Observable<Result<CalendarDayBean>>?

    /**
     * 获取月考勤结果
     */
    @GET("/cc/teacher/attendance/queryAttendance/month")
    fun getAttendanceMonth(@QueryMap map: HashMap<String, Any>): Observable<Result<AttendanceMonthBean>>?

    /**
     * 获取日历概况
     */
    @GET("/cc/teacher/attendance/attendanceCalendarStatistics")
    fun getCalendarStatistics(@QueryMap map: HashMap<String, Any>): Observable<Result<ArrayList<CalendarStatisticsBean>>>?

    /**
     * 获取老师学校列表
     */
    @GET("/cc/teacher/attendance/queryTeacherSchool")
    fun getTeacherSchool(): Observable<Result<ArrayList<SchoolBean>>>?

    /**
     * 获取课堂统计
     */
    @GET("/teacher/school-attendance/supervise-attendance-statistics/course/v2")
    fun getAttendanceSupervisor(@QueryMap map: HashMap<String, Any>): Observable<Result<HttpPager<ClassStatisticBean>>>?

    /**
     * 获取老师统计
     */
    @GET("/teacher/school-attendance/supervise-attendance-statistics/teacher/v2")
    fun getTeacherStatistics(@QueryMap map: HashMap<String, Any>): Observable<Result<HttpPager<ClassStatisticBean>>>?

    /**
     * 获取课堂统计详情
     */
    @GET("/teacher/school-attendance/supervise-attendance-statistics/detail/course")
    fun getClassStatisticDetail(@QueryMap map: HashMap<String, Any>): Observable<Result<ClassStatisticDetailBean>>

    /**
     * 获取老师统计详情
     */
    @GET("/teacher/school-attendance/supervise-attendance-statistics/detail/teacher/v2")
    fun getTeacherStatisticDetail(@QueryMap map: HashMap<String, Any>): Observable<Result<ClassStatisticDetailBean>>?

    /**
     * 删除老师维度的打卡记录
     */
    @DELETE("/teacher/school-attendance/attendance-time/{id}")
    fun deleteTeacherRecord(@Path("id") id: Long): Observable<Result<Boolean>>?

    /**
     * 周月统计
     */
    @GET("/teacher/school-attendance/attendance-statistics-v2")
    fun getAttendanceWeekMonth(@QueryMap map: HashMap<String, Any>): Observable<Result<AttendanceStatisticBean>>?

    /**
     * 通过维度列出所有学校
     */
    @GET("/teacher/school-attendance/attendance-statistics/course-school")
    fun getTeacherSchoolArr(): Observable<Result<ArrayList<SchoolBean>>>?

    /**
     * 老师维度下, 列出所有主管老师的学校
     */
    @GET("/teacher/school-attendance/attendance-statistics/teacher-school")
    fun getSupervisorSchoolArr(): Observable<Result<ArrayList<SchoolBean>>>?

    /**
     * 临时课程取消考勤
     */
    @PUT("/ent/temp-course/teacher/attendance/cancel")
    fun tempClassesAttendanceCancel(@Query("teacherAttendanceId") teacherAttendanceId: Long, @Query("tempCourseId") tempCourseId: Long) : Observable<Result<Any>>?

    /**
     * 确认考勤列表
     */
    @GET("/teacher/attendance-verify/attendance-record/list/supervise")
    fun getAttendanceVerify(@QueryMap map: HashMap<String, Any>): Observable<Result<HttpPager<AttendanceVerifyBean>>>?

    /**
     * 获取未确认考勤提示
     */
    @GET("/teacher/attendance-verify/attendance-record/un-confirm-tips")
    fun getWxNames(@QueryMap map: HashMap<String, Any>): Observable<Result<TipsBean>>?

    /**
     * 取消补课
     */
    @POST("/course/attendance/make-up/cancel")
    fun cancelMakeUp(@Body requstbody: RequestBody): Observable<Result<Any>>?

    /**
     * 临时课程统计详情
     */
    @GET("/teacher/school-attendance/supervise-attendance-statistics/detail/temp/course")
    fun getTempClassStatisticDetail(@QueryMap map: HashMap<String, Any>): Observable<Result<ClassStatisticDetailBean>>
}
