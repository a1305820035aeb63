package com.garlanix.tg.teacher.task.bean;

/**
 * One option of the work-order school filter; the first option stands for all schools (empty id).
 */
public class RvPopupAlarmWorkOrderBean {
    private String id;
    private String content;
    private boolean select;

    public RvPopupAlarmWorkOrderBean(String id, String content, boolean select) {
        this.id = id;
        this.content = content;
        this.select = select;
    }

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
