/*
 * Defines the monthly deduction request and its answer. getUserMonth takes the month and the
 * paging values as strings, and getUserMonthSuccess receives a success flag, one
 * RvDeductionStatisticsBean and an error.
 */
package com.garlanix.tg.teacher.task.contract;

import android.app.Activity;

import com.garlanix.tg.teacher.http.RequestError;
import com.garlanix.tg.teacher.mvp.BasePresenter;
import com.garlanix.tg.teacher.mvp.BaseView;
import com.garlanix.tg.teacher.task.bean.RvDeductionStatisticsBean;

/**
 * Deduction statistics: one month of point deductions, page by page.
 */
public interface DeductionStatisticsContract {
    interface View extends BaseView {
        void getUserMonthSuccess(boolean isSuccess, RvDeductionStatisticsBean bean, RequestError requestError);
    }

    interface Presenter extends BasePresenter<View> {
        void getUserMonth(Activity activity, String queryMonth, String prePage, String pageSize);
    }
}
