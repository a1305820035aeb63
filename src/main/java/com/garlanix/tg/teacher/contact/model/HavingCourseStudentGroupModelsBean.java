package com.garlanix.tg.teacher.contact.model;

import java.io.Serializable;
import java.util.List;

/**
 * Same shape as AllCourseStudentGroupModelsBean, but a distinct type, so a list of one cannot be
 * passed to the other's setters.
 */
public class HavingCourseStudentGroupModelsBean implements Serializable {

    private String chart;
    private List<ContactListBean> courseStudentIMInfos;

    public String getChart() {
        return chart;
    }

    public List<ContactListBean> getCourseStudentIMInfos() {
        return courseStudentIMInfos;
    }

    public void setChart(String chart) {
        this.chart = chart;
    }

    public void setCourseStudentIMInfos(List<ContactListBean> courseStudentIMInfos) {
        this.courseStudentIMInfos = courseStudentIMInfos;
    }
}
