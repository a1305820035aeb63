/*
 * Holds one attendance record: ids for the merchant, shop, student, child and teacher, the
 * attendance type, time and method, who picked the child up and how they were identified, and a
 * status. It implements Serializable, so the whole object can go through Java serialization, since
 * every field is a primitive or a String. Getters and setters store and return values unchanged,
 * with no validation.
 */
package com.garlanix.tg.teacher.leave.model;

import java.io.Serializable;

public class LeaveSuccessBean implements Serializable {

    private int id;
    private int merchantId;
    private int shopId;
    private int studentId;
    private int childId;
    private String childName;
    private int attendanceType;
    /**
     * Held as a long, like attendanceTime in LeaveResultBean, so the value can be copied between
     * the two beans without narrowing.
     */
    private long attendanceTime;
    /**
     * An int here, while LeaveResultBean holds its attendance_method as a String, so moving the
     * value between the beans needs a conversion.
     */
    private int attendanceMethod;
    private int teacherId;
    private String teacherName;
    private String faceUrl;
    private int pickUpUserId;
    /**
     * pickUpIdentity is a String and identityMethod below is an int; they are separate fields, and
     * nothing in this class keeps them consistent with each other.
     */
    private String pickUpIdentity;
    private String pickUpPhone;
    private int identityMethod;
    private int status;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(int merchantId) {
        this.merchantId = merchantId;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public int getChildId() {
        return childId;
    }

    public void setChildId(int childId) {
        this.childId = childId;
    }

    public String getChildName() {
        return childName;
    }

    public void setChildName(String childName) {
        this.childName = childName;
    }

    public int getAttendanceType() {
        return attendanceType;
    }

    public void setAttendanceType(int attendanceType) {
        this.attendanceType = attendanceType;
    }

    public long getAttendanceTime() {
        return attendanceTime;
    }

    public void setAttendanceTime(long attendanceTime) {
        this.attendanceTime = attendanceTime;
    }

    public int getAttendanceMethod() {
        return attendanceMethod;
    }

    public void setAttendanceMethod(int attendanceMethod) {
        this.attendanceMethod = attendanceMethod;
    }

    public int getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public int getPickUpUserId() {
        return pickUpUserId;
    }

    public void setPickUpUserId(int pickUpUserId) {
        this.pickUpUserId = pickUpUserId;
    }

    public String getPickUpIdentity() {
        return pickUpIdentity;
    }

    public void setPickUpIdentity(String pickUpIdentity) {
        this.pickUpIdentity = pickUpIdentity;
    }

    public String getPickUpPhone() {
        return pickUpPhone;
    }

    public void setPickUpPhone(String pickUpPhone) {
        this.pickUpPhone = pickUpPhone;
    }

    public int getIdentityMethod() {
        return identityMethod;
    }

    public void setIdentityMethod(int identityMethod) {
        this.identityMethod = identityMethod;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Lists all seventeen fields in declaration order; a null String prints as 'null' between the
     * quotes.
     */
    @Override
    public String toString() {
        return "LeaveSuccessBean{" +
                "id=" + id +
                ", merchantId=" + merchantId +
                ", shopId=" + shopId +
                ", studentId=" + studentId +
                ", childId=" + childId +
                ", childName='" + childName + '\'' +
                ", attendanceType=" + attendanceType +
                ", attendanceTime=" + attendanceTime +
                ", attendanceMethod=" + attendanceMethod +
                ", teacherId=" + teacherId +
                ", teacherName='" + teacherName + '\'' +
                ", faceUrl='" + faceUrl + '\'' +
                ", pickUpUserId=" + pickUpUserId +
                ", pickUpIdentity='" + pickUpIdentity + '\'' +
                ", pickUpPhone='" + pickUpPhone + '\'' +
                ", identityMethod=" + identityMethod +
                ", status=" + status +
                '}';
    }
}
