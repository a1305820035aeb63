/*
 * Mutable holder for a user record made of numeric fields, strings, a teacher list and a UserInfo,
 * each behind a plain getter and setter without checks.
 */
package com.garlanix.tg.teacher.flutter;

import com.garlanix.tg.teacher.model.LoginResponse;
import com.garlanix.tg.teacher.model.UserInfo;

import java.util.List;

public class TGUserData {

    /**
     * Every int field starts at 0 and every reference field starts at null until it is set, so a
     * stored 0 looks the same as a value that was never set.
     */
    private int ctime;
    private int id;
    private String invitationCode;
    private int isVip;
    private int lastUpdateOnline;
    private int lastVisit;
    private int lockedStatus;
    private int loginFaultCount;
    private int maxAge;
    private String name;
    private int regFrom;
    /**
     * These are the same ssoName and ssoValue string pair that CookiedBean carries.
     */
    private String ssoName;
    private String ssoValue;
    private int status;
    /**
     * The setter stores the caller's list and the getter returns that same list, so a change made
     * through either side is seen by both.
     */
    private List<LoginResponse.TeacherListBean> teacherList;
    /**
     * Stays null until setUserInfo is called, so callers must check it before using it.
     */
    private UserInfo userInfo;

    public int getCtime() {
        return ctime;
    }

    public int getId() {
        return id;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public int getIsVip() {
        return isVip;
    }

    public int getLastUpdateOnline() {
        return lastUpdateOnline;
    }

    public int getLastVisit() {
        return lastVisit;
    }

    public int getLockedStatus() {
        return lockedStatus;
    }

    public int getLoginFaultCount() {
        return loginFaultCount;
    }

    public int getMaxAge() {
        return maxAge;
    }

    public String getName() {
        return name;
    }

    public int getRegFrom() {
        return regFrom;
    }

    public String getSsoName() {
        return ssoName;
    }

    public String getSsoValue() {
        return ssoValue;
    }

    public int getStatus() {
        return status;
    }

    public List<LoginResponse.TeacherListBean> getTeacherList() {
        return teacherList;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * Setters accept any value, including negative numbers, and perform no range checks.
     */
    public void setCtime(int ctime) {
        this.ctime = ctime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public void setLastUpdateOnline(int lastUpdateOnline) {
        this.lastUpdateOnline = lastUpdateOnline;
    }

    public void setLastVisit(int lastVisit) {
        this.lastVisit = lastVisit;
    }

    public void setLockedStatus(int lockedStatus) {
        this.lockedStatus = lockedStatus;
    }

    public void setLoginFaultCount(int loginFaultCount) {
        this.loginFaultCount = loginFaultCount;
    }

    public void setMaxAge(int maxAge) {
        this.maxAge = maxAge;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRegFrom(int regFrom) {
        this.regFrom = regFrom;
    }

    public void setSsoName(String ssoName) {
        this.ssoName = ssoName;
    }

    public void setSsoValue(String ssoValue) {
        this.ssoValue = ssoValue;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * A null list is accepted and stored as it is.
     */
    public void setTeacherList(List<LoginResponse.TeacherListBean> teacherList) {
        this.teacherList = teacherList;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }


}
