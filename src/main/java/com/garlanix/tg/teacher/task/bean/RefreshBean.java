package com.garlanix.tg.teacher.task.bean;

/**
 * Event from a pull on the task overview (type 0: reload the first page, 1: load the next page);
 * the class feed reloads on any.
 */
public class RefreshBean {
    private int type;

    public RefreshBean(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
