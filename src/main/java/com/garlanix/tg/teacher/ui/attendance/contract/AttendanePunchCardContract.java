/*
 * MVP contract for reading and changing attendance times and looking up schools. Three of the View
 * callbacks deliver an AttendanceTimeDailyBean, and the fourth delivers a SchoolBean list. The two
 * map-taking calls pass untyped parameters. getAttendanceTimeDaily comes in a no-argument form and
 * a form taking a long time value, and the View has one getAttendanceTimeDailyFinish callback for
 * that name.
 */
package com.garlanix.tg.teacher.ui.attendance.contract;

import com.garlanix.tg.teacher.http.RequestError;
import com.garlanix.tg.teacher.mvp.BasePresenter;
import com.garlanix.tg.teacher.mvp.BaseView;
import com.garlanix.tg.teacher.ui.attendance.bean.AttendanceTimeDailyBean;
import com.garlanix.tg.teacher.ui.attendance.bean.SchoolBean;

import java.util.ArrayList;
import java.util.Map;

public interface AttendanePunchCardContract {
    interface View extends BaseView {
        void attendanceTimeFinish(boolean success, AttendanceTimeDailyBean result, RequestError error);
        void getAttendanceTimeDailyFinish(boolean success, AttendanceTimeDailyBean result, RequestError error);
        void updateAttendanceTimeFinish(boolean success, AttendanceTimeDailyBean result, RequestError error);
        void getTeacherSchoolFinish(boolean success, ArrayList<SchoolBean> result, RequestError error);

    }
    interface Presenter extends BasePresenter<View> {
        void attendanceTime(Map<String,Object> map);
        void getAttendanceTimeDaily();
        /**
         * Overload with an explicit long time value in place of whatever default the no-argument
         * form uses.
         */
        void getAttendanceTimeDaily(long time);
        void updateAttendanceTime(Map<String,Object> map);
        void getTeacherSchool();
    }
}
