/*
 * MVP contract with three requests. Week or month statistics come from a parameter map and arrive
 * as a ClassStatisticBean list. The school lookup yields a SchoolBean list, and getWxNames yields
 * a TipsBean. Every callback carries a success flag and a RequestError.
 */
package com.garlanix.tg.teacher.ui.attendance.contract;

import com.garlanix.tg.teacher.http.RequestError;
import com.garlanix.tg.teacher.mvp.BasePresenter;
import com.garlanix.tg.teacher.mvp.BaseView;
import com.garlanix.tg.teacher.ui.attendance.bean.ClassStatisticBean;
import com.garlanix.tg.teacher.ui.attendance.bean.SchoolBean;
import com.garlanix.tg.teacher.ui.attendance.bean.TipsBean;

import java.util.ArrayList;
import java.util.HashMap;

public interface SupervisorContract {
    interface View extends BaseView {
        void getAttendanceWeekMonthFinish(boolean success, ArrayList<ClassStatisticBean> result, RequestError error);

        void getTeacherSchoolFinish(boolean success, ArrayList<SchoolBean> result, RequestError error);

        void getWxNamesFinish(boolean success, TipsBean result, RequestError error);
    }
    interface Presenter extends BasePresenter<View> {
        void getAttendanceWeekMonth(HashMap<String,Object> map);
        void getTeacherSchool();
        /**
         * The two arguments are named only param and param1, so their meaning is set by the
         * implementation.
         */
        void getWxNames(String param, String param1);

    }

}
