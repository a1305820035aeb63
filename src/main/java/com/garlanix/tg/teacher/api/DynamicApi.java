/*
 * Declares Retrofit endpoints for the teacher's daily posts: listing, detail, comments, likes,
 * deletion, and forwarding to courses and students. It also covers quick-reply templates, image
 * upload and avatar update. Every method returns an RxJava 1 Observable, which callers subscribe
 * to in order to obtain the response. Replies are wrapped in either HttpResult or Result, except
 * getVisibleStudentsList, whose bean comes back unwrapped.
 */
package com.garlanix.tg.teacher.api;

import com.garlanix.tg.teacher.dynamic.bean.FenFaBean;
import com.garlanix.tg.teacher.dynamic.bean.LeftStudentBean;
import com.garlanix.tg.teacher.dynamic.bean.QuickBean;
import com.garlanix.tg.teacher.dynamic.bean.ReleaseDynamicBean;
import com.garlanix.tg.teacher.dynamic.bean.RightBean;
import com.garlanix.tg.teacher.dynamic.bean.UploadBean;
import com.garlanix.tg.teacher.dynamic.model.CommentModel;
import com.garlanix.tg.teacher.dynamic.model.DynamicsListBean;
import com.garlanix.tg.teacher.dynamic.model.LikeModel;
import com.garlanix.tg.teacher.dynamic.model.LikeReplyResultBean;
import com.garlanix.tg.teacher.dynamic.model.TrendsModel;
import com.garlanix.tg.teacher.dynamic.model.VisibleStudentsBean;
import com.garlanix.tg.teacher.http.model.HttpPager;
import com.garlanix.tg.teacher.http.model.HttpResult;
import com.garlanix.tg.teacher.mvp.Result;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Retrofit resolves a path that starts with a slash from the host root, replacing any path in the
 * base URL. The paths without one, such as "user/updateHeader" and
 * "notify/pushNotifyJson/queryMessage", resolve relative to the base URL instead.
 */
public interface DynamicApi {
    public static final String USER_HEADER_PATH = "/user/head";

    //动态接口
    @GET("/children-daily/sender/up/v2")
    Observable<HttpResult<HttpPager<DynamicsListBean>>> getDynamicList(@Query("page") Integer page, @Query("pageSize") Integer pageSize, @Query("buzzType") String buzzType, @Query("dailyType") String dataType, @Query("lastDailyId") String create_daily_id);

    /**
     * The id fills the path segment; Retrofit rejects a null path value when it builds the
     * request.
     */
    @GET("/children-daily/{id}")
    Observable<HttpResult<TrendsModel>> getChildCircleDetail(@Path("id") Long id);

    //转发左侧人数
    @GET("/school/teacher-course/list")
    Observable<Result<List<LeftStudentBean>>> getLeftTeacherId(@Query("teacherIds") String teacherIds);

    //转发右侧人数
    @GET("/school/teacher-course/course/{id}/course-student-list/")
    Observable<Result<List<RightBean>>> getCourseStudentList(@Path("id") int id);

    //转发查看范围搜索
    @GET("/children-face/tc-search")
    Observable<Result<List<FenFaBean>>> getChildSearch(@Query("url") String url);

    //转发发布动态
    @POST("/children-daily/school-batch")
    Observable<Result> postBatch(@Body RequestBody json);

    //转发直播
    @POST("/children-daily/live/school-batch")
    Observable<Result> postBatchLive(@Body RequestBody json);

    //新转发图片接口
    @Multipart
    @POST("/uploadFileCtrl/uploadImage")
    Observable<HttpResult<UploadBean>> uploadPicture(@Query("fileDir") String imgUrl, @Part MultipartBody.Part file);

    /**
     * Each map entry becomes one query parameter, so {"page":"1"} produces ?page=1. Retrofit
     * rejects null keys or values in the map.
     */
    @GET("/child-daily-template/")
    Observable<Result<HttpPager<QuickBean>>> getMsgList(@QueryMap Map<String, String> map);

    //快捷语
    @POST("/child-daily-template/")
    Observable<Result> createOrChange(@Body RequestBody json);


    //快捷语删除
    @PUT("/child-daily-template/delete")
    Observable<Result> deleteTemplate(@Query("ids") String... params);

    //转发
    @GET("/school/teacher-course/course/{courseId}/course-student-list/v2")
    Observable<Result<List<RightBean>>> getCourseStudentListNew(@Path("courseId") int courseId);

    /**
     * Has the same shape as getCourseStudentListNew, but reads from the temp-course path.
     */
    @GET("/school/teacher-course/temp-course/{courseId}/course-student-list/")
    Observable<Result<List<RightBean>>> getCourseStudentListNewV2(@Path("courseId") int courseId);
    //转发

    @GET("/school/teacher-course/list/v2")
    Observable<Result<List<LeftStudentBean>>> getLeftTeacherIdNew(@Query("teacherIds") String teacherIds);

    /***新评论**/
    @POST("/children-daily/{id}/teacher/comment")
    Observable<HttpResult<CommentModel>> getCommentDynamic(@Path("id") Long id, @Body RequestBody json);


    /*** 更新头像**/
    @POST("user/updateHeader")
    Observable<HttpResult<Map>> updateHeader(@Query("img_url") String img_url);

    /**
     * The reply is a raw Result, so callers must cast its payload themselves.
     */
    @GET("/school/teacher-course/child-daily/{id}/course-student-list/")
    Observable<Result> getStudenList(@Path("id") String id);

    //获取点赞列表
    @GET("notify/pushNotifyJson/queryMessage")
    Observable<Result<List<LikeReplyResultBean>>> getLikeReplyList(@Query("buzzType") String buzzType, @Query("currentPage") int page, @Query("pageSize") int pageSize);

    /**
     * Sends a DELETE with the id in the path; the raw HttpResult leaves the payload untyped.
     */
    @DELETE("/children-daily/{id}")
    Observable<HttpResult> getDeleteDynamics(@Path("id") Long dynamicId);


    /**
     * dailyId goes as a query parameter, and the bean is returned without a Result or HttpResult
     * wrapper.
     */
    @GET("/online-course/invite/school/invited-student/index")
    Observable<VisibleStudentsBean> getVisibleStudentsList(@Query("dailyId") String dailyId);

    /**
     * level fills the path, while typeCode, page and pageSize go in the query; each page holds
     * plain strings.
     */
    @GET("/course-daily-template/load/{level}")
    Observable<Result<HttpPager<String>>> getLevelTemplate(@Path("level") int level, @Query("typeCode") String typeCode, @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * The like is posted with no body, and the reply is typed as LikeModel.
     */
    @POST("/children-daily/{id}/teacher/like")
    Observable<HttpResult<LikeModel>> getLikeModel(@Path("id") Long id);


    /**
     * The body is sent as given. Unlike postBatch, whose raw Result is untyped, this endpoint
     * returns a typed ReleaseDynamicBean.
     */
    @POST("/children-daily/school-batch/v3")
    Observable<Result<ReleaseDynamicBean>> postBatchNew(@Body RequestBody requestBody);
}
