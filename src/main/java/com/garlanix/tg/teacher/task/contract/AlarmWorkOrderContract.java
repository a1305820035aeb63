/*
 * Defines the request for one page of work orders and its answer. getWarnWorkOrder takes every
 * filter as a string, and getWarnWorkOrderSuccess receives a success flag, an HttpPager of orders
 * and an error.
 */
package com.garlanix.tg.teacher.task.contract;

import android.app.Activity;

import com.garlanix.tg.teacher.http.RequestError;
import com.garlanix.tg.teacher.http.model.HttpPager;
import com.garlanix.tg.teacher.mvp.BasePresenter;
import com.garlanix.tg.teacher.mvp.BaseView;
import com.garlanix.tg.teacher.task.bean.RvAlarmWorkOrderBean;

/**
 * One page of work orders of one status.
 */
public interface AlarmWorkOrderContract {
    interface View extends BaseView {
        void getWarnWorkOrderSuccess(boolean isSuccess, HttpPager<RvAlarmWorkOrderBean> pager, RequestError error);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * AlarmWorkOrderFragment sends null for messageType and messageSource, and null dates for
         * status 0. Page and pageSize are one-based numbers written as text.
         */
        void getWarnWorkOrder(Activity activity, String status, String schoolId, String prePage, String pageSize,
                              String keyword, String messageType, String messageSource, String beginTime, String endTime);
    }
}
