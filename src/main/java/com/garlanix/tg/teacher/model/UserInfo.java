/*
 * Holds a user's profile as parsed from JSON. The keys id, name, phone, img_url and gender map
 * onto m-prefixed fields through @SerializedName, while platformUserId and the two binding values
 * use their own names as keys. The getters and setters only read and write these fields.
 */
package com.garlanix.tg.teacher.model;

import com.google.gson.annotations.SerializedName;

public class UserInfo {
    /**
     * The user id is a String here, whereas LoginResponse keeps its userId as a Long, so the two
     * types differ.
     */
    @SerializedName("id")
    private String mUserId;

    @SerializedName("name")
    private String mName;

    @SerializedName("phone")
    private String mPhone;

    /**
     * The JSON key is img_url, so a reply that sends avatar leaves mAvatar null.
     */
    @SerializedName("img_url")
    private String mAvatar;

    @SerializedName("gender")
    private String mGender;

    private String platformUserId;


    //默认不绑定状态
    private Integer bindingStatus = 0;

    //管理员是否可切换身份
    private Integer changeBindingStatus = 2;

    public String getAvatar() {
        return mAvatar;
    }

    /**
     * The defaults of 0 and 2 survive a parse that omits these keys, because the implicit
     * no-argument constructor runs the initializers.
     */
    public Integer getBindingStatus() {
        return bindingStatus;
    }

    public Integer getChangeBindingStatus() {
        return changeBindingStatus;
    }

    public String getGender() {
        return mGender;
    }

    public String getName() {
        return mName;
    }

    public String getPhone() {
        return mPhone;
    }

    public String getPlatformUserId() {
        return platformUserId;
    }

    public String getUserId() {
        return mUserId;
    }

    public void setAvatar(String avatar) {
        this.mAvatar = avatar;
    }

    public void setBindingStatus(Integer bindingStatus) {
        this.bindingStatus = bindingStatus;
    }

    public void setChangeBindingStatus(Integer changeBindingStatus) {
        this.changeBindingStatus = changeBindingStatus;
    }

    public void setGender(String gender) {
        this.mGender = gender;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public void setPhone(String phone) {
        this.mPhone = phone;
    }

    public void setPlatformUserId(String platformUserId) {
        this.platformUserId = platformUserId;
    }

    public void setUserId(String userId) {
        this.mUserId = userId;
    }
}
