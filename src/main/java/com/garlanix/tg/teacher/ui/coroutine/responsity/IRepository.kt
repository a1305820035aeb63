/*
 * Declares the Retrofit service for login, token refresh, home page data, messages, points,
 * payments and WeChat binding. Retrofit generates the implementation at runtime. Each method is a
 * suspend function, so it must be called from a coroutine and returns once the response body has
 * been converted into the declared Result or HttpResult type. Paths that start with a slash
 * resolve against the host root of the base URL. The two notify/pushNotifyJson paths have no
 * leading slash, so they are appended to the base URL's own path, and a change to that path
 * affects them but not the others.
 */
package com.garlanix.tg.teacher.ui.coroutine.responsity

import com.garlanix.tg.teacher.face.bean.TrySendCodeBean
import com.garlanix.tg.teacher.face.bean.WechatBindStatusInfo
import com.garlanix.tg.teacher.http.model.HttpPager
import com.garlanix.tg.teacher.http.model.HttpResult
import com.garlanix.tg.teacher.main.bean.AIUserInfoBean
import com.garlanix.tg.teacher.main.bean.BalanceBean
import com.garlanix.tg.teacher.main.bean.HomeBean
import com.garlanix.tg.teacher.main.bean.HomeSupervisionTipBean
import com.garlanix.tg.teacher.main.bean.HomeToDoBean
import com.garlanix.tg.teacher.main.bean.IntegralBean
import com.garlanix.tg.teacher.main.bean.JszWordTableBean
import com.garlanix.tg.teacher.main.bean.NotifyPopupsBean
import com.garlanix.tg.teacher.main.bean.NotifyTeacherBean
import com.garlanix.tg.teacher.main.bean.PointAdDetailBean
import com.garlanix.tg.teacher.main.bean.QueryListBean
import com.garlanix.tg.teacher.main.bean.TeacherIdCardBean
import com.garlanix.tg.teacher.main.bean.TimetableListBean
import com.garlanix.tg.teacher.model.LoginResponse
import com.garlanix.tg.teacher.model.WorkbenchNumBean
import com.garlanix.tg.teacher.mvp.Result
import com.garlanix.tg.teacher.notice.PushConversation
import com.garlanix.tg.teacher.notice.UnreadNumberBean
import com.garlanix.tg.teacher.ui.live.model.AuthenticationInfoBean
import com.garlanix.tg.teacher.ui.pay.model.OrderPayStatus

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface IRepository {
    /**
     * 获取验证码
     */

    @GET("/smsCodeJson/trySendCode")
    suspend fun getTrySendCode(@Query("mobile") mobile: String?): Result<TrySendCodeBean>

    /**
     * 手机号 密码登录
     */
    @POST("/teacher/login/v2")
    suspend fun login(@Body requestBody: RequestBody?): HttpResult<LoginResponse>

    /**
     * 手机号  验证码登录
     */
    @GET("/user/quick-login/device")
    suspend fun loginByPhone(@Query("code") code: String?): HttpResult<LoginResponse>

    /**
     * 获取用户信息
     */

    @GET("/teacher/getTeacherInfo")
    suspend fun getTeacherInfo(): HttpResult<LoginResponse>

    /**
     * 获取积分
     */
    @GET("/rp/reward/point/account/")
    suspend fun getIntegral(): Result<IntegralBean>


    /**
     * 获取七牛云上传token
     */
    @GET("/qiniu/uptoken")
    suspend fun getUploadToken(): HttpResult<String>

    /**
     * 刷新token
     */
    @POST("/teacher/refresh/token")
    suspend fun refreshToken(@Body requestBody: RequestBody?): HttpResult<LoginResponse>

    /**
     * 首页活动的弹窗
     */
    @GET("/course/service/notify/popups/get")
    suspend fun getPopupsGet(): Result<NotifyPopupsBean>



    /*** ========                        首页  相关      start                   ===========*/

    /**
     * 通知老师权限
     */

    @GET("/temp/sync/result/notify/teacher")
    suspend fun getNotifyTeacher(): Result<NotifyTeacherBean>

    /**
     * 获取老师的服务信息
     */
    @GET("/teacher/home/v2")
    suspend fun getTeacherHome(@Query("date") date: String?): Result<HomeBean>

    /**
     * 获取首页待办
     */
    @GET("/agency/queryForTeacherClients")
    suspend fun getNewTodo(): HttpResult<HomeToDoBean>

    /**
     * Returns a list of tip entries for the home page rather than the single HomeToDoBean that
     * getNewTodo returns. The receiver id is sent as the receiverId query parameter and is dropped
     * from the URL when null. Its path has a leading slash, so it resolves from the host root like
     * the other home page calls.
     */
    @GET("/notify-message/v2/teacher/queryAgencyLastMessage")
    suspend fun getToDoTip(@Query("receiverId") receiverId: String?): HttpResult<List<HomeSupervisionTipBean>>

    /*** ========                        首页  相关      end                   ===========*/

    /**
     * 获取积分广告详情
     */
    @GET("/rp/points/queryPointAdDetail")
    suspend fun getPointAdDetail(): Result<PointAdDetailBean>

    /**
     * 消息盒子  消息推送的
     */

    @GET("notify/pushNotifyJson/queryMessage")
    suspend fun getConversationList(
        @Query("buzzType") type: String?,
        @Query("currentPage") page: Int?,
        @Query("pageSize") pageSize: Int?
    ): HttpResult<List<PushConversation>>

    //================签批的 积分兑换列表=============================
    /**
     * 获取积分兑换列表
     */
    @GET("/rp/points/product/ent/queryList")
    suspend fun getQueryList(@Query("page") page: String?, @Query("pageSize") pageSize: String?): Result<HttpPager<QueryListBean>>


    /**
     * 保存设备信息
     */
    @POST("/device/management/save")
    suspend fun deviceManagement(@Body body: RequestBody?): HttpResult<Any>

    /**
     * 获取老师的课程表
     */

    @GET("/school/course-timetable/teacher-timetable/list?")
    suspend fun getTimetableList(@Query("date") date: String?): HttpResult<HttpPager<TimetableListBean>>

    /**
     * 地址列表
     */
    @GET("/teacher/shipping/address/queryList")
    suspend fun getAddress(@Query("page") page: String?, @Query("pageSize") pageSize: String?): HttpResult<HttpPager<Any>>

    /**
     * 获取老师证件信息
     */
    @GET("/teacher/getTeacherIdCardNo")
    suspend fun getTeacherIdCard(): HttpResult<TeacherIdCardBean>

    /**
     * 课程续费数量
     */
    @GET("/course/student-apply/school-student-course-is-renew")
    suspend fun getRenewCount(): HttpResult<Int>

    /**
     * 获取信息未读数
     */
    @GET("notify/pushNotifyJson/getTeacherUnreadNumber")
    suspend fun getUnreadNumber(): HttpResult<UnreadNumberBean>

    /**
     * 验证码登录  发送语音验证
     */
    @GET("/smsCodeJson/sendCode/voice")
    suspend fun sendVoiceCode(@Query("mobile") mobile: String?): Result<*>

    /**
     * 用户重新登录 获取用新的token
     */

    @POST("/user-renewal/validate")
    suspend fun renewalToken(@Body body: RequestBody?): HttpResult<String>

    /**
     * 修改我的信息
     */

    @POST("/teacher/update")
    suspend fun saveMyInfo(@Body body: RequestBody?): HttpResult<*>

    /**
     * 用户余额
     */

    @GET("/ent/teacher-settlement-balance/reveal")
    suspend fun isDisplayBalance(): Result<BalanceBean>

    /**
     * 查询订单支付状态
     */
    @GET("/payment/pay-order/{payOrderId}")
    suspend fun getPayStatus(@Path("payOrderId") payOrderId: String?): Result<OrderPayStatus>

    /**
     * 订单支付
     */

    @POST("/payment/order-pay")
    suspend fun getPayParams(@Body requestBody: RequestBody?): Result<Map<*, *>>

    /**
     * 获取AI用户登录信息
     */
    @GET("/ai-user/login")
    suspend fun getAIUserInfo(): HttpResult<AIUserInfoBean>

    /**
     * 获取精资私教的Tab数量
     */
    @GET("/jsz-quality-course/workbench")
    suspend fun getWordTableJSZ(): HttpResult<List<JszWordTableBean>>

    /**
     * 获取工作台的统计数量
     */
    @GET("/agency/queyrAgencyWorkbenchStatistics")
    suspend fun getWorkbenchNum(): HttpResult<WorkbenchNumBean>

    /**
     * 获取工作台课程的入口
     */
    @GET("/ent/temp-course/workbench/entrance/get")
    suspend fun getWorkbenchEntrance(): HttpResult<Boolean>

    /**
     * 微信绑定，并取回用户微信绑定信息
     */
    @POST("/user/quick-login/wechat-binding")
    suspend fun wechatBindingByUserId(@Body body: RequestBody?): HttpResult<WechatBindStatusInfo>

    /**
     * 更换微信绑定
     */
    @POST("/user/quick-login/change-binding")
    suspend fun changeWechatBinding(@Body body: RequestBody?): HttpResult<WechatBindStatusInfo>

    /**
     *  获取微信绑定状态
     */
    @GET("/user/get-user-wechat-binding-status")
    suspend fun wechatBindStatus(@Query("userId") userId: String?): HttpResult<WechatBindStatusInfo>

    /**
     * 获取验证码
     */
    @GET("/smsCodeJson/sendCode/captcha")
    suspend fun captcha(
        @Query("mobile") mobile: String?,
        @Query("ticket") ticket: String?,
        @Query("randstr") randstr: String?,
        @Query("sceneId") sceneId: String?,
        @Query("businessId") businessId: String?
    ): Result<*>

    /**
     * Overloads the one-argument sendVoiceCode above; both hit the same endpoint, and Kotlin picks
     * the overload by argument count. This one also sends a ticket. Because a null ticket is
     * omitted, sendVoiceCode(m, null) builds the same URL as sendVoiceCode(m), namely
     * /smsCodeJson/sendCode/voice?mobile=m. Both are declared as Result<*>, so neither yields a
     * typed payload.
     */
    @GET("/smsCodeJson/sendCode/voice")
    suspend fun sendVoiceCode(
        @Query("mobile") mobile: String?,
        @Query("ticket") ticket: String?
    ): Result<*>

    /**
     * Takes no parameters; the body is parsed into AuthenticationInfoBean inside HttpResult, the
     * same wrapper used by login and getTeacherInfo.
     */
    @GET("/teacher/get/teacher/authentication/info")
    suspend fun getAuthenticationInfo(): HttpResult<AuthenticationInfoBean>

    /**
     * 已读消息
     */

    @POST("/notify-message/v2/admin/updateShowFlag/{messageId}/0")
    suspend fun getReadMessage(@Path("messageId") messageId: String): HttpResult<*>
}
