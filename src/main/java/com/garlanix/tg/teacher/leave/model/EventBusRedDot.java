/*
 * Carries one int notice count, fixed at construction and replaceable through its setter; nothing
 * else is stored.
 */
package com.garlanix.tg.teacher.leave.model;

public class EventBusRedDot {

    private int noticeCount;

    public EventBusRedDot(int noticeCount) {
        this.noticeCount = noticeCount;
    }

    public int getNoticeCount() {
        return noticeCount;
    }

    public void setNoticeCount(int noticeCount) {
        this.noticeCount = noticeCount;
    }
}
