/*
 * Holds four counters as long values that start at 0. The fields are package-private, so code in
 * this package can read or write them without the accessors.
 */
package com.garlanix.tg.teacher.model;

public class WorkbenchNumBean {

    long supplementaryCardCount = 0;
    long teacherManagementCount = 0;
    long toDoQuantity = 0;
    /**
     * totalCount is stored as given, and nothing here derives it from the other three counters, so
     * counts of 2, 3 and 1 need not add up to it.
     */
    long totalCount = 0;

    public long getSupplementaryCardCount() {
        return supplementaryCardCount;
    }

    public long getTeacherManagementCount() {
        return teacherManagementCount;
    }

    public long getToDoQuantity() {
        return toDoQuantity;
    }

    public long getTotalCount() {
        return totalCount;
    }

    public void setSupplementaryCardCount(long supplementaryCardCount) {
        this.supplementaryCardCount = supplementaryCardCount;
    }

    public void setTeacherManagementCount(long teacherManagementCount) {
        this.teacherManagementCount = teacherManagementCount;
    }

    public void setToDoQuantity(long toDoQuantity) {
        this.toDoQuantity = toDoQuantity;
    }

    public void setTotalCount(long totalCount) {
        this.totalCount = totalCount;
    }
}
