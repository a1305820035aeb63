package com.garlanix.tg.teacher.http;

/**
 * 错误类型
 */
public enum ErrorType {
    /**
     * RequestErrorFactory.createEmpty sets EMPTY; createRequestError yields only SERVER, CLIENT or
     * API.
     */
    API,//接口返回结果是错的
    SERVER,//接口无响应
    CLIENT,//客户端错误，如网络异常有异常抛出来的
    SDK,
    EMPTY //空UI
}
