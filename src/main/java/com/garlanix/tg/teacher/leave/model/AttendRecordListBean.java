/*
 * Holds one row of a sign-in/sign-out record list as mutable fields with direct getters and
 * setters and no checks. Compared with AttendRecordDetail, it uses a numeric long id and has no
 * face or child image URLs, no parent phone and no leave fields, so the two types are not
 * interchangeable.
 */
package com.garlanix.tg.teacher.leave.model;

import java.io.Serializable;

// 签到签退记录列表对象
public class AttendRecordListBean implements Serializable {

    /**
     * A long here, while AttendRecordDetail keeps its id as a String; an unset id reads as 0,
     * which this class cannot tell apart from a real id of 0.
     */
    private long id;
    private String schoolId;
    private String institutionName;
    /**
     * Integer codes (serviceType, attendanceType, attendanceMethod, identityMethod, status) are
     * kept exactly as set and default to 0.
     */
    private int serviceType;
    private String childId;
    private String childName;
    private int attendanceType;
    /**
     * Raw long timestamp; this class does no unit conversion or formatting.
     */
    private long attendanceTime;
    private int attendanceMethod;
    private String teacherId;
    private String teacherName;
    private String pickUpUserId;
    private String pickUpIdentity;
    private String pickUpPhone;
    private int identityMethod;
    private int status;

    /**
     * Every accessor reads or writes a single field directly; string getters return null until
     * their setter runs.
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

    public long getId() {
        return id;
    }

    public int getIdentityMethod() {
        return identityMethod;
    }

    public String getInstitutionName() {
        return institutionName;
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

    /**
     * Accepts any long, including 0 or negative values, without validation.
     */
    public void setId(long id) {
        this.id = id;
    }

    public void setIdentityMethod(int identityMethod) {
        this.identityMethod = identityMethod;
    }

    public void setInstitutionName(String institutionName) {
        this.institutionName = institutionName;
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
     * Lists all sixteen fields in declaration order, with string values quoted and numbers bare,
     * for example id=5, childName='A'.
     */
    @Override
    public String toString() {
        // Adding a field to the class does not add it here; the string must be extended by hand to
        // keep the output complete.
        return "AttendRecordListBean{" +
                "id=" + id +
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
                ", pickUpUserId='" + pickUpUserId + '\'' +
                ", pickUpIdentity='" + pickUpIdentity + '\'' +
                ", pickUpPhone='" + pickUpPhone + '\'' +
                ", identityMethod=" + identityMethod +
                ", status=" + status +
                '}';
    }
}
