package com.garlanix.tg.teacher.dynamic.bean;

/**
 * A course of the teacher (school/teacher-course/list/v2); type 2 is a temporary class.
 */
public class LeftStudentBean {
    private int id;
    private String title;
    private int type;
    private String subjectTypeCode;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getSubjectTypeCode() {
        return subjectTypeCode;
    }
}
