/*
 * Plain holder for a points record with no logic of its own. It carries creation and update times,
 * teacher, user and agent ids, the teacher's name, a user phone, a status, and total and remaining
 * point counts. Every field is a primitive or a String, so unset numbers read as 0 and unset text
 * reads as null.
 */
package com.garlanix.tg.teacher.main.bean;

public class IntegralBean {

    private long dateCreated;
    private int teacherId;
    private int id;
    private String teacherName;
    /**
     * Nothing here keeps remainingPointNum at or below totalPointNum; both setters store any int,
     * negatives included.
     */
    private int totalPointNum;
    private int remainingPointNum;
    /**
     * Held as a long like dateCreated; its unit is whatever the source supplies, because no
     * conversion happens here.
     */
    private long lastUpdated;
    private int userId;
    private String userPhone;
    private int status;
    private int agentId;

    public int getAgentId() {
        return agentId;
    }

    public long getDateCreated() {
        return dateCreated;
    }

    public int getId() {
        return id;
    }

    public long getLastUpdated() {
        return lastUpdated;
    }

    public int getRemainingPointNum() {
        return remainingPointNum;
    }

    public int getStatus() {
        return status;
    }

    public int getTeacherId() {
        return teacherId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public int getTotalPointNum() {
        return totalPointNum;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setAgentId(int agentId) {
        this.agentId = agentId;
    }

    public void setDateCreated(long dateCreated) {
        this.dateCreated = dateCreated;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLastUpdated(long lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public void setRemainingPointNum(int remainingPointNum) {
        this.remainingPointNum = remainingPointNum;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public void setTotalPointNum(int totalPointNum) {
        this.totalPointNum = totalPointNum;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }
}
