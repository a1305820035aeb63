package com.garlanix.tg.teacher.http.model;

public interface IHttpResult<T> {

    /**
     * 获取msg提示消息（自己后台）.
     *
     * @return the msg
     */
    String getMsg();

    /**
     * 获取真正的result数据（自己后台）.
     *
     * @return the result
     */
    T getResult();

    /**
     * True when errorCode alone equals the success value.
     */
    boolean isCodeSucceed();

    boolean isLoginInvalidate();

    /**
     * 获取业务逻辑请求是否是正确（自己后台）.
     *
     * @return the boolean
     */
    boolean isSuccess();

}
