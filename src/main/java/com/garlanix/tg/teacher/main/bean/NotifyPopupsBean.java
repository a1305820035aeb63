/*
 * Carries the data for one notification popup: apply and approve details, report start and end
 * times, attendance and absence totals, a title, content, an open url, a read value and a type. It
 * has no logic; each getter returns its field and each setter overwrites it without checks. Field
 * types differ from the similar ServiceNotifyBean: here id, applyUserId, status and approveTime
 * are Strings, while dateCreated and the two report times are longs.
 */
package com.garlanix.tg.teacher.main.bean;

public class NotifyPopupsBean {

    /**
     * Totals are held as text, so a caller that needs a number must parse absentTotal and
     * attendanceTotal itself.
     */
    private String absentTotal;
    private String applyRemark;
    private String applyUserId;
    private String applyUserName;
    private String approveRemark;
    /**
     * Stored as a String, unlike dateCreated below, so no time arithmetic can be done on it
     * without parsing it first.
     */
    private String approveTime;
    private String approveUserName;
    private String attendanceTotal;
    private String content;
    private long dateCreated;
    private String id;
    private String lesson;
    /**
     * Kept as raw text; nothing here parses or checks the url.
     */
    private String openUrl;
    /**
     * An int, not a boolean; it reads 0 until set.
     */
    private int read;
    /**
     * Pairs with reportStartTime below. The two are set independently, and nothing checks that the
     * start comes before the end.
     */
    private long reportEntTime;
    private long reportStartTime;
    private String reportUserName;
    private String status;
    private String title;

    /**
     * 通知类型
     */
    private int type;

    public String getAbsentTotal() {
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
        return approveRemark;
    }

    public String getApproveTime() {
        return approveTime;
    }

    public String getApproveUserName() {
        return approveUserName;
    }

    public String getAttendanceTotal() {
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

    public int getRead() {
        return read;
    }

    public long getReportEntTime() {
        return reportEntTime;
    }

    public long getReportStartTime() {
        return reportStartTime;
    }

    public String getReportUserName() {
        return reportUserName;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns 0 when no type was ever set, which is the default for an int field.
     */
    public int getType() {
        return type;
    }

    public void setAbsentTotal(String absentTotal) {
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

    public void setApproveRemark(String approveRemark) {
        this.approveRemark = approveRemark;
    }

    public void setApproveTime(String approveTime) {
        this.approveTime = approveTime;
    }

    public void setApproveUserName(String approveUserName) {
        this.approveUserName = approveUserName;
    }

    public void setAttendanceTotal(String attendanceTotal) {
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

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }
}
