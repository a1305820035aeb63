/*
 * Presenter for the teacher's own profile: it reads authentication status, saves profile fields
 * and manages WeChat binding. Profile calls go through LiveApi and WeChat calls through
 * TeacherApi, all piped through rxHttpSchedulerHelper and addSubscribe with a LoadingHttpSubscribe
 * tied to the view. Each failure path only shows the throwable's message as a toast. After a
 * successful save, updateFakeDB copies the saved name and logo into the bean held by
 * UserLoginManager.
 */
package com.garlanix.tg.teacher.ui.live.presenter;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.garlanix.tg.teacher.UserLoginManager;
import com.garlanix.tg.teacher.api.LiveApi;
import com.garlanix.tg.teacher.api.TeacherApi;
import com.garlanix.tg.teacher.face.bean.WechatBindStatusInfo;
import com.garlanix.tg.teacher.http.RxUtil;
import com.garlanix.tg.teacher.http.client.LoadingHttpSubscribe;
import com.garlanix.tg.teacher.http.model.HttpResult;
import com.garlanix.tg.teacher.model.LoginResponse;
import com.garlanix.tg.teacher.mvp.Result;
import com.garlanix.tg.teacher.mvp.RxPresenter;
import com.garlanix.tg.teacher.ui.live.contract.MyInfoContract;
import com.garlanix.tg.teacher.ui.live.model.AuthenticationInfoBean;
import com.garlanix.tg.teacher.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MyInfoPresenter extends RxPresenter<MyInfoContract.View> implements MyInfoContract.Presenter {
    /**
     * Map key under which callers of saveMyInfo put the logo URL. updateFakeDB reads the same key,
     * so both sides must use this constant.
     */
    public static final String LOGO_URL = "logoUrl";

    private final LiveApi liveApi;

    private final TeacherApi teacherApi;

    @Inject
    public MyInfoPresenter(LiveApi liveApi, TeacherApi teacherApi) {
        this.liveApi = liveApi;
        this.teacherApi = teacherApi;
    }

    @Override
    public void getAuthenticationInfo() {
        addSubscribe(liveApi.getAuthenticationInfo()
                .compose(RxUtil.<Result<AuthenticationInfoBean>>rxHttpSchedulerHelper())
                .subscribe(new LoadingHttpSubscribe<Result<AuthenticationInfoBean>>(mView) {
                    @Override
                    public void onFailed(Throwable throwable) {
                        mView.showToast(throwable.getMessage());
                    }

                    @Override
                    public void onSucceed(Result<AuthenticationInfoBean> authenticationInfoBeanResult) {
                        // The flag passed on is true only when authenticationFlag equals 1. Any
                        // other value, for example 0 or 2, is reported as not authenticated.
                        mView.authenticationInfoResult(true, authenticationInfoBeanResult.getResult().getAuthenticationFlag() == 1);
                    }
                }));
    }

    @Override
    public void saveMyInfo(final Map<String, Object> params) {
        addSubscribe(liveApi.saveMyInfo(generalRequestBody(params))
                .compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new LoadingHttpSubscribe<HttpResult>(mView) {
                    @Override
                    public void onFailed(Throwable throwable) {
                        mView.showToast(throwable.getMessage());
                    }
                    @Override
                    public void onSucceed(HttpResult httpResult) {
                        // The view is told first, then updateFakeDB runs with the same params map
                        // that was sent. params is final so this callback can read it.
                        mView.saveMyInfoResult(true,"修改成功");
                        updateFakeDB(params);
                    }
                }));
    }

    /**
     * Both fields are read from the map through StringUtils.object2String. The name is written
     * every time, but the logo URL only when it is non-empty. For example, {name: "A", logoUrl:
     * ""} sets the name to "A" and keeps the stored logo. When no teacher bean is held, nothing
     * changes. Otherwise the edited bean is passed back to setTeacherListBean.
     */
    public void updateFakeDB(Map<String, Object> params) {
        String name = StringUtils.object2String(params.get("name"));
        String logoUrl = StringUtils.object2String(params.get(LOGO_URL));
        LoginResponse.TeacherListBean login = UserLoginManager.getInstance().getTeacherListBean();
        if (login != null) {
            login.setName(name);
            if (!TextUtils.isEmpty(logoUrl)) {
                login.setLogoUrl(logoUrl);
            }
            UserLoginManager.getInstance().setTeacherListBean(login);
        }
    }

    /**
     * 微信绑定状态
     * @param userId
     */
    @Override
    public void wechatBindStatus(String userId) {
        // The result object is passed on as received with success set to true. On failure the view
        // gets only the toast and no callback.
        addSubscribe(teacherApi.wechatBindStatus(userId)
                .compose(RxUtil.<HttpResult<WechatBindStatusInfo>>rxHttpSchedulerHelper())
                .subscribe(new LoadingHttpSubscribe<HttpResult<WechatBindStatusInfo>>(mView) {
                    @Override
                    public void onFailed(Throwable throwable) {
                        mView.showToast(throwable.getMessage());
                    }

                    @Override
                    public void onSucceed(HttpResult<WechatBindStatusInfo> wechatBindStatusInfoHttpResult) {
                        mView.onWechatBindStatus(true,wechatBindStatusInfoHttpResult.getResult());
                    }
                }));
    }

    @Override
    public void wechatBindingByUserId(String userId, String code) {
        Map<String, Object> params = new HashMap<>();
        // userId must be a decimal string. Long.parseLong throws NumberFormatException on anything
        // else, for example "abc", before any request is sent. The parsed value goes into the JSON
        // as a number.
        params.put("userId", Long.parseLong(userId));
        params.put("code", code);
        // The body is built by hand as UTF-8 JSON through GsonUtils.toJson instead of
        // generalRequestBody.
        RequestBody requestBody=
                RequestBody.create
                        (MediaType.parse("application/json; charset=utf-8"),
                                GsonUtils.toJson(params));
        addSubscribe(teacherApi.wechatBindingByUserId(requestBody)
                .compose(RxUtil.<HttpResult<WechatBindStatusInfo>>rxHttpSchedulerHelper())
                .subscribe(new LoadingHttpSubscribe<HttpResult<WechatBindStatusInfo>>(mView) {
                    @Override
                    public void onFailed(Throwable throwable) {
                        mView.showToast(throwable.getMessage());
                    }

                    @Override
                    public void onSucceed(HttpResult<WechatBindStatusInfo> wechatBindStatusInfoHttpResult) {
                        // The response code string is converted with Integer.parseInt before it
                        // reaches the view, so a non-numeric code throws inside this callback.
                        mView.onWechatBindingByUserId(false,Integer.parseInt(wechatBindStatusInfoHttpResult.getCode()),wechatBindStatusInfoHttpResult.getResult());
                    }
                }));
    }

    @Override
    public void changeWechatBinding(String platformUserId,String userId,List<String> bindingTypes) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", Long.parseLong(userId));
        // bindingTypes falls back to the list ["1", "2"] when it is null or empty. For example,
        // null or an empty list sends both entries, while ["1"] sends only that one.
        if (bindingTypes!=null&&bindingTypes.size()>0){
            params.put("bindingTypes", bindingTypes);
        }else {
            List<String> defauleTypes=new ArrayList<String>();
            defauleTypes.add("1");
            defauleTypes.add("2");
            params.put("bindingTypes", defauleTypes);
        }
        // platformType is fixed to "wechat". The resulting JSON carries userId as a number,
        // bindingTypes as an array and platformUserId as given.
        params.put("platformUserId", platformUserId);
        params.put("platformType","wechat");
        RequestBody requestBody=
                RequestBody.create
                        (MediaType.parse("application/json; charset=utf-8"),
                                GsonUtils.toJson(params));
        // The response is parsed as a LoginResponse and passed to the view unchanged, with success
        // set to true.
        addSubscribe(teacherApi.changeWechatBinding(requestBody)
                .compose(RxUtil.<HttpResult<LoginResponse>>rxHttpSchedulerHelper())
                .subscribe(new LoadingHttpSubscribe<HttpResult<LoginResponse>>(mView) {
                    @Override
                    public void onFailed(Throwable throwable) {
                        mView.showToast(throwable.getMessage());
                    }

                    @Override
                    public void onSucceed(HttpResult<LoginResponse> wechatBindResultInfoHttpResult) {

                        //微信绑定结果
                        mView.onChangeWechatBinding(true,wechatBindResultInfoHttpResult.getResult());
                    }
                }));
    }
}
