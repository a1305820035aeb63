/*
 * Groups the app's network calls behind suspend functions, so callers must run them from a
 * coroutine. Each function hands a lambda to getResultX, which decides how the call inside runs
 * and what the caller gets back. The lambda either calls a matching request helper or builds an
 * IRepository API through ServiceGenerager and calls that endpoint directly. The class keeps no
 * fields, so instances share no state and the calls need no fixed order. Only refreshToken passes
 * an extra argument, false, to getResultX.
 */
package com.garlanix.tg.teacher.ui.coroutine.responsity

import com.garlanix.tg.teacher.ui.coroutine.entity.getResultX
import com.garlanix.tg.teacher.mvp.service.ServiceGenerager
import okhttp3.RequestBody

/**
 * MainRepository
 *
 **/
class MainRepository{

    /**登录接口 */
    suspend fun getTeacherInfo()= getResultX {
            getTeacherInfoRequest()
    }
    /**获取重新续签一年 */
    suspend fun getRenewCount()= getResultX {
            getRenewCountRequest()
    }
    /**获取客户端续签时间 */
    suspend fun refreshToken(renewalTemp: Boolean?)= getResultX(false){
        // Unlike every other call here, getResultX gets false before the block; renewalTemp, null
        // included, goes to refreshTokenRequest unchanged.
        refreshTokenRequest(renewalTemp)
    }
    /**消息: 未读数量 */
    suspend fun getUnreadNumber() = getResultX {
            getUnreadNumberRequest()
    }
    /**消息:集合列表查看*/
    suspend fun getConversationList(buzzType: String?, page: Int?, pageSize: Int?) = getResultX{
          // Paging values are Int? here, while getAddress and getQueryList take them as String?,
          // so callers must convert to match each signature.
          getConversationListRequest(buzzType,page,pageSize)
    }
    /**人脸识别：获取微信用户绑定状态*/
    suspend fun wechatBindStatus(userId: String?) = getResultX  {
            wechatBindStatusRequest(userId)
    }
    /**人脸识别：微信用户绑定*/
    suspend fun wechatBindingByUserId(body: RequestBody?) = getResultX {
           wechatBindingByUserIdRequest(body)
    }
    /**人脸识别：微信用户修改绑定*/
    suspend fun changeWechatBinding(body: RequestBody?) = getResultX {
            // Skips the helper layer: ServiceGenerager.createApi is called each time this runs,
            // and body goes straight to the changeWechatBinding endpoint.
            ServiceGenerager.createApi(IRepository::class.java).changeWechatBinding(body)
    }
   /**语音验证码*/
    suspend fun sendVoiceCode(mobile: String?) = getResultX {
            sendVoiceCodeRequest(mobile)
    }
    /**机构数据（终端考勤设备,人脸识别设备）*/
    suspend fun deviceManagement(body: RequestBody?) = getResultX {
        // Same direct path as changeWechatBinding, with body passed to deviceManagement as given.
        ServiceGenerager.createApi(IRepository::class.java).deviceManagement(body)
    }
    /**微信小程序-修改手机号码*/
    suspend fun getSaveMyInfo(body: RequestBody?) = getResultX {
        getSaveMyInfoRequest(body)
    }
    /**微信小程序-收货地址列表*/
    suspend fun getAddress(page: String?, pageSize: String?) = getResultX {
        getAddressRequest(page,pageSize)
    }
    /**是否开启打卡，获取打卡模版ID，开启人脸识别*/
    suspend fun getAuthenticationInfo() = getResultX{
        getAuthenticationInfoRequest()
    }
    /**待续签天数接口*/
    suspend fun getPopupsGet() = getResultX{
        getPopupsGetRequest()
    }
    /**保障教育局字典服务*/
    suspend fun getWordTableJSZ() = getResultX{
        getWordTableJSZRequest()
    }
    /**是否开启老师财产展示 */
    suspend fun isDisplayBalance() =getResultX {
        isDisplayBalanceRequest()
    }
    /**自然找老师列表 */
    suspend fun getQueryList(page: String?, pageSize: String?) = getResultX {
        getQueryListRequest(page,pageSize)
    }
    /**是否开启工作台入口*/
    suspend fun getWorkbenchEntrance() = getResultX {
        getWorkbenchEntranceRequest()
    }
    /**获取老师身份证信息*/
    suspend fun getTeacherIdCard() = getResultX {
        getTeacherIdCardRequest()
    }
    /**获取concerto签名*/
    suspend fun getUploadToken() = getResultX {
        getUploadTokenRequest()
    }
    /**租户费率不占用接口*/
    suspend fun getPointAdDetail() = getResultX {
        getPointAdDetailRequest()
    }
    /**教师角标*/
    suspend fun getWorkbenchNum() = getResultX {
        getWorkbenchNumRequest()
    }
    /**教师首页待办*/
    suspend fun getToDoTip(receiverId:String?) = getResultX {
        getToDoTipRequest(receiverId)
    }
    /** 已读全部消息*/
    suspend fun getReadMessage(messageId:String) = getResultX {
        // messageId is a non-null String, unlike most parameters here, so callers cannot pass
        // null.
        getReadMessageRequest(messageId)
    }
    /**教师端首页*/
    suspend fun getTeacherHome() = getResultX {
        getTeacherHomeRequest()
    }
    /**教师领取大专积分*/
    suspend fun getIntegral() = getResultX {
        getIntegralRequest()
    }
    /**教师资产中心新待办*/
    suspend fun getNewTodo()= getResultX {
        getNewTodoRequest()
    }
    /**学生注册事件消息通知 */
    suspend fun getNotifyTeacher()= getResultX {
        getNotifyTeacherRequest()
    }
    /**判断用户是否存在,获取验证码和登陆的时候需要使用*/
    suspend fun getTrySendCode(mobile: String?)= getResultX {
        getTrySendCodeRequest(mobile)
    }
    /**主账号/子账号本机切换,刷新AccessToken*/
    suspend fun renewalToken(requestBody: RequestBody?)= getResultX {
        renewalTokenRequest(requestBody)
    }
    /**获取滑动验证码*/
    suspend fun captcha(mobile: String,
                        ticket: String?,
                        randstr: String?,
                        sceneId: String,
                        businessId: String) =getResultX {
        // mobile, sceneId and businessId must be non-null, while ticket and randstr may be null;
        // all five reach the captcha endpoint in declaration order.
        ServiceGenerager.createApi(IRepository::class.java).captcha(mobile,ticket,randstr,sceneId,businessId)
    }
    /**老师用户驾驶证课时表*/
    suspend fun getTimetableList() = getResultX{
        getTimetableListRequest()
    }
    suspend fun loginByPhone(veirfyCode:String?)= getResultX{
        // Only the verification code is passed; the phone number is not a parameter of this call.
        loginByPhoneRequest(veirfyCode)
    }

