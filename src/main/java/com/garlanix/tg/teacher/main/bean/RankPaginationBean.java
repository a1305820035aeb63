package com.garlanix.tg.teacher.main.bean;

import java.util.List;

/**
 * One page of the heat-value ranking.
 */
public class RankPaginationBean {
    private List<TeacherHotListBean> list;

    public List<TeacherHotListBean> getList() {
        return list;
    }
}
