package com.garlanix.tg.teacher.face.bean;

/**
 * Event posted after a WeChat-bound or phone-bound login; type 0 means the login finished.
 */
public class CodeOrPwdBean {
    private int type;

    public void setType(int type) {
        this.type = type;
    }
}
