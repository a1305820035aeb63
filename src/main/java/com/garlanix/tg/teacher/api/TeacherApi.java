/*
 * Declares the teacher app's Retrofit calls for logging in, SMS and captcha checks, the upload
 * token and unread count, course attendance, student face photos, and WeChat, IM and phone
 * binding. Each call returns an RxJava 1 Observable that sends its request only when subscribed.
 * Several paths come from TeacherConstants: Retrofit annotation values must be compile-time
 * constants, so those fields are inlined here and must stay static final. Replies come in
 * different wrappers (HttpResult, Result, ExtHttpResult or a raw ResponseBody), and callers unwrap
 * each method by its declared type. The phone-binding and WeChat rebinding paths are also declared
 * in OauthApi with Result instead of HttpResult, so the interface a caller uses decides which
 * wrapper the JSON is read into.
 */
package com.garlanix.tg.teacher.api;

import com.garlanix.tg.teacher.face.ChildFaceInfo;
import com.garlanix.tg.teacher.face.bean.TrySendCodeBean;
import com.garlanix.tg.teacher.face.bean.WechatBindStatusInfo;
import com.garlanix.tg.teacher.http.model.ExtHttpResult;
import com.garlanix.tg.teacher.http.model.HttpResult;
import com.garlanix.tg.teacher.model.AllStudentFaceRegisterInfo;
import com.garlanix.tg.teacher.model.AttendCaptureResult;
import com.garlanix.tg.teacher.model.AttendRecord;
import com.garlanix.tg.teacher.model.AttendResult;
import com.garlanix.tg.teacher.model.ChildInfo;
import com.garlanix.tg.teacher.model.FaceRegisterInfo;
import com.garlanix.tg.teacher.model.LoginResponse;
import com.garlanix.tg.teacher.model.UserInfo;
import com.garlanix.tg.teacher.mvp.Result;
import com.garlanix.tg.teacher.notice.UnreadNumberBean;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

import static com.garlanix.tg.teacher.api.TeacherConstants.API_ATTEND_RECORD_LIST;
import static com.garlanix.tg.teacher.api.TeacherConstants.API_BATCH_ATTEND;
import static com.garlanix.tg.teacher.api.TeacherConstants.API_CHANGE_ATTEND;
import static com.garlanix.tg.teacher.api.TeacherConstants.API_CHILD_ALL_RECORD_FACE;
import static com.garlanix.tg.teacher.api.TeacherConstants.API_DELETE_ATTEND_RECORD;
import static com.garlanix.tg.teacher.api.TeacherConstants.API_FACE_ATTEND;
import static com.garlanix.tg.teacher.api.TeacherConstants.API_FACE_DELETE;
import static com.garlanix.tg.teacher.api.TeacherConstants.API_FACE_REGISTER;
import static com.garlanix.tg.teacher.api.TeacherConstants.API_GET_ALL_RECORD_FACE;
import static com.garlanix.tg.teacher.api.TeacherConstants.API_GET_COURSE_ALL_CHILD;
import static com.garlanix.tg.teacher.api.TeacherConstants.API_LOGIN;
import static com.garlanix.tg.teacher.api.TeacherConstants.API_UPLOAD_TOKEN;

public interface TeacherApi {


    /**
     * Returns the raw ResponseBody with no wrapper, so the caller reads the bytes itself and must
     * close the body. The path has no leading slash, so it resolves against the base URL's path.
     * With a base path of /api/ it becomes /api/user/captcha, while a leading-slash path such as
     * /teacher/sendCode drops /api/ and resolves from the host root.
     */
    @GET("user/captcha")
    Observable<ResponseBody> getCaptcha();

    /**
     * 手机验证码登录
     * <p>
     * regFrom=应用端类型（1：C端，2：B端-老师，3：B端-校园，4：手机C端）
     *
     * @param code
     * @param mobile
     * @param regFrom
     * @param keepLogin 是否超长免登陆
     * @return
     */
    @FormUrlEncoded
    @POST("user/loginBySmsCode")
    Observable<HttpResult<UserInfo>> loginBySmsCode(@Field("veirfyCode") String code,
                                                    @Field("mobile") String mobile,
                                                    @Field("regFrom") int regFrom,
                                                    @Field("keepLogin") boolean keepLogin);


    /**
     * 发送手机验证码
     *
     * @param mobile
     * @return
     */
    @POST("smsCodeJson/sendCode/sms-verify/")
    Observable<HttpResult> getSmsCode(@Query("mobile") String mobile);

    /**
     * 获取登录验证码
     *
     * @param phone
     * @return
     */
    @GET("/teacher/sendCode")
    Observable<HttpResult> sendVerifyCode(@Query("mobile") String phone);

    /**
     * 认证老师
     *
     * @return
     */
    @PUT("/teacher/modify/teacher/info")
    Observable<HttpResult> submitIdentity(
            @Body RequestBody body);


    /**
     * Sends the mobile number as its only query parameter and reads the reply as a Result typed
     * with TrySendCodeBean. When mobile is null, Retrofit leaves the parameter out instead of
     * sending an empty value.
     */
    @GET("/smsCodeJson/trySendCode")
    Observable<Result<TrySendCodeBean>> getTrySendCode(@Query("mobile") String mobile);

