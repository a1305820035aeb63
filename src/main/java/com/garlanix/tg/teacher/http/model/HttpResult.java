/*
 * Wraps one backend response as Gson maps it: code, status, message, errorCode and a typed result
 * payload. isSuccess asks HttpCodeUtils, which accepts code "200", or else errorCode "200"
 * together with status true. isCodeSucceed looks only at errorCode, and isLoginInvalidate flags
 * errorCode "300".
 */
package com.garlanix.tg.teacher.http.model;

import com.google.gson.annotations.SerializedName;
import com.garlanix.tg.teacher.http.utils.HttpCodeUtils;

/**
 * 根据与后台的参数规范
 * <p>
 * 返回包含code
 * result
 * code=200说明返回成功，此时才会从mResult中取数据，否则为相应的错误码
 *
 * @param <T> the type parameter
 */
public class HttpResult<T> implements IHttpResult<T> {

    /**
     * Code and errorCode are compared as strings, and Gson also reads a numeric JSON value such as
     * 500 into a String field.
     */
    @SerializedName("code")
    private String mCode;
    @SerializedName("status")
    private boolean mStatus;
    @SerializedName("message")
    private String mMessage;
    @SerializedName("errorCode")
    private String mErrorCode;
    @SerializedName("result")
    private T mResult;

    /**
     * Gets code.
     *
     * @return the code
     */
    public String getCode() {
        return mCode;
    }

    public String getErrorCode() {
        return mErrorCode;
    }

    public String getMessage() {
        return mMessage;
    }

    /**
     * Gets msg.
     *
     * @return the msg
     */
    @Override
    public String getMsg() {
        // Returns the same field as getMessage, to satisfy the interface.
        return mMessage;
    }

    /**
     * 真正需要的数据 Result.
     *
     * @return the result
     */
    @Override
    public T getResult() {
        return mResult;
    }

    @Override
    public boolean isCodeSucceed() {
        // Ignores code and status, so code "200" with another errorCode counts as failed here.
        return HttpCodeUtils.RESPONSE_SUCCESS.equals(mErrorCode);
    }

    /**
     * 是否需要重新登录
     */
    @Override
    public boolean isLoginInvalidate() {
        return "300".equals(mErrorCode);
    }

    public boolean isStatus() {
        return mStatus;
    }

    /**
     * 交由 HttpCodeUtils 判断
     *
     * @return boolean
     */
    @Override
    public boolean isSuccess() {
        // Example: code "500" with errorCode "200" gives true only when status is true.
        return HttpCodeUtils.isSuccess(this);
    }

    /**
     * Sets code.
     *
     * @param code the code
     */
    public void setCode(String code) {
        mCode = code;
    }

    public void setErrorCode(String errorCode) {
        mErrorCode = errorCode;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    public void setResult(T result) {
        mResult = result;
    }

    public void setStatus(boolean status) {
        mStatus = status;
    }
}
