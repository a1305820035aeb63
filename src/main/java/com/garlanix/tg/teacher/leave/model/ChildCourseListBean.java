/*
 * Holds one course entry for a student, together with that student's check-in data, as mutable
 * fields with direct getters and setters. The identifiers differ in type: the course, timetable,
 * record, creator and daily ids are ints, while the school and student ids are Strings, so callers
 * comparing ids across beans must match those types. No field is validated or derived from
 * another.
 */
package com.garlanix.tg.teacher.leave.model;

import java.io.Serializable;

public class ChildCourseListBean implements Serializable {

    private int courseTimetableId;
    private int courseId;
    private String courseTitle;
    private String schoolId;
    private String schoolName;
    private String studentId;
    private String studentName;
    private int checkInType;
    /**
     * checkInTime is a raw long, whereas startTime and endTime below are Strings; this class does
     * no parsing or conversion between the two forms.
     */
    private long checkInTime;
    /**
     * Latitude and longitude default to 0.0 when unset, which is also a valid coordinate, so 0.0
     * alone does not show that no location was recorded.
     */
    private double checkInLat;
    private double checkInLon;
    /**
     * Free-text place description kept apart from the coordinates; nothing keeps it in step with
     * checkInLat and checkInLon.
     */
    private String checkInLocation;
    /**
     * bookType, checkInType and status are integer codes stored as given; each reads as 0 until
     * set.
     */
    private int bookType;
    private String leaveRemark;
    private int id;
    private int createdUid;
    private int dailyId;
    private int status;
    /**
     * Stored as text exactly as supplied, with no format enforced; comparing two times as strings
     * orders them correctly only if both use the same fixed-width format.
     */
    private String startTime;
    private String endTime;

    /**
     * Accessors read and write one field each with no side effects; String getters return null
     * when unset.
     */
    public int getBookType() {
        return bookType;
    }

    public double getCheckInLat() {
        return checkInLat;
    }

    public String getCheckInLocation() {
        return checkInLocation;
    }

    public double getCheckInLon() {
        return checkInLon;
    }

    public long getCheckInTime() {
        return checkInTime;
    }

    public int getCheckInType() {
        return checkInType;
    }

    public int getCourseId() {
        return courseId;
    }

    public int getCourseTimetableId() {
        return courseTimetableId;
    }

    public String getCourseTitle() {
        return courseTitle;
    }

    public int getCreatedUid() {
        return createdUid;
    }

    public int getDailyId() {
        return dailyId;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getId() {
        return id;
    }

    public String getLeaveRemark() {
        return leaveRemark;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getStatus() {
        return status;
    }

    public String getStudentId() {
        return studentId;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setBookType(int bookType) {
        this.bookType = bookType;
    }

    public void setCheckInLat(double checkInLat) {
        this.checkInLat = checkInLat;
    }

    public void setCheckInLocation(String checkInLocation) {
        this.checkInLocation = checkInLocation;
    }

    public void setCheckInLon(double checkInLon) {
        this.checkInLon = checkInLon;
    }

    public void setCheckInTime(long checkInTime) {
        this.checkInTime = checkInTime;
    }

    public void setCheckInType(int checkInType) {
        this.checkInType = checkInType;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setCourseTimetableId(int courseTimetableId) {
        this.courseTimetableId = courseTimetableId;
    }

    public void setCourseTitle(String courseTitle) {
        this.courseTitle = courseTitle;
    }

    public void setCreatedUid(int createdUid) {
        this.createdUid = createdUid;
    }

    public void setDailyId(int dailyId) {
        this.dailyId = dailyId;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * id is an int like the other numeric ids here, so values beyond Integer.MAX_VALUE cannot be
     * stored.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setLeaveRemark(String leaveRemark) {
        this.leaveRemark = leaveRemark;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    /**
     * Prints all twenty fields in declaration order; doubles use Java's default form, for example
     * checkInLat=0.0 when unset.
     */
    @Override
    public String toString() {
        return "ChildCourseListBean{" +
                "courseTimetableId=" + courseTimetableId +
                ", courseId=" + courseId +
                ", courseTitle='" + courseTitle + '\'' +
                ", schoolId='" + schoolId + '\'' +
                ", schoolName='" + schoolName + '\'' +
                ", studentId='" + studentId + '\'' +
                ", studentName='" + studentName + '\'' +
                ", checkInType=" + checkInType +
                ", checkInTime=" + checkInTime +
                ", checkInLat=" + checkInLat +
                ", checkInLon=" + checkInLon +
                ", checkInLocation='" + checkInLocation + '\'' +
                ", bookType=" + bookType +
                ", leaveRemark='" + leaveRemark + '\'' +
                ", id=" + id +
                ", createdUid=" + createdUid +
                ", dailyId=" + dailyId +
                ", status=" + status +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                '}';
    }
}
