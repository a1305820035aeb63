/*
 * MVP contract in which a parameter map drives a single statistics query. The answer is a list of
 * ClassStatisticBean, a success flag and a RequestError.
 */
package com.garlanix.tg.teacher.ui.attendance.contract;

import com.garlanix.tg.teacher.http.RequestError;
import com.garlanix.tg.teacher.mvp.BasePresenter;
import com.garlanix.tg.teacher.mvp.BaseView;
import com.garlanix.tg.teacher.ui.attendance.bean.ClassStatisticBean;

import java.util.ArrayList;
import java.util.HashMap;

public interface TeacherStatisticContract {
    interface View extends BaseView {
        void getAttendanceWeekMonthFinish(boolean success, ArrayList<ClassStatisticBean> result, RequestError error);
    }
    interface Presenter extends BasePresenter<View> {
        void getAttendanceWeekMonth(HashMap<String,Object> map);
    }
}
