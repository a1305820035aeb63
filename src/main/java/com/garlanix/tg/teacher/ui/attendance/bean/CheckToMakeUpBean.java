/*
 * Holds one record of course, timetable slot and attendance data with getters and setters. There
 * is no logic. The timetable start and end times are boxed Longs, so they can be null, while
 * attendanceTime is text. The other-teacher flag is a String and the other-teacher names a List.
 * Each getter returns the stored object unchanged.
 */
package com.garlanix.tg.teacher.ui.attendance.bean;

import java.util.List;

public class CheckToMakeUpBean {

    private String schoolId;
    private String schoolName;
    private String courseId;
    private String courseName;
    /**
     * Kept as text like the other ids; nothing here checks that it matches courseId.
     */
    private String courseTimetableId;
    private String lesson;
    /**
     * A boxed Long, so an unset value stays null. Assigning getTimetableStartTime() to a primitive
     * long then throws NullPointerException.
     */
    private Long timetableStartTime;
    private Long timetableEndTime;
    private String attendanceTimeStr;
    /**
     * Stored as a String even though the name sits next to attendanceTimeStr. No parsing is done
     * here.
     */
    private String attendanceTime;
    /**
     * A String, not a boolean. Callers must compare its text themselves, and it may be null.
     */
    private String ifOtherTeacherAttendance;
    /**
     * The list reference is stored and returned as is, so edits through either side are shared.
     */
    private List<String> otherTeacherNames;

    public String getSchoolId() {
        return schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getCourseTimetableId() {
        return courseTimetableId;
    }

    public String getLesson() {
        return lesson;
    }

    public Long getTimetableStartTime() {
        return timetableStartTime;
    }

    /**
     * Can return null, the same as the start time. No check keeps end after start.
     */
    public Long getTimetableEndTime() {
        return timetableEndTime;
    }

    public String getAttendanceTimeStr() {
        return attendanceTimeStr;
    }

    public String getAttendanceTime() {
        return attendanceTime;
    }

    public String getIfOtherTeacherAttendance() {
        return ifOtherTeacherAttendance;
    }

    public List<String> getOtherTeacherNames() {
        return otherTeacherNames;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setCourseTimetableId(String courseTimetableId) {
        this.courseTimetableId = courseTimetableId;
    }

    public void setLesson(String lesson) {
        this.lesson = lesson;
    }

    public void setTimetableStartTime(Long timetableStartTime) {
        this.timetableStartTime = timetableStartTime;
    }

    public void setTimetableEndTime(Long timetableEndTime) {
        this.timetableEndTime = timetableEndTime;
    }

    public void setAttendanceTimeStr(String attendanceTimeStr) {
        this.attendanceTimeStr = attendanceTimeStr;
    }

    public void setAttendanceTime(String attendanceTime) {
        this.attendanceTime = attendanceTime;
    }

    public void setIfOtherTeacherAttendance(String ifOtherTeacherAttendance) {
        this.ifOtherTeacherAttendance = ifOtherTeacherAttendance;
    }

    public void setOtherTeacherNames(List<String> otherTeacherNames) {
        this.otherTeacherNames = otherTeacherNames;
    }
}
