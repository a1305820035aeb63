/*
 * Retrofit calls for order payment and status lookups, each an RxJava 1 Observable. The bank flow
 * posts an orderId and gets a BankABCPayRequestBean, whose abcpay part holds a token, a QR value
 * and a payment URL; a second call maps a channel pay id back to an order. Paths without a leading
 * slash, as for member payment and online-course status, resolve under the base URL's path, the
 * others from the host root. Each braced segment is filled from the matching @Path argument.
 */
package com.garlanix.tg.teacher.ui.pay.api;

import com.garlanix.tg.teacher.mvp.Result;
import com.garlanix.tg.teacher.ui.pay.model.BankABCPayOrderBean;
import com.garlanix.tg.teacher.ui.pay.model.BankABCPayRequestBean;
import com.garlanix.tg.teacher.ui.pay.model.HomeTeaherOrderPayStatus;
import com.garlanix.tg.teacher.ui.pay.model.OrderDetail;
import com.garlanix.tg.teacher.ui.pay.model.OrderPayStatus;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface OrdersApi {

    /**
     * 会员支付
     */
    @POST("vipcard/vipcard-order/pay")
    Observable<Result<Map>> payMemberOrder(@Body RequestBody requestBody);

    /**
     * 获取农行二维码
     * 请求token
     */
    @POST("/school/school-order/no-login/pay")
    Observable<Result<BankABCPayRequestBean>> getBankABCPayToken(@Query("orderId") String orderId,
                                                                 @Query("channelId") int channelId);

    /**
     * 通过支付凭证ID token 获取订单ID
     */
    @GET("/school/school-order/no-login/find-order-id/channel-pay-id/{channelPayId}")
    Observable<Result<BankABCPayOrderBean>> getOrderIdByBankABCPayToken(@Path("channelPayId") String channelPayId);

    /**
     * The status arrives nested here: OrderDetail unwraps the orderVo key into an OrderPayStatus,
     * whereas the school and online-course calls return OrderPayStatus directly.
     */
    @GET("/query-order/{orderId}")
    Observable<Result<OrderDetail>> getOrderDetail(@Path("orderId") String orderId);

    /**
     * 获取订单信息和支付状态
     */
    @GET("/school/school-order/{orderId}")
    Observable<Result<OrderPayStatus>> getSchoolOrderDetail(@Path("orderId") String orderId);

    /**
     * 家教订单
     */
    @GET("/resume/home-tutor-order/{orderId}/detail")
    Observable<Result<HomeTeaherOrderPayStatus>> getHomeTeacherOrderDetail(@Path("orderId") String orderId);

    /**
     * 在线课程订单
     */
    @GET("online-course/order/{orderId}")
    Observable<Result<OrderPayStatus>> getOnlineCourseOrderPayStatus(@Path("orderId") String orderId);
}
