/*
 * Declares Retrofit endpoints, each returning an RxJava Observable, for the app version check and
 * for the first-login and first-setting tasks. Each check endpoint pairs with a body-less POST
 * that triggers the matching task, and one more endpoint returns the teacher's finished-task
 * count.
 */
package com.garlanix.tg.teacher.api;

import com.downloader.UpdateAppInfoVo;
import com.garlanix.tg.teacher.http.model.HttpResult;
import com.garlanix.tg.teacher.main.bean.IsFirstLoginModel;
import com.garlanix.tg.teacher.model.TaskMessageModel;
import com.garlanix.tg.teacher.mvp.Result;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface ApkUpdateApi {


    /**
     * appName and versionNum travel as query parameters. Unlike the task endpoints, the reply is
     * wrapped in HttpResult rather than Result.
     */
    @GET("/app/versionJson/getVersionV3")
    Observable<HttpResult<UpdateAppInfoVo>> checkAppVersion(@Query("appName") String app_name, @Query("versionNum") int version_num);

    @GET("/teacher/home/check-is-first-login")
    Observable<Result<IsFirstLoginModel>> isFirstLogin();

    @POST("/teacher/home/touch-first-login-task")
    Observable<Result<TaskMessageModel>> touchFirstLoginTask();

    @GET("/rp/points/task/check-is-first-setting")
    Observable<Result<IsFirstLoginModel>> isFirstSetting();
    @POST("/rp/points/task/touch-first-setting-task")
    Observable<Result<TaskMessageModel>> touchFirstSettingTask();

    @GET("/rp/points/task/get-teacher-finish-task-num")
    Observable<Result<Integer>> finishTaskNum();
}
