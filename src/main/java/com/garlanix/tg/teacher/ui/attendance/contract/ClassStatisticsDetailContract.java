/*
 * MVP contract in which the presenter sends a parameter map. The view receives a
 * ClassStatisticDetailBean with a success flag and a RequestError, and the map keys are not fixed
 * by this interface.
 */
package com.garlanix.tg.teacher.ui.attendance.contract;

import com.garlanix.tg.teacher.http.RequestError;
import com.garlanix.tg.teacher.mvp.BasePresenter;
import com.garlanix.tg.teacher.mvp.BaseView;
import com.garlanix.tg.teacher.ui.attendance.bean.ClassStatisticDetailBean;

import java.util.HashMap;

public interface ClassStatisticsDetailContract {
    interface View extends BaseView {
        void getAttendanceMonthFinish(boolean success, ClassStatisticDetailBean result, RequestError error);

    }
    interface Presenter extends BasePresenter<View> {
        void getAttendanceMonth(HashMap<String,Object> map);
    }

}
