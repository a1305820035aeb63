/*
 * Fetches one page of attendance records for a date through LeaveApi and delivers either the list
 * or the failure to the view through onLoadingSucceed. The request passes through
 * RxUtil.rxHttpSchedulerHelper, is subscribed with a plain HttpSubscribe, and is registered with
 * addSubscribe.
 */
package com.garlanix.tg.teacher.leave.presenter;

import com.garlanix.tg.teacher.api.LeaveApi;
import com.garlanix.tg.teacher.http.RequestErrorFactory;
import com.garlanix.tg.teacher.http.RxUtil;
import com.garlanix.tg.teacher.http.client.HttpSubscribe;
import com.garlanix.tg.teacher.http.model.HttpPager;
import com.garlanix.tg.teacher.leave.contract.AttendRecordContract;
import com.garlanix.tg.teacher.leave.model.AttendRecordListBean;
import com.garlanix.tg.teacher.mvp.Result;
import com.garlanix.tg.teacher.mvp.RxPresenter;

import java.util.ArrayList;

import javax.inject.Inject;

public class AttendRecordPresenter extends RxPresenter<AttendRecordContract.View>
        implements AttendRecordContract.Presenter {

    private LeaveApi leaveApi;

    @Inject
    public AttendRecordPresenter(LeaveApi leaveApi) {
        this.leaveApi = leaveApi;
    }

    /**
     * date, pageIndex and pageSize go to the API unchanged; nothing here checks their range or
     * format.
     */
    @Override
    public void getAttendRecordList(String date, int pageIndex, int pageSize) {
        addSubscribe(leaveApi.getAttendRecordList(date,pageIndex,pageSize)
                .compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new HttpSubscribe<Result<HttpPager<AttendRecordListBean>>>() {

                    @Override
                    public void onFailed(Throwable e) {
                        // On failure the view is called only when isAttach() is true. The call
                        // passes the raw exception as the second argument and the error built by
                        // RequestErrorFactory as the third.
                        if (isAttach()) {
                            mView.onLoadingSucceed(false, e, RequestErrorFactory.createRequestError(e));
                        }
                    }

                    @Override
                    public void onSucceed(Result<HttpPager<AttendRecordListBean>> response) {
                        if (response.getResult() != null) {
                            mView.onLoadingSucceed(true, response.getResult().getList(), null);
                        } else {
                            // A null result is reported as a failure with an empty list and no
                            // error object, so the view still gets a non-null list in this case.
                            mView.onLoadingSucceed(false, new ArrayList<>(), null);
                        }
                    }
                })
        );
    }
}
