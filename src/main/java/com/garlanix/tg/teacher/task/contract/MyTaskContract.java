/*
 * Defines two requests on the teacher's own tasks. getTaskList fetches one day's tasks and answers
 * through getTaskListSuccess. getUserCalendar fetches per-day entries between two days and answers
 * through getUserCalendarSuccess.
 */
package com.garlanix.tg.teacher.task.contract;

import android.app.Activity;

import com.garlanix.tg.teacher.http.RequestError;
import com.garlanix.tg.teacher.main.bean.RvTaskBean;
import com.garlanix.tg.teacher.mvp.BasePresenter;
import com.garlanix.tg.teacher.mvp.BaseView;
import com.garlanix.tg.teacher.task.bean.UserCalendarBean;

import java.util.ArrayList;

/**
 * The teacher's own tasks: one day's list and the per-day counts of a date range.
 */
public interface MyTaskContract {
    interface View extends BaseView {
        void getTaskListSuccess(boolean isSuccess, ArrayList<RvTaskBean> tasks, RequestError error);

        void getUserCalendarSuccess(boolean isSuccess, ArrayList<UserCalendarBean> days, RequestError error);
    }

    interface Presenter extends BasePresenter<View> {
        void getTaskList(Activity activity, String queryDay);

        /**
         * Both ends of the range are passed as strings, in whatever format the caller chooses.
         */
        void getUserCalendar(Activity activity, String beginDay, String endDay);
    }
}
