/*
 * Single callback that receives the throwable of a failed request.
 */
package com.garlanix.tg.teacher.http.model;

/**
 * 请求错误处理
 */
public interface IRequestErrorObserver {
    void onError(Throwable e);
}
