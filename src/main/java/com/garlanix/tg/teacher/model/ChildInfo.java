/*
 * Describes one child as received in JSON: two ids (id and childId), a name, two avatar values
 * (logo and logoUrl), a grade, a course id and a sign-in count, plus a list of FaceRegisterInfo.
 * The list has no SerializedName, so Gson would only match it to a key literally named
 * mRegisterInfoList; otherwise setRegisterInfoList fills it. Serializable lets a whole instance,
 * list included, pass through Java serialization.
 */
package com.garlanix.tg.teacher.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ChildInfo implements Serializable{

    @SerializedName("id")
    private String mId;

    @SerializedName("childId")
    private String mChildId;

    @SerializedName("name")
    private String mChildName;

    @SerializedName("logo")
    private String mAvatar;

    @SerializedName("logoUrl")
    private String mPreviewAvatar;

    @SerializedName("grade")
    private String mGrade;

    @SerializedName("courseId")
    private String mCourseId;

    /**
     * Mapped to an int, so a missing childrenSigninInfoCount reads as 0 rather than null.
     */
    @SerializedName("childrenSigninInfoCount")
    private int mRecordCount;

    /**
     * The getter returns this same list object, so changes made through it show up in this
     * ChildInfo.
     */
    private List<FaceRegisterInfo> mRegisterInfoList;

    public String getAvatar() {
        return mAvatar;
    }

    public String getChildId() {
        return mChildId;
    }

    public String getChildName() {
        return mChildName;
    }

    public String getCourseId() {
        return mCourseId;
    }

    public String getGrade() {
        return mGrade;
    }

    public String getId() {
        return mId;
    }

    public String getPreviewAvatar() {
        return mPreviewAvatar;
    }

    public int getRecordCount() {
        return mRecordCount;
    }

    public List<FaceRegisterInfo> getRegisterInfoList() {
        return mRegisterInfoList;
    }

    public void setAvatar(String avatar) {
        this.mAvatar = avatar;
    }

    public void setChildId(String childId) {
        this.mChildId = childId;
    }

    public void setChildName(String childName) {
        this.mChildName = childName;
    }

    public void setCourseId(String courseId) {
        this.mCourseId = courseId;
    }

    public void setGrade(String grade) {
        this.mGrade = grade;
    }

    public void setId(String id) {
        this.mId = id;
    }

    public void setPreviewAvatar(String previewAvatar) {
        this.mPreviewAvatar = previewAvatar;
    }

    public void setRecordCount(int recordCount) {
        this.mRecordCount = recordCount;
    }

    public void setRegisterInfoList(List<FaceRegisterInfo> registerInfoList) {
        this.mRegisterInfoList = registerInfoList;
    }

    /**
     * Sets mChildId, not mId, so getId() on an object made this way returns null. Passing it to
     * AttendRecord(ChildInfo, String) then gives that record a null student id.
     */
    public ChildInfo(String id) {
        this.mChildId = id;
    }

    /**
     * When Gson parses JSON it uses this no-arg constructor, leaving any field whose key is absent
     * at its default.
     */
    public ChildInfo() {
    }
}
