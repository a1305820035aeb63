/*
 * Contract for a presenter that binds to and releases one view.
 */
package com.garlanix.tg.teacher.mvp;

public interface BaseLightPresenter<T> {
    void attachView(T view);

    void detachView();
}
