/*
 * Pairs a view and a presenter that fetch a VisibleStudentsBean for a class id string. The result,
 * or a RequestError, goes to the view's single callback with a success flag.
 */
package com.garlanix.tg.teacher.dynamic.contract;

import com.garlanix.tg.teacher.dynamic.model.VisibleStudentsBean;
import com.garlanix.tg.teacher.http.RequestError;
import com.garlanix.tg.teacher.mvp.BasePresenter;
import com.garlanix.tg.teacher.mvp.BaseView;

public interface VisibleStudentsContract {
    interface View extends BaseView{
        void getVisibleStudentsListFinish(boolean success, VisibleStudentsBean visibleStudentsBean, RequestError requestError);
    }
    interface Presenter extends BasePresenter<View>{
        void getVisibleStudentsList(String classId);
    }
}
