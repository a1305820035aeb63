/*
 * Pairs a status code with a show flag to describe a notification state; one constructor sets
 * both, the other sets only the flag.
 */
package com.garlanix.tg.teacher.dynamic.model;

//通知状态
public class EventStatusBean {

    /**
     * @param status 状态
     * @param show   是否显示
     */
    public EventStatusBean(int status, boolean show) {
        this.status = status;
        this.show = show;
    }

    /**
     * @param show 是否显示
     */
    public EventStatusBean(boolean show) {
        // status stays at its default of 0 here, so a 0 from getStatus may come from this
        // constructor as well as from a real status of 0.
        this.show = show;
    }

    private int status;
    private boolean show;

    public int getStatus() {
        return status;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
