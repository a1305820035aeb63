/*
 * Carries eight unread counters, one per category, each exposed through a plain getter and setter
 * with no checks or derived values.
 */
package com.garlanix.tg.teacher.notice;

/**
 * All fields are primitive ints, so a counter that is never set reads 0 rather than null, and
 * negative values are kept as given.
 */
public class UnreadNumberBean {

    private int coupon;
    private int situation;
    private int chat;
    private int like;
    private int comment;
    private int alert;
    private int notice;
    private int studentJob;

    public int getCoupon() {
        return coupon;
    }

    public void setCoupon(int coupon) {
        this.coupon = coupon;
    }

    public int getSituation() {
        return situation;
    }

    public void setSituation(int situation) {
        this.situation = situation;
    }

    public int getChat() {
        return chat;
    }

    public void setChat(int chat) {
        this.chat = chat;
    }

    public int getLike() {
        return like;
    }

    public void setLike(int like) {
        this.like = like;
    }

    public int getComment() {
        return comment;
    }

    public void setComment(int comment) {
        this.comment = comment;
    }

    public int getAlert() {
        return alert;
    }

    public void setAlert(int alert) {
        this.alert = alert;
    }

    public int getNotice() {
        return notice;
    }

    public void setNotice(int notice) {
        this.notice = notice;
    }

    public int getStudentJob() {
        return studentJob;
    }

    public void setStudentJob(int studentJob) {
        this.studentJob = studentJob;
    }
}
