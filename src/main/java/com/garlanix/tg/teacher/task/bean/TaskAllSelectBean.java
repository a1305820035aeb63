/*
 * Collects task filter settings: a keyword, an executor teacher id, start and end times both as
 * plain strings and as custom-format strings, a format type and an int type. The getters and
 * setters do no parsing, so each time field stays exactly as set.
 */
package com.garlanix.tg.teacher.task.bean;

public class TaskAllSelectBean {
    //type choose
    private int type = 0;

    /**
     * keyWord:"0000", 关键字， 传空""
     * executorTeacherId:-1,   执行老师 -1：所有老师，"i":指定老师
     * startTime:"2017-01-05 00:00:00"    开始时间戳，毫秒
     * endTime: "yyyy-MM-dd HH:mm:ss"    结束时间戳，毫秒
     */

    private String keyWord;
    /**
     * Kept as a String, so the all-teachers value from the note above is the text "-1", not the
     * number.
     */
    private String executorTeacherId;
    private String startTime;
    private String endTime;

    /**
     * Returns endTimeStr, which is separate from endTime; setting one leaves the other unchanged.
     */
    public String getEndTimeStr() {
        return endTimeStr;
    }

    public String getStartTimeStr() {
        return startTimeStr;
    }

    private String endTimeStr;//自定义格式传入
    private String startTimeStr;//自定义格式传入
    /**
     * Not described by the note above; stored and returned unchanged, and printed by toString.
     */
    private String timeFormatType;

    public String getTimeFormatType() {
        return timeFormatType;
    }

    public void setTimeFormatType(String timeFormatType) {
        this.timeFormatType = timeFormatType;
    }

    public void setEndTimeStr(String endTimeStr) {
        this.endTimeStr = endTimeStr;
    }

    public void setStartTimeStr(String startTimeStr) {
        this.startTimeStr = startTimeStr;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public void setExecutorTeacherId(String executorTeacherId) {
        this.executorTeacherId = executorTeacherId;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getType() {
        return type;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public String getExecutorTeacherId() {
        return executorTeacherId;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    @Override
    public String toString() {
        // Prints the keyword, teacher id, both plain time fields, timeFormatType and type, but
        // leaves out startTimeStr and endTimeStr, so its output does not show the custom-format
        // times.
        return "TaskAllSelectBean{" +
                "keyWord='" + keyWord + '\'' +
                ", executorTeacherId='" + executorTeacherId + '\'' +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", timeFormatType='" + timeFormatType + '\'' +
                ", type=" + type +
                '}';
    }
}
