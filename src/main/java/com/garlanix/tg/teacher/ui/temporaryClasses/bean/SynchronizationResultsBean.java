/*
 * Top-level result of a synchronization lookup: a school's id and name plus its list of per-course
 * RvSynchronizationBean summaries. SynchronizationResultsPresenter passes an instance of this
 * class to its view.
 */
package com.garlanix.tg.teacher.ui.temporaryClasses.bean;

import java.util.List;

public class SynchronizationResultsBean {
    private String schoolId;
    private String schoolName;
    private List<RvSynchronizationBean> teacherSyncTempCourseModels;

    public String getSchoolId() {
        return schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    /**
     * Returns the stored list reference itself, so changes made through it show up in this bean;
     * the result is null if the list was never set.
     */
    public List<RvSynchronizationBean> getTeacherSyncTempCourseModels() {
        return teacherSyncTempCourseModels;
    }


    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public void setTeacherSyncTempCourseModels(List<RvSynchronizationBean> teacherSyncTempCourseModels) {
        this.teacherSyncTempCourseModels = teacherSyncTempCourseModels;
    }
}
