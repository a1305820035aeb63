/*
 * Carries a set of filter values as plain mutable fields with paired getters and setters: two date
 * strings, a keyword, a school id and four int codes. No method checks or combines the values, so
 * any range or format rule must be enforced by whoever fills or reads the object.
 */
package com.garlanix.tg.teacher.task.bean;

public class AlarmWorkOrderEvent {


    /**
     * beginDate :
     * checkType : 0
     * endDate :
     * keyword :
     * schoolId :
     * timeCount : 0
     * type : 0
     */

    private String beginDate;
    /**
     * checkType, timeCount and type start at 0 on a new instance, the same value the sample block
     * lists for each.
     */
    private int checkType;
    private String endDate;
    private String keyword;
    private String schoolId;
    private int timeCount;
    private int type;
    /**
     * The only field absent from the sample block; the explicit 0 matches Java's default for an
     * int field, so removing the initializer changes nothing.
     */
    private int monthOrDay = 0;

    public String getBeginDate() {
        return beginDate;
    }

    public int getCheckType() {
        return checkType;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getKeyword() {
        return keyword;
    }

    public int getMonthOrDay() {
        return monthOrDay;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public int getTimeCount() {
        return timeCount;
    }

    public int getType() {
        return type;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public void setCheckType(int checkType) {
        this.checkType = checkType;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setMonthOrDay(int monthOrDay) {
        this.monthOrDay = monthOrDay;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setTimeCount(int timeCount) {
        this.timeCount = timeCount;
    }

    public void setType(int type) {
        this.type = type;
    }
}
