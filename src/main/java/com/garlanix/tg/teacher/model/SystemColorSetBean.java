/*
 * Holds theme status flags for one record identified by id, parsed from JSON whose keys match the
 * field names. It implements Serializable with no declared serialVersionUID, so Java serialization
 * computes one from the class shape, and adding or removing fields changes it.
 */
package com.garlanix.tg.teacher.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SystemColorSetBean implements Serializable {

    /**
     * id is a Long and stays null when the key is absent, while the three int status fields read
     * 0.
     */
    @SerializedName("id")
    private Long id;
    @SerializedName("userThemeStatus")
    private int userThemeStatus;
    @SerializedName("entThemeStatus")
    private int entThemeStatus;
    @SerializedName("webThemeStatus")
    private int webThemeStatus;

    public int getEntThemeStatus() {
        return entThemeStatus;
    }

    public Long getId() {
        return id;
    }

    public int getUserThemeStatus() {
        return userThemeStatus;
    }

    public int getWebThemeStatus() {
        return webThemeStatus;
    }

    public void setEntThemeStatus(int entThemeStatus) {
        this.entThemeStatus = entThemeStatus;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setUserThemeStatus(int userThemeStatus) {
        this.userThemeStatus = userThemeStatus;
    }

    public void setWebThemeStatus(int webThemeStatus) {
        this.webThemeStatus = webThemeStatus;
    }
}
