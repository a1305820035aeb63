/*
 * Holds a leave request made of a reason, a teacher message and a list of InfoVos entries. Each
 * entry names one child with its child id, a user id and a long leave type.
 */
package com.garlanix.tg.teacher.main.bean;

import java.util.List;

public class LeaveSchoolBean {

    private List<InfoVos> infoVos;
    private String leaveReason;
    private String teacherMessage;

    /**
     * Returns the stored list itself, so changes a caller makes show up in this bean; it is null
     * until set.
     */
    public List<InfoVos> getInfoVos() {
        return infoVos;
    }

    public String getLeaveReason() {
        return leaveReason;
    }

    public String getTeacherMessage() {
        return teacherMessage;
    }

    public void setInfoVos(List<InfoVos> infoVos) {
        this.infoVos = infoVos;
    }

    public void setLeaveReason(String leaveReason) {
        this.leaveReason = leaveReason;
    }

    public void setTeacherMessage(String teacherMessage) {
        this.teacherMessage = teacherMessage;
    }

    /**
     * Declared as a non-static inner class, so creating one with new needs an enclosing
     * LeaveSchoolBean instance.
     */
    public class InfoVos {
        private long childId;
        private String childName;
        private long leaveType;
        private long userId;

        public long getChildId() {
            return childId;
        }

        public String getChildName() {
            return childName;
        }

        public long getLeaveType() {
            return leaveType;
        }

        public long getUserId() {
            return userId;
        }

        public void setChildId(long childId) {
            this.childId = childId;
        }

        public void setChildName(String childName) {
            this.childName = childName;
        }

        public void setLeaveType(long leaveType) {
            this.leaveType = leaveType;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }
    }
}
