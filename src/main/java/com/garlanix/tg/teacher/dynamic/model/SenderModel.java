/*
 * Sender of a feed entry as used by TrendsModel: course name, logo, organization id, title, user
 * id and name, plus eId and eName. Every id is a long. A plain Serializable bean with getters and
 * setters and no other logic.
 */
package com.garlanix.tg.teacher.dynamic.model;

import java.io.Serializable;

/**
 * des:动态发动者
 */
public class SenderModel implements Serializable {
    private String courseName;
    private String logo;
    private long orgId;
    private String title;
    private long userId;
    private String userName;
    /**
     * The accessors for eId and eName keep a lowercase e after get and set (geteId, seteId,
     * geteName, seteName). Any reflection or mapping code that looks them up by name must use that
     * exact spelling.
     */
    private long eId;
    private String eName;

    public String getCourseName() {
        return courseName;
    }

    public String getLogo() {
        return logo;
    }

    public long getOrgId() {
        return orgId;
    }

    public String getTitle() {
        return title;
    }

    public long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public long geteId() {
        return eId;
    }

    public String geteName() {
        return eName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setOrgId(long orgId) {
        this.orgId = orgId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void seteId(long eId) {
        this.eId = eId;
    }

    public void seteName(String eName) {
        this.eName = eName;
    }
}
