package com.garlanix.tg.teacher.ui.temporaryClasses.bean;

/**
 * One student of a course in the move-out-of-class list (GET /teacher/course-student/course/{id}/student-list).
 */
public class RvOutOfClassBean {

    private int id;
    private String name;
    private String logo;
    private String grade;
    private String className;
    /**
     * 1 remaining lessons, 2 finished, 3 owing, 4 not enrolled.
     */
    private int buzzStatus;
    private int remainingQuantity;
    private int arrearsCount;
    /**
     * Epoch milliseconds; 0 while the student has not left.
     */
    private long exitDate;
    private boolean check;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getGrade() {
        return grade;
    }

    public String getClassName() {
        return className;
    }

    public int getBuzzStatus() {
        return buzzStatus;
    }

    public int getRemainingQuantity() {
        return remainingQuantity;
    }

    public int getArrearsCount() {
        return arrearsCount;
    }

    public long getExitDate() {
        return exitDate;
    }

    public boolean isCheck() {
        return check;
    }
}
