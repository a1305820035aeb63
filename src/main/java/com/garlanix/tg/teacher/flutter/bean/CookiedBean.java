/*
 * Plain mutable holder for the ssoName and ssoValue string pair, with no validation.
 */
package com.garlanix.tg.teacher.flutter.bean;

public class CookiedBean {

    private String ssoName;
    private String ssoValue;

    public String getSsoName() {
        return ssoName;
    }

    public String getSsoValue() {
        return ssoValue;
    }

    public void setSsoName(String ssoName) {
        this.ssoName = ssoName;
    }

    public void setSsoValue(String ssoValue) {
        this.ssoValue = ssoValue;
    }
}
