/*
 * MVP contract with two map-driven queries. getAttendanceDay answers through
 * getAttendanceDayFinish with a CalendarDayBean. getCalendarStatistics answers through
 * getCalendarStatisticsFinish with a list of CalendarStatisticsBean. Each callback carries a
 * success flag and a RequestError, and the map keys are not fixed by this interface.
 */
package com.garlanix.tg.teacher.ui.attendance.contract;

import com.garlanix.tg.teacher.http.RequestError;
import com.garlanix.tg.teacher.mvp.BasePresenter;
import com.garlanix.tg.teacher.mvp.BaseView;
import com.garlanix.tg.teacher.ui.attendance.bean.CalendarDayBean;
import com.garlanix.tg.teacher.ui.attendance.bean.CalendarStatisticsBean;

import java.util.ArrayList;
import java.util.HashMap;

public interface AttendaneStatisticsContract {
    interface View extends BaseView {
        void getAttendanceDayFinish(boolean success, CalendarDayBean result, RequestError error);
        void getCalendarStatisticsFinish(boolean success, ArrayList<CalendarStatisticsBean> result, RequestError error);
    }
    interface Presenter extends BasePresenter<View> {
        void getAttendanceDay(HashMap<String,Object> map);
        void getCalendarStatistics(HashMap<String,Object> map);
    }

}
