/*
 * Loads one page of supervise records from HomeApi and passes the paged result, or a built error,
 * to ApprovalFragmentContract.View. The request is composed with RxUtil.rxHttpSchedulerHelper(),
 * subscribed with an HttpSubscribe tied to the calling Activity, and registered through
 * addSubscribe. The view is touched only while isAttach() reports it attached.
 */
package com.garlanix.tg.teacher.ui.attendance.presenter;

import android.app.Activity;

import com.garlanix.tg.teacher.api.HomeApi;
import com.garlanix.tg.teacher.http.RequestErrorFactory;
import com.garlanix.tg.teacher.http.RxUtil;
import com.garlanix.tg.teacher.http.client.HttpSubscribe;
import com.garlanix.tg.teacher.http.model.HttpPager;
import com.garlanix.tg.teacher.mvp.Result;
import com.garlanix.tg.teacher.mvp.RxPresenter;
import com.garlanix.tg.teacher.ui.attendance.bean.ApprovalBean;
import com.garlanix.tg.teacher.ui.attendance.contract.ApprovalFragmentContract;

import javax.inject.Inject;

/**
 * 审批fragment
 */

public class ApprovalFragmentPresenter extends RxPresenter<ApprovalFragmentContract.View> implements ApprovalFragmentContract.Presenter {
    private HomeApi workBenchSearchApi;

    @Inject
    public ApprovalFragmentPresenter(HomeApi workBenchSearchApi) {
        this.workBenchSearchApi = workBenchSearchApi;
    }

    /**
     * page, pageSize and type go to the API unchanged as strings, for example "1", "10" and a type
     * code; no parsing or range check happens here.
     */
    @Override
    public void getSuperviseListGet(Activity activity, String page, String pageSize, String type) {

        addSubscribe(
                workBenchSearchApi.getSuperviseListGet(page, pageSize, type)
                        .compose(RxUtil.rxHttpSchedulerHelper())
                        .subscribe(new HttpSubscribe<Result<HttpPager<ApprovalBean>>>(activity) {
                            @Override
                            public void onFailed(Throwable e) {
                                // On failure the toast shows e.getMessage() first, then the view
                                // receives false, a null page and the error from
                                // RequestErrorFactory.
                                if (isAttach()) {
                                    mView.showToast(e.getMessage());
                                    mView.getSuperviseListGetSuccess(false, null, RequestErrorFactory.createRequestError(e));
                                }
                            }

                            @Override
                            public void onSucceed(Result<HttpPager<ApprovalBean>> response) {
                                if (isAttach()) {
                                    // On success the view gets the HttpPager payload from
                                    // getResult() and a null error.
                                    mView.getSuperviseListGetSuccess(true, response.getResult(), null);
                                }
                            }
                        })
        );
    }

}
