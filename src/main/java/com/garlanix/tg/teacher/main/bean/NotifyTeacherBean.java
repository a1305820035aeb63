/*
 * Holds an id, a teacher's name, a school id and school name, and an int notifyFlag; the getters
 * and setters only read and write these fields.
 */
package com.garlanix.tg.teacher.main.bean;

public class NotifyTeacherBean {

    private String id;
    //用户是否接收上下课通知
    private int notifyFlag;
    /**
     * The school id is kept as a String here, while TimetableListBean in the same package keeps
     * schoolId as an int.
     */
    private String schoolId;
    private String schoolName;
    private String teacherName;

    public String getId() {
        return id;
    }

    public int getNotifyFlag() {
        return notifyFlag;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Stores any int without checks; an unset flag reads as 0.
     */
    public void setNotifyFlag(int notifyFlag) {
        this.notifyFlag = notifyFlag;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }
}
