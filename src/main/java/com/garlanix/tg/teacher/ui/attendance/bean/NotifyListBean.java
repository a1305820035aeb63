/*
 * Holds one notification-list entry as fields with getters and setters. Only getApproveRemark
 * alters what it returns: it gives "无" for a null or empty remark. Unlike ApprovalBean, it leaves
 * the field itself unchanged. Every other getter returns exactly what was set.
 */
package com.garlanix.tg.teacher.ui.attendance.bean;

import android.text.TextUtils;

public class NotifyListBean {

    private String id;
    private String title;
    private int type;
    /**
     * read is an int, not a boolean. This class maps no values for it.
     */
    private int read;
    private int status;
    private String content;
    private long dateCreated;
    /**
     * A primitive int, so an entry without a count reads 0.
     */
    private int unCheckCount;
    private long approveTime;
    private int approveType;
    /**
     * attendanceTotal and absentTotal are stored separately. Nothing checks one against the other.
     */
    private int attendanceTotal;
    private int absentTotal;
    private String applyRemark;
    private String applyUserId;
    private String applyUserName;
    private String approveRemark;
    private String approveUserName;
    private String lesson;
    /**
     * Returned as stored with no validation, so it may be null or empty.
     */
    private String openUrl;
    private String reportUserName;
    private String phone;
    private String schoolName;
    /**
     * reportEntTime is paired with reportStartTime. The setters do not check that it comes after
     * the start.
     */
    private long reportEntTime;

    private long reportStartTime;

    public int getAbsentTotal() {
        return absentTotal;
    }

    public String getApplyRemark() {
        return applyRemark;
    }

    public String getApplyUserId() {
        return applyUserId;
    }

    public String getApplyUserName() {
        return applyUserName;
    }

    public String getApproveRemark() {
        // TextUtils.isEmpty is true for null and for "". Whitespace such as " " is not empty and
        // is returned as is. The field is not written, so after setApproveRemark(null) the getter
        // returns "无" while the field stays null.
        if(TextUtils.isEmpty(approveRemark)){
            return "无";
        }
        return approveRemark;
    }

    public long getApproveTime() {
        return approveTime;
    }

    public int getApproveType() {
        return approveType;
    }

    public String getApproveUserName() {
        return approveUserName;
    }

    public int getAttendanceTotal() {
        return attendanceTotal;
    }

    public String getContent() {
        return content;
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

    public String getOpenUrl() {
        return openUrl;
    }

    public String getPhone() {
        return phone;
    }

    public int getRead() {
        return read;
    }

    /**
     * Returned as set, 0 when absent. No ordering against getReportStartTime() is enforced.
     */
    public long getReportEntTime() {
        return reportEntTime;
    }

    public long getReportStartTime() {
        return reportStartTime;
    }

    public String getReportUserName() {
        return reportUserName;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public int getUnCheckCount() {
        return unCheckCount;
    }

    public void setAbsentTotal(int absentTotal) {
        this.absentTotal = absentTotal;
    }

    public void setApplyRemark(String applyRemark) {
        this.applyRemark = applyRemark;
    }

    public void setApplyUserId(String applyUserId) {
        this.applyUserId = applyUserId;
    }

    public void setApplyUserName(String applyUserName) {
        this.applyUserName = applyUserName;
    }

    /**
     * Stores the value exactly, including null. The "无" default exists only in the getter.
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

    public void setApproveUserName(String approveUserName) {
        this.approveUserName = approveUserName;
    }

    public void setAttendanceTotal(int attendanceTotal) {
        this.attendanceTotal = attendanceTotal;
    }

    public void setContent(String content) {
        this.content = content;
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

    public void setOpenUrl(String openUrl) {
        this.openUrl = openUrl;
    }

    public void setRead(int read) {
        this.read = read;
    }

    public void setReportEntTime(long reportEntTime) {
        this.reportEntTime = reportEntTime;
    }

    public void setReportStartTime(long reportStartTime) {
        this.reportStartTime = reportStartTime;
    }

    public void setReportUserName(String reportUserName) {
        this.reportUserName = reportUserName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Overwrites the count with no lower bound, so a negative value is kept as given.
     */
    public void setUnCheckCount(int unCheckCount) {
        this.unCheckCount = unCheckCount;
    }
}
