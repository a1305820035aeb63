package com.garlanix.tg.teacher.api;

import com.garlanix.tg.teacher.http.model.HttpResult;
import com.garlanix.tg.teacher.model.LoginResponse;
import com.garlanix.tg.teacher.mvp.Result;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * OauthApi
 */

public interface OauthApi {

    /**通过二维码认证授权(扫码登录)*/
    @PUT("user-account/code-link-auth/verify-auth-qr-code/auth-number/{auth-number}/")
    Observable<HttpResult> oauthLogin(@Path("auth-number") String authNumber);

    /**通过微信授权页面oauth2授权登录（未绑定微信）*/
    @GET("/user/quick-login/wechat")
    Observable<Result<LoginResponse>> bindWeChat(@Query("code") String code);


    /**绑定手机号*/
    @POST("/user/quick-login/binding")
    Observable<Result<LoginResponse>> bindPhone(@Body RequestBody body);


    /**绑定手机号(无需验证码)*/
    @POST("/user/quick-login/binding-without-code")
    Observable<Result<LoginResponse>> bindWithoutCode(@Body RequestBody body);


    /**从绑定微信页面点击“换个微信号登录”跳转到换绑微信页面，通过微信授权页面oauth2授权后（绑定过微信）*/
    @POST("/user/quick-login/change-binding")
    Observable<Result<LoginResponse>> changeWechatBinding(@Body RequestBody body);

}
