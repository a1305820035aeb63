/*
 * Fixed integer codes for empty-data cases split by login state, for network failure and for
 * unknown failure.
 */
package com.garlanix.tg.teacher.http;

/**
 * 定义一套服务器端的错误码
 */
public class StatusCode {
    /**
     * 返回空数据, 服务器返回空
     */
    public static final int ERR_EMPTY_DATA_UNLOGIN = 11111;
    public static final int ERR_EMPTY_DATA_LOGIN = 11112;
    /**
     * 网络异常
     */
    public static final int ERR_NETWORK = 11114;

    public static final int ERR_UNKNOWN = 11113;
}
