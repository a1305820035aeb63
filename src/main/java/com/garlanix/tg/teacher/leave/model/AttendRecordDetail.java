/*
 * Holds one child attendance record as plain mutable state. Each field has a getter and setter
 * that read or write it directly, with no validation or conversion and no defaults beyond Java's
 * own (null for strings, 0 for numbers). Instances are Serializable, so every field, including the
 * two leave fields, goes with a serialized copy. toString builds a readable line from most of the
 * fields.
 */
package com.garlanix.tg.teacher.leave.model;

import java.io.Serializable;

/**
 * Unlike AttendRecordListBean, the id here is a String, and the record also carries faceUrl,
 * childUrl, parentPhone and the two leave fields.
 */
public class AttendRecordDetail implements Serializable {

    private String id;
    private String schoolId;
    private String institutionName;
    /**
     * Numeric codes such as this one, attendanceType, attendanceMethod, identityMethod and status
     * are stored as given; nothing here maps them to meanings, and an unset code reads as 0.
     */
    private int serviceType;
    private String childId;
    private String childName;
    private int attendanceType;
    /**
     * Kept as a raw long; no unit or time zone is applied in this class, and an unset value reads
     * as 0.
     */
    private long attendanceTime;
    private int attendanceMethod;
    private String teacherId;
    private String teacherName;
    /**
     * URL strings are stored as plain text and are not checked for format.
     */
    private String faceUrl;
    private String pickUpUserId;
    private String pickUpIdentity;
    private String pickUpPhone;
    private int identityMethod;
    private int status;
    private String childUrl;
    private String parentPhone;
    // 离校请假类型
    private int leaveType;
    // 请假原因
    private String leaveReason;

    /**
     * Getters return field values directly, so a String getter returns null when the matching
     * setter was never called.
     */
    public int getAttendanceMethod() {
        return attendanceMethod;
    }

    public long getAttendanceTime() {
        return attendanceTime;
    }

    public int getAttendanceType() {
        return attendanceType;
    }

    public String getChildId() {
        return childId;
    }

    public String getChildName() {
        return childName;
    }

    public String getChildUrl() {
        return childUrl;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public String getId() {
        return id;
    }

    public int getIdentityMethod() {
        return identityMethod;
    }

    public String getInstitutionName() {
        return institutionName;
    }

    public String getParentPhone() {
        return parentPhone;
    }

    public int getLeaveType() {
        return leaveType;
    }

    public String getLeaveReason() {
        return leaveReason;
    }

    public String getPickUpIdentity() {
        return pickUpIdentity;
    }

    public String getPickUpPhone() {
        return pickUpPhone;
    }

    public String getPickUpUserId() {
        return pickUpUserId;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public int getServiceType() {
        return serviceType;
    }

    public int getStatus() {
        return status;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    /**
     * Setters overwrite without checks; null or an empty string is accepted and stored as is.
     */
    public void setAttendanceMethod(int attendanceMethod) {
        this.attendanceMethod = attendanceMethod;
    }

    public void setAttendanceTime(long attendanceTime) {
        this.attendanceTime = attendanceTime;
    }

    public void setAttendanceType(int attendanceType) {
        this.attendanceType = attendanceType;
    }

    public void setChildId(String childId) {
        this.childId = childId;
    }

    public void setChildName(String childName) {
        this.childName = childName;
    }

    public void setChildUrl(String childUrl) {
        this.childUrl = childUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdentityMethod(int identityMethod) {
        this.identityMethod = identityMethod;
    }

    public void setInstitutionName(String institutionName) {
        this.institutionName = institutionName;
    }

    public void setParentPhone(String parentPhone) {
        this.parentPhone = parentPhone;
    }

    public void setLeaveType(int leaveType) {
        this.leaveType = leaveType;
    }

    public void setLeaveReason(String leaveReason) {
        this.leaveReason = leaveReason;
    }

    public void setPickUpIdentity(String pickUpIdentity) {
        this.pickUpIdentity = pickUpIdentity;
    }

    public void setPickUpPhone(String pickUpPhone) {
        this.pickUpPhone = pickUpPhone;
    }

    public void setPickUpUserId(String pickUpUserId) {
        this.pickUpUserId = pickUpUserId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    /**
     * The output is labelled AttendRecordDetailContract rather than with the class name. It covers
     * every field up through childUrl; parentPhone, leaveType and leaveReason do not appear in it.
     */
    @Override
    public String toString() {
        // Null strings print as the text null inside the quotes, for example childName='null',
        // because string concatenation converts a null reference that way.
        return "AttendRecordDetailContract{" +
                "id='" + id + '\'' +
                ", schoolId='" + schoolId + '\'' +
                ", institutionName='" + institutionName + '\'' +
                ", serviceType=" + serviceType +
                ", childId='" + childId + '\'' +
                ", childName='" + childName + '\'' +
                ", attendanceType=" + attendanceType +
                ", attendanceTime=" + attendanceTime +
                ", attendanceMethod=" + attendanceMethod +
                ", teacherId='" + teacherId + '\'' +
                ", teacherName='" + teacherName + '\'' +
                ", faceUrl='" + faceUrl + '\'' +
                ", pickUpUserId='" + pickUpUserId + '\'' +
                ", pickUpIdentity='" + pickUpIdentity + '\'' +
                ", pickUpPhone='" + pickUpPhone + '\'' +
                ", identityMethod=" + identityMethod +
                ", status=" + status +
                ", childUrl='" + childUrl + '\'' +
                '}';
    }
}
