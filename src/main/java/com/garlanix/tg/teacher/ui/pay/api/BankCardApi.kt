/*
 * Declares the Retrofit endpoints for bound bank cards, card binding with an SMS code, payment
 * orders and their status, payment ads and payment channel lists. Each call returns an RxJava
 * Observable of the shared Result wrapper, so no request is sent until the caller subscribes.
 * getChannelList yields a PaymentMethodModel, and PayMethodAdapter.updateData copies that model's
 * channelList into a list.
 */
package com.garlanix.tg.teacher.ui.pay.api

import com.garlanix.tg.teacher.mvp.Result
import com.garlanix.tg.teacher.ui.pay.enums.ChannelType
import com.garlanix.tg.teacher.ui.pay.model.Bank
import com.garlanix.tg.teacher.ui.pay.model.BankCard
import com.garlanix.tg.teacher.ui.pay.model.MultiplePager
import com.garlanix.tg.teacher.ui.pay.model.OrderPayStatus
import com.garlanix.tg.teacher.ui.pay.model.PaymentAdBean
import com.garlanix.tg.teacher.ui.pay.model.PaymentMethodModel
import com.garlanix.tg.teacher.ui.pay.model.UnionPayOrder
import com.garlanix.tg.teacher.ui.pay.model.Verify

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import rx.Observable

/**
 * Each path starts with a slash, so Retrofit resolves it against the host of the base URL and
 * drops any path the base URL carries. bankCardList is paged with page and pageSize. verifySmsCode
 * and unbindBankCard send only query parameters and no body. pay sends
 * ChannelType.HJ_UNIONPAY.code as channelId whenever a Kotlin caller leaves that argument out.
 */
interface BankCardApi {

    /**
     * 银行卡列表
     */
    @GET("/pay-user-bank/list")
    fun bankCardList(
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): Observable<Result<MultiplePager<BankCard>>>

    /**
     * 银行卡详细
     */
    @GET("/pay-user-bank/{id}")
    fun bankDetail(@Path("id") id: Int): Observable<Result<BankCard>>

    /**
     * 银行列表
     */
    @GET("/pay-user-bank/bank-list")
    fun bankList(@Query("type") type: Int): Observable<Result<MutableList<Bank>>>

    /**
     * 保存银行卡并发送短信
     */
    @POST("/pay-user-bank/save-send-sms")
    fun saveSendSms(@Body body: RequestBody): Observable<Result<Verify>>

    /**
     * 验证码
     */
    @POST("/common/joinpay/verify-sms-code")
    fun verifySmsCode(
        @Query("code") code: String,
        @Query("payOrderId") payOrderId: Int
    ): Observable<Result<Any>>

    /**
     * 绑定银行卡
     */
    @POST("/pay-user-bank/bind")
    fun bindBankCard(@Body body: RequestBody): Observable<Result<Any>>

    /**
     * 解绑银行卡
     */
    @POST("/pay-user-bank/unbind")
    fun unbindBankCard(@Query("id") id: Int): Observable<Result<Any>>


    /**
     * 检查订单是否已支付
     */
    @GET("/payment/pay-order/{payOrderId}")
    fun getPayStatus(@Path("payOrderId") payOrderId: String?): Observable<Result<OrderPayStatus>>

    /**
     * 统一下单
     */
    @POST("/school/school-order/pay")
    fun pay(
        @Query("orderId") orderId: String,
        @Query("userPayBankId") userPayBankId: Int,
        @Query("channelId") channelId: Int = ChannelType.HJ_UNIONPAY.code

    ): Observable<Result<UnionPayOrder>>

    //获取广告列表
    @GET("/payment/get-adList-by-App")
    fun getPaymentAdList(): Observable<Result<PaymentAdBean>>

    /**
     *  获取支付渠道列表
     *  @param orderNo     订单号
     *  @param payType     支付方式
     */
    @GET("/payment/index")
    fun getChannelList(
        @Query("orderNo") orderNo: String,
        @Query("payType") payType: String
    ): Observable<Result<PaymentMethodModel>>
}
