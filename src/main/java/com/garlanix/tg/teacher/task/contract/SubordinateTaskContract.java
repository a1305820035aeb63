/*
 * Defines two requests on subordinates' tasks. getSubordinateTaskList fetches one day's tasks,
 * filtered by status, schools, teachers and keyword, and answers through
 * getSubordinateTaskListSuccess. getSubordinateUserCalendar returns per-day entries for a range.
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
 * Subordinates' tasks: one day's filtered list and the per-day counts of a date range.
 */
public interface SubordinateTaskContract {
    interface View extends BaseView {
        void getSubordinateTaskListSuccess(boolean isSuccess, ArrayList<RvTaskBean> tasks, RequestError error);

        void getSubordinateUserCalendarSuccess(boolean isSuccess, ArrayList<UserCalendarBean> days, RequestError error);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * The school and teacher filters are named as lists but travel as single strings, so the
         * caller must encode several ids into one value.
         */
        void getSubordinateTaskList(Activity activity, String day, String statusType, String schoolIdList, String subTeacherIdList, String keyword);

        void getSubordinateUserCalendar(Activity activity, String beginDay, String endDay);
    }
}
