/*
 * Defines the school request of the work-order list screen. getQueryTeacherSchool takes the
 * calling activity, and its answer comes back through getQueryTeacherSchoolSuccess with a success
 * flag, the schools and an error.
 */
package com.garlanix.tg.teacher.task.contract;

import android.app.Activity;

import com.garlanix.tg.teacher.http.RequestError;
import com.garlanix.tg.teacher.mvp.BasePresenter;
import com.garlanix.tg.teacher.mvp.BaseView;
import com.garlanix.tg.teacher.task.bean.OrderSchoolBean;

import java.util.ArrayList;

/**
 * Work-order list screen: the schools the teacher may filter by.
 */
public interface AlarmWorkOrderActivityContract {
    interface View extends BaseView {
        void getQueryTeacherSchoolSuccess(boolean isSuccess, ArrayList<OrderSchoolBean> schools, RequestError error);
    }

    interface Presenter extends BasePresenter<View> {
        void getQueryTeacherSchool(Activity activity);
    }
}
