/*
 * Pairs a RankPaginationBean, held as rankPagination, with a TeacherHotListBean, held as myRank.
 * The class only stores and returns the two, and each is null until set.
 */
package com.garlanix.tg.teacher.main.bean;

public class TeachersHotListBean {

    private RankPaginationBean rankPagination;
    private TeacherHotListBean myRank;

    public TeacherHotListBean getMyRank() {
        return myRank;
    }

    public RankPaginationBean getRankPagination() {
        return rankPagination;
    }

    public void setMyRank(TeacherHotListBean myRank) {
        this.myRank = myRank;
    }

    public void setRankPagination(RankPaginationBean rankPagination) {
        this.rankPagination = rankPagination;
    }


}
