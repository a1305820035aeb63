/*
 * Presenter contract bound to a BaseView, which adds turning objects into request bodies.
 */
package com.garlanix.tg.teacher.mvp;

import okhttp3.RequestBody;

public interface BasePresenter<T extends BaseView> {
    void attachView(T view);

    void detachView();

    RequestBody generalRequestBody(Object obj);
}
