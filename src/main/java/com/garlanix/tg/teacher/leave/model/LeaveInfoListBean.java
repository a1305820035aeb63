/*
 * Models a leave overview as a tree of plain beans. The top level holds a list of courses with
 * leave counts and a list of student groups; each group holds per-student leave entries, and each
 * entry holds its own list of course id and name pairs. Every level only stores what its setters
 * receive, and counts, flags and lists are never recomputed from one another. Lists are kept by
 * reference, so a list passed to a setter or taken from a getter is the same object the bean
 * holds.
 */
package com.garlanix.tg.teacher.leave.model;

import java.io.Serializable;
import java.util.List;

/**
 * This outer class and its nested types all implement Serializable, so an instance can be
 * Java-serialized together with the beans in its lists.
 */
public class LeaveInfoListBean implements Serializable{


    /**
     * Both lists are null until set, so callers that iterate them need a null check.
     */
    private List<AllLeaveCourseListBean> allLeaveCourseList;
    private List<StudentListVosBean> studentListVos;

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through the result
     * changes this bean.
     */
    public List<AllLeaveCourseListBean> getAllLeaveCourseList() {
        return allLeaveCourseList;
    }

    public List<StudentListVosBean> getStudentListVos() {
        return studentListVos;
    }

    /**
     * Keeps the caller's list reference; later changes the caller makes to that list are visible
     * here.
     */
    public void setAllLeaveCourseList(List<AllLeaveCourseListBean> allLeaveCourseList) {
        this.allLeaveCourseList = allLeaveCourseList;
    }

    public void setStudentListVos(List<StudentListVosBean> studentListVos) {
        this.studentListVos = studentListVos;
    }

    /**
     * One course row at the top level: an int course id, its name, an integer leave type code and
     * a notice count, all stored as given.
     */
    public static class AllLeaveCourseListBean implements Serializable {

        private int courseId;
        private String courseName;
        private int leaveType;
        /**
         * A plain int with no link to list sizes elsewhere in this tree; it changes only through
         * setNoticeCount.
         */
        private int noticeCount;

        public int getCourseId() {
            return courseId;
        }

        public String getCourseName() {
            return courseName;
        }

        public int getLeaveType() {
            return leaveType;
        }

        public int getNoticeCount() {
            return noticeCount;
        }

        public void setCourseId(int courseId) {
            this.courseId = courseId;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public void setLeaveType(int leaveType) {
            this.leaveType = leaveType;
        }

        public void setNoticeCount(int noticeCount) {
            this.noticeCount = noticeCount;
        }
    }

    /**
     * A titled group of students with its own selection flag and a list of per-student leave
     * entries.
     */
    public static class StudentListVosBean implements Serializable {

        /**
         * count and leaveCount are independent of leaveStudentInfoVos. For example, a group can
         * hold count=30, leaveCount=2 and an empty list, because nothing here counts the list.
         */
        private int count;
        private int leaveCount;
        private String title;
        /**
         * Selection state for the group, read with isCheck() and written with setCheck(). It
         * starts false, and setting it does not change the flags of the entries in its list.
         */
        private boolean isCheck;
        private List<LeaveStudentInfoVosBean> leaveStudentInfoVos;

        public int getCount() {
            return count;
        }

        public int getLeaveCount() {
            return leaveCount;
        }

        public List<LeaveStudentInfoVosBean> getLeaveStudentInfoVos() {
            return leaveStudentInfoVos;
        }

