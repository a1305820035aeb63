/*
 * MVP contract for week or month attendance statistics, removing or cancelling records, and
 * looking up schools. Statistics take a parameter map and arrive as an AttendanceStatisticBean.
 * The presenter's id parameters are boxed Long values, so null passes the compiler.
 */
package com.garlanix.tg.teacher.ui.attendance.contract;

import com.garlanix.tg.teacher.http.RequestError;
import com.garlanix.tg.teacher.mvp.BasePresenter;
import com.garlanix.tg.teacher.mvp.BaseView;
import com.garlanix.tg.teacher.ui.attendance.bean.AttendanceStatisticBean;
import com.garlanix.tg.teacher.ui.attendance.bean.SchoolBean;

import java.util.ArrayList;
import java.util.HashMap;

public interface AttendaneWeekMonthContract {
    interface View extends BaseView {
        void getAttendanceWeekMonthFinish(boolean success, AttendanceStatisticBean result, RequestError error);

        /**
         * The payload is a plain boolean, separate from the success flag.
         */
        void deleteTeacherRecordFinish(boolean success, boolean result, RequestError error);

        /**
         * The result is an untyped Object, so callers must cast it before use.
         */
        void cancelMakeUpFinish(boolean success, Object result, RequestError error);

        void getTeacherSchoolFinish(boolean success, ArrayList<SchoolBean> result, RequestError error);
    }
    interface Presenter extends BasePresenter<View> {
        void getAttendanceWeekMonth(HashMap<String,Object> map);
        void deleteTeacherRecord(Long id);
        void tempClassesAttendanceCancel(Long schoolId,Long classNameId);
        void cancelMakeUp(Long isRecordId);
        void getTeacherSchool();
    }
}
