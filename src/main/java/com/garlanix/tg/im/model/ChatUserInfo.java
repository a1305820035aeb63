/*
 * Holds one chat user's details as a plain mutable bean: identity, name, phone, avatar, a remark
 * name and remark text, and whether the user is in the black list. Every getter and setter stores
 * or returns its field unchanged, with no checks or defaults. As a result, unset strings read as
 * null and inBlackList reads as false.
 */
package com.garlanix.tg.im.model;

public class ChatUserInfo {
    private String identity;
    private String name;
    private String phone;
    private String remarkName;
    private String remarkInfo;
    private boolean inBlackList;
    private String avatar;

    public String getAvatar() {
        return avatar;
    }

    public String getIdentity() {
        return identity;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getRemarkInfo() {
        return remarkInfo;
    }

    public String getRemarkName() {
        return remarkName;
    }

    public boolean isInBlackList() {
        return inBlackList;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public void setInBlackList(boolean inBlackList) {
        this.inBlackList = inBlackList;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRemarkInfo(String remarkInfo) {
        this.remarkInfo = remarkInfo;
    }

    public void setRemarkName(String remarkName) {
        this.remarkName = remarkName;
    }
}
