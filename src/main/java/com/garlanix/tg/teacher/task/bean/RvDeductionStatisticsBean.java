/*
 * Holds one page of deduction records: paging fields, a point total and a list of Lists rows, a
 * non-static inner class. Each row keeps its deduction twice, as free text in deductedPoint and as
 * a number in deductedPointInt, and the page carries the summed total in totalPoint. Accessors
 * only get and set, so nothing here keeps total or totalPoint in step with the list.
 */
package com.garlanix.tg.teacher.task.bean;

import java.util.List;

public class RvDeductionStatisticsBean {


    /**
     * list : [{"assignmentId":137,"assignmentTitle":"斗体年糕1","dateCreated":1501747199000,"deductedPoint":"减10分","deductedPointInt":10,"deductedTips":"作业评语1","id":"51.58658"},{"assignmentId":140,"assignmentTitle":"取证后1","dateCreated":1501747199000,"deductedPoint":"-1","deductedPointInt":1,"deductedTips":"评语无","id":"51.5866"},{"assignmentId":138,"assignmentTitle":"其他作业","dateCreated":1499241599000,"deductedPoint":"-1","deductedPointInt":1,"deductedTips":"111","id":"51.58659"}]
     * offSet : 0
     * page : 1
     * pageCount :
     * pageSize : 10
     * queryTimeStamp : 146635129256
     * total : 3
     * totalPoint : 12
     */

    private String offSet;
    private int page;
    /**
     * A String here, while page and pageSize are ints; the sample leaves it empty, which an int
     * field could not express.
     */
    private String pageCount;
    private int pageSize;
    private String queryTimeStamp;
    /**
     * The sample's total of 3 equals its three list rows.
     */
    private int total;
    /**
     * In the sample, totalPoint 12 is the sum of the rows' deductedPointInt values 10 + 1 + 1;
     * unlike totalDeduction in DataSummaryBean it is positive and a long.
     */
    private long totalPoint;
    /**
     * assignmentId : 137
     * assignmentTitle : 斗体年糕1
     * dateCreated : 1501747199000
     * deductedPoint : 减10分
     * deductedPointInt : 10
     * deductedTips : 作业评语1
     * id : 51.58658
     */

    private List<Lists> list;

    /**
     * Returns the list field itself, not a copy; null until setList is called.
     */
    public List<Lists> getList() {
        return list;
    }

    public String getOffSet() {
        return offSet;
    }

    public int getPage() {
        return page;
    }

    public String getPageCount() {
        return pageCount;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getQueryTimeStamp() {
        return queryTimeStamp;
    }

    public int getTotal() {
        return total;
    }

    public long getTotalPoint() {
        return totalPoint;
    }

    public void setList(List<Lists> list) {
        this.list = list;
    }

    public void setOffSet(String offSet) {
        this.offSet = offSet;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageCount(String pageCount) {
        this.pageCount = pageCount;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setQueryTimeStamp(String queryTimeStamp) {
        this.queryTimeStamp = queryTimeStamp;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setTotalPoint(long totalPoint) {
        this.totalPoint = totalPoint;
    }

    /**
     * One deduction row; it must be created through an enclosing instance, since the class is not
     * static.
     */
    public class Lists {
        private long assignmentId;
        private String assignmentTitle;
        /**
         * long because the 13-digit sample values exceed int's maximum of 2147483647.
         */
        private long dateCreated;
        private String deductedPoint;
        /**
         * Numeric twin of deductedPoint: the sample pairs the text form of a 10-point deduction
         * with 10, and "-1" with 1, so the int holds the size of the deduction without its sign.
         */
        private int deductedPointInt;
        private String deductedTips;
        /**
         * A String id whose sample values contain decimal points, unlike the numeric assignmentId
         * above.
         */
        private String id;

        public long getAssignmentId() {
            return assignmentId;
        }

        public String getAssignmentTitle() {
            return assignmentTitle;
        }

        public long getDateCreated() {
            return dateCreated;
        }

        public String getDeductedPoint() {
            return deductedPoint;
        }

        public int getDeductedPointInt() {
            return deductedPointInt;
        }

        public String getDeductedTips() {
            return deductedTips;
        }

        public String getId() {
            return id;
        }

        public void setAssignmentId(long assignmentId) {
            this.assignmentId = assignmentId;
        }

        public void setAssignmentTitle(String assignmentTitle) {
            this.assignmentTitle = assignmentTitle;
        }

        public void setDateCreated(long dateCreated) {
            this.dateCreated = dateCreated;
        }

        public void setDeductedPoint(String deductedPoint) {
            this.deductedPoint = deductedPoint;
        }

        public void setDeductedPointInt(int deductedPointInt) {
            this.deductedPointInt = deductedPointInt;
        }

        public void setDeductedTips(String deductedTips) {
            this.deductedTips = deductedTips;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
