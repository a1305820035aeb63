/*
 * Loads class attendance statistic details for the monthly calendar view. The caller's parameter
 * map is sent to getClassStatisticDetail on the attendance API, and the resulting
 * ClassStatisticDetailBean is returned through getAttendanceMonthFinish. Both outcomes follow the
 * same show-dialog, subscribe, dismiss-and-report sequence as the other attendance presenters.
 */
package com.garlanix.tg.teacher.ui.attendance.presenter;

import com.garlanix.tg.teacher.http.RequestErrorFactory;
import com.garlanix.tg.teacher.http.RxUtil;
import com.garlanix.tg.teacher.http.client.HttpSubscribe;
import com.garlanix.tg.teacher.mvp.Result;
import com.garlanix.tg.teacher.mvp.RxPresenter;
import com.garlanix.tg.teacher.mvp.service.ServiceGenerager;
import com.garlanix.tg.teacher.ui.attendance.bean.ClassStatisticDetailBean;
import com.garlanix.tg.teacher.ui.attendance.contract.ClassStatisticsDetailContract;

import java.util.HashMap;

/**
 * 考勤日历月统计
 *
 */
public class ClassStatisticsDetailPresenter extends RxPresenter<ClassStatisticsDetailContract.View> implements ClassStatisticsDetailContract.Presenter {

    @Override
    public void getAttendanceMonth(HashMap<String,Object> param) {
        // The dialog opened here is closed only from the callbacks below, and only while the view
        // is attached.
        mView.showLoadingDialog("");
        addSubscribe(ServiceGenerager.createAttendanceApi().getClassStatisticDetail(param)
                .compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new HttpSubscribe<Result<ClassStatisticDetailBean>>() {
                    @Override
                    public void onFailed(Throwable throwable) {
                        if (isAttach()) {
                            mView.dismissLoadingDialog();
                            mView.getAttendanceMonthFinish(false, null,
                                    RequestErrorFactory.createRequestError(throwable));
                            // The toast comes after the Finish callback, so the view already holds
                            // the error object when the message appears.
                            mView.showToast(throwable.getMessage());
                        }
                    }

                    @Override
                    public void onSucceed(Result<ClassStatisticDetailBean> response) {
                        if (isAttach()) {
                            mView.dismissLoadingDialog();
                            mView.getAttendanceMonthFinish(true, response.getResult(), null);
                        }
                    }
                }));
    }
}
