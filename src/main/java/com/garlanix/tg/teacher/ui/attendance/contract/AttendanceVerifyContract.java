/*
 * MVP contract in which the presenter sends a loosely typed parameter map. The view gets back a
 * page of AttendanceVerifyBean items, a success flag and a RequestError. The map's keys and value
 * types are not fixed by this interface.
 */
package com.garlanix.tg.teacher.ui.attendance.contract;

import com.garlanix.tg.teacher.http.RequestError;
import com.garlanix.tg.teacher.http.model.HttpPager;
import com.garlanix.tg.teacher.mvp.BasePresenter;
import com.garlanix.tg.teacher.mvp.BaseView;
import com.garlanix.tg.teacher.ui.attendance.bean.AttendanceVerifyBean;

import java.util.HashMap;

public interface AttendanceVerifyContract {
    interface View extends BaseView {
        void getAttendanceVerifyFinish(boolean success, HttpPager<AttendanceVerifyBean> result, RequestError error);
    }
    interface Presenter extends BasePresenter<View> {
        void getAttendanceVerify(HashMap<String,Object> map);
    }
}
