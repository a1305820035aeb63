/*
 * Holds one child entry of a list as seven mutable fields, with direct getters and setters and a
 * toString that covers all of them. The underscored names head_url and linkman_phone are used as
 * they stand in the fields, accessors and toString, so renaming a field also changes its accessor
 * names.
 */
package com.garlanix.tg.teacher.leave.model;

import java.io.Serializable;

public class LeaveChildListBean implements Serializable {

    private int phoneUserId;
    /**
     * studentId and id are separate ints; nothing here relates them, and both read 0 until set.
     */
    private int studentId;
    private String head_url;
    /**
     * grade is an int here, while LeaveStudentInfoVosBean keeps grade as a String.
     */
    private int grade;
    private String name;
    private String linkman_phone;
    private int id;

    public int getGrade() {
        return grade;
    }

    public String getHead_url() {
        return head_url;
    }

    public int getId() {
        return id;
    }

    public String getLinkman_phone() {
        return linkman_phone;
    }

    public String getName() {
        return name;
    }

    public int getPhoneUserId() {
        return phoneUserId;
    }

    public int getStudentId() {
        return studentId;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public void setHead_url(String head_url) {
        this.head_url = head_url;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLinkman_phone(String linkman_phone) {
        this.linkman_phone = linkman_phone;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoneUserId(int phoneUserId) {
        this.phoneUserId = phoneUserId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    @Override
    public String toString() {
        return "LeaveChildListBean{" +
                "phoneUserId=" + phoneUserId +
                ", studentId=" + studentId +
                ", head_url='" + head_url + '\'' +
                ", grade=" + grade +
                ", name='" + name + '\'' +
                ", linkman_phone='" + linkman_phone + '\'' +
                ", id=" + id +
                '}';
    }
}
