/*
 * Re-login contract: autoLogin emits a login result, and onAutoLoginFailed handles failure.
 */
package com.garlanix.tg.teacher.http;

import rx.Observable;

/**
 * 操作授权时的登陆逻辑—rxjava
 * @param <T>
 */
public interface IHttpOperator<T> {
    Observable<T> autoLogin();

    /**
     * 自动登陆失败
     */
    void onAutoLoginFailed();

}
