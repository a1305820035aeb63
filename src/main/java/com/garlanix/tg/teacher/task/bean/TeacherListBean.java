package com.garlanix.tg.teacher.task.bean;

/**
 * A teacher named in attendance statistics (fellow course teachers, co-punchers).
 */
public class TeacherListBean {
    private String teacherName;

    public String getTeacherName() {
        return teacherName;
    }
}
