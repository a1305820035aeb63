/*
 * Pairs a view and a presenter for the workbench search. getWorkBenchSearch passes every argument
 * except isMyCourse as a String. The answer arrives in getWorkBenchSearchSuccess as an HttpPager
 * of WorkbenchSearchBean, with a success flag and a RequestError.
 */
package com.garlanix.tg.teacher.Workbench.contract;

import com.garlanix.tg.teacher.Workbench.bean.WorkbenchSearchBean;
import com.garlanix.tg.teacher.http.RequestError;
import com.garlanix.tg.teacher.http.model.HttpPager;
import com.garlanix.tg.teacher.mvp.BasePresenter;
import com.garlanix.tg.teacher.mvp.BaseView;

public interface WorkbenchSearchContract {
    interface View extends BaseView {

        void getWorkBenchSearchSuccess(boolean isSuccess, HttpPager<WorkbenchSearchBean> pager, RequestError error);
    }

    interface Presenter extends BasePresenter<View> {
        void getWorkBenchSearch(String schoolId, String semester, String classId, boolean isMyCourse);
    }
}
