/*
 * Plain data holder for the result that ClassesToBeSignedContract's View receives: the current
 * school's id and name, an integer role type, the schools to choose from, and a list of course
 * timetable entries. Each field is read and written through a matching getter and setter with no
 * checks or conversion. The list getters return the stored references themselves, so changes made
 * through them show in the bean.
 */
package com.garlanix.tg.teacher.ui.attendance.bean;

import java.util.List;

public class ResignListBean {

    private String currentSchoolId;
    private String currentSchoolName;
    /**
     * Primitive, so it reads as 0 when never set.
     */
    private int roleType;
    /**
     * Both lists stay null until their setter runs, so callers that iterate them must handle null.
     */
    private List<CourseTimeTables> courseTimeTables;
    private List<SchoolBean> schoolList;

    public List<CourseTimeTables> getCourseTimeTables() {
        return courseTimeTables;
    }

    public String getCurrentSchoolId() {
        return currentSchoolId;
    }

    public String getCurrentSchoolName() {
        return currentSchoolName;
    }

    public int getRoleType() {
        return roleType;
    }

    public List<SchoolBean> getSchoolList() {
        return schoolList;
    }

    public void setCourseTimeTables(List<CourseTimeTables> courseTimeTables) {
        this.courseTimeTables = courseTimeTables;
    }

    public void setCurrentSchoolId(String currentSchoolId) {
        this.currentSchoolId = currentSchoolId;
    }

    public void setCurrentSchoolName(String currentSchoolName) {
        this.currentSchoolName = currentSchoolName;
    }

    public void setRoleType(int roleType) {
        this.roleType = roleType;
    }

    public void setSchoolList(List<SchoolBean> schoolList) {
        this.schoolList = schoolList;
    }

    /**
     * Non-static inner class, so constructing one with new needs an enclosing ResignListBean
     * instance.
     */
    public class CourseTimeTables {

        private String courseId;
        private String courseName;
        private long id;
        /**
         * Start time is held twice, as a long here and as text in startTimeStr, and nothing in
         * this class keeps the two in step.
         */
        private long istartTime;
        private String startTimeStr;
        /**
         * Kept as a String rather than a number, so callers must parse it before any arithmetic.
         */
        private String unCheckCount;
        private List<String> teacherNames;

        public String getCourseId() {
            return courseId;
        }

        public String getCourseName() {
            return courseName;
        }

        public long getId() {
            return id;
        }

        public long getIstartTime() {
            return istartTime;
        }

        public String getStartTimeStr() {
            return startTimeStr;
        }

        public List<String> getTeacherNames() {
            return teacherNames;
        }

        public String getUnCheckCount() {
            return unCheckCount;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setIstartTime(long istartTime) {
            this.istartTime = istartTime;
        }

        public void setStartTimeStr(String startTimeStr) {
            this.startTimeStr = startTimeStr;
        }

        public void setTeacherNames(List<String> teacherNames) {
            this.teacherNames = teacherNames;
        }

        public void setUnCheckCount(String unCheckCount) {
            this.unCheckCount = unCheckCount;
        }
    }
}
