/*
 * Wraps a reply as a status, a message and a result whose type T is set by the caller's parse
 * target.
 */
package com.garlanix.tg.teacher.model;

import com.google.gson.annotations.SerializedName;

public class TencentHttpResult<T> {
    @SerializedName("result")
    private T mResult;

    @SerializedName("status")
    private Integer mStatus;

    @SerializedName("message")
    private String mMsg;

    public String getMsg() {
        return mMsg;
    }

    public T getResult() {
        return mResult;
    }

    public Integer getStatus() {
        return mStatus;
    }

    /**
     * The null check runs before == 0 unboxes mStatus, so a missing status gives false rather than
     * a NullPointerException. A status of 0 gives true, and 1 gives false.
     */
    public boolean isSuccess() {
        return mStatus != null && mStatus == 0;
    }

    public void setMsg(String msg) {
        mMsg = msg;
    }

    public void setResult(T result) {
        this.mResult = result;
    }

    public void setStatus(Integer status) {
        this.mStatus = status;
    }
}
