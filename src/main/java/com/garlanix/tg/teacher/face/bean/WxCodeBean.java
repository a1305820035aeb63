package com.garlanix.tg.teacher.face.bean;

/**
 * Event carrying the WeChat authorisation code to the screen that started a WeChat binding.
 */
public class WxCodeBean {
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
