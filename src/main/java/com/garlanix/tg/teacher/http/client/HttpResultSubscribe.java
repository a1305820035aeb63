/*
 * Subscriber that unwraps an HttpResult. Each result first reaches onMessage. A success with a
 * non-null payload then goes to onSuccess, and a login-invalidated result triggers a token refresh
 * instead of any callback. All other results, and stream errors, go to onFailed.
 */
package com.garlanix.tg.teacher.http.client;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import com.garlanix.tg.teacher.http.model.HttpResult;
import com.garlanix.tg.teacher.utils.ActivityUtils;
import com.garlanix.tg.teacher.utils.RefreshTokenUtils;

import rx.Subscriber;

public abstract class HttpResultSubscribe<T> extends Subscriber<HttpResult<T>> {

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        onFailed(e);
    }

    @Override
    public void onNext(HttpResult<T> resultHttpResult) {
        onMessage(resultHttpResult.getMsg());


        // A successful result whose payload is null never reaches onSuccess; unless it is flagged
        // login-invalidated, it goes to onFailed with the server message.
        if (resultHttpResult.isSuccess() && resultHttpResult.getResult() != null) {
            onSuccess(resultHttpResult.getResult());
        }else if (resultHttpResult.isLoginInvalidate())
        {
            Log.e(RefreshTokenUtils.INSTANCE.getTAG(),"--onNext--isLoginInvalidate--续签");
            RefreshTokenUtils.INSTANCE.refreshToken((LifecycleOwner) ActivityUtils.getLastActivity(), false, false);
        } else {
            onFailed(new Throwable(resultHttpResult.getMsg()));
        }
    }

    public void onMessage(String msg) {

    }

    public void onFailed(Throwable error) {

    }

    public abstract void onSuccess(T t);

}
