/*
 * Holds one service notification: apply and approve details, creation and approval times, title,
 * content, lesson, open url, and int read, type and status values. It has no logic; getters return
 * fields and setters overwrite them without checks. Unlike NotifyPopupsBean, here id, applyUserId
 * and status are ints and approveTime is a long, so values cannot be copied from one bean to the
 * other without conversion.
 */
package com.garlanix.tg.teacher.main.bean;

public class ServiceNotifyBean {

    /**
     * Kept as a long, like dateCreated, and reads 0 until set.
     */
    private long approveTime;
    private long dateCreated;
    private String approveUserName;
    private int id;
    private String title;
    private int applyUserId;
    private String applyRemark;
    /**
     * read, type and status are plain ints, and no allowed range is enforced here.
     */
    private int read;
    private int type;
    private int status;
    private String content;
    private String applyUserName;
    private String openUrl;
    private String lesson;

    public String getApplyRemark() {
        return applyRemark;
    }

    public int getApplyUserId() {
        return applyUserId;
    }

    public String getApplyUserName() {
        return applyUserName;
    }

    public long getApproveTime() {
        return approveTime;
    }

    public String getApproveUserName() {
        return approveUserName;
    }

    public String getContent() {
        return content;
    }

    public long getDateCreated() {
        return dateCreated;
    }

    public int getId() {
        return id;
    }

    public String getLesson() {
        return lesson;
    }

    /**
     * Returns the raw url text; nothing here checks that it is present or well formed.
     */
    public String getOpenUrl() {
        return openUrl;
    }

    public int getRead() {
        return read;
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

    public void setApplyRemark(String applyRemark) {
        this.applyRemark = applyRemark;
    }

    public void setApplyUserId(int applyUserId) {
        this.applyUserId = applyUserId;
    }

    public void setApplyUserName(String applyUserName) {
        this.applyUserName = applyUserName;
    }

    public void setApproveTime(long approveTime) {
        this.approveTime = approveTime;
    }

    public void setApproveUserName(String approveUserName) {
        this.approveUserName = approveUserName;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDateCreated(long dateCreated) {
        this.dateCreated = dateCreated;
    }

    public void setId(int id) {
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

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }
}
