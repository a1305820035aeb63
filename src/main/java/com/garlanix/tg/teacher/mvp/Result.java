/*
 * Response envelope holding status codes, a message and a typed payload; its success and login
 * checks accept a match on either code or errorCode.
 */
package com.garlanix.tg.teacher.mvp;

import com.garlanix.tg.teacher.http.model.IHttpResult;

public class Result<T> implements IHttpResult<T> {
    private int code;
    private int errorCode;
    private int mErrorCode;
    private String message;
    private T result;

    public Result() {
    }

    public int getCode() {
        return this.code;
    }

    public int getErrorCode() {
        return this.errorCode;
    }

    public String getMessage() {
        return this.message;
    }

    public T getResult() {
        return this.result;
    }

    public boolean isSuccess() {
        // Either field can carry the status, so code 0 with errorCode 200 still counts as success.
        return this.code == 200 || this.errorCode == 200;
    }

    public boolean isCodeSucceed() {
        return this.code == 200 || this.errorCode == 200;
    }

    public boolean isLoginInvalidate() {
        // Status 300 in either field makes this check true.
        return this.code == 300 || this.errorCode == 300;
    }

    public String getMsg() {
        return this.message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(T result) {
        this.result = result;
    }

    public int getmErrorCode() {
        return this.mErrorCode;
    }

    /**
     * Also copies the value into errorCode, so setting it feeds isSuccess and isLoginInvalidate.
     */
    public void setmErrorCode(int mErrorCode) {
        this.mErrorCode = mErrorCode;
        this.errorCode = mErrorCode;
    }
}
