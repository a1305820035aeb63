/*
 * Implements the re-login contract against TeacherApi. autoLogin posts the stored phone number to
 * the login endpoint and returns that Observable without subscribing to it. onAutoLoginFailed
 * falls back to a token refresh on the most recent activity.
 */
package com.garlanix.tg.teacher.http;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import com.garlanix.tg.teacher.api.TeacherApi;
import com.garlanix.tg.teacher.http.model.HttpResult;
import com.garlanix.tg.teacher.model.LoginResponse;
import com.garlanix.tg.teacher.utils.ActivityUtils;
import com.garlanix.tg.teacher.utils.FakeDB;
import com.garlanix.tg.teacher.utils.GsonUtils;
import com.garlanix.tg.teacher.utils.RefreshTokenUtils;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

public class ReLoginOperator implements IHttpOperator<HttpResult<LoginResponse>> {

    private TeacherApi mLoginApi;

    @Inject
    public ReLoginOperator(TeacherApi loginApi) {
        this.mLoginApi = loginApi;
    }

    @Override
    public Observable<HttpResult<LoginResponse>> autoLogin() {

        String mobile = FakeDB.getInstance().getFromDB("phoneNumber");
        Map<String, String> loginMap = new HashMap<String, String>();
        loginMap.put("mobile", mobile);
        loginMap.put("verifyCode", "");
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        // The map is serialized with GsonUtils and sent as a UTF-8 JSON body, so the request
        // carries only the mobile and verifyCode fields.
        RequestBody body = RequestBody.create(JSON, GsonUtils.toJson(loginMap));
        // 以保存的手机号重新调用登陆接口
        return mLoginApi.login(body);
    }

    @Override
    public void onAutoLoginFailed() {
        try {
            Log.e(RefreshTokenUtils.INSTANCE.getTAG(), "onAutoLoginFailed--续签");
            // The last activity is cast to LifecycleOwner; if that cast or the refresh throws, the
            // exception is caught here and only its stack trace is printed.
            RefreshTokenUtils.INSTANCE.refreshToken((LifecycleOwner) ActivityUtils.getLastActivity(), false, false);
        }catch (Exception  e){
            e.printStackTrace();
        }
    }
}
