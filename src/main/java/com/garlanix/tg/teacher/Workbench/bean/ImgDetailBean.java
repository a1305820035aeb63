/*
 * Groups a time and title with a list of ImgDetailItemBean entries, each with its own text and
 * check flag, plus check and open flags for the group. The list starts as an empty ArrayList, so
 * getImgDetailItemBeans gives a non-null list unless setImgDetailItemBeans is passed null. The
 * setter keeps the given list by reference.
 */
package com.garlanix.tg.teacher.Workbench.bean;

import java.util.ArrayList;
import java.util.List;

public class ImgDetailBean {

    private List<ImgDetailItemBean> imgDetailItemBeans = new ArrayList<>();

    private String time;

    private String title;

    private boolean isCheck;

    private boolean isOpen;

    public List<ImgDetailItemBean> getImgDetailItemBeans() {
        return imgDetailItemBeans;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setImgDetailItemBeans(List<ImgDetailItemBean> imgDetailItemBeans) {
        this.imgDetailItemBeans = imgDetailItemBeans;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
