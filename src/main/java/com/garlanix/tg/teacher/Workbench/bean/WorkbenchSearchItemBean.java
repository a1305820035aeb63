/*
 * Holds the gallery counts for one class in a search result: a count, a video count, today's
 * upload count and today's video upload count, with the class id and name. Every count is an int
 * that starts at 0 until its setter runs.
 */
package com.garlanix.tg.teacher.Workbench.bean;

public class WorkbenchSearchItemBean {

    private int classId;
    private String className;
    private int count;
    /**
     * Stored as an int, while WorkbenchSearchContract.Presenter.getWorkBenchSearch takes
     * isMyCourse as a boolean. A value passed between the two has to be converted.
     */
    private int isMyCourse;
    private int todayUploadCount;
    private int todayUploadVideoCount;
    private int videoCount;

    public int getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }

    public int getCount() {
        return count;
    }

    public int getIsMyCourse() {
        return isMyCourse;
    }

    public int getTodayUploadCount() {
        return todayUploadCount;
    }

    public int getTodayUploadVideoCount() {
        return todayUploadVideoCount;
    }

    public int getVideoCount() {
        return videoCount;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setIsMyCourse(int isMyCourse) {
        this.isMyCourse = isMyCourse;
    }

    public void setTodayUploadCount(int todayUploadCount) {
        this.todayUploadCount = todayUploadCount;
    }

    public void setTodayUploadVideoCount(int todayUploadVideoCount) {
        this.todayUploadVideoCount = todayUploadVideoCount;
    }

    public void setVideoCount(int videoCount) {
        this.videoCount = videoCount;
    }
}
