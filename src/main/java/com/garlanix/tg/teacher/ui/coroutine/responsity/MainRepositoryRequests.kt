/*
 * Thin suspend wrappers, one for each backend call, that the repository awaits. Most build a fresh
 * API through api() and pass their arguments through unchanged. The rest call the function
 * returned by a same-named helper such as getIntegral(). Two fill in today's date, and
 * refreshTokenRequest builds a JSON body from the stored login. No state is kept between calls.
 */
package com.garlanix.tg.teacher.ui.coroutine.responsity

import com.garlanix.tg.teacher.UserLoginManager
import com.garlanix.tg.teacher.mvp.service.ServiceGenerager
import com.garlanix.tg.teacher.utils.GsonUtils
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The requests behind MainRepository: each one calls IRepository on the current base URL and
 * lets network failures reach the calling coroutine, which getResultX turns into a failed result.
 */
private fun api() = ServiceGenerager.createApi(IRepository::class.java)

/**
 * Evaluated on each call with the device's default locale, so a request made after midnight sends
 * the new day.
 */
private fun today() = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())

suspend fun getTeacherInfoRequest() = api().getTeacherInfo()

suspend fun getRenewCountRequest() = api().getRenewCount()

/**
 * Body {token, refreshToken} of the logged-in user, the same pair /user-renewal/validate takes.
 */
suspend fun refreshTokenRequest(renewalTemp: Boolean?) = api().refreshToken(
    GsonUtils.toJson(hashMapOf(
        "token" to UserLoginManager.getInstance().currentLoginUser?.ssoValue,
        "refreshToken" to UserLoginManager.getInstance().currentLoginUser?.refreshToken
    )).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
)

suspend fun getUnreadNumberRequest() = api().getUnreadNumber()

/**
 * The paging arguments may be null and are passed on as they are.
 */
suspend fun getConversationListRequest(buzzType: String?, page: Int?, pageSize: Int?) =
    api().getConversationList(buzzType, page, pageSize)

suspend fun wechatBindStatusRequest(userId: String?) = api().wechatBindStatus(userId)

suspend fun wechatBindingByUserIdRequest(body: RequestBody?) = api().wechatBindingByUserId(body)

suspend fun sendVoiceCodeRequest(mobile: String?) = api().sendVoiceCode(mobile)

/**
 * Overload of the previous function that also sends a ticket to the same service method.
 */
suspend fun sendVoiceCodeRequest(mobile: String?, ticket: String?) = api().sendVoiceCode(mobile, ticket)

suspend fun getSaveMyInfoRequest(body: RequestBody?) = api().saveMyInfo(body)

/**
 * Page and size travel as strings here, unlike the Int paging of getConversationListRequest.
 */
suspend fun getAddressRequest(page: String?, pageSize: String?) = api().getAddress(page, pageSize)

/**
 * Unlike the api() wrappers, this calls the function that getAuthenticationInfo() returns; the
 * next four wrappers work the same way.
 */
suspend fun getAuthenticationInfoRequest() = getAuthenticationInfo().invoke()

suspend fun getPopupsGetRequest() = getPopupsGet().invoke()

suspend fun getPointAdDetailRequest() = getPointAdDetail().invoke()

suspend fun getIntegralRequest() = getIntegral().invoke()

suspend fun getNewTodoRequest() = getNewTodo().invoke()

suspend fun getNotifyTeacherRequest() = getNotifyTeacher().invoke()

suspend fun getWordTableJSZRequest() = api().getWordTableJSZ()

suspend fun isDisplayBalanceRequest() = api().isDisplayBalance()

suspend fun getQueryListRequest(page: String?, pageSize: String?) = api().getQueryList(page, pageSize)

suspend fun getWorkbenchEntranceRequest() = api().getWorkbenchEntrance()

suspend fun getTeacherIdCardRequest() = api().getTeacherIdCard()

suspend fun getUploadTokenRequest() = api().getUploadToken()

suspend fun getWorkbenchNumRequest() = api().getWorkbenchNum()

suspend fun getToDoTipRequest(receiverId: String?) = api().getToDoTip(receiverId)

/**
 * messageId is non-null here, while the other ids in this file are nullable.
 */
suspend fun getReadMessageRequest(messageId: String) = api().getReadMessage(messageId)

/** The home page of today. */
suspend fun getTeacherHomeRequest() = api().getTeacherHome(today())

suspend fun getTrySendCodeRequest(mobile: String?) = api().getTrySendCode(mobile)

/**
 * Takes a ready-made body, unlike refreshTokenRequest, which builds its own body from the stored
 * login.
 */
suspend fun renewalTokenRequest(requestBody: RequestBody?) = api().renewalToken(requestBody)

/** The lessons of today. */
suspend fun getTimetableListRequest() = api().getTimetableList(today())

/**
 * Only the code is sent; no other argument goes with it.
 */
suspend fun loginByPhoneRequest(code: String?) = api().loginByPhone(code)

suspend fun loginRequest(requestBody: RequestBody?) = api().login(requestBody)

suspend fun getPayParamsRequest(requestBody: RequestBody?) = api().getPayParams(requestBody)

suspend fun getPayStatusRequest(payOrderId: String?) = api().getPayStatus(payOrderId)
