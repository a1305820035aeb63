/*
 * Requests a page of attendance verification records with caller-supplied query parameters and
 * returns it to AttendanceVerifyContract.View. A loading dialog is shown first, the attendance API
 * is created through ServiceGenerager, RxUtil.rxHttpSchedulerHelper() is composed, and
 * addSubscribe registers the subscription. Both callbacks act only while isAttach() is true.
 */
package com.garlanix.tg.teacher.ui.attendance.presenter;

import com.garlanix.tg.teacher.http.RequestErrorFactory;
import com.garlanix.tg.teacher.http.RxUtil;
import com.garlanix.tg.teacher.http.client.HttpSubscribe;
import com.garlanix.tg.teacher.http.model.HttpPager;
import com.garlanix.tg.teacher.mvp.Result;
import com.garlanix.tg.teacher.mvp.RxPresenter;
import com.garlanix.tg.teacher.mvp.service.ServiceGenerager;
import com.garlanix.tg.teacher.ui.attendance.bean.AttendanceVerifyBean;
import com.garlanix.tg.teacher.ui.attendance.contract.AttendanceVerifyContract;

import java.util.HashMap;

public class AttendanceVerifyPresenter extends RxPresenter<AttendanceVerifyContract.View> implements AttendanceVerifyContract.Presenter {


    /**
     * The map goes straight to getAttendanceVerify without generalRequestBody, so paging keys and
     * filters must already be in it.
     */
    @Override
    public void getAttendanceVerify(HashMap<String, Object> map) {

        // Shown before subscribing; the dismiss in each attached callback closes it.
        mView.showLoadingDialog("");
        addSubscribe(
                ServiceGenerager.createAttendanceApi()
                        .getAttendanceVerify(map)
                        .compose(RxUtil.rxHttpSchedulerHelper())
                        .subscribe(new HttpSubscribe<Result<HttpPager<AttendanceVerifyBean>>>() {
                            @Override
                            public void onFailed(Throwable e) {
                                // When detached, neither the dialog dismissal nor the failure
                                // report runs.
                                if (isAttach()) {
                                    mView.dismissLoadingDialog();
                                    mView.showToast(e.getMessage());
                                    mView.getAttendanceVerifyFinish(false, null, RequestErrorFactory.createRequestError(e));
                                }
                            }

                            @Override
                            public void onSucceed(Result<HttpPager<AttendanceVerifyBean>> response) {
                                if (isAttach()) {
                                    mView.dismissLoadingDialog();
                                    mView.getAttendanceVerifyFinish(true, response.getResult(), null);
                                }

                            }
                        }));
    }
}
