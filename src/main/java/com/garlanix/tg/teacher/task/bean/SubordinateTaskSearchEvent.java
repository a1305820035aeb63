/*
 * Carries search criteria for subordinate tasks as four String fields with plain getters and
 * setters.
 */
package com.garlanix.tg.teacher.task.bean;

public class SubordinateTaskSearchEvent {

    /**
     * subTeacherIdList : 235
     * keyword :
     * schoolIdList :
     */

    private String subTeacherIdList;
    private String keyword;
    /**
     * Both fields named as lists are single Strings; the sample holds one id, so several ids would
     * have to be encoded into one string by the caller.
     */
    private String schoolIdList;
    /**
     * Absent from the sample block; null until setStatusType is called.
     */
    private String statusType;

    public String getKeyword() {
        return keyword;
    }

    public String getSchoolIdList() {
        return schoolIdList;
    }

    public String getStatusType() {
        return statusType;
    }

    public String getSubTeacherIdList() {
        return subTeacherIdList;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setSchoolIdList(String schoolIdList) {
        this.schoolIdList = schoolIdList;
    }

    public void setStatusType(String statusType) {
        this.statusType = statusType;
    }

    public void setSubTeacherIdList(String subTeacherIdList) {
        this.subTeacherIdList = subTeacherIdList;
    }
}
