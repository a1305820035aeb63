package com.garlanix.tg.teacher.task.bean;

/**
 * One option of the subordinate-task filter (status, school or teacher).
 */
public class RvTaskTypeBean {
    private int id;
    private String content;
    private boolean check;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
