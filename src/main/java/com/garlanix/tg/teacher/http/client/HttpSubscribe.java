/*
 * Base subscriber for requests; when given an Activity it shows a LoadingDialog from onStart until
 * the first onNext or onError. Results that implement IHttpResult are split into success,
 * login-invalidated (token refresh, no callback) and failure, and any other value counts as
 * success. Errors are rewritten by HttpCodeUtils before reaching onFailed, and a
 * ReLoginFailedThrowable also hands control to HttpLibrary's operator.
 */
package com.garlanix.tg.teacher.http.client;

import android.app.Activity;
import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import com.garlanix.tg.common.uikit.widget.dialog.LoadingDialog;
import com.garlanix.tg.common.utils.StringUtils;
import com.garlanix.tg.teacher.http.HttpLibrary;
import com.garlanix.tg.teacher.http.ReLoginFailedThrowable;
import com.garlanix.tg.teacher.http.model.IHttpResult;
import com.garlanix.tg.teacher.http.utils.HttpCodeUtils;
import com.garlanix.tg.teacher.utils.ActivityUtils;
import com.garlanix.tg.teacher.utils.GsonUtils;
import com.garlanix.tg.teacher.utils.RefreshTokenUtils;

import rx.Subscriber;

/**
 * 主要用于简单的http网络请求回调，传入Activity时显示加载框。
 */
public abstract class HttpSubscribe<T> extends Subscriber<T> {


    /**
     * Created lazily on the first showLoadingDialog call and bound to the activity passed at that
     * time.
     */
    private LoadingDialog mLoadingDialog;
    private Activity activity;

    public HttpSubscribe() {
    }

    public HttpSubscribe(Activity activity) {
        this.activity = activity;
    }

    /**
     * Makes the dialog cancelable again before dismissing it; it is synchronized with
     * showLoadingDialog, so show and dismiss calls on this subscriber do not interleave.
     */
    public synchronized void dismissLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.setCancelable(true);
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        if (activity != null) {
            dismissLoadingDialog();
        }
        // onFailed always gets a new Throwable that carries only the rewritten message, so callers
        // cannot test the original type; that is why ReLoginFailedThrowable is checked here on e
        // itself.
        onFailed(new Throwable(HttpCodeUtils.getStupidReadMsg(e.getMessage())));
        // Called by hand because Rx does not call onCompleted after onError, so subclasses that
        // rely on it still run their cleanup.
        onCompleted();
        if (e instanceof ReLoginFailedThrowable) {
            HttpLibrary.onAutoLoginFailed();
        }
    }

    @Override
    public void onNext(T response) {
        if (activity != null) {
            dismissLoadingDialog();
        }

        Log.e(RefreshTokenUtils.INSTANCE.getTAG(),
                "--HttpSubscribe-onNext-response:"+ GsonUtils.toJson(response));

        if (response instanceof IHttpResult) {
            if (((IHttpResult) response).isSuccess()) {
                onSucceed(response);
                onCompleted();
            } else if (((IHttpResult) response).isLoginInvalidate())
            {
                Log.e(RefreshTokenUtils.INSTANCE.getTAG(),"--onNext--isLoginInvalidate--续签");
                // This branch calls neither onFailed nor onCompleted; the refresh runs against the
                // last activity, which must be a LifecycleOwner or the cast throws.
                RefreshTokenUtils.INSTANCE.refreshToken((LifecycleOwner) ActivityUtils.getLastActivity(), false, false);
            }
            else {
                String msg = ((IHttpResult) response).getMsg();
                Throwable throwable = new Throwable(msg);
                // Unlike the success branch, this one does not call onCompleted.
                onFailed(throwable);
            }

        } else {
            onSucceed(response);
            onCompleted();
        }

    }


    @Override
    public void onStart() {
        super.onStart();
        if (activity != null) {
            showLoadingDialog(activity);
        }
    }

    public synchronized void showLoadingDialog(Activity activity) {
        showLoadingDialog(activity, "请等待……", true);
    }

    /**
     * The dialog is built once, so isCanceled only takes effect on the first call. When
     * StringUtils.isTrimEmpty(message) holds, the message is cleared.
     */
    public synchronized void showLoadingDialog(Activity activity, String message, boolean isCanceled) {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(activity);
            mLoadingDialog.setCancelable(isCanceled);
        }
        if (StringUtils.isTrimEmpty(message)) {
            mLoadingDialog.setMessage("");
        } else {
            mLoadingDialog.setMessage(message);
        }
        if (!mLoadingDialog.isShowing())
            mLoadingDialog.show();
    }


    public abstract void onSucceed(T t);

    public abstract void onFailed(Throwable error);
}
