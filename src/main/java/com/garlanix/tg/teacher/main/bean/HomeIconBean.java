/*
 * Plain holder for one home-screen icon entry: a title, an int icon value and an int tag, set
 * through the constructor and changeable through setters.
 */
package com.garlanix.tg.teacher.main.bean;

public class HomeIconBean {

    /**
     * 标题
     */
    private String title;
    /**
     * 图标
     */
    private int iconImg;
    /**
     * 标识
     */
    private int tag;

    /**
     * Arguments come in the order icon, title, tag, which differs from the field order above.
     */
    public HomeIconBean(int iconImg, String title, int tag) {
        this.iconImg = iconImg;
        this.title = title;
        this.tag = tag;
    }

    public int getIconImg() {
        return iconImg;
    }

    public int getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public void setIconImg(int iconImg) {
        this.iconImg = iconImg;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
