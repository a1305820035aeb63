/*
 * Holds an int type, a verify flag and a total. All three come from the constructor and can be
 * changed later through setters.
 */
package com.garlanix.tg.teacher.ui.attendance.bean;

public class IsNullBean {
    public int getType() {
        return type;
    }

    private int type;
    private boolean isVerify;
    private int total;

    public IsNullBean(int type, boolean isVerify, int total) {
        this.type = type;
        this.isVerify = isVerify;
        this.total = total;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isVerify() {
        return isVerify;
    }

    /**
     * The parameter is named verify, so the field isVerify is assigned without this.
     */
    public void setVerify(boolean verify) {
        isVerify = verify;
    }
}