    suspend fun login(requestBody: RequestBody?) = getResultX{
        // The prepared body, possibly null, is forwarded as is; any field layout is left to the
        // caller.
        loginRequest(requestBody)
    }
    /** 保利分付支付：获取加密参数*/
    suspend fun getPayParams(requestBody: RequestBody?)= getResultX{
        getPayParamsRequest(requestBody)
    }
    /**查询AI锦鲤余额 */
    suspend fun getAIUserInfo()= getResultX{
        // Takes no arguments and calls getAIUserInfo on a newly requested IRepository API.
        ServiceGenerager.createApi(IRepository::class.java).getAIUserInfo()
    }
    /**
     * 支付完成成功之后向我们的服务器请求一次是否支付成功
     *
     * @param payOrderId 支付订单id
     * @return OrderPayStatus
     */
    suspend fun getPayStatus(payOrderId:String?)= getResultX{
        getPayStatusRequest(payOrderId)
    }
    /**发送语音验证码*/
    suspend fun sendVoiceCode(mobile: String?, ticket: String?) = getResultX{
        // Overload of the one-argument sendVoiceCode; Kotlin picks this version when a ticket is
        // also given, and both forward to sendVoiceCodeRequest with matching arguments.
        sendVoiceCodeRequest(mobile,ticket)
    }
}
