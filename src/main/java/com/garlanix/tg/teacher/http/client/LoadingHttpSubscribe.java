/*
 * Routes loading UI through a BaseView instead of the parent's own dialog. The parent gets no
 * Activity, so onStart shows the view's loading with mMessage and onCompleted hides it, both only
 * when isShowLoading is true.
 */
package com.garlanix.tg.teacher.http.client;

import com.garlanix.tg.teacher.mvp.BaseView;

/**
 * 增加BaseView复用viewloading
 *
 */

public abstract class LoadingHttpSubscribe<T> extends HttpSubscribe<T> {
    private String mMessage = "";
    private BaseView mView;
    private boolean isShowLoading = true;


    /**
     * Leaves the message empty and keeps loading enabled.
     */
    public LoadingHttpSubscribe(BaseView view) {
        this.mView = view;
    }

    public LoadingHttpSubscribe(BaseView view, String message) {
        this(view, message, true);
    }

    public LoadingHttpSubscribe(BaseView view, String message, boolean isShowLoading) {
        this.mView = view;
        this.mMessage = message;
        this.isShowLoading = isShowLoading;
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
        if (mView != null && isShowLoading)
            mView.dismissLoadingDialog();
    }


    @Override
    public void onStart() {
        super.onStart();
        if (mView != null && isShowLoading)
            mView.showLoadingDialog(mMessage);
    }
}
