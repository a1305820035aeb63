/*
 * Pairs a view and a presenter for loading the students of one course. The presenter takes a
 * course id, and the view callback gets an isRefresh flag with a RightBean list or a RequestError.
 */
package com.garlanix.tg.teacher.dynamic.contract;

import com.garlanix.tg.teacher.dynamic.bean.RightBean;
import com.garlanix.tg.teacher.http.RequestError;
import com.garlanix.tg.teacher.mvp.BasePresenter;
import com.garlanix.tg.teacher.mvp.BaseView;

import java.util.List;

public interface ChooseStContract {
    interface View extends BaseView {
        void getCourseStudentList(boolean isRefresh, List<RightBean> rightBeans, RequestError error);
    }

    interface Presenter extends BasePresenter<View> {
        void getCourseStudentList(int courseId);
    }
}
