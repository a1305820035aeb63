/*
 * Declares three Retrofit payment calls, each an RxJava 1 Observable that sends its request only
 * when subscribed. The zero-amount call posts its map as form fields and yields an HttpResult,
 * while the other two yield a Result of Map.
 */
package com.garlanix.tg.teacher.ui.pay.api;

import com.garlanix.tg.teacher.http.model.HttpResult;
import com.garlanix.tg.teacher.mvp.Result;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface CourseApi {

    /**
     * Both ids travel as URL query parameters, so this POST carries no body.
     */
    @POST("/teacher/attendance-verify/teacher-salary-recover/pay")
    Observable<Result<Map>> backSalacy(@Query("orderId") String orderId, @Query("channelId") int channelId);

    //合计金额为0  0元订单
    @FormUrlEncoded
    @POST("/account/payOrder/payZeroAmountOrderV2")
    Observable<HttpResult> payFreeOrder(@FieldMap Map<String, Object> params);

    /**
     * 老师餐补订单
     */
    @POST("/teacher-meal-order/pay")
    Observable<Result<Map>> teacherOrderMenu(@Query("orderId") String orderId, @Query("channelId") int channelId);
}
