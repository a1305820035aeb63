/*
 * Mutable holder for one temporary course's synchronization summary: the course id and name,
 * synced and unsynced counts, a Boolean visibility flag, and the list of per-attendance
 * RvLinClassBean entries. SynchronizationResultsBean keeps a list of these, which gives a school,
 * then course, then attendance nesting.
 */
package com.garlanix.tg.teacher.ui.temporaryClasses.bean;

import java.util.List;

public class RvSynchronizationBean {

        /**
         * isShow : true
         * syncCount : string
         * teacherSyncAttendanceModels : [{"attendanceDate":"string","courseName":"string","courseTimeTableNum":"string","exceptionMsg":"string","syncStatus":0,"timeStr":"string","weekStr":"string"}]
         * tempCourseId : string
         * tempCourseName : string
         * unSyncCount : string
         */

        private Boolean isShow;
        /**
         * Both counts are stored as strings rather than numbers, so any arithmetic or comparison
         * needs parsing first, and an unset count is null.
         */
        private String syncCount;
        private List<RvLinClassBean> teacherSyncAttendanceModels;
        private String tempCourseId;
        private String tempCourseName;
        private String unSyncCount;

        /**
         * Returns the boxed Boolean unchanged, so it is null when the flag was never set, and
         * unboxing it to a boolean in that case throws a NullPointerException.
         */
        public Boolean getShow() {
            return isShow;
        }

        public String getSyncCount() {
            return syncCount;
        }

        public List<RvLinClassBean> getTeacherSyncAttendanceModels() {
            return teacherSyncAttendanceModels;
        }

        public String getTempCourseId() {
            return tempCourseId;
        }

        public String getTempCourseName() {
            return tempCourseName;
        }

        public String getUnSyncCount() {
            return unSyncCount;
        }

        public void setShow(Boolean show) {
            isShow = show;
        }

        public void setSyncCount(String syncCount) {
            this.syncCount = syncCount;
        }

        public void setTeacherSyncAttendanceModels(List<RvLinClassBean> teacherSyncAttendanceModels) {
            this.teacherSyncAttendanceModels = teacherSyncAttendanceModels;
        }

        public void setTempCourseId(String tempCourseId) {
            this.tempCourseId = tempCourseId;
        }

        public void setTempCourseName(String tempCourseName) {
            this.tempCourseName = tempCourseName;
        }

        public void setUnSyncCount(String unSyncCount) {
            this.unSyncCount = unSyncCount;
        }
    }
