/*
 * Holds one timetable entry: course id and title, classroom, school and shop ids and names, start,
 * end, creation and update times, several int codes and attendance counts. It has no logic;
 * getters return fields and setters overwrite them without checks.
 */
package com.garlanix.tg.teacher.main.bean;

/**
 * 描述:点名首页数据实体类
 */
public class TimetableListBean {

    /**
     * buzzStatus, status and serviceType are int codes with no range enforced here; each reads 0
     * until set.
     */
    private int buzzStatus;
    /**
     * The check-in, check-out, leave and unchecked counts are stored separately from studentCount,
     * and nothing here keeps them consistent with it. For example, with 30 students, 25 checked in
     * and 2 on leave, unCheckCount is still whatever value was set, not a 3 computed here.
     */
    private int checkInCount;
    private int checkOutCount;
    private String classroomName;
    private int courseId;
    private String courseTitle;
    private long dateCreated;
    /**
     * endTime and startTime are independent longs; nothing checks that the end comes after the
     * start.
     */
    private long endTime;
    private int id;
    private long lastUpdated;
    private int leaveCount;
    /**
     * quantity sits beside studentCount but is not derived from it.
     */
    private int quantity;
    /**
     * schoolId and shopId are ints here, while NotifyTeacherBean keeps schoolId as a String.
     */
    private int schoolId;
    private String schoolName;
    private int serviceType;
    private int shopId;
    private String shopName;
    private long startTime;
    private int status;
    private int studentCount;
    private int unCheckCount;

    public int getBuzzStatus() {
        return buzzStatus;
    }

    public int getCheckInCount() {
        return checkInCount;
    }

    public int getCheckOutCount() {
        return checkOutCount;
    }

    public String getClassroomName() {
        return classroomName;
    }

    public int getCourseId() {
        return courseId;
    }

    public String getCourseTitle() {
        return courseTitle;
    }

    public long getDateCreated() {
        return dateCreated;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getId() {
        return id;
    }

    public long getLastUpdated() {
        return lastUpdated;
    }

    public int getLeaveCount() {
        return leaveCount;
    }

    public int getQuantity() {
        return quantity;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public int getServiceType() {
        return serviceType;
    }

    public int getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getStatus() {
        return status;
    }

    public int getStudentCount() {
        return studentCount;
    }

    /**
     * Returns the stored value only; it is not recomputed from the other counts.
     */
    public int getUnCheckCount() {
        return unCheckCount;
    }

    public void setBuzzStatus(int buzzStatus) {
        this.buzzStatus = buzzStatus;
    }

    public void setCheckInCount(int checkInCount) {
        this.checkInCount = checkInCount;
    }

    public void setCheckOutCount(int checkOutCount) {
        this.checkOutCount = checkOutCount;
    }

    public void setClassroomName(String classroomName) {
        this.classroomName = classroomName;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public void setCourseTitle(String courseTitle) {
        this.courseTitle = courseTitle;
    }

    public void setDateCreated(long dateCreated) {
        this.dateCreated = dateCreated;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLastUpdated(long lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public void setLeaveCount(int leaveCount) {
        this.leaveCount = leaveCount;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStudentCount(int studentCount) {
        this.studentCount = studentCount;
    }

    /**
     * Any int is accepted, negatives included.
     */
    public void setUnCheckCount(int unCheckCount) {
        this.unCheckCount = unCheckCount;
    }
}
