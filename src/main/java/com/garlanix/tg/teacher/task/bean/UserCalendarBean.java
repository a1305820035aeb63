/*
 * Holds one calendar day's values as plain fields: a long date, day and weekDay ints, a format
 * string and an int status.
 */
package com.garlanix.tg.teacher.task.bean;

public class UserCalendarBean {


    /**
     * date : 1491667200000
     * day : 8
     * format : 2017-04-08
     * status : 1
     * weekDay : 7
     */

    private long date;
    /**
     * day and weekDay are independent ints; in the sample they are 8 and 7, and nothing in this
     * class derives either from date.
     */
    private int day;
    private String format;
    private int status;
    private int weekDay;

    public long getDate() {
        return date;
    }

    public int getDay() {
        return day;
    }

    public String getFormat() {
        return format;
    }

    public int getStatus() {
        return status;
    }

    public int getWeekDay() {
        return weekDay;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setWeekDay(int weekDay) {
        this.weekDay = weekDay;
    }
}
