package com.garlanix.tg.teacher.mvp;

import okhttp3.RequestBody;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter that keeps its Rx subscriptions and cancels them when the view is detached, so no
 * response reaches a view that is gone.
 */
public class RxPresenter<T extends BaseView> implements BasePresenter<T> {

    protected T mView;
    private CompositeSubscription mCompositeSubscription;

    public void addSubscribe(Subscription subscription) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(subscription);
    }

    private void unSubscribe() {
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
            mCompositeSubscription = null;
        }
    }

    public boolean isAttach() {
        return mView != null;
    }

    @Override
    public void attachView(T view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        this.mView = null;
        unSubscribe();
    }

    @Override
    public RequestBody generalRequestBody(Object obj) {
        return RequestBodyUtils.toJsonRequestBody(this, obj);
    }
}
