/*
 * Holds the data returned when a pick-up code is checked (the family member doing the pick-up, the
 * child, and the attendance details) and lets it pass between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor mirror each other field by field, and CREATOR is what
 * the framework calls to rebuild an instance, so these three must change together. Getters and
 * setters do no checking, so any value, including a null String, is stored and returned as given.
 */
package com.garlanix.tg.teacher.leave.model;

import android.os.Parcel;
import android.os.Parcelable;

public class LeaveResultBean implements Parcelable {

    private int pickUpUserId;
    private String familyHeadUrl;
    private String familyName;
    private String familyPhone;
    private int childId;
    private int studentId;
    private String childHeadUrl;
    private String childName;
    private String linkManPhone;
    private int grade;
    private int attendanceType;
    /**
     * Kept as a String here, unlike the int attendanceMethod in LeaveSuccessBean, so a value
     * cannot be copied from one bean to the other without a conversion.
     */
    private String attendance_method;
    /**
     * Because this is a long, it is written with writeLong and read with readLong; pairing it with
     * writeInt or readInt would misalign every field after it.
     */
    private long attendanceTime;
    private int identityMethod;

    public int getPickUpUserId() {
        return pickUpUserId;
    }

    public void setPickUpUserId(int pickUpUserId) {
        this.pickUpUserId = pickUpUserId;
    }

    public String getFamilyHeadUrl() {
        return familyHeadUrl;
    }

    public void setFamilyHeadUrl(String familyHeadUrl) {
        this.familyHeadUrl = familyHeadUrl;
    }

    public String getFamilyName() {
        return familyName;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public String getFamilyPhone() {
        return familyPhone;
    }

    public void setFamilyPhone(String familyPhone) {
        this.familyPhone = familyPhone;
    }

    public int getChildId() {
        return childId;
    }

    public void setChildId(int childId) {
        this.childId = childId;
    }

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public String getChildHeadUrl() {
        return childHeadUrl;
    }

    public void setChildHeadUrl(String childHeadUrl) {
        this.childHeadUrl = childHeadUrl;
    }

    public String getChildName() {
        return childName;
    }

    public void setChildName(String childName) {
        this.childName = childName;
    }

    public String getLinkManPhone() {
        return linkManPhone;
    }

    public void setLinkManPhone(String linkManPhone) {
        this.linkManPhone = linkManPhone;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public int getAttendanceType() {
        return attendanceType;
    }

    public void setAttendanceType(int attendanceType) {
        this.attendanceType = attendanceType;
    }

    public String getAttendance_method() {
        return attendance_method;
    }

    public void setAttendance_method(String attendance_method) {
        this.attendance_method = attendance_method;
    }

    public long getAttendanceTime() {
        return attendanceTime;
    }

    public void setAttendanceTime(long attendanceTime) {
        this.attendanceTime = attendanceTime;
    }

    public int getIdentityMethod() {
        return identityMethod;
    }

    public void setIdentityMethod(int identityMethod) {
        this.identityMethod = identityMethod;
    }

    /**
     * Prints every field, including phone numbers and URLs; a null String field appears as 'null'
     * inside the quotes.
     */
    @Override
    public String toString() {
        return "LeaveResultBean{" +
                "pickUpUserId=" + pickUpUserId +
                ", familyHeadUrl='" + familyHeadUrl + '\'' +
                ", familyName='" + familyName + '\'' +
                ", familyPhone='" + familyPhone + '\'' +
                ", childId=" + childId +
                ", studentId=" + studentId +
                ", childHeadUrl='" + childHeadUrl + '\'' +
                ", childName='" + childName + '\'' +
                ", linkManPhone='" + linkManPhone + '\'' +
                ", grade=" + grade +
                ", attendanceType=" + attendanceType +
                ", attendance_method='" + attendance_method + '\'' +
                ", attendanceTime=" + attendanceTime +
                ", identityMethod=" + identityMethod +
                '}';
    }

    @Override
    public int describeContents() {
        // Zero declares no special contents such as file descriptors, which holds because only
        // ints, a long and Strings are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the wire format. A Parcel stores values without names, so the
        // constructor below must read the same fourteen values in exactly this order and with
        // matching types, or later fields pick up the wrong data.
        dest.writeInt(this.pickUpUserId);
        dest.writeString(this.familyHeadUrl);
        dest.writeString(this.familyName);
        dest.writeString(this.familyPhone);
        dest.writeInt(this.childId);
        dest.writeInt(this.studentId);
        dest.writeString(this.childHeadUrl);
        dest.writeString(this.childName);
        dest.writeString(this.linkManPhone);
        dest.writeInt(this.grade);
        dest.writeInt(this.attendanceType);
        dest.writeString(this.attendance_method);
        dest.writeLong(this.attendanceTime);
        dest.writeInt(this.identityMethod);
    }

    /**
     * Rebuilds an instance by reading values back in the order writeToParcel wrote them;
     * readString returns null for a String written as null, so null fields survive the round trip.
     * The constructor is protected, so outside callers go through CREATOR.
     */
    protected LeaveResultBean(Parcel in) {
        this.pickUpUserId = in.readInt();
        this.familyHeadUrl = in.readString();
        this.familyName = in.readString();
        this.familyPhone = in.readString();
        this.childId = in.readInt();
        this.studentId = in.readInt();
        this.childHeadUrl = in.readString();
        this.childName = in.readString();
        this.linkManPhone = in.readString();
        this.grade = in.readInt();
        this.attendanceType = in.readInt();
        this.attendance_method = in.readString();
        this.attendanceTime = in.readLong();
        this.identityMethod = in.readInt();
    }

    /**
     * Android looks up this static field, which must be named CREATOR, to unparcel instances;
     * createFromParcel hands the Parcel to the constructor above.
     */
    public static final Parcelable.Creator<LeaveResultBean> CREATOR = new Parcelable.Creator<LeaveResultBean>() {
        @Override
        public LeaveResultBean createFromParcel(Parcel source) {
            return new LeaveResultBean(source);
        }

        @Override
        public LeaveResultBean[] newArray(int size) {
            // Returns an array of nulls of the requested length, which the framework fills when it
            // unparcels an array of these beans.
            return new LeaveResultBean[size];
        }
    };
}