        public String getTitle() {
            return title;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setLeaveCount(int leaveCount) {
            this.leaveCount = leaveCount;
        }

        public void setLeaveStudentInfoVos(List<LeaveStudentInfoVosBean> leaveStudentInfoVos) {
            this.leaveStudentInfoVos = leaveStudentInfoVos;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * One student's leave entry, holding child, user, receiver and operating-teacher details,
         * a status text, a selection flag and a list of courses.
         */
        public static class LeaveStudentInfoVosBean implements Serializable {

            /**
             * A boxed Long, so it can be null, and unboxing a null value into a long throws
             * NullPointerException; the int fields below read 0 when unset instead.
             */
            private Long askForLeaveDate;
            private int childId;
            private String childLogo;
            private String childName;
            private String className;
            private String grade;
            /**
             * leaveFlag and leaveType are integer codes kept exactly as set; this class attaches
             * no meaning to their values.
             */
            private int leaveFlag;
            private int leaveType;
            private int noticeId;
            private String operationTeacherId;
            private String operationTeacherName;
            /**
             * receiverType is a String while the other codes here are ints, so it compares as
             * text, not numerically.
             */
            private String receiverType;
            private String receiverUserId;
            private String receiverUserName;
            private String receiverUserPhone;
            /**
             * Display text stored as given; it is not derived from leaveFlag or leaveType.
             */
            private String statusStr;
            private int userId;
            private String userName;
            private String userPhone;
            /**
             * Per-entry selection flag, false until setCheck(true). It is separate from the
             * enclosing group's flag, so the caller must keep the two in step.
             */
            private boolean isCheck;
            private List<StudentCourseListBean> studentCourseList;

            /**
             * Returns null when no date was set; check before unboxing.
             */
            public Long getAskForLeaveDate() {
                return askForLeaveDate;
            }

            public int getChildId() {
                return childId;
            }

            public String getChildLogo() {
                return childLogo;
            }

            public String getChildName() {
                return childName;
            }

            public String getClassName() {
                return className;
            }

            public String getGrade() {
                return grade;
            }

            public int getLeaveFlag() {
                return leaveFlag;
            }

            public int getLeaveType() {
                return leaveType;
            }

            public int getNoticeId() {
                return noticeId;
            }

            public String getOperationTeacherId() {
                return operationTeacherId;
            }

            public String getOperationTeacherName() {
                return operationTeacherName;
            }

            public String getReceiverType() {
                return receiverType;
            }

            public String getReceiverUserId() {
                return receiverUserId;
            }

            public String getReceiverUserName() {
                return receiverUserName;
            }

            public String getReceiverUserPhone() {
                return receiverUserPhone;
            }

            public String getStatusStr() {
                return statusStr;
            }

            /**
             * Returns the held list directly, so edits through it change this entry.
             */
            public List<StudentCourseListBean> getStudentCourseList() {
                return studentCourseList;
            }

            public int getUserId() {
                return userId;
            }

            public String getUserName() {
                return userName;
            }

            public String getUserPhone() {
                return userPhone;
            }

            public boolean isCheck() {
                return isCheck;
            }

            public void setAskForLeaveDate(Long askForLeaveDate) {
                this.askForLeaveDate = askForLeaveDate;
            }

            public void setCheck(boolean check) {
                isCheck = check;
            }

            public void setChildId(int childId) {
                this.childId = childId;
            }

            public void setChildLogo(String childLogo) {
                this.childLogo = childLogo;
            }

            public void setChildName(String childName) {
                this.childName = childName;
            }

            public void setClassName(String className) {
                this.className = className;
            }

            public void setGrade(String grade) {
                this.grade = grade;
            }

            public void setLeaveFlag(int leaveFlag) {
                this.leaveFlag = leaveFlag;
            }

            public void setLeaveType(int leaveType) {
                this.leaveType = leaveType;
            }

            public void setNoticeId(int noticeId) {
                this.noticeId = noticeId;
            }

            public void setOperationTeacherId(String operationTeacherId) {
                this.operationTeacherId = operationTeacherId;
            }

            public void setOperationTeacherName(String operationTeacherName) {
                this.operationTeacherName = operationTeacherName;
            }

            public void setReceiverType(String receiverType) {
                this.receiverType = receiverType;
            }

            public void setReceiverUserId(String receiverUserId) {
                this.receiverUserId = receiverUserId;
            }

            public void setReceiverUserName(String receiverUserName) {
                this.receiverUserName = receiverUserName;
            }

            public void setReceiverUserPhone(String receiverUserPhone) {
                this.receiverUserPhone = receiverUserPhone;
            }

            public void setStatusStr(String statusStr) {
                this.statusStr = statusStr;
            }

            public void setStudentCourseList(List<StudentCourseListBean> studentCourseList) {
                this.studentCourseList = studentCourseList;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public void setUserPhone(String userPhone) {
                this.userPhone = userPhone;
            }

            /**
             * A course id and name pair attached to one student's entry; the id is an int like the
             * top-level course id, and the name can be null.
             */
            public static class StudentCourseListBean implements Serializable {

                private int courseId;
                private String courseName;

                public int getCourseId() {
                    return courseId;
                }

                public String getCourseName() {
                    return courseName;
                }

                public void setCourseId(int courseId) {
                    this.courseId = courseId;
                }

                public void setCourseName(String courseName) {
                    this.courseName = courseName;
                }
            }
        }
    }
}
