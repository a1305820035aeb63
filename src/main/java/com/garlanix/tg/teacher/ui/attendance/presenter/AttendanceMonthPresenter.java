/*
 * Fetches monthly attendance data and the teacher's school list, and reports each result to
 * AttendaneMonthContract.View. Each call shows a loading dialog, creates the attendance API with
 * ServiceGenerager.createAttendanceApi(), composes RxUtil.rxHttpSchedulerHelper(), and registers
 * the subscription through addSubscribe. Both callbacks dismiss the dialog before reporting. The
 * presenter has no constructor dependencies, so the view must already be set in mView before
 * either method is called.
 */
package com.garlanix.tg.teacher.ui.attendance.presenter;

import com.garlanix.tg.teacher.http.RequestErrorFactory;
import com.garlanix.tg.teacher.http.RxUtil;
import com.garlanix.tg.teacher.http.client.HttpSubscribe;
import com.garlanix.tg.teacher.mvp.Result;
import com.garlanix.tg.teacher.mvp.RxPresenter;
import com.garlanix.tg.teacher.mvp.service.ServiceGenerager;
import com.garlanix.tg.teacher.ui.attendance.bean.AttendanceMonthBean;
import com.garlanix.tg.teacher.ui.attendance.bean.SchoolBean;
import com.garlanix.tg.teacher.ui.attendance.contract.AttendaneMonthContract;

import java.util.ArrayList;
import java.util.HashMap;

public class AttendanceMonthPresenter extends RxPresenter<AttendaneMonthContract.View> implements AttendaneMonthContract.Presenter {

    /**
     * The caller's map is passed directly as the query argument, not through generalRequestBody;
     * this presenter does not build or check its keys.
     */
    @Override
    public void getAttendanceMonth(HashMap<String, Object> map) {


        // The dialog is shown before subscribing, so both callbacks must dismiss it or it stays on
        // screen.
        mView.showLoadingDialog("");
        // A new attendance API object is obtained for each call instead of being held in a field.
        addSubscribe(
                ServiceGenerager.createAttendanceApi()
                        .getAttendanceMonth(map)
                        .compose(RxUtil.rxHttpSchedulerHelper())
                        .subscribe(new HttpSubscribe<Result<AttendanceMonthBean>>() {
                            @Override
                            public void onFailed(Throwable e) {
                                // Only while attached does the callback dismiss the dialog, toast
                                // the message and report false with a null bean.
                                if (isAttach()) {
                                    mView.dismissLoadingDialog();
                                    mView.showToast(e.getMessage());
                                    mView.getAttendanceMonthFinish(false, null, RequestErrorFactory.createRequestError(e));
                                }
                            }

                            @Override
                            public void onSucceed(Result<AttendanceMonthBean> response) {
                                if (isAttach()) {
                                    mView.dismissLoadingDialog();
                                    mView.getAttendanceMonthFinish(true, response.getResult(), null);
                                }

                            }
                        }));
    }

    /**
     * Loads the list of SchoolBean entries with no parameters and reports it through
     * getTeacherSchoolFinish.
     */
    @Override
    public void getTeacherSchool() {
        mView.showLoadingDialog("");
        addSubscribe(
                ServiceGenerager.createAttendanceApi()
                        .getTeacherSchool()
                        .compose(RxUtil.rxHttpSchedulerHelper())
                        .subscribe(new HttpSubscribe<Result<ArrayList<SchoolBean>>>() {
                            @Override
                            public void onFailed(Throwable e) {
                                // These callbacks use mView directly, so they rely on it still
                                // being set when the response arrives.
                                mView.dismissLoadingDialog();
                                mView.showToast(e.getMessage());
                                mView.getTeacherSchoolFinish(false, null, RequestErrorFactory.createRequestError(e));
                            }

                            @Override
                            public void onSucceed(Result<ArrayList<SchoolBean>> response) {
                                mView.dismissLoadingDialog();
                                mView.getTeacherSchoolFinish(true, response.getResult(), null);

                            }
                        }));


    }


}
