/*
 * Carries one student's details parsed from JSON. Each field is renamed with @SerializedName, so
 * the keys id, name, logo, grade, courseId and childId fill the m-prefixed fields. All values are
 * strings, including the ids and the grade, and the getters and setters only read and write them.
 */
package com.garlanix.tg.teacher.model;

import com.google.gson.annotations.SerializedName;

public class StudentInfo {

    @SerializedName("id")
    private String mStudentId;

    @SerializedName("name")
    private String mName;

    /**
     * The avatar comes from the key logo, not avatar, so a reply that uses avatar leaves this
     * field null.
     */
    @SerializedName("logo")
    private String mAvatar;

    @SerializedName("grade")
    private String mGrade;

    @SerializedName("courseId")
    private String mCourseId;

    @SerializedName("childId")
    private String mChildId;

    public String getAvatar() {
        return mAvatar;
    }

    public String getChildId() {
        return mChildId;
    }

    public String getCourseId() {
        return mCourseId;
    }

    public String getGrade() {
        return mGrade;
    }

    public String getName() {
        return mName;
    }

    public String getStudentId() {
        return mStudentId;
    }

    public void setAvatar(String avatar) {
        this.mAvatar = avatar;
    }

    public void setChildId(String childId) {
        this.mChildId = childId;
    }

    public void setCourseId(String courseId) {
        this.mCourseId = courseId;
    }

    public void setGrade(String grade) {
        this.mGrade = grade;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public void setStudentId(String studentId) {
        this.mStudentId = studentId;
    }
}
