package com.garlanix.tg.teacher.face.bean;

/**
 * Holds a randstr and ticket string pair, with plain getters and setters; both stay null until
 * set.
 */
public class JsBridgeBean {
    private String randstr;
    private String ticket;

    public String getRandstr() {
        return randstr;
    }

    public String getTicket() {
        return ticket;
    }

    public void setRandstr(String randstr) {
        this.randstr = randstr;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }
}
