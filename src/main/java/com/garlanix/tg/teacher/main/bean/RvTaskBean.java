/*
 * Holds one assignment's id, name, start, end and finish times, teacher name and two status codes,
 * all read through getters only, and turns the two status codes into a single display label in
 * statusDesc.
 */
package com.garlanix.tg.teacher.main.bean;

import com.blankj.utilcode.util.StringUtils;
import com.garlanix.tg.teacher.R;

import java.io.Serializable;

/**
 * One assignment in a task list (home "assignmentVoList", /assignment/user-day, sub-user-day).
 */
public class RvTaskBean implements Serializable {
    private long id;
    private String name;
    private long startTime;
    private long endTime;
    private long finishTime;
    private String teacherName;
    private int functionAttributeType;
    private int status;
    private int finishStatus;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getFinishTime() {
        return finishTime;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public int getFunctionAttributeType() {
        return functionAttributeType;
    }

    /**
     * Same rule as TaskDetailBean.statusDesc: status 1 (not started) first, then finishStatus 1/2,
     * then status 2 (in progress) and 3 (overdue).
     */
    public String statusDesc() {
        if (status == 1) {
            return StringUtils.getString(R.string.str_assignment_status_1);
        } else if (finishStatus != 0) {
            if (finishStatus == 1) {
                return StringUtils.getString(R.string.str_assignment_status_4);
            } else if (finishStatus == 2) {
                return StringUtils.getString(R.string.str_assignment_status_5);
            }
            // A nonzero finishStatus other than 1 or 2 gives an empty label and never reaches the
            // status 2 and 3 checks.
            return "";
        } else if (status == 2) {
            return StringUtils.getString(R.string.str_assignment_status_2);
        } else if (status == 3) {
            return StringUtils.getString(R.string.str_assignment_status_3);
        }
        // With finishStatus 0, any status outside 1 to 3 also gives an empty string rather than a
        // label.
        return "";
    }
}
