/*
 * Request body for a face attendance submission, serialized by Gson under the keys in its
 * SerializedName annotations. It carries timetable and student ids, a face image URL, latitude and
 * longitude, a timestamp, a mode sent as bookType and a checkType. Each field is set through its
 * setter. Unset numbers go out as 0, while unset strings are null and are left out by a default
 * Gson, which skips nulls.
 */
package com.garlanix.tg.teacher.model;

import com.google.gson.annotations.SerializedName;

public class FaceAttendBody {

    @SerializedName("timetableId")
    private String mTimeTableId;

    @SerializedName("studentId")
    private String mStudentId;

    @SerializedName("faceImgUrl")
    private String mFaceUrl;

    /**
     * Coordinates are doubles, so a body with no location set is sent as 0.0 and 0.0 rather than
     * omitted.
     */
    @SerializedName("lat")
    private double mLat;

    @SerializedName("lon")
    private double mLon;

    /**
     * A long with no unit fixed here; whatever the caller passes is sent as is.
     */
    @SerializedName("timeStamp")
    private long mTimeStamp;

    /**
     * The Java name differs from the wire key bookType; search for bookType when tracing this
     * value in requests.
     */
    @SerializedName("bookType")
    private int mAttendMode;

    /**
     * Defaults to 1, so a body built without a setCheckType call still sends checkType 1.
     */
    @SerializedName("checkType")
    private int mCheckType=1;

    public int getAttendMode() {
        return mAttendMode;
    }

    public int getCheckType() {
        return mCheckType;
    }

    public String getFaceUrl() {
        return mFaceUrl;
    }

    public double getLat() {
        return mLat;
    }

    public double getLon() {
        return mLon;
    }

    public String getStudentId() {
        return mStudentId;
    }

    public long getTimeStamp() {
        return mTimeStamp;
    }

    public String getTimeTableId() {
        return mTimeTableId;
    }

    public void setAttendMode(int attendMode) {
        this.mAttendMode = attendMode;
    }

    public void setCheckType(int checkType) {
        this.mCheckType = checkType;
    }

    public void setFaceUrl(String faceUrl) {
        this.mFaceUrl = faceUrl;
    }

    public void setLat(double lat) {
        this.mLat = lat;
    }

    public void setLon(double lon) {
        this.mLon = lon;
    }

    public void setStudentId(String studentId) {
        this.mStudentId = studentId;
    }

    public void setTimeStamp(long timeStamp) {
        this.mTimeStamp = timeStamp;
    }

    public void setTimeTableId(String timeTableId) {
        this.mTimeTableId = timeTableId;
    }

}
