/*
 * Loads one attendance record by id through LeaveApi and reports the outcome to the view through a
 * single getAttendRecordFinished callback. The request passes through
 * RxUtil.rxHttpSchedulerHelper, is subscribed with a LoadingHttpSubscribe built with the view, and
 * the subscription is handed to addSubscribe from RxPresenter.
 */
package com.garlanix.tg.teacher.leave.presenter;

import com.garlanix.tg.teacher.api.LeaveApi;
import com.garlanix.tg.teacher.http.RxUtil;
import com.garlanix.tg.teacher.http.client.LoadingHttpSubscribe;
import com.garlanix.tg.teacher.leave.contract.AttendRecordDetailContract;
import com.garlanix.tg.teacher.leave.model.AttendRecordDetail;
import com.garlanix.tg.teacher.mvp.Result;
import com.garlanix.tg.teacher.mvp.RxPresenter;

import javax.inject.Inject;

public class AttendRecordDetailPresenter extends RxPresenter<AttendRecordDetailContract.View>
        implements AttendRecordDetailContract.Presenter {

    private LeaveApi leaveApi;

    @Inject
    public AttendRecordDetailPresenter(LeaveApi leaveApi) {
        this.leaveApi = leaveApi;
    }

    /**
     * A network error reports false with the exception message. A response whose result is null
     * also reports false, with the server message, so the view receives a record only when the
     * flag is true.
     */
    @Override
    public void getAttendRecord(long id) {
        addSubscribe(leaveApi.getAttendRecordDetail(id)
                .compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new LoadingHttpSubscribe<Result<AttendRecordDetail>>(mView, "") {
                    @Override
                    public void onFailed(Throwable e) {
                        mView.getAttendRecordFinished(false, null, e.getMessage());
                    }

                    @Override
                    public void onSucceed(Result<AttendRecordDetail> response) {
                        if (response.getResult() != null) {
                            mView.getAttendRecordFinished(true, response.getResult(), response.getMessage());
                        } else {
                            mView.getAttendRecordFinished(false, null, response.getMessage());
                        }
                    }
                })
        );
    }
}
