/*
 * Single-capture attendance result implementing IAttendCapture. The code and message come from
 * JSON keys, while the face path and FaceCompareInfo have their own setters. isMultiResult always
 * returns false, which marks this type as the single-result case among IAttendCapture values.
 */
package com.garlanix.tg.teacher.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garlanix.tg.teacher.face.FaceCompareInfo;

import java.io.Serializable;

public class AttendCaptureResult implements IAttendCapture, Serializable {

    @SerializedName("code")
    private String mCode;

    @SerializedName("message")
    private String mMessage;

    /**
     * These two fields carry no SerializedName, so any JSON key Gson matched to them would be the
     * raw field name, mFacePath or mCompareInfo.
     */
    @Expose
    private String mFacePath;

    @Expose
    private FaceCompareInfo mCompareInfo;

    /**
     * mCode is a String, so compare getCode() with these constants using equals, not ==.
     */
    public static final String ATTEND_SUCCESS = "200";

    public static final String ATTEND_REPEAT = "10001";

    @Override
    public boolean isMultiResult() {
        return false;
    }

    public String getCode() {
        return mCode;
    }

    @Override
    public FaceCompareInfo getCompareInfo() {
        return mCompareInfo;
    }

    @Override
    public String getFacePath() {
        return mFacePath;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setCode(String code) {
        this.mCode = code;
    }

    public void setCompareInfo(FaceCompareInfo compareInfo) {
        this.mCompareInfo = compareInfo;
    }

    public void setFacePath(String facePath) {
        this.mFacePath = facePath;
    }

    public void setMessage(String message) {
        this.mMessage = message;
    }

}
