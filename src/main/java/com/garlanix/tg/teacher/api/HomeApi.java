/*
 * Declares Retrofit endpoints for the home screen and work areas. They cover to-dos, account
 * removal, temporary-course schools, the class gallery, task assignments and calendars, alarm work
 * orders, attendance make-up requests, notifications, rankings and guidance videos. Each method
 * returns an RxJava 1 Observable. View models such as GalleryDetailVM and CororChangeGrayVM obtain
 * the implementation through ServiceGenerager.createHomeApi and subscribe with the RxUtil
 * scheduler helper. Replies are wrapped in either HttpResult or Result, so callers must unwrap
 * according to each signature. The gallery batch delete uses @HTTP with hasBody because Retrofit's
 * @DELETE annotation cannot carry a request body.
 */
package com.garlanix.tg.teacher.api;

import com.garlanix.tg.teacher.Workbench.bean.GalleryCourseListBean;
import com.garlanix.tg.teacher.Workbench.bean.GalleryDetailBean;
import com.garlanix.tg.teacher.Workbench.bean.WorkbenchSearchBean;
import com.garlanix.tg.teacher.college.bean.VideoListBean;
import com.garlanix.tg.teacher.contact.model.ContactBean;
import com.garlanix.tg.teacher.http.model.HttpPager;
import com.garlanix.tg.teacher.http.model.HttpResult;
import com.garlanix.tg.teacher.main.bean.AdvertisementBean;
import com.garlanix.tg.teacher.main.bean.HomeBean;
import com.garlanix.tg.teacher.main.bean.NotifyPopupsBean;
import com.garlanix.tg.teacher.main.bean.RvTaskBean;
import com.garlanix.tg.teacher.main.bean.TeacherIdCardBean;
import com.garlanix.tg.teacher.main.bean.TeachersHotListBean;
import com.garlanix.tg.teacher.model.SystemColorSetBean;
import com.garlanix.tg.teacher.mvp.Result;
import com.garlanix.tg.teacher.task.bean.DataSummaryBean;
import com.garlanix.tg.teacher.task.bean.OrderSchoolBean;
import com.garlanix.tg.teacher.task.bean.RvAlarmWorkOrderBean;
import com.garlanix.tg.teacher.task.bean.RvAlarmWorkOrderDetailBean;
import com.garlanix.tg.teacher.task.bean.RvDeductionStatisticsBean;
import com.garlanix.tg.teacher.task.bean.SubSearchBaseBean;
import com.garlanix.tg.teacher.task.bean.TaskDetailBean;
import com.garlanix.tg.teacher.task.bean.TaskSubmitBean;
import com.garlanix.tg.teacher.task.bean.UserCalendarBean;
import com.garlanix.tg.teacher.ui.attendance.bean.ApprovalBean;
import com.garlanix.tg.teacher.ui.attendance.bean.CardReplacementBean;
import com.garlanix.tg.teacher.ui.attendance.bean.CheckToMakeUpBean;
import com.garlanix.tg.teacher.ui.attendance.bean.NotifyListBean;
import com.garlanix.tg.teacher.ui.attendance.bean.ResignListBean;
import com.garlanix.tg.teacher.ui.temporaryClasses.bean.SynchronizationResultsBean;
import com.garlanix.tg.teacher.ui.temporaryClasses.bean.TempSchoolBean;
import com.garlanix.tg.teacher.upload.UploadVideoToken;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 首页请求相关接口
 */
public interface HomeApi {


    /**
     * Takes no arguments and returns the to-do data as HomeBean inside HttpResult.
     */
    @GET("/agency/queryForTeacherClients")
    Observable<HttpResult<HomeBean>> getNewTodo();

    /**
     * Both values are placed into the path as strings, so agency "12" with operate type "2"
     * requests /agency/handleRecordOperate/12/2. Retrofit URL-encodes each path value, so a slash
     * inside a value is escaped rather than adding a segment.
     */
    @GET("/agency/handleRecordOperate/{agencyId}/{operateType}")
    Observable<HttpResult> getTodoCancel(@Path("agencyId") String agencyIdOin,
                                         @Path("operateType") String operateType);

    /**
     * Without a leading slash, this path resolves relative to the base URL's path rather than the
     * host root. The DELETE carries no body, and the raw HttpResult leaves the reply untyped.
     */
    @DELETE("user/destroyed")
    Observable<HttpResult> writtenOff();

    /**
     * Takes no arguments and returns the schools as an ArrayList inside HttpResult. Callers unwrap
     * it differently from the Result-based gallery calls.
     */
    @GET("/ent/temp-course/school/list/get")
    Observable<HttpResult<ArrayList<TempSchoolBean>>> getTempSchoolList();

    /**
     * Wraps the course list in Result rather than HttpResult, so callers read it through
     * getResult, as GalleryDetailVM does for getGalleryDetail.
     */
    @GET("/class/gallery/school-course-list")
    Observable<Result<ArrayList<GalleryCourseListBean>>> getGalleryCourseList();

