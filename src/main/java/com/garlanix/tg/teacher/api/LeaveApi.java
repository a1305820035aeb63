package com.garlanix.tg.teacher.api;

import com.garlanix.tg.teacher.http.model.HttpPager;
import com.garlanix.tg.teacher.leave.model.AttendRecordDetail;
import com.garlanix.tg.teacher.leave.model.AttendRecordListBean;
import com.garlanix.tg.teacher.leave.model.ChildCourseListBean;
import com.garlanix.tg.teacher.leave.model.LeaveChildListBean;
import com.garlanix.tg.teacher.leave.model.LeaveInfoListBean;
import com.garlanix.tg.teacher.leave.model.LeaveResultBean;
import com.garlanix.tg.teacher.leave.model.LeaveSuccessBean;
import com.garlanix.tg.teacher.mvp.Result;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 请假接口
 */

public interface LeaveApi {

    /**请假回执查询点击学生请假记录详情借口*/
    @GET("/teacher/school-attendance/detail/{schoolAttendanceId}")
    Observable<Result<AttendRecordDetail>> getAttendRecordDetail(@Path("schoolAttendanceId") long schoolAttendanceId);

    /**按日期分页查询接送记录列表*/
    @GET("/teacher/school-attendance/school-attendance-list")
    Observable<Result<HttpPager<AttendRecordListBean>>> getAttendRecordList(@Query("queryDate") String queryDate,
                                                                            @Query("page") int page,
                                                                            @Query("pageSize") int pageSize);

    /**根据老师获取老师负责的课程中的孩子
     * 上课不接送*/
    @GET("/teacher/school-attendance/child/{childId}")
    Observable<Result<List<ChildCourseListBean>>> getChildCourseList(@Path("childId") String childId);

    /**二维码接送*/
    @POST("/teacher/school-attendance/pick-up-code")
    Observable<Result<LeaveResultBean>> getQRCodeLeave(@Body RequestBody body);

    /**根据学生获取请假列表
     * @Path("teacherId") String teacherId  若不传,此json为空
     * @Query("courseId") String courseId  若不传,此json为空
     * @Query("leaveType") String leaveType  若不传,此json为空
     * */
    @GET("/teacher/student-leave-school/child-list/{teacherId}?")
    Observable<Result<LeaveInfoListBean>> getStudentLeaveList(@Path("teacherId") String teacherId,
                                                     @Query("courseId") String courseId,
                                                     @Query("leaveType") String leaveType);

    /**老师处理请假信息*/
    @POST("/teacher/student-leave-school/handle-confirm/{teacherId}?")
    Observable<Result> getHandleLeaveConfirm(@Path("teacherId") String teacherId,
                                             @Query("schoolId") String schoolId,
                                             @Body RequestBody body);

    /**老师处理(通知接送人)请假信息*/
    @POST("/teacher/student-leave-school/handle-notice-confirm/{teacherId}?")
    Observable<Result> getHandleLeavePickConfirm(@Path("teacherId") String teacherId,
                                                 @Query("schoolId") String schoolId,
                                                 @Body RequestBody body);

    /**老师处理(通知接送人)集体请假信息（非个人）*/
    @POST("/teacher/student-leave-school/batch-handle-confirm/{teacherId}?")
    Observable<Result> getHandleLeaveBatchConfirm(@Path("teacherId") String teacherId,
                                                 @Query("schoolId") String schoolId,
                                                 @Body RequestBody body);

    /**通过手机号查询通知接送人，以便于确定校园课程id*/
    @GET("/teacher/school-attendance/pick-up-by-phone/{phone}/children")
    Observable<Result<List<LeaveChildListBean>>> getLeaveChildList(@Path("phone") String phone);

    /**通知老师：学生要请假*/
    @POST("/teacher/student-leave-school/notice-confirm/{teacherId}/{noticeId}?")
    Observable<Result> getStudentLeaveConfirm(@Path("teacherId") String teacherId,
                                              @Path("noticeId") String noticeId,
                                              @Query("schoolId") String schoolId,
                                              @Body RequestBody body);

    /**根据手机号以及孩子id完成接送
     *@Path("pickUpUserId") int pickUpUserId,
     *@Path("childId") String childId*/
    @GET("/teacher/school-attendance/user/{pickUpUserId}/child/{childId}/schoolAttendanceDetail")
    Observable<Result<LeaveResultBean>> leaveByPhone(@Path("pickUpUserId") int pickUpUserId,
                                                     @Path("childId") String childId);

    /**获取接送信息接口
     * @param childIds     孩子id
     * @param timetableIds 课程id
     * @param sources      打卡方式
     *                     MANI：手动打卡
     *                     AI：人脸打卡
     *                     STUDENT：学生扫码
     *                     PICKUP：接送方
     *                     TEACHER：班主任或老师
     * @param parentIds    接送方id，手机号接送时必填
     * @param pickupIds    非首次授权接送人id
     */
    @POST("/teacher/school-attendance/")
    Observable<Result<LeaveSuccessBean>> summitLeave(@Body RequestBody body);
}
