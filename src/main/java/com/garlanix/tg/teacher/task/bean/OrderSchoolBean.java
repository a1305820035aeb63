package com.garlanix.tg.teacher.task.bean;

/**
 * A school the teacher belongs to (/cc/teacher/attendance/queryTeacherSchool).
 */
public class OrderSchoolBean {
    private String schoolId;
    private String schoolName;

    public String getSchoolId() {
        return schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }
}
