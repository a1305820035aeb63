package com.garlanix.tg.teacher.task.bean;

/**
 * One option of the subordinate-task filter (status, school or teacher).
 */
public class RvTaskTypeBean {
    /** A teacher's id can be longer than a long, as in SubSearchBaseBean's sample, so it is kept as text. */
    private String id;
    private String content;
    private boolean check;

    public String getId() {
        return id;
    }

    public void setId(int id) {
        this.id = String.valueOf(id);
    }

    public void setId(String id) {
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
