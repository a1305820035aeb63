/*
 * Serializable record of one contact's profile, filled through setters and read back through
 * getters with no checks or conversions. ContactInfoPresenter.getContactInfo receives it inside a
 * Result and passes it on to the view. Unset String fields stay null and numeric fields stay 0, so
 * readers must handle both cases.
 */
package com.garlanix.tg.teacher.contact.model;

import java.io.Serializable;

public class ContactBean implements Serializable {

    /**
     * Held as a long, and this class applies no unit conversion; whatever number is supplied is
     * stored unchanged.
     */
    private long birthday;
    private String buzzApp;
    private String cityCode;
    private String clientId;
    /**
     * gender and hidden are plain ints with no range enforced here, so any value is accepted,
     * including 0 when absent.
     */
    private int gender;
    private int hidden;
    /**
     * id and userId are separate String fields, and nothing here ties one to the other.
     */
    private String id;
    private String logoURL;
    private String nickName;
    private String remark;
    private String userId;
    private String userMobile;
    /**
     * userSignature and the other text fields are stored exactly as given, including empty
     * strings.
     */
    private String userSignature;

    public long getBirthday() {
        return birthday;
    }

    public String getBuzzApp() {
        return buzzApp;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getClientId() {
        return clientId;
    }

    public int getGender() {
        return gender;
    }

    public int getHidden() {
        return hidden;
    }

    public String getId() {
        return id;
    }

    public String getLogoURL() {
        return logoURL;
    }

    public String getNickName() {
        return nickName;
    }

    public String getRemark() {
        return remark;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public String getUserSignature() {
        return userSignature;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public void setBuzzApp(String buzzApp) {
        this.buzzApp = buzzApp;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setHidden(int hidden) {
        this.hidden = hidden;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLogoURL(String logoURL) {
        this.logoURL = logoURL;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public void setUserSignature(String userSignature) {
        this.userSignature = userSignature;
    }
}
