package com.garlanix.tg.teacher.face.bean;

/**
 * Event that shows (type 0) or hides (any other type) the waiting dialog during WeChat authorisation.
 */
public class ShowLoadingBean {
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
