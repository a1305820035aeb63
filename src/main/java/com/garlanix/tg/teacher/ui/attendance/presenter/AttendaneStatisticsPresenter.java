/*
 * Serves the attendance calendar screen with two reads: a single day's attendance, and calendar
 * statistics returned as a list. Both take a parameter map built by the caller. Both follow the
 * same steps: show the loading dialog, subscribe to the attendance API call through RxUtil's HTTP
 * transformer, and register the subscription with addSubscribe. In either callback, if the view is
 * still attached, they dismiss the dialog and report to the view.
 */
package com.garlanix.tg.teacher.ui.attendance.presenter;

import com.garlanix.tg.teacher.http.RequestErrorFactory;
import com.garlanix.tg.teacher.http.RxUtil;
import com.garlanix.tg.teacher.http.client.HttpSubscribe;
import com.garlanix.tg.teacher.mvp.Result;
import com.garlanix.tg.teacher.mvp.RxPresenter;
import com.garlanix.tg.teacher.mvp.service.ServiceGenerager;
import com.garlanix.tg.teacher.ui.attendance.bean.CalendarDayBean;
import com.garlanix.tg.teacher.ui.attendance.bean.CalendarStatisticsBean;
import com.garlanix.tg.teacher.ui.attendance.contract.AttendaneStatisticsContract;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 考勤日历统计
 *
 */
public class AttendaneStatisticsPresenter extends RxPresenter<AttendaneStatisticsContract.View> implements AttendaneStatisticsContract.Presenter {


    @Override
    public void getAttendanceDay(HashMap<String, Object> map) {
        mView.showLoadingDialog("");
        // The map reaches the API unchanged, so the caller is responsible for its keys.
        addSubscribe(ServiceGenerager.createAttendanceApi().attendanceDay(map)
                .compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new HttpSubscribe<Result<CalendarDayBean>>() {
                    @Override
                    public void onFailed(Throwable throwable) {
                        if (isAttach()) {
                            mView.dismissLoadingDialog();
                            // Here the toast comes before the Finish callback, which is the
                            // reverse of the order AttendanceWeekMonthPresenter uses.
                            mView.showToast(throwable.getMessage());
                            mView.getAttendanceDayFinish(false, null, RequestErrorFactory.createRequestError(throwable));
                        }
                    }

                    @Override
                    public void onSucceed(Result<CalendarDayBean> response) {
                        if (isAttach()) {
                            mView.dismissLoadingDialog();
                            mView.getAttendanceDayFinish(true, response.getResult(), null);
                        }
                    }
                }));

    }

    /**
     * Loads calendar statistics as an ArrayList of CalendarStatisticsBean. On failure the view
     * receives null rather than an empty list, so it has to check for null before iterating.
     */
    @Override
    public void getCalendarStatistics(HashMap<String, Object> map) {
        mView.showLoadingDialog("");
        addSubscribe(ServiceGenerager.createAttendanceApi().getCalendarStatistics(map)
                .compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new HttpSubscribe<Result<ArrayList<CalendarStatisticsBean>>>() {
                    @Override
                    public void onFailed(Throwable throwable) {
                        if (isAttach()) {
                            mView.dismissLoadingDialog();
                            mView.showToast(throwable.getMessage());
                            mView.getCalendarStatisticsFinish(false, null,
                                    RequestErrorFactory.createRequestError(throwable));
                        }
                    }

                    @Override
                    public void onSucceed(Result<ArrayList<CalendarStatisticsBean>> response) {
                        // A response that arrives after the view detaches is ignored entirely, and
                        // the dialog is not dismissed.
                        if (isAttach()) {
                            mView.dismissLoadingDialog();
                            mView.getCalendarStatisticsFinish(true, response.getResult(), null);
                        }
                    }
                }));
    }
}
