/*
 * Presenter for a posting screen that sends network requests through two API clients and reports
 * each outcome to the attached view. Every call follows the same path: build the request, apply
 * RxUtil's scheduler helper, subscribe with an HttpSubscribe whose onSucceed and onFailed each
 * call one view method with a boolean success flag, and hand the subscription to addSubscribe from
 * RxPresenter. Both post methods serialize a PublicServerBean to a JSON body with GsonUtils and
 * report through the same view callback, postBatchSuccess. getUploadToken and getChildSearch send
 * none of their caller-side arguments but pass them back to the view with the result.
 */
package com.garlanix.tg.teacher.dynamic.presenter;

import android.content.Intent;

import com.garlanix.tg.teacher.api.DynamicApi;
import com.garlanix.tg.teacher.api.TeacherApi;
import com.garlanix.tg.teacher.dynamic.bean.FenFaBean;
import com.garlanix.tg.teacher.dynamic.bean.PublicServerBean;
import com.garlanix.tg.teacher.dynamic.bean.ReleaseDynamicBean;
import com.garlanix.tg.teacher.dynamic.contract.DailyFBContract;
import com.garlanix.tg.teacher.http.RxUtil;
import com.garlanix.tg.teacher.http.client.HttpSubscribe;
import com.garlanix.tg.teacher.http.model.HttpResult;
import com.garlanix.tg.teacher.mvp.Result;
import com.garlanix.tg.teacher.mvp.RxPresenter;
import com.garlanix.tg.teacher.mvp.service.ServiceGenerager;
import com.garlanix.tg.teacher.utils.GsonUtils;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class DailyFBPresenter extends RxPresenter<DailyFBContract.View> implements DailyFBContract.Presenter {

    /**
     * Built in the constructor rather than injected, and used only by getUploadToken.
     */
    private TeacherApi mTeacherApi;
    /**
     * Used by getChildSearch, postBatch and postBatchLive.
     */
    private DynamicApi mApi;

    /**
     * Takes no injected API, unlike the other presenters in this package; each new instance asks
     * ServiceGenerager for both clients.
     */
    public DailyFBPresenter() {
        mTeacherApi = ServiceGenerager.createTeacherApi();
        mApi = ServiceGenerager.createDynamicApi();
    }


    @Override
    public void getChildSearch(String url, int position) {
        // The position is not sent with the request. It is handed back unchanged, with the url, so
        // the view can match the result to the item that asked for it.
        addSubscribe(mApi.getChildSearch(url)
                .compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new HttpSubscribe<Result<List<FenFaBean>>>() {
                    @Override
                    public void onFailed(Throwable e) {
                        // The throwable is dropped here, so the view gets false and a null list
                        // along with the same url and position it asked with.
                        mView.getChildSearchSuccess(false, null, url, position);
                    }

                    @Override
                    public void onSucceed(Result<List<FenFaBean>> result) {
                        mView.getChildSearchSuccess(true, result.getResult(), url, position);
                    }
                }));
    }


    /**
     * 获取上传Token
     * @param requestCode
     * @param data
     * @param type        who get upload token
     */
    @Override
    public void getUploadToken(final int requestCode, final Intent data, final String type) {
        // requestCode, data and type are not part of the request; the callbacks capture them and
        // return them unchanged, so the view can resume whatever it was handling when it asked for
        // the token.
        addSubscribe(mTeacherApi.getUploadToken()
                .compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new HttpSubscribe<HttpResult<String>>() {
                    @Override
                    public void onFailed(Throwable e) {
                        e.printStackTrace();
                        // mView is touched only while a view is attached, so a reply that arrives
                        // after detaching is dropped.
                        if (isAttach()) {
                            mView.getUploadTokenFinish(false, null, e.getMessage(), requestCode, data, type);
                        }
                    }

                    @Override
                    public void onSucceed(HttpResult<String> result) {
                        if (isAttach()) {
                            // The token is the String payload, and the server message is passed
                            // along on success as well as on failure.
                            mView.getUploadTokenFinish(true, result.getResult(), result.getMsg(), requestCode, data, type);
                        }
                    }
                }));
    }


    /**
     * 发布动态
     * @param type
     */
    @Override
    public void postBatch(PublicServerBean bean, int type) {

        // The bean goes out as a JSON request body with an explicit UTF-8 charset, not as form
        // fields.
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, GsonUtils.GsonString(bean));

        addSubscribe(mApi.postBatchNew(body)
                .compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new HttpSubscribe<Result<ReleaseDynamicBean>>() {
                    @Override
                    public void onFailed(Throwable e) {
                        // The view receives the error's message text, not the throwable itself.
                        mView.postBatchSuccess(false, null, e.getMessage());
                    }

                    @Override
                    public void onSucceed(Result<ReleaseDynamicBean> result) {
                        mView.postBatchSuccess(true, result.getResult(), result.getMsg());
                    }
                }));
    }

    /**
     * 发布直播，返回结果不作处理
     * @param bean
     */
    @SuppressWarnings("unchecked")
    @Override
    public void postBatchLive(PublicServerBean bean) {
        // Same JSON body as postBatch, but sent to the live endpoint.
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, GsonUtils.GsonString(bean));

        addSubscribe(mApi.postBatchLive(body)
                .compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new HttpSubscribe<Result>() {
                    @Override
                    public void onFailed(Throwable e) {
                        mView.postBatchSuccess(false, null, e.getMessage());
                    }

                    @Override
                    public void onSucceed(Result result) {
                        // The view shares this callback with postBatch, so here true arrives with
                        // a null bean and it cannot expect a ReleaseDynamicBean.
                        mView.postBatchSuccess(true, null, result.getMsg());
                    }
                }));
    }
}
