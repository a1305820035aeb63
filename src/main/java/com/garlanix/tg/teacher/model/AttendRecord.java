/*
 * Per-student attendance row holding ids, name, grade, check-in and check-out flags with their
 * image URLs, and an attend id, all filled by Gson from JSON. It can also be built from a
 * ChildInfo plus a local face path. In that case only the child's identity fields are copied, the
 * flags stay 0 and the URLs stay null. Parcelable support writes and reads all eleven fields, so
 * the record can pass between Android components.
 */
package com.garlanix.tg.teacher.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AttendRecord implements Parcelable {

    @SerializedName("studentId")
    private String mStudentId;

    @SerializedName("childrenId")
    private String mChildrenId;

    /**
     * Check-in and check-out are ints rather than booleans, and this class gives their values no
     * meaning. A missing key leaves 0.
     */
    @SerializedName("isCheckIn")
    private int mCheckIn;

    @SerializedName("isCheckOut")
    private int mCheckOut;

    @SerializedName("studentName")
    private String mStudentName;

    @SerializedName("checkInUrl")
    private String mCheckInUrl;

    @SerializedName("checkOutUrl")
    private String mCheckOutUrl;

    @SerializedName("attendId")
    private String mAttendId;

    @SerializedName("grade")
    private String mGrade;

    /**
     * mMessage and mFacePath have no SerializedName, yet both still travel through the Parcel.
     */
    @Expose
    private String mMessage;

    @Expose
    private String mFacePath;

    public String getAttendId() {
        return mAttendId;
    }

    public int getCheckIn() {
        return mCheckIn;
    }

    public String getCheckInUrl() {
        return mCheckInUrl;
    }

    public int getCheckOut() {
        return mCheckOut;
    }

    public String getCheckOutUrl() {
        return mCheckOutUrl;
    }

    public String getChildrenId() {
        return mChildrenId;
    }

    public String getFacePath() {
        return mFacePath;
    }

    public String getGrade() {
        return mGrade;
    }

    public String getMessage() {
        return mMessage;
    }

    public String getStudentId() {
        return mStudentId;
    }

    public String getStudentName() {
        return mStudentName;
    }

    public void setAttendId(String attendId) {
        this.mAttendId = attendId;
    }

    public void setCheckIn(int checkIn) {
        this.mCheckIn = checkIn;
    }

    public void setCheckInUrl(String checkInUrl) {
        this.mCheckInUrl = checkInUrl;
    }

    public void setCheckOut(int checkOut) {
        this.mCheckOut = checkOut;
    }

    public void setCheckOutUrl(String checkOutUrl) {
        this.mCheckOutUrl = checkOutUrl;
    }

    public void setChildrenId(String childrenId) {
        this.mChildrenId = childrenId;
    }

    public void setFacePath(String facePath) {
        this.mFacePath = facePath;
    }

    public void setGrade(String grade) {
        this.mGrade = grade;
    }

    public void setMessage(String message) {
        this.mMessage = message;
    }

    public void setStudentId(String studentId) {
        this.mStudentId = studentId;
    }

    public void setStudentName(String studentName) {
        this.mStudentName = studentName;
    }

    public AttendRecord() {
    }

    /**
     * The mapping crosses over: ChildInfo.getChildId() goes to mChildrenId and ChildInfo.getId()
     * goes to mStudentId. A null childInfo throws NullPointerException on the first getter call.
     * mAttendId, mMessage and both URLs stay null.
     */
    public AttendRecord(ChildInfo childInfo, String facePath) {
        this.mChildrenId = childInfo.getChildId();
        this.mStudentId = childInfo.getId();
        this.mGrade = childInfo.getGrade();
        this.mStudentName = childInfo.getChildName();
        this.mFacePath = facePath;
    }

    /**
     * Reads fields in exactly the order and types that writeToParcel writes them. A Parcel holds
     * no field names, so changing one method without the other shifts every later value; for
     * example, swapping the two readInt lines would invert the check-in and check-out flags.
     */
    protected AttendRecord(Parcel in) {
        mStudentId = in.readString();
        mChildrenId = in.readString();
        mCheckIn = in.readInt();
        mCheckOut = in.readInt();
        mStudentName = in.readString();
        mCheckInUrl = in.readString();
        mCheckOutUrl = in.readString();
        mAttendId = in.readString();
        mGrade = in.readString();
        mMessage = in.readString();
        mFacePath = in.readString();
    }

    /**
     * Android rebuilds records through this public static CREATOR. newArray only allocates an
     * array of the requested size, with every slot null.
     */
    public static final Creator<AttendRecord> CREATOR = new Creator<AttendRecord>() {
        @Override
        public AttendRecord createFromParcel(Parcel in) {
            return new AttendRecord(in);
        }

        @Override
        public AttendRecord[] newArray(int size) {
            return new AttendRecord[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This order is the contract for the Parcel constructor: two strings (studentId, childrenId),
     * two ints (checkIn, checkOut), then the remaining seven strings. The flags argument is not
     * used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mStudentId);
        dest.writeString(mChildrenId);
        dest.writeInt(mCheckIn);
        dest.writeInt(mCheckOut);
        dest.writeString(mStudentName);
        dest.writeString(mCheckInUrl);
        dest.writeString(mCheckOutUrl);
        dest.writeString(mAttendId);
        dest.writeString(mGrade);
        dest.writeString(mMessage);
        dest.writeString(mFacePath);
    }
}
