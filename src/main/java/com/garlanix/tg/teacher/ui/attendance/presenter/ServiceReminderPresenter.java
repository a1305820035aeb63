/*
 * Loads one page of notification entries from HomeApi and reports it to the ServiceReminder view.
 * getNotifyList applies the RxUtil scheduler transformer and registers the subscription with
 * addSubscribe. On failure it shows the exception message as a toast, then reports failure. On
 * success it passes on the paged result unwrapped from Result. Both paths do nothing once
 * isAttach() is false.
 */
package com.garlanix.tg.teacher.ui.attendance.presenter;

import com.garlanix.tg.teacher.api.HomeApi;
import com.garlanix.tg.teacher.http.RequestErrorFactory;
import com.garlanix.tg.teacher.http.RxUtil;
import com.garlanix.tg.teacher.http.client.HttpSubscribe;
import com.garlanix.tg.teacher.http.model.HttpPager;
import com.garlanix.tg.teacher.mvp.Result;
import com.garlanix.tg.teacher.mvp.RxPresenter;
import com.garlanix.tg.teacher.ui.attendance.bean.NotifyListBean;
import com.garlanix.tg.teacher.ui.attendance.contract.ServiceReminderContract;

import javax.inject.Inject;

public class ServiceReminderPresenter extends RxPresenter<ServiceReminderContract.View> implements ServiceReminderContract.Presenter {
    private HomeApi workBenchSearchApi;

    @Inject
    public ServiceReminderPresenter(HomeApi workBenchSearchApi) {
        this.workBenchSearchApi = workBenchSearchApi;
    }


    @Override
    public void getNotifyList(String pagenum, String pagesize) {
        addSubscribe(workBenchSearchApi.getNotifyList(pagenum, pagesize)
                .compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new HttpSubscribe<Result<HttpPager<NotifyListBean>>>() {
                    @Override
                    public void onFailed(Throwable e) {
                        if (isAttach()) {
                            // The toast text is the raw exception message, which Throwable allows
                            // to be null.
                            mView.showToast(e.getMessage());
                            mView.getNotifyListSuccess(false, null, RequestErrorFactory.createRequestError(e));
                        }
                    }

                    @Override
                    public void onSucceed(Result<HttpPager<NotifyListBean>> response) {
                        if (isAttach())
                            mView.getNotifyListSuccess(true, response.getResult(), null);
                    }
                }));
    }
}
