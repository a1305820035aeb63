/*
 * Drives the punch-card screen: submits or updates attendance times, loads the daily attendance
 * setup with or without a school id, and loads the teacher's school list. Every method shows a
 * loading dialog on AttendanePunchCardContract.View, calls an API built by
 * ServiceGenerager.createAttendanceApi(), composes RxUtil.rxHttpSchedulerHelper(), and registers
 * the subscription with addSubscribe. Failures are shown through ToastUtil rather than the view,
 * and every callback dismisses the dialog. The submit and update requests both report to
 * attendanceTimeFinish, and both daily loads report to getAttendanceTimeDailyFinish, so the view
 * handles each pair with a single callback.
 */
package com.garlanix.tg.teacher.ui.attendance.presenter;

import com.garlanix.tg.teacher.http.RequestErrorFactory;
import com.garlanix.tg.teacher.http.RxUtil;
import com.garlanix.tg.teacher.http.client.HttpSubscribe;
import com.garlanix.tg.teacher.mvp.Result;
import com.garlanix.tg.teacher.mvp.RxPresenter;
import com.garlanix.tg.teacher.mvp.service.ServiceGenerager;
import com.garlanix.tg.teacher.ui.attendance.bean.AttendanceTimeDailyBean;
import com.garlanix.tg.teacher.ui.attendance.bean.SchoolBean;
import com.garlanix.tg.teacher.ui.attendance.contract.AttendanePunchCardContract;
import com.garlanix.tg.teacher.utils.DataUtil;
import com.garlanix.tg.teacher.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Map;

public class AttendancePunchCardPresenter extends RxPresenter<AttendanePunchCardContract.View> implements AttendanePunchCardContract.Presenter {

    /**
     * Wraps the caller's map with generalRequestBody and posts it; the keys come entirely from the
     * caller.
     */
    @Override
    public void attendanceTime(Map<String, Object> map) {
        // The dialog opens before the request is made, and each callback below closes it.
        mView.showLoadingDialog("");
        // Each call creates its own attendance API object from ServiceGenerager.
        addSubscribe(
                ServiceGenerager.createAttendanceApi()
                        .attendanceTime(generalRequestBody(map))
                        .compose(RxUtil.rxHttpSchedulerHelper())
                        .subscribe(new HttpSubscribe<Result<AttendanceTimeDailyBean>>() {
                            @Override
                            public void onFailed(Throwable e) {
                                if (isAttach()) {
                                    // ToastUtil shows the message without going through mView, and
                                    // the view is then told false with a null bean.
                                    ToastUtil.showLongToast(e.getMessage());
                                    mView.dismissLoadingDialog();
                                    mView.attendanceTimeFinish(false, null, RequestErrorFactory.createRequestError(e));
                                }
                            }

                            @Override
                            public void onSucceed(Result<AttendanceTimeDailyBean> response) {
                                // taskHint receives the server message before the isAttach()
                                // check, so it runs even after the view has been detached.
                                DataUtil.taskHint(response.getMessage());
                                if (isAttach()) {
                                    mView.dismissLoadingDialog();
                                    mView.attendanceTimeFinish(true, response.getResult(), null);
                                }

                            }
                        }));
    }

    /**
     * The parameterless daily load; the overload taking schoolId below reports through the same
     * getAttendanceTimeDailyFinish callback.
     */
    @Override
    public void getAttendanceTimeDaily() {
        mView.showLoadingDialog("");
        addSubscribe(
                ServiceGenerager.createAttendanceApi()
                        .getAttendanceTimeDaily()
                        .compose(RxUtil.rxHttpSchedulerHelper())
                        .subscribe(new HttpSubscribe<Result<AttendanceTimeDailyBean>>() {
                            @Override
                            public void onFailed(Throwable e) {
                                // These callbacks call mView without an isAttach() check, so they
                                // rely on the view still being set.
                                ToastUtil.showLongToast(e.getMessage());
                                mView.dismissLoadingDialog();
                                mView.getAttendanceTimeDailyFinish(false, null, RequestErrorFactory.createRequestError(e));
                            }

                            @Override
                            public void onSucceed(Result<AttendanceTimeDailyBean> response) {
                                mView.dismissLoadingDialog();
                                mView.getAttendanceTimeDailyFinish(true, response.getResult(), null);

                            }
                        }));


    }

    /**
     * Same request and reporting as the month presenter's school lookup, except that failures show
     * a long toast through ToastUtil.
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
                                ToastUtil.showLongToast(e.getMessage());
                                mView.dismissLoadingDialog();

                                mView.getTeacherSchoolFinish(false, null, RequestErrorFactory.createRequestError(e));
                            }

                            @Override
                            public void onSucceed(Result<ArrayList<SchoolBean>> response) {
                                mView.dismissLoadingDialog();
                                mView.getTeacherSchoolFinish(true, response.getResult(), null);

                            }
                        }));


    }

    /**
     * Sends the map as a request body to the update endpoint, but reports through
     * attendanceTimeFinish, the same callback used by attendanceTime.
     */
    @Override
    public void updateAttendanceTime(Map<String, Object> map) {
        mView.showLoadingDialog("");
        addSubscribe(
                ServiceGenerager.createAttendanceApi()
                        .updateAttendanceTime(generalRequestBody(map))
                        .compose(RxUtil.rxHttpSchedulerHelper())
                        .subscribe(new HttpSubscribe<Result<AttendanceTimeDailyBean>>() {
                            @Override
                            public void onFailed(Throwable e) {
                                if (isAttach()) {
                                    ToastUtil.showLongToast(e.getMessage());
                                    mView.dismissLoadingDialog();
                                    // A failed update reaches the view as
                                    // attendanceTimeFinish(false, null, error), which matches a
                                    // failed first submission.
                                    mView.attendanceTimeFinish(false, null, RequestErrorFactory.createRequestError(e));
                                }
                            }

                            @Override
                            public void onSucceed(Result<AttendanceTimeDailyBean> response) {
                                if (isAttach()) {

                                    mView.dismissLoadingDialog();
                                    mView.attendanceTimeFinish(true, response.getResult(), null);
                                }

                            }
                        }));
    }

    /**
     * Passes schoolId to the API as a long; for example 7 fetches the daily setup for school 7,
     * and the result lands in the same callback as the parameterless load.
     */
    @Override
    public void getAttendanceTimeDaily(long schoolId) {
        mView.showLoadingDialog("");
        addSubscribe(
                ServiceGenerager.createAttendanceApi()
                        .getAttendanceTimeDaily(schoolId)
                        .compose(RxUtil.rxHttpSchedulerHelper())
                        .subscribe(new HttpSubscribe<Result<AttendanceTimeDailyBean>>() {
                            @Override
                            public void onFailed(Throwable e) {
                                ToastUtil.showLongToast(e.getMessage());
                                mView.dismissLoadingDialog();
                                mView.getAttendanceTimeDailyFinish(false, null, RequestErrorFactory.createRequestError(e));
                            }

                            @Override
                            public void onSucceed(Result<AttendanceTimeDailyBean> response) {
                                mView.dismissLoadingDialog();
                                mView.getAttendanceTimeDailyFinish(true, response.getResult(), null);

                            }
                        }));


    }
}