    /**
     * Passes all five values as query parameters in the order they are declared and drops any that
     * are null. It returns a raw Result with no type argument, so any data in the reply is untyped
     * for the caller.
     */
    @GET("/smsCodeJson/sendCode/captcha")
    Observable<Result>
    captcha(@Query("mobile") String mobile, @Query("ticket") String ticket, @Query("randstr") String randstr, @Query("sceneId") String sceneId, @Query("businessId") String businessId);

    /**
     * Posts a RequestBody built by the caller to the path in TeacherConstants.API_LOGIN and reads
     * the reply as HttpResult<LoginResponse>. loginBySmsCode instead sends form fields and expects
     * HttpResult<UserInfo>, so the two login routes return different models.
     */
    @POST(API_LOGIN)
    Observable<HttpResult<LoginResponse>> login(@Body RequestBody body);

    /**
     * 获取七牛token
     *
     * @return
     */
    @GET(API_UPLOAD_TOKEN)
    Observable<HttpResult<String>> getUploadToken();

    /**
     * 获取消息数
     */
    @GET("notify/pushNotifyJson/getTeacherUnreadNumber")
    Observable<HttpResult<UnreadNumberBean>> getUnreadNumber();

    /**********************考勤**********************/

    /**
     * 考勤
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST(API_FACE_ATTEND)
    Observable<HttpResult<AttendResult>> attend(@Body RequestBody body);

    /**
     * 考勤
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST(API_BATCH_ATTEND)
    Observable<HttpResult<List<AttendCaptureResult>>> batchAttend(@Body RequestBody body);

    /**
     * 更改识别状态
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @PUT(API_CHANGE_ATTEND)
    Observable<HttpResult> changeRecognize(@Path("id") String id,@Body RequestBody body);


    /**
     * 获取考勤记录列表
     *
     * @param timeTableId 与此同时获取此课程当天上课孩子的id（getChildList），考勤记录列表和孩子列表为自动匹配
     * @param lat         学校经纬度
     * @param lon         学校经纬度
     * @return
     */
    @GET(API_ATTEND_RECORD_LIST)
    Observable<ExtHttpResult<List<AttendRecord>>> getAttendRecordList(@Path("timeTableId") String timeTableId,
                                                                      @Query("lat") double lat,
                                                                      @Query("lon") double lon);

    /**
     * 删除考勤记录
     *
     * @param id
     * @param bookType 老师：1，校园2
     * @return
     */
    @DELETE(API_DELETE_ATTEND_RECORD)
    Observable<HttpResult> deleteAttendRecord(@Path("id") String id, @Query("bookType") int bookType);

    /**
     * 获取上课的孩子列表
     *
     * @param courseId
     * @return
     */
    @GET(API_GET_COURSE_ALL_CHILD)
    Observable<HttpResult<List<ChildInfo>>> getChildList(@Path("courseId") String courseId);


    /**********************人脸**********************/

    /**
     * 获取老师课程下所有学生的人脸信息接口
     *
     * @param childrenId
     * @return
     */
    @GET(API_CHILD_ALL_RECORD_FACE)
    Observable<HttpResult<List<FaceRegisterInfo>>> getChildAllFaceRegisterInfo(@Path("childrenId") String childrenId);

    /**
     * 获取老师所在校园下的所有学生照片信息
     *
     * @param userId
     * @return
     */
    @GET(API_GET_ALL_RECORD_FACE)
    Observable<HttpResult<AllStudentFaceRegisterInfo>> getAllFaceRegisterInfo(@Path("userId") String userId);


    /**
     * 注册人脸信息接口
     *
     * @return
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST(API_FACE_REGISTER)
    Observable<HttpResult<ChildFaceInfo>> registerFace(@Body RequestBody body);

    /**
     * 删除考勤记录照片
     *
     * @param id
     * @return
     */
    @DELETE(API_FACE_DELETE)
    Observable<HttpResult> deleteFace(@Path("id") String id);


    /**********************绑定微信**********************/

    /**
     * 查询UserId绑定微信状态
     */
    @GET("/user/get-user-wechat-binding-status")
    Observable<HttpResult<WechatBindStatusInfo>> wechatBindStatus(@Query("userId") String userId);

    /**
     * 根据已绑定的UserId通过微信授权页oauth2授权后，绑定到User账号上
     * HTTP 请求方式: POST
     * userId   第一步通过二维码获取到的正式userId
     * code    第二步通过微信提供的标准的oauth2.0流程获得的微信code
     */
    @POST("/user/quick-login/wechat-binding")
    Observable<HttpResult<WechatBindStatusInfo>> wechatBindingByUserId(@Body RequestBody body);


    /**
     * 获取im用户信息
     *
     * @return
     */
    @POST("/user-account/im-user/load-or-create-current-user-im-user/TEACHER/")
    Observable<Result<Map<String, Object>>> getIMUserInfo();


    /**
     * 绑定手机号
     *
     * @return
     */
    @POST("/user/quick-login/binding")
    Observable<HttpResult<LoginResponse>> bindPhone(@Body RequestBody body);

    /**
     * 绑定手机号(无需验证码)
     *
     * @return
     */
    @POST("/user/quick-login/binding-without-code")
    Observable<HttpResult<LoginResponse>> bindWithoutCode(@Body RequestBody body);

    /**
     * 从绑定微信页面点击“换个微信号登录”跳转到换绑微信页面，通过微信授权页面oauth2授权后（绑定过微信）
     *
     * @param body
     * @return
     */
    @POST("/user/quick-login/change-binding")
    Observable<HttpResult<LoginResponse>> changeWechatBinding(@Body RequestBody body);
}
