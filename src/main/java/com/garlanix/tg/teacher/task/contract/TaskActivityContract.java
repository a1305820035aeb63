/*
 * Defines the request for the filter choices of the task screen. getSubSearchBase takes the
 * activity, and getSubSearchBaseSuccess receives a success flag, a SubSearchBaseBean and an error.
 */
package com.garlanix.tg.teacher.task.contract;

import android.app.Activity;

import com.garlanix.tg.teacher.http.RequestError;
import com.garlanix.tg.teacher.mvp.BasePresenter;
import com.garlanix.tg.teacher.mvp.BaseView;
import com.garlanix.tg.teacher.task.bean.SubSearchBaseBean;

/**
 * Task screen: the schools and teachers offered by the subordinate-task filter.
 */
public interface TaskActivityContract {
    interface View extends BaseView {
        void getSubSearchBaseSuccess(boolean isSuccess, SubSearchBaseBean subSearchBase, RequestError error);
    }

    interface Presenter extends BasePresenter<View> {
        void getSubSearchBase(Activity activity);
    }
}
