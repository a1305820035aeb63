/*
 * Pairs a view and a presenter whose request takes no arguments. It fetches LeftStudentBean items
 * and passes them to the view callback with a success flag or a RequestError.
 */
package com.garlanix.tg.teacher.dynamic.contract;

import com.garlanix.tg.teacher.dynamic.bean.LeftStudentBean;
import com.garlanix.tg.teacher.http.RequestError;
import com.garlanix.tg.teacher.mvp.BasePresenter;
import com.garlanix.tg.teacher.mvp.BaseView;

import java.util.List;

public interface ChooseStudentContract {
    interface View extends BaseView {
        void getLeftTeacherIdSuccess(boolean success, List<LeftStudentBean> leftStudentBeans, RequestError error);
    }

    interface Presenter extends BasePresenter<View> {
        void getLeftTeacherId();
    }
}
