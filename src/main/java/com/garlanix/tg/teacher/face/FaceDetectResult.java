/*
 * Holds one face detection outcome, its elapsed time and an ErrorCode value, as received by
 * onFaceDetect.
 */
package com.garlanix.tg.teacher.face;

public class FaceDetectResult {
    private long mCostTime;

    private int mErrorCode;

    public long getCostTime() {
        return mCostTime;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public void setCostTime(long costTime) {
        mCostTime = costTime;
    }

    public void setErrorCode(int errorCode) {
        mErrorCode = errorCode;
    }
}
