/*
 * Holds one child's numeric id, logo string and name as a Serializable bean with plain getters and
 * setters; TrendsModel keeps a list of these as its child entries.
 */
package com.garlanix.tg.teacher.dynamic.model;

import java.io.Serializable;

public class ChildModel implements Serializable {
    private long childId;
    private String logo;
    private String name;

    public long getChildId() {
        return childId;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public void setChildId(long childId) {
        this.childId = childId;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setName(String name) {
        this.name = name;
    }
}
