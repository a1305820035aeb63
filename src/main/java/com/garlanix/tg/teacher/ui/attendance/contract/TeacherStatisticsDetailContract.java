/*
 * MVP contract in which a parameter map is answered with a ClassStatisticDetailBean, a success
 * flag and a RequestError. Its shape matches ClassStatisticsDetailContract method for method.
 */
package com.garlanix.tg.teacher.ui.attendance.contract;

import com.garlanix.tg.teacher.http.RequestError;
import com.garlanix.tg.teacher.mvp.BasePresenter;
import com.garlanix.tg.teacher.mvp.BaseView;
import com.garlanix.tg.teacher.ui.attendance.bean.ClassStatisticDetailBean;

import java.util.HashMap;

public interface TeacherStatisticsDetailContract {
    interface View extends BaseView {
        void getAttendanceMonthFinish(boolean success, ClassStatisticDetailBean result, RequestError error);

    }
    interface Presenter extends BasePresenter<View> {
        void getAttendanceMonth(HashMap<String,Object> map);
    }
}
