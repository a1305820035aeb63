/*
 * Supports the weekly and monthly attendance screen. It loads attendance statistics and the
 * teacher's school list, and sends cancel and delete requests for attendance records. Each method
 * opens the view's loading dialog, then calls the attendance API from ServiceGenerager. It applies
 * RxUtil's HTTP transformer and registers the subscription with the inherited addSubscribe.
 * HttpSubscribe's onSucceed or onFailed then closes the dialog and calls the matching Finish
 * callback on mView. On failure, RequestErrorFactory turns the throwable into the error argument.
 */
package com.garlanix.tg.teacher.ui.attendance.presenter;

import com.garlanix.tg.teacher.http.RequestErrorFactory;
import com.garlanix.tg.teacher.http.RxUtil;
import com.garlanix.tg.teacher.http.client.HttpSubscribe;
import com.garlanix.tg.teacher.mvp.Result;
import com.garlanix.tg.teacher.mvp.RxPresenter;
import com.garlanix.tg.teacher.mvp.service.ServiceGenerager;
import com.garlanix.tg.teacher.ui.attendance.bean.AttendanceStatisticBean;
import com.garlanix.tg.teacher.ui.attendance.bean.SchoolBean;
import com.garlanix.tg.teacher.ui.attendance.contract.AttendaneWeekMonthContract;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 周、月考勤Presenter
 *
 */
public class AttendanceWeekMonthPresenter extends RxPresenter<AttendaneWeekMonthContract.View> implements AttendaneWeekMonthContract.Presenter {

    @Override
    public void getAttendanceWeekMonth(HashMap<String, Object> map) {
        // The dialog opened here is closed only inside the two callbacks below. Any new exit path
        // must also call dismissLoadingDialog, because nothing else in this class hides the
        // dialog.
        mView.showLoadingDialog("");
        // The caller's map is sent as it is; this method adds no keys and checks none.
        addSubscribe(ServiceGenerager.createAttendanceApi().getAttendanceWeekMonth(map)
                .compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new HttpSubscribe<Result<AttendanceStatisticBean>>() {
                    @Override
                    public void onFailed(Throwable throwable) {
                        // The callbacks touch mView only while isAttach() is true. If the view has
                        // detached, a late response does nothing, and that includes not dismissing
                        // the dialog.
                        if (isAttach()) {
                            mView.dismissLoadingDialog();
                            // On failure the view gets false, a null result and the converted
                            // error. On success it gets true, the payload and a null error.
                            mView.getAttendanceWeekMonthFinish(false, null,
                                    RequestErrorFactory.createRequestError(throwable));
                        }
                    }

                    @Override
                    public void onSucceed(Result<AttendanceStatisticBean> response) {
                        if (isAttach()) {
                            mView.dismissLoadingDialog();
                            mView.getAttendanceWeekMonthFinish(true, response.getResult(), null);
                        }
                    }
                }));
    }

    /**
     * Cancels a make-up request by id. The id is put in a one-entry map under the key "id", and
     * the inherited generalRequestBody turns that map into the request body.
     */
    @Override
    public void cancelMakeUp(Long teacherAttendanceMakeUpId) {
        mView.showLoadingDialog("");
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", teacherAttendanceMakeUpId);
        addSubscribe(ServiceGenerager.createAttendanceApi().cancelMakeUp(generalRequestBody(params))
                .compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new HttpSubscribe<Result<Object>>() {
                    @Override
                    public void onFailed(Throwable throwable) {
                        if (isAttach()) {
                            mView.dismissLoadingDialog();
                            // Failure reports Boolean.FALSE as the result, but success forwards
                            // whatever Object the response holds. The view therefore cannot assume
                            // it receives a Boolean on success.
                            mView.cancelMakeUpFinish(false, Boolean.FALSE,
                                    RequestErrorFactory.createRequestError(throwable));
                            // The toast shows throwable.getMessage() directly, and it appears
                            // after the view has already been given the error object.
                            mView.showToast(throwable.getMessage());
                        }
                    }

                    @Override
                    public void onSucceed(Result<Object> response) {
                        if (isAttach()) {
                            mView.dismissLoadingDialog();
                            mView.cancelMakeUpFinish(true, response.getResult(), null);
                        }
                    }
                }));
    }

    /**
     * Cancels attendance for a temporary class and passes both ids straight to the API.
     */
    @Override
    public void tempClassesAttendanceCancel(Long teacherAttendanceId, Long tempCourseId) {
        mView.showLoadingDialog("");
        addSubscribe(ServiceGenerager.createAttendanceApi().tempClassesAttendanceCancel(teacherAttendanceId,tempCourseId)
                .compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new HttpSubscribe<Result<Object>>() {
                    @Override
                    public void onFailed(Throwable throwable) {
                        if (isAttach()) {
                            mView.dismissLoadingDialog();
                            // Results go through deleteTeacherRecordFinish, the same callback that
                            // deleteTeacherRecord uses, so the view treats both operations alike.
                            // On this failure path both flags are the fixed value false.
                            mView.deleteTeacherRecordFinish(false, false,
                                    RequestErrorFactory.createRequestError(throwable));
                            mView.showToast(throwable.getMessage());
                        }
                    }

                    @Override
                    public void onSucceed(Result<Object> response) {
                        if (isAttach()) {
                            mView.dismissLoadingDialog();
                            // Success always reports true and true, and the response body is
                            // ignored.
                            mView.deleteTeacherRecordFinish(true, true, null);
                        }
                    }
                }));
    }

    /**
     * Loads the teacher's schools, which come back as an ArrayList of SchoolBean through
     * getTeacherSchoolFinish.
     */
    @Override
    public void getTeacherSchool() {
        mView.showLoadingDialog("");
        addSubscribe(ServiceGenerager.createAttendanceApi().getTeacherSchoolArr()
                .compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new HttpSubscribe<Result<ArrayList<SchoolBean>>>() {
                    @Override
                    public void onFailed(Throwable throwable) {
                        mView.dismissLoadingDialog();
                        mView.getTeacherSchoolFinish(false, null,
                                RequestErrorFactory.createRequestError(throwable));
                        mView.showToast(throwable.getMessage());
                    }

                    @Override
                    public void onSucceed(Result<ArrayList<SchoolBean>> response) {
                        mView.dismissLoadingDialog();
                        mView.getTeacherSchoolFinish(true, response.getResult(), null);
                    }
                }));
    }

    /**
     * Deletes one teacher attendance record by id. Unlike the temporary-class cancel, the result
     * passed on success is the server's own Boolean payload.
     */
    @Override
    public void deleteTeacherRecord(Long teacherAttendanceId) {
        mView.showLoadingDialog("");
        addSubscribe(ServiceGenerager.createAttendanceApi().deleteTeacherRecord(teacherAttendanceId)
                .compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new HttpSubscribe<Result<Boolean>>() {
                    @Override
                    public void onFailed(Throwable throwable) {
                        if (isAttach()) {
                            mView.dismissLoadingDialog();
                            mView.deleteTeacherRecordFinish(false, false,
                                    RequestErrorFactory.createRequestError(throwable));
                            mView.showToast(throwable.getMessage());
                        }
                    }

                    @Override
                    public void onSucceed(Result<Boolean> response) {
                        if (isAttach()) {
                            mView.dismissLoadingDialog();
                            mView.deleteTeacherRecordFinish(true, response.getResult(), null);
                        }
                    }
                }));
    }
}
