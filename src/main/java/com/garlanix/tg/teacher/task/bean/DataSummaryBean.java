/*
 * Holds one page of a task summary: counters by completion state, paging fields, a list of task
 * rows and a list of teachers, each row type a non-static inner class. Fields mirror the keys of
 * the sample block, and every accessor is a plain get or set with no validation or copying, so a
 * list returned is the same object that was set. Because the inner classes are non-static,
 * creating a TaskBean or TeacherList needs an enclosing DataSummaryBean instance, as in
 * summary.new TaskBean().
 */
package com.garlanix.tg.teacher.task.bean;

import java.util.List;

public class DataSummaryBean {


    /**
     * finishedCount : 0
     * list : [{"assignmentName":"测试","assignmentTime":1501747200000,"deductedPoint":"减10分","finishTime":"","headSculptureUrl":"","id":126,"teacherName":"老师2"},{"assignmentName":"测试任务4","assignmentTime":1499241600000,"deductedPoint":"减4分","finishTime":"","headSculptureUrl":"","id":124,"teacherName":"老师1"},{"assignmentName":"测试","assignmentTime":1499241600000,"deductedPoint":"减3分","finishTime":"","headSculptureUrl":"","id":123,"teacherName":"老师3"},{"assignmentName":"测试任务4","assignmentTime":1499241600000,"deductedPoint":"-2","finishTime":"","headSculptureUrl":"","id":119,"teacherName":"老师3"},{"assignmentName":"测试任务","assignmentTime":1499241600000,"deductedPoint":"-5","finishTime":"","headSculptureUrl":"","id":120,"teacherName":"老师3"}]
     * notFinishCount : 0
     * offSet : 0
     * page : 1
     * pageCount : 1
     * pageSize : 10
     * queryTimeStamp : 146635133807
     * teacherList : [{"teacherId":"211","teacherName":""},{"teacherId":"209","teacherName":"老师1"},{"teacherId":"210","teacherName":"老师2"},{"teacherId":"246","teacherName":"老师3"}]
     * timeOutCount : 0
     * timeOutFinishedCount : 0
     * total : 5
     * totalDeduction : -24
     */

    private int finishedCount;
    /**
     * finishedCount, notFinishCount, timeOutCount and timeOutFinishedCount are independent ints;
     * nothing in this class checks that they add up to total.
     */
    private int notFinishCount;
    /**
     * offSet is a String while page and pageSize are ints, so a numeric offset must be parsed
     * before any arithmetic.
     */
    private String offSet;
    private int page;
    /**
     * The sample is consistent with pageCount = ceil(total / pageSize): 5 rows at a pageSize of 10
     * give 1 page.
     */
    private int pageCount;
    private int pageSize;
    /**
     * Kept as a String; reading it as a number needs a parse.
     */
    private String queryTimeStamp;
    private int timeOutCount;
    private int timeOutFinishedCount;
    private int total;
    /**
     * Signed total of the deductions: in the sample the five rows deduct 10, 4, 3, 2 and 5 points,
     * which sum to 24 and appear here as -24.
     */
    private int totalDeduction;
    /**
     * assignmentName : 测试
     * assignmentTime : 1501747200000
     * deductedPoint : 减10分
     * finishTime :
     * headSculptureUrl :
     * id : 126
     * teacherName : 老师2
     */

    private List<TaskBean> list;
    /**
     * teacherId : 211
     * teacherName :
     */

    private List<TeacherList> teacherList;


    public int getFinishedCount() {
        return finishedCount;
    }

    /**
     * Returns the list field itself, not a copy, so changes made through it show in this bean;
     * null until setList is called.
     */
    public List<TaskBean> getList() {
        return list;
    }

    public int getNotFinishCount() {
        return notFinishCount;
    }

    public String getOffSet() {
        return offSet;
    }

    public int getPage() {
        return page;
    }

    public int getPageCount() {
        return pageCount;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getQueryTimeStamp() {
        return queryTimeStamp;
    }

    /**
     * Returns the stored teacher list, or null if setTeacherList was never called.
     */
    public List<TeacherList> getTeacherList() {
        return teacherList;
    }

    public int getTimeOutCount() {
        return timeOutCount;
    }

    public int getTimeOutFinishedCount() {
        return timeOutFinishedCount;
    }

    public int getTotal() {
        return total;
    }

    public int getTotalDeduction() {
        return totalDeduction;
    }

    public void setFinishedCount(int finishedCount) {
        this.finishedCount = finishedCount;
    }

    public void setList(List<TaskBean> list) {
        this.list = list;
    }

    public void setNotFinishCount(int notFinishCount) {
        this.notFinishCount = notFinishCount;
    }

    public void setOffSet(String offSet) {
        this.offSet = offSet;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setQueryTimeStamp(String queryTimeStamp) {
        this.queryTimeStamp = queryTimeStamp;
    }

    public void setTeacherList(List<TeacherList> teacherList) {
        this.teacherList = teacherList;
    }

    public void setTimeOutCount(int timeOutCount) {
        this.timeOutCount = timeOutCount;
    }

    public void setTimeOutFinishedCount(int timeOutFinishedCount) {
        this.timeOutFinishedCount = timeOutFinishedCount;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setTotalDeduction(int totalDeduction) {
        this.totalDeduction = totalDeduction;
    }

    /**
     * One task row. deductedPoint is free text that is either characters around a number or a bare
     * signed number such as -2, so summing it needs parsing of both forms; the numeric total is
     * carried separately in totalDeduction. assignmentTime is a String even though the sample
     * gives a bare number.
     */
    public class TaskBean {
        private String assignmentName;
        private String assignmentTime;
        private String deductedPoint;
        private String finishTime;
        private String headSculptureUrl;
        /**
         * The only numeric id in this row; a long, unlike the String teacherId in TeacherList.
         */
        private long id;
        private String teacherName;


        public String getAssignmentName() {
            return assignmentName;
        }

        public String getAssignmentTime() {
            return assignmentTime;
        }

        public String getDeductedPoint() {
            return deductedPoint;
        }

        public String getFinishTime() {
            return finishTime;
        }

        public String getHeadSculptureUrl() {
            return headSculptureUrl;
        }

        public long getId() {
            return id;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public void setAssignmentName(String assignmentName) {
            this.assignmentName = assignmentName;
        }

        public void setAssignmentTime(String assignmentTime) {
            this.assignmentTime = assignmentTime;
        }

        public void setDeductedPoint(String deductedPoint) {
            this.deductedPoint = deductedPoint;
        }

        public void setFinishTime(String finishTime) {
            this.finishTime = finishTime;
        }

        public void setHeadSculptureUrl(String headSculptureUrl) {
            this.headSculptureUrl = headSculptureUrl;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }
    }

    /**
     * One entry of teacherList. teacherId is a String, and the sample includes an entry with an
     * empty teacherName, so display code cannot assume a name is present.
     */
    public class TeacherList {
        private String teacherId;
        private String teacherName;

        public String getTeacherId() {
            return teacherId;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public void setTeacherId(String teacherId) {
            this.teacherId = teacherId;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }
    }
}
