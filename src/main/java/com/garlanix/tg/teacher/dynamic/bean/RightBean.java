/*
 * Pairs server fields, readable through getters only, with on-device state set by setters:
 * courseId, commentType and choose. isSelect is a public field that is read and written directly,
 * apart from choose. Serializable, so a student can travel in an Intent or Bundle.
 */
package com.garlanix.tg.teacher.dynamic.bean;

import java.io.Serializable;

/**
 * A student of a course (course-student-list). commentType (0 good, 1 excellent, 2 general),
 * choose and isSelect are set on the device only.
 */
public class RightBean implements Serializable {
    private int childId;
    /**
     * A second id beside childId. A student may be known by either one.
     */
    private int schoolStudentId;
    private int courseId;
    private String name;
    private String logo;
    private String className;
    private String grade;
    private int childrenSigninInfoCount;
    /**
     * Defaults to 0, so a new bean counts as good until setCommentType changes it.
     */
    private int commentType;
    private boolean choose;
    /**
     * Public and free of accessors, so callers change it in place, apart from choose.
     */
    public boolean isSelect;

    public int getChildId() {
        return childId;
    }

    public int getSchoolStudentId() {
        return schoolStudentId;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getClassName() {
        return className;
    }

    public String getGrade() {
        return grade;
    }

    public int getChildrenSigninInfoCount() {
        return childrenSigninInfoCount;
    }

    public int getCommentType() {
        return commentType;
    }

    public void setCommentType(int commentType) {
        this.commentType = commentType;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
