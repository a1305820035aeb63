/*
 * Holds the data for one share action: a title, link, picture, product name, introduction and
 * source, plus a flag that is on unless cleared. It is Serializable, so it can be put into an
 * Intent or Bundle as one value.
 */
package com.garlanix.tg.teacher.ui.commonUI.model;

import java.io.Serializable;

public class ShareModel implements Serializable {

    private String title;

    /**
     * Starts true, so a model built with either constructor is marked for sharing until
     * setShare(false) is called.
     */
    private boolean isShare = true;

    private String url;

    private Object picture;

    private String productName;

    private String introduction;

    private String source;


    public String getIntroduction() {
        return introduction;
    }

    /**
     * The caller chooses T and the cast is unchecked, so a wrong choice throws ClassCastException
     * where the result is assigned, not here.
     */
    public <T> T getPicture() {
        return (T) picture;
    }

    public String getProductName() {
        return productName;
    }

    public String getSource() {
        return source;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public boolean isShare() {
        return isShare;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setPicture(Object picture) {
        this.picture = picture;
    }

    public void setShare(boolean share) {
        isShare = share;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Leaves out the picture, product name and share flag.
     */
    @Override
    public String toString() {
        return "{" +
                "title='" + title + '\'' +
                ", url='" + url + '\'' +
                ", introduction='" + introduction + '\'' +
                ", source='" + source + '\'' +
                '}';
    }

    public ShareModel() {
    }

    public ShareModel(String title, String url) {
        this.title = title;
        this.url = url;
    }
}
