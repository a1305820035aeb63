/*
 * Runs the phone login flow against TeacherApi. Each method starts a request, passes it through an
 * RxUtil scheduler transformer, hands the subscription to addSubscribe, and reports to mView
 * through a LoginContract.View callback. Three of the four requests use LoadingHttpSubscribe with
 * mView and a loading text, while captcha uses a plain Subscriber. captcha and sendVerifyCode
 * share sendVerifyCodeFinish, so the view cannot tell them apart by callback. On login success,
 * the account, login info and push alias are stored before the view is told.
 */
package com.garlanix.tg.teacher.mvp.login;

import com.garlanix.tg.teacher.api.TeacherApi;
import com.garlanix.tg.teacher.face.bean.TrySendCodeBean;
import com.garlanix.tg.teacher.getui.PushUtils;
import com.garlanix.tg.teacher.http.RxUtil;
import com.garlanix.tg.teacher.http.client.LoadingHttpSubscribe;
import com.garlanix.tg.teacher.http.model.HttpResult;
import com.garlanix.tg.teacher.model.LoginResponse;
import com.garlanix.tg.teacher.mvp.Result;
import com.garlanix.tg.teacher.mvp.RxPresenter;
import com.garlanix.tg.teacher.utils.FaceLogger;
import com.garlanix.tg.teacher.utils.FakeDB;
import com.garlanix.tg.teacher.utils.MySpUtils;

import java.util.HashMap;

import javax.inject.Inject;

import rx.Subscriber;

import timber.log.Timber;

public class LoginPresenter extends RxPresenter<LoginContract.View> implements LoginContract.Presenter {
    private TeacherApi mTeacherApi;

    @Inject
    public LoginPresenter(TeacherApi api) {
        this.mTeacherApi = api;
    }

    @Override
    public void captcha(String mobile, String ticket, String randstr, String sceneId,String businessId) {
        // Unlike the other requests, this one uses rxHttpSchedulerHelper and a bare Subscriber, so
        // no loading dialog is passed in and mView is called without an isAttach check.
        addSubscribe(mTeacherApi.captcha(mobile, ticket, randstr, sceneId,businessId).compose(RxUtil.rxHttpSchedulerHelper()).subscribe(new Subscriber<Result>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Falls back to a fixed text when the throwable has no message.
                if (e.getMessage()!=null){
                    mView.sendVerifyCodeFinish(false,  e.getMessage());
                }else {
                    mView.sendVerifyCodeFinish(false,  "验证码获取失败");
                }
            }

            @Override
            public void onNext(Result r) {
                // Only code 200 counts here; errorCode is ignored, unlike Result.isSuccess().
                if (r.getCode() == 200) {
                    mView.sendVerifyCodeFinish(true, "" + r.getMessage());
                } else {
                    mView.sendVerifyCodeFinish(false, "" + r.getMessage());
                }
            }
        }));
    }

    @Override
    public void getTrySendCode(String phone) {
        addSubscribe(mTeacherApi.getTrySendCode(phone).compose(RxUtil.rxSchedulerHelper()).subscribe(new LoadingHttpSubscribe<Result<TrySendCodeBean>>(mView, "请等待……") {
            @Override
            public void onFailed(Throwable e) {
                // View callbacks run only while isAttach() is true, so a detached screen receives
                // nothing.
                if (isAttach()) {
                    if (e.getMessage()!=null){
                        mView.getTrySendCodeFinish(false, null, e.getMessage().toString());
                    }else {
                        mView.getTrySendCodeFinish(false, null, "请求失败");
                    }
                }
            }

            @Override
            public void onSucceed(Result<TrySendCodeBean> result) {
                if (isAttach()) {
                    // A null result, or any code other than 200, is reported as a failure with no
                    // payload.
                    if (result != null && result.getCode() == 200) {
                        mView.getTrySendCodeFinish(true, result.getResult(), "" + result.getMessage());
                    } else {
                        mView.getTrySendCodeFinish(false, null, "" + (result != null ? result.getMsg() : null));
                    }
                }
            }

        }));
    }

    @Override
    public void login(final String userName, String verifyCode) {
        // Credentials go into a JSON body with the keys mobile and verifyCode, built through
        // generalRequestBody.
        HashMap<String, Object> map = new HashMap<>();
        map.put("mobile", userName);
        map.put("verifyCode", verifyCode);
        addSubscribe(mTeacherApi.login(generalRequestBody(map)).compose(RxUtil.rxSchedulerHelper()).subscribe(new LoadingHttpSubscribe<HttpResult<LoginResponse>>(mView, "正在登录") {
            @Override
            public void onFailed(Throwable e) {
                // This is logged before the attach check, so failures are recorded even after the
                // view detaches.
                Timber.e("登录失败:" + e.getMessage()+"-");
                if (isAttach()) {
                    LoginPresenter.this.mView.loginFinish(false, e.getMessage());
                }
            }

            @Override
            public void onSucceed(HttpResult<LoginResponse> bean) {
                FaceLogger.e("login success");
                // These persistence steps run whether or not the view is still attached; only the
                // final callback is guarded.
                FakeDB.getInstance().save2DB("key_login_account", userName);
                MySpUtils.saveLoginInfo(bean.getResult());
                // The numeric user id becomes a string by appending an empty string.
                PushUtils.setPushAlias(bean.getResult().getUserInfo().getUserId() + "");
                if (isAttach()) {
                    LoginPresenter.this.mView.loginFinish(true, "登录成功");
                }
            }
        }));
    }

    @Override
    public void sendVerifyCode(final String phone) {
        addSubscribe(mTeacherApi.sendVerifyCode(phone).compose(RxUtil.rxSchedulerHelper()).subscribe(new LoadingHttpSubscribe<HttpResult>(mView, "正在获取验证码") {
            @Override
            public void onFailed(Throwable e) {
                // The throwable's message is passed straight through and may be null, unlike the
                // fixed fallback in captcha.
                if (isAttach()) {
                    LoginPresenter.this.mView.sendVerifyCodeFinish(false, e.getMessage());
                }
            }

            @Override
            public void onSucceed(HttpResult httpResult) {
                if (isAttach()) {
                    // On success, the view gets the msg from the HttpResult.
                    LoginPresenter.this.mView.sendVerifyCodeFinish(true, httpResult.getMsg());
                }
            }
        }));
    }
}
