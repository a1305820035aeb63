/*
 * Holds one card-replacement record as fields with getters and setters. It has no logic. Each
 * getter returns exactly what was set, with null for unset strings and 0 for unset numbers. Many
 * fields match ApprovalBean by name, but togetherTeachers is a single String here. The remarks
 * also get no "无" default, so display code must handle null itself.
 */
package com.garlanix.tg.teacher.ui.attendance.bean;

public class CardReplacementBean {

    /**
     * The id and the related school, course and teacher ids are kept as strings; nothing here
     * parses or checks them.
     */
    private String id;
    private String schoolId;
    private String schoolName;
    private String courseId;
    private String courseName;
    private String teacherId;
    private String teacherName;
    private String teacherPhone;
    /**
     * A primitive long, so it reads 0 when never set.
     */
    private long attendanceMakeUpTime;
    /**
     * A text form stored next to attendanceMakeUpTime. The class does not derive one from the
     * other, so both must be set to stay consistent.
     */
    private String attendanceMakeUpTimeStr;
    /**
     * A plain String, not a list. Any separator inside it is not split here.
     */
    private String togetherTeachers;
    /**
     * An int with no meaning mapped here. An unset status reads 0.
     */
    private int status;
    private long approveTime;
    private String approveUser;
    private String remark;
    private String agentId;
    private String approveRemark;
    /**
     * Both cancelTime and dateCreated are primitive longs and read 0 when absent.
     */
    private long cancelTime;
    private long dateCreated;

    public String getId() {
        return id;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getTeacherPhone() {
        return teacherPhone;
    }

    public long getAttendanceMakeUpTime() {
        return attendanceMakeUpTime;
    }

    public String getAttendanceMakeUpTimeStr() {
        return attendanceMakeUpTimeStr;
    }

    public String getTogetherTeachers() {
        return togetherTeachers;
    }

    public int getStatus() {
        return status;
    }

    public long getApproveTime() {
        return approveTime;
    }

    public String getApproveUser() {
        return approveUser;
    }

    /**
     * Returned raw: null or empty stays as is, unlike ApprovalBean.getRemark.
     */
    public String getRemark() {
        return remark;
    }

    public String getAgentId() {
        return agentId;
    }

    /**
     * Also raw, so a missing approval remark comes back as null rather than "无".
     */
    public String getApproveRemark() {
        return approveRemark;
    }

    public long getCancelTime() {
        return cancelTime;
    }

    public long getDateCreated() {
        return dateCreated;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public void setTeacherPhone(String teacherPhone) {
        this.teacherPhone = teacherPhone;
    }

    public void setAttendanceMakeUpTime(long attendanceMakeUpTime) {
        this.attendanceMakeUpTime = attendanceMakeUpTime;
    }

    public void setAttendanceMakeUpTimeStr(String attendanceMakeUpTimeStr) {
        this.attendanceMakeUpTimeStr = attendanceMakeUpTimeStr;
    }

    /**
     * Overwrites the whole string; there is no appending of extra names.
     */
    public void setTogetherTeachers(String togetherTeachers) {
        this.togetherTeachers = togetherTeachers;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setApproveTime(long approveTime) {
        this.approveTime = approveTime;
    }

    public void setApproveUser(String approveUser) {
        this.approveUser = approveUser;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public void setApproveRemark(String approveRemark) {
        this.approveRemark = approveRemark;
    }

    public void setCancelTime(long cancelTime) {
        this.cancelTime = cancelTime;
    }

    public void setDateCreated(long dateCreated) {
        this.dateCreated = dateCreated;
    }
}
