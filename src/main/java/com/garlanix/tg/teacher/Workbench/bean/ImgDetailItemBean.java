/*
 * Holds one text entry and whether it is checked; ImgDetailBean keeps a list of these.
 */
package com.garlanix.tg.teacher.Workbench.bean;

public class ImgDetailItemBean {

    private String content;
    private boolean isCheck;

    public String getContent() {
        return content;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