    //相册导入
    @GET("/class/gallery/queryList")
    Observable<Result<HttpPager<WorkbenchSearchBean>>> getWorkBenchSearch(@Query("keyWord") String course, @Query("page") String page, @Query("pageSize") String pagesize);


    /**
     * The caller builds the JSON body as an okhttp RequestBody. The reply is a raw Result, so only
     * success or failure is typed.
     */
    @POST("/class/gallery/add/v2")
    Observable<Result> galleryAdd(@Body RequestBody json);

    //查换供货地址
    @GET("/teacher/shipping/address/queryList")
    Observable<Result<HttpPager<Object>>> getAddress(@Query("page") String page, @Query("pageSize") String pagesize);

    //查询授课教师维度数据汇总
    @GET("/assignment/teacher/data/summary")
    Observable<Result<DataSummaryBean>> getDataSummary(@Query("keyWord") String keyWord
            , @Query("executorTeacherId") String executorTeacherId
            , @Query("finishStatus") String finishStatus
            , @Query("startTime") String startTime
            , @Query("endTime") String endTime
            , @Query("timeFormatType") String timeFormatType
            , @Query("page") String page
            , @Query("pageSize") String pageSize);


    //相册列表
    @GET("/class/gallery/detail/{classId}/{fileType}")
    Observable<Result<HttpPager<GalleryDetailBean>>> getGalleryDetail(@Path("classId") int classId, @Path("fileType") int typeTwo, @Query("page") int page, @Query("pageSize") int pagesize);

    //相册删除
    @HTTP(method = "DELETE", path = "/class/gallery/upload/app/batchDelete", hasBody = true)
    Observable<Result> deleteImgs(@Body RequestBody requestBody);

    //首页广告
    @GET("/ad/v3/getAdList")
    Observable<HttpResult<List<AdvertisementBean>>> getAdList(@Query("positionId") String positionId);

    //颜色修改
    @GET("/system-colour/get")
    Observable<Result<SystemColorSetBean>> getColorGray();

    //获取联系人资料
    @GET("/user-account/teacher-im-user-profile/load/user-info/")
    Observable<Result<ContactBean>> getContactInfo(@Query("fromUserId") String userid, @Query("toUserId") String userid2);

    //左右下拉选择接口
    @GET("/assignment/sub-search-base")
    Observable<Result<SubSearchBaseBean>> getSubSearchBase();

    //下属某日任务列表
    @GET("/assignment/sub-user-day")
    Observable<Result<ArrayList<RvTaskBean>>> getSubordinateTask(@Query("day") String day
            , @Query("statusType") String statusType
            , @Query("schoolIdList") String schoolIdList
            , @Query("subTeacherIdList") String subTeacherIdList
            , @Query("keyword") String keyword);

    /**
     * The elements reuse the nested DataSummaryBean.TeacherList type, so changing that nested
     * class affects both this list and the getDataSummary reply.
     */
    @GET("/assignment/queryAssignmentExecutorList")
    Observable<Result<ArrayList<DataSummaryBean.TeacherList>>> getQueryAssignmentExecutorList();

    //提交任务
    @POST("/assignment/submit")
    Observable<Result> taskSumbit(@Body TaskSubmitBean taskSubmitBean);

    /*---------------------------------------------------------------------------------------*/

    /**
     * 我的课表周历接口
     **/
    @GET("/assignment/sub-user-calendar")
    Observable<Result<ArrayList<UserCalendarBean>>> getSubordinateCalendar(@Query("startDay") String startDay, @Query("endDay") String endDay);


    /*---------------------------------------------------------------------------------------*/

    /**
     * 我的课表周历接口
     **/
    @GET("/assignment/user-calendar")
    Observable<Result<ArrayList<UserCalendarBean>>> getUserCalendar(@Query("startDay") String startDay, @Query("endDay") String endDay);

    /**
     * 我的课表日接口
     **/
    @GET("/assignment/user-day")
    Observable<Result<ArrayList<RvTaskBean>>> getUserDay(@Query("day") String day);

    /**
     * 获取单个任务详情
     **/
    @GET("/assignment/{taskId}")
    Observable<Result<TaskDetailBean>> getTaskDetail(@Path("taskId") Long id);

    /**
     * 校验课堂是否存在正在直播中的课
     */
    @GET("/online-course/teacher-live-room/school/check-history")
    Observable<HttpResult<Boolean>> checkLive(@Query("teacherId") long id);

    //视频上传获取token以及生成缩略图
    @GET("online-course/video/uptoken-with-thumb")
    Observable<HttpResult<UploadVideoToken>> getVideoUploadToken();

    //查询学生工单接口
    @GET("/teacher/warn-work-order/index")
    Observable<Result<HttpPager<RvAlarmWorkOrderBean>>> getWarnWorkOrder(@Query("status") String status
            , @Query("schoolId") String schoolId
            , @Query("page") String page
            , @Query("pageSize") String pageSize
            , @Query("keyword") String keyword
            , @Query("type") String type
            , @Query("waitTime") String waitTime
            , @Query("beginDate") String beginDate
            , @Query("endDate") String endDate);

