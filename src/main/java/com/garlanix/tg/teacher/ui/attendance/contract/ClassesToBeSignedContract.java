/*
 * MVP contract with two requests that have identical parameters: an Activity, a school id, and
 * start and end dates as strings. Each request has its own View callback, and both callbacks
 * deliver a ResignListBean. This lets a screen route two otherwise identical calls to separate
 * handlers.
 */
package com.garlanix.tg.teacher.ui.attendance.contract;

import android.app.Activity;

import com.garlanix.tg.teacher.http.RequestError;
import com.garlanix.tg.teacher.mvp.BasePresenter;
import com.garlanix.tg.teacher.mvp.BaseView;
import com.garlanix.tg.teacher.ui.attendance.bean.ResignListBean;

public interface ClassesToBeSignedContract {
    interface View extends BaseView {
        void getResignListSuccess(boolean success, ResignListBean result, RequestError error);
        void getResignListSuccess1(boolean success, ResignListBean result, RequestError error);
    }
    interface Presenter extends BasePresenter<View> {

        void getResignList(Activity activity,String schoolId,String startDate,String endDate);

        void getResignList1(Activity activity,String schoolId,String startDate,String endDate);
    }
}
