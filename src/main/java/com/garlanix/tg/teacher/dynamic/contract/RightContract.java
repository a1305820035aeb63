/*
 * Pairs a view and a presenter that load a course's students as RightBean items, using both a
 * course id and a rel_id. The view gets an isRefresh flag with the list or a RequestError.
 */
package com.garlanix.tg.teacher.dynamic.contract;

import com.garlanix.tg.teacher.dynamic.bean.RightBean;
import com.garlanix.tg.teacher.http.RequestError;
import com.garlanix.tg.teacher.mvp.BasePresenter;
import com.garlanix.tg.teacher.mvp.BaseView;

import java.util.List;

public interface RightContract {
    interface View extends BaseView {
        void getCourseStudentList(boolean isRefresh, List<RightBean> courseStudentList, RequestError error);
    }

    interface Presenter extends BasePresenter<View> {
        void getCourseStudentList(int course_id, int rel_id);
    }
}
