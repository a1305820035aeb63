/*
 * Serializable group pairing one chart string with a list of ContactListBean entries; the list is
 * stored and returned by reference, and both fields stay null until set.
 */
package com.garlanix.tg.teacher.contact.model;

import java.io.Serializable;
import java.util.List;

public class AllCourseStudentGroupModelsBean implements Serializable {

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
