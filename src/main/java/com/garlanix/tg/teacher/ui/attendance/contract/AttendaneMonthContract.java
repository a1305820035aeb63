/*
 * MVP contract with two independent requests. A monthly attendance query driven by a parameter map
 * is answered by getAttendanceMonthFinish with an AttendanceMonthBean. A school list lookup with
 * no parameters is answered by getTeacherSchoolFinish with a list of SchoolBean. Both callbacks
 * carry a success flag and a RequestError.
 */
package com.garlanix.tg.teacher.ui.attendance.contract;

import com.garlanix.tg.teacher.http.RequestError;
import com.garlanix.tg.teacher.mvp.BasePresenter;
import com.garlanix.tg.teacher.mvp.BaseView;
import com.garlanix.tg.teacher.ui.attendance.bean.AttendanceMonthBean;
import com.garlanix.tg.teacher.ui.attendance.bean.SchoolBean;

import java.util.ArrayList;
import java.util.HashMap;

public interface AttendaneMonthContract {
    interface View extends BaseView {
        void getAttendanceMonthFinish(boolean success, AttendanceMonthBean result, RequestError error);
        void getTeacherSchoolFinish(boolean success, ArrayList<SchoolBean> result, RequestError error);
    }
    interface Presenter extends BasePresenter<View> {
        void getAttendanceMonth(HashMap<String,Object> map);
        void getTeacherSchool();
    }
}
