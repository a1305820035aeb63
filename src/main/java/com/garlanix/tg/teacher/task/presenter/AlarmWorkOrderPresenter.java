/*
 * Requests one page of alarm work orders, filtered by status, school, keyword, message type,
 * message source and a begin/end time. The response is sent to the view through
 * getWarnWorkOrderSuccess. The request is composed with RxUtil.rxHttpSchedulerHelper(), subscribed
 * with an HttpSubscribe bound to the Activity, and registered through addSubscribe.
 */
package com.garlanix.tg.teacher.task.presenter;

import android.app.Activity;

import com.garlanix.tg.teacher.api.HomeApi;
import com.garlanix.tg.teacher.http.RequestErrorFactory;
import com.garlanix.tg.teacher.http.RxUtil;
import com.garlanix.tg.teacher.http.client.HttpSubscribe;
import com.garlanix.tg.teacher.http.model.HttpPager;
import com.garlanix.tg.teacher.mvp.Result;
import com.garlanix.tg.teacher.mvp.RxPresenter;
import com.garlanix.tg.teacher.task.bean.RvAlarmWorkOrderBean;
import com.garlanix.tg.teacher.task.contract.AlarmWorkOrderContract;

import javax.inject.Inject;

public class AlarmWorkOrderPresenter extends RxPresenter<AlarmWorkOrderContract.View>
        implements AlarmWorkOrderContract.Presenter {

    private HomeApi mHomeApi;


    @Inject
    public AlarmWorkOrderPresenter(HomeApi mHomeApi) {
        this.mHomeApi = mHomeApi;
    }


    /**
     * 告警工单列表
     */
    @Override
    public void getWarnWorkOrder(Activity activity, String status, String schoolId, String prePage, String pageSize,
                                 String keyword, String messageType, String messageSource, String beginTime, String endTime) {
        // All nine filter and paging values are strings, passed in the same order as the
        // parameters. Null or empty values are not removed here, so the caller decides which
        // filters are active.
        addSubscribe(mHomeApi.getWarnWorkOrder(status, schoolId, prePage, pageSize, keyword, messageType, messageSource, beginTime, endTime)
                .compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new HttpSubscribe<Result<HttpPager<RvAlarmWorkOrderBean>>>(activity) {
                    @Override
                    public void onFailed(Throwable error) {
                        if (isAttach()) {
                            // On failure the view gets false, null and the error mapped by
                            // RequestErrorFactory, but only while isAttach() is true.
                            mView.getWarnWorkOrderSuccess(false, null, RequestErrorFactory.createRequestError(error));
                        }
                    }

                    @Override
                    public void onSucceed(Result<HttpPager<RvAlarmWorkOrderBean>> data) {
                        if (isAttach()) {
                            // The view receives the HttpPager wrapper from data.getResult(), not a
                            // bare list of RvAlarmWorkOrderBean.
                            mView.getWarnWorkOrderSuccess(true, data.getResult(), null);
                        }
                    }
                })
        );
    }

}
