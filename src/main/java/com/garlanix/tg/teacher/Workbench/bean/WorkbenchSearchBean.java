/*
 * Carries one school's gallery search result: the school id, name and semester, plus a list of
 * per-class entries in galleryInfoList. No field has an initial value, so getGalleryInfoList
 * returns null until setGalleryInfoList has been called. Callers need to check it before
 * iterating.
 */
package com.garlanix.tg.teacher.Workbench.bean;

import java.util.List;

public class WorkbenchSearchBean {

    private List<WorkbenchSearchItemBean> galleryInfoList;
    private int schoolId;
    private String schoolName;
    private String semester;

    public List<WorkbenchSearchItemBean> getGalleryInfoList() {
        return galleryInfoList;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getSemester() {
        return semester;
    }

    public void setGalleryInfoList(List<WorkbenchSearchItemBean> galleryInfoList) {
        this.galleryInfoList = galleryInfoList;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public void setSemester(String semester) {
        this.semester = semester;
    }
}
