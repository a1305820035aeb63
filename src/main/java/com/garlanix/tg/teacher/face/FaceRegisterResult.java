/*
 * Outcome of registering a face: paths to the saved face image and its feature file, plus an
 * ErrorCode value, as received by onFaceRegister. The int constructor suits failure results where
 * only a code is known.
 */
package com.garlanix.tg.teacher.face;

public class FaceRegisterResult {
    private String mFeaturePath;

    private String mFacePath;

    private int mErrorCode;

    /**
     * With this constructor the code stays 0, which matches no ErrorCode constant, so setErrorCode
     * must be called before the result is reported.
     */
    public FaceRegisterResult() {
    }

    public FaceRegisterResult(int errorCode) {
        this.mErrorCode = errorCode;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public String getFacePath() {
        return mFacePath;
    }

    public String getFeaturePath() {
        return mFeaturePath;
    }

    public void setErrorCode(int errorCode) {
        mErrorCode = errorCode;
    }

    public void setFacePath(String facePath) {
        mFacePath = facePath;
    }

    public void setFeaturePath(String featurePath) {
        mFeaturePath = featurePath;
    }

    @Override
    public String toString() {
        return "FaceRegisterResult{" +
                "mFeaturePath='" + mFeaturePath + '\'' +
                ", mFacePath='" + mFacePath + '\'' +
                ", mErrorCode=" + mErrorCode +
                '}';
    }
}
