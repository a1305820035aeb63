package com.garlanix.tg.teacher.api;

import com.garlanix.tg.teacher.http.model.HttpResult;
import com.garlanix.tg.teacher.mvp.Result;
import com.garlanix.tg.teacher.ui.live.model.AuthenticationInfoBean;
import com.garlanix.tg.teacher.ui.live.model.GetLiveRoomInfoBean;
import com.garlanix.tg.teacher.ui.live.model.InviteStudentBean;
import com.garlanix.tg.teacher.ui.live.model.IsCreateInmmediatelyLiveBean;
import com.garlanix.tg.teacher.ui.live.model.LiveHistoryBean;
import com.garlanix.tg.teacher.ui.live.model.LiveHistoryDelete;
import com.garlanix.tg.teacher.ui.live.model.LiveRoomBean;
import com.garlanix.tg.teacher.ui.live.model.ShareInfoBean;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * LiveApi
 * 直播间相关
 */

public interface LiveApi {
    /**判断是否第一次开直播*/
    @GET("/online-course/teacher-live-room/school/teacher")
    Observable<Result<LiveRoomBean>> checkLiveRoom();

    /**创建直播间,并返回直播间数据*/
    @POST("/online-course/teacher-live-room/school/")
    Observable<Result<LiveRoomBean>> createLiveRoom(@Body RequestBody body);

    /**获取直播间提示课程信息接口*/
    @GET("/online-course/teacher-live-room/school/live-status/")
    Observable<Result<LiveHistoryBean>> getLiveStatus(@Query("liveRoomId") long liveRoomId);

    /**获取直播间信息接口*/
    @GET("/online-course/live-room/{roomId}")
    Observable<Result<GetLiveRoomInfoBean>> getLiveRoomInfo(@Path("roomId") int roomId);

    /**选择学生列表
     * 老师校园直播间获取学生列表接口*/
    @GET("/online-course/invite/school/index")
    Observable<Result<List<InviteStudentBean>>> getInviteStudentList(@Query("page") int page,
                                                                     @Query("pageSize") int pageSize);

    /**获取支持直接上课的课程列表*/
    @GET("/online-course/teacher-live-room/school-live/{schoolId}/teacher/{teacherId}")
    Observable<Result<IsCreateInmmediatelyLiveBean>> isCreateImmediatelyLive(@Path("schoolId") int schoolId,
                                                                             @Path("teacherId") int teacherId);

    /**更新老师信息*/
    @POST("/teacher/update")
    Observable<HttpResult> saveMyInfo(@Body RequestBody body);

    /**获取老师所有的直播间信息*/
    @GET("/online-course/teacher-live-room/school/history")
    Observable<Result<ArrayList<LiveHistoryBean>>> liveHistory();

    /**获取上课记录列表 */
    @GET("/online-course/teacher-live-room/school-live/history/{teacherId}")
    Observable<Result<ArrayList<LiveHistoryBean>>> liveHistoryList(@Path("teacherId") long teacherId);

    /**根据直播间id获取上课分享的内容*/
    @GET("/online-course/live-room/{liveRoomId}/share-content/")
    Observable<Result<ShareInfoBean>> getShareInfo(@Path("liveRoomId") String liveRoomId);

    /**没有开启认证是获取视频人脸认证校园设置相关信息*/
    @GET("/teacher/get/teacher/authentication/info")
    Observable<Result<AuthenticationInfoBean>> getAuthenticationInfo();

    /**教师点击邀请后发送请求*/
    @POST("online-course/invite/send-msg")
    Observable<Result> sendLiveInviteMessage(@Query("title") String title,
                                             @Query("roomId") String roomId,
                                             @Body RequestBody body);

    /**删除直播历史*/
    @PUT("/online-course/teacher-live-room/school/history/")
    Observable<HttpResult<Boolean>> deleteLiveHistory(@Body LiveHistoryDelete body);
}
