/*
 * Serializable holder for a contact lookup result made of two grouped lists, where each group
 * pairs a chart string with ContactListBean entries. The getters return the stored lists
 * themselves and the setters keep the caller's reference, so changes made through either side are
 * shared.
 */
package com.garlanix.tg.teacher.contact.model;

import java.io.Serializable;
import java.util.List;

public class AllContactBean implements Serializable {

    private List<AllCourseStudentGroupModelsBean> allCourseStudentGroupModels;
    /**
     * Its element type has the same two fields as the other list's element type but is a separate
     * class, so the two lists are not interchangeable.
     */
    private List<HavingCourseStudentGroupModelsBean> havingCourseStudentGroupModels;

    public List<AllCourseStudentGroupModelsBean> getAllCourseStudentGroupModels() {
        return allCourseStudentGroupModels;
    }

    public List<HavingCourseStudentGroupModelsBean> getHavingCourseStudentGroupModels() {
        return havingCourseStudentGroupModels;
    }

    public void setAllCourseStudentGroupModels(List<AllCourseStudentGroupModelsBean> allCourseStudentGroupModels) {
        this.allCourseStudentGroupModels = allCourseStudentGroupModels;
    }

    public void setHavingCourseStudentGroupModels(List<HavingCourseStudentGroupModelsBean> havingCourseStudentGroupModels) {
        this.havingCourseStudentGroupModels = havingCourseStudentGroupModels;
    }
}
