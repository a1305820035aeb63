package com.garlanix.tg.teacher.main.bean;

/**
 * Event asking task lists to refresh: type 1 from MainActivity resume and approval refusal, 2 from TaskActivity.
 */
public class TaskRefBean {
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
