/*
 * Keeps a view reference and a lazily created CompositeSubscription: attachView sets the view,
 * addSubscribe collects work started for it, and detachView drops the view and cancels all
 * collected work.
 */
package com.garlanix.tg.teacher.mvp;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * RxPresenter for views of any type (BaseLightPresenter): keeps the subscriptions and cancels
 * them on detach.
 */
public class RxLightPresenter<T> implements BaseLightPresenter<T> {

    protected T mView;
    private CompositeSubscription mCompositeSubscription;

    public void addSubscribe(Subscription subscription) {
        // Created again after a detach, because an unsubscribed CompositeSubscription would
        // immediately unsubscribe anything added to it later.
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        mCompositeSubscription.add(subscription);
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
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
            // Cleared so that a later addSubscribe, after the view is attached again, gets a fresh
            // working composite.
            mCompositeSubscription = null;
        }
    }
}