    //获取详情工单接口
    @GET("/teacher/warn-work-order/{workOrder}")
    Observable<Result<RvAlarmWorkOrderDetailBean>> getWarnWorkOrder(@Path("workOrder") String workOrder);

    //老师操作接口
    @POST("/teacher/warn-work-order/operation")
    Observable<Result> getOperation(@Query("worOrderId") String worOrderId, @Query("type") int type, @Query("content") String content);

    //老师查询所有学校
    @GET("/cc/teacher/attendance/queryTeacherSchool")
    Observable<Result<ArrayList<OrderSchoolBean>>> getQueryTeacherSchool();

    //获取工单总未处理数量
    @GET("/teacher/warn-work-order/count-wait-status-num")
    Observable<Result<Integer>> getCountWaitStatusNum();


    /*
    教师小红花排行榜
     */
    @GET("/teacher/heat-value/rank-list?")
    Observable<HttpResult<TeachersHotListBean>> getTeacherHotList(@Query("pageSize") String pageSize,
                                                                  @Query("page") String page,
                                                                  @Query("rankType") String rankType,
                                                                  @Query("dateType") String dateType,
                                                                  @Query("scopeType") String scopeType,
                                                                  @Query("id") String schoolId
    );

    //获取教师身份证信息
    @GET("/teacher/getTeacherIdCardNo")
    Observable<HttpResult<TeacherIdCardBean>> getTeacherIdCard();

    //查询老师某个区是否为电信覆盖区域
    @GET("/teacher/home/is-telecom-region")
    Observable<Result<String>> getIsLocationConfine(@Query("province") String province
            , @Query("city") String city
            , @Query("area") String area);

    //获取课程学生欠费总人数
    @GET("/school/student/course/arrears-count")
    Observable<HttpResult<Integer>> getArrearsCount();

    // 查询二级工单列表
    @GET("/course/attendance/make-up/list/get")
    Observable<Result<HttpPager<CardReplacementBean>>> getMakeUpListGet(@Query("page") String page, @Query("pageSize") String pageSize);

    // 查询二级工单详情
    @GET("/course/attendance/make-up/get")
    Observable<Result<CardReplacementBean>> getMakeUpGet(@Query("id") String course);

    // 执行补卡(同意拒绝补卡)
    @POST("/course/attendance/make-up/approved")
    Observable<Result<ApprovalBean>> getMakeUpApproved(@Body RequestBody json);

    // 执行补卡(拒绝)
    @POST("/course/attendance/make-up/refuse")
    Observable<Result<ApprovalBean>> getMakeUprefuse(@Body RequestBody json);

    /**
     * The request body is sent as given. The reply uses CardReplacementBean, the same bean
     * returned by the make-up list and detail endpoints, so a change to that bean affects all
     * three.
     */
    @POST("/course/attendance/make-up/apply")
    Observable<Result<CardReplacementBean>> getMakeUApply(@Body RequestBody requestBody);

    // 查询是否可以补卡
    @GET("/course/attendance/make-up/check-to-make-up")
    Observable<Result<CheckToMakeUpBean>> getMakeUCheckToMakeUp(@Query("courseTimeTableId") String courseTimeTableId);

    // 查询离职交付二级工单列表
    @GET("/course/timetable/resign/list/get")
    Observable<Result<ResignListBean>> getResignList(@Query("page") String page
            , @Query("pageSize") String pageSize
            , @Query("schoolId") String schoolId);

    // 老师获取全部通知二级工单列表
    @GET("/course/service/notify/list/get")
    Observable<Result<HttpPager<NotifyListBean>>> getNotifyList(@Query("page") String page, @Query("pageSize") String pageSize);

    // 老师获取最顶层通知
    @GET("/course/service/notify/popups/get")
    Observable<Result<NotifyPopupsBean>> getPopupsGet(  );

    // 监督员获取补卡(列表查询)
    @GET(" /course/attendance/make-up/supervise/list/get")
    Observable<Result<HttpPager<ApprovalBean>>> getSuperviseListGet(@Query("page") String page, @Query("pageSize") String pageSize,@Query("status")String status);

    // 监督员获取补卡(详情)
    @GET("/course/attendance/make-up/get")
    Observable<Result<ApprovalBean>> getSuperviseLisDetailtGet(@Query("id")String id);

    // 获取通知结果信息通知对象返回
    @GET("/temp/sync/result/notify/{id}")
    Observable<Result<SynchronizationResultsBean>> getNotifyResult(@Path("id") String id);

    //查询薪资扣款统计
    @GET("/assignment-deducted-log/user-month")
    Observable<Result<RvDeductionStatisticsBean>> getUserMonth(@Query("queryMonth") String queryMonth
            , @Query("page") String page
            , @Query("pageSize") String pageSize);

    /**
     * This list is fetched by POST with only a JSON body, so any paging or filter inputs travel in
     * the body rather than the query string. The GET list endpoints here use query parameters
     * instead, yet this one still returns an HttpPager of VideoListBean.
     */
    @POST("/teacher/stg-video/stg-guidance-video/v2")
    Observable<Result<HttpPager<VideoListBean>>> getVideoList(@Body RequestBody json);

}
