/*
 * Mutable data holder for one attendance entry in a synchronization result: its date, course name,
 * timetable number, an exception message, an integer sync status, and display strings for time and
 * week. Instances are the elements of the attendance list held by RvSynchronizationBean. The field
 * names match the keys in the sample shape in the comment below.
 */
package com.garlanix.tg.teacher.ui.temporaryClasses.bean;

public class RvLinClassBean {

    /**
     * attendanceDate : string
     * courseName : string
     * courseTimeTableNum : string
     * exceptionMsg : string
     * syncStatus : 0
     * timeStr : string
     * weekStr : string
     */

    private String attendanceDate;
    private String courseName;
    private String courseTimeTableNum;
    private String exceptionMsg;
    /**
     * A primitive int, so an entry whose status was never set reads as 0, which is the same value
     * the sample shows; nothing in this class gives meaning to particular values.
     */
    private int syncStatus;
    private String timeStr;
    private String weekStr;

    public String getAttendanceDate() {
        return attendanceDate;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCourseTimeTableNum() {
        return courseTimeTableNum;
    }

    public String getExceptionMsg() {
        return exceptionMsg;
    }

    public int getSyncStatus() {
        return syncStatus;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public String getWeekStr() {
        return weekStr;
    }

    public void setAttendanceDate(String attendanceDate) {
        this.attendanceDate = attendanceDate;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setCourseTimeTableNum(String courseTimeTableNum) {
        this.courseTimeTableNum = courseTimeTableNum;
    }

    public void setExceptionMsg(String exceptionMsg) {
        this.exceptionMsg = exceptionMsg;
    }

    public void setSyncStatus(int syncStatus) {
        this.syncStatus = syncStatus;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    public void setWeekStr(String weekStr) {
        this.weekStr = weekStr;
    }
}
