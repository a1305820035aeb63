/*
 * Holds one approval record as plain fields with getters and setters. Most getters return the
 * stored value unchanged. The two remark getters replace a null or empty value with "无" and write
 * it back into the field, so reading a remark changes the bean. togetherTeachers is a list of
 * names, while teacherNames is a separate single string. Nothing in the class keeps the two in
 * step.
 */
package com.garlanix.tg.teacher.ui.attendance.bean;

import java.util.List;

public class ApprovalBean {

    private String agentId;
    private String approveRemark;
    /**
     * A primitive long, so it reads 0 when never set rather than null. The same holds for the
     * other long and int fields.
     */
    private long approveTime;
    private String approveUser;
    private long attendanceMakeUpTime;
    /**
     * Kept apart from attendanceMakeUpTime with no conversion here. The two can disagree if set
     * separately.
     */
    private String attendanceMakeUpTimeStr;
    private long cancelTime;
    private String courseId;
    private String courseName;
    private long dateCreated;
    private String id;
    private String lesson;
    private String schoolId;
    private String schoolName;
    /**
     * A plain int with no mapping in this class. An unset status reads as 0.
     */
    private int status;
    private String teacherId;
    private String teacherName;
    private String teacherPhone;
    /**
     * A List, unlike CardReplacementBean's String field of the same name. Code moving data between
     * the two needs its own conversion.
     */
    private List<String> togetherTeachers;
    private int approveType;
    private String approveUserName;
    private int code;
    private String remark;
    private long checkInTime;
    /**
     * Independent of togetherTeachers; neither is derived from the other.
     */
    private  String teacherNames;


    public String getAgentId() {
        return agentId;
    }

    public String getApproveRemark() {
        // The getter writes back. When approveRemark is null or "", the field becomes "无" and that
        // is returned. After the first read, the bean no longer holds the empty value it was
        // given.
        if (approveRemark == null || approveRemark.equals("")){
            approveRemark = "无";
        }
        return approveRemark;
    }

    public long getApproveTime() {
        return approveTime;
    }

    public int getApproveType() {
        return approveType;
    }

    public String getApproveUser() {
        return approveUser;
    }

    public String getApproveUserName() {
        return approveUserName;
    }

    public long getAttendanceMakeUpTime() {
        return attendanceMakeUpTime;
    }

    public String getAttendanceMakeUpTimeStr() {
        return attendanceMakeUpTimeStr;
    }

    public long getCancelTime() {
        return cancelTime;
    }

    public long getCheckInTime() {
        return checkInTime;
    }

    public int getCode() {
        return code;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public long getDateCreated() {
        return dateCreated;
    }

    public String getId() {
        return id;
    }

    public String getLesson() {
        return lesson;
    }

    public String getRemark() {
        // Same write-back as getApproveRemark. For example, after setRemark("") a call to
        // getRemark() returns "无" and leaves remark set to "无".
        if (remark == null || remark.equals("")){
            remark ="无";
        }
        return remark;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getSchoolName() {
        return schoolName;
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
     * Returned as stored, possibly null. There is no "无" default here, unlike the remarks.
     */
    public String getTeacherNames() {
        return teacherNames;
    }

    public String getTeacherPhone() {
        return teacherPhone;
    }

    /**
     * Returns the held list itself, so a caller that edits it edits the bean.
     */
    public List<String> getTogetherTeachers() {
        return togetherTeachers;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    /**
     * Stores null or "" as given. The next getApproveRemark() call replaces it with "无".
     */
    public void setApproveRemark(String approveRemark) {
        this.approveRemark = approveRemark;
    }

    public void setApproveTime(long approveTime) {
        this.approveTime = approveTime;
    }

    public void setApproveType(int approveType) {
        this.approveType = approveType;
    }

    public void setApproveUser(String approveUser) {
        this.approveUser = approveUser;
    }

    public void setApproveUserName(String approveUserName) {
        this.approveUserName = approveUserName;
    }

    public void setAttendanceMakeUpTime(long attendanceMakeUpTime) {
        this.attendanceMakeUpTime = attendanceMakeUpTime;
    }

    public void setAttendanceMakeUpTimeStr(String attendanceMakeUpTimeStr) {
        this.attendanceMakeUpTimeStr = attendanceMakeUpTimeStr;
    }

    public void setCancelTime(long cancelTime) {
        this.cancelTime = cancelTime;
    }

    public void setCheckInTime(long checkInTime) {
        this.checkInTime = checkInTime;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setDateCreated(long dateCreated) {
        this.dateCreated = dateCreated;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLesson(String lesson) {
        this.lesson = lesson;
    }

    /**
     * No defaulting on write; the substitution happens only in getRemark().
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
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

    public void setTeacherNames(String teacherNames) {
        this.teacherNames = teacherNames;
    }

    public void setTeacherPhone(String teacherPhone) {
        this.teacherPhone = teacherPhone;
    }

    /**
     * Keeps the caller's list reference, not a copy.
     */
    public void setTogetherTeachers(List<String> togetherTeachers) {
        this.togetherTeachers = togetherTeachers;
    }
}
