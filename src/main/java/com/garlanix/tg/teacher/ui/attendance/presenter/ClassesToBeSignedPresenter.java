/*
 * Loads resign-list data from HomeApi for one school and page and hands the outcome back to the
 * view through one of two callbacks. Both public methods send the same getResignList request with
 * the same arguments. They differ only in which callback receives the outcome:
 * getResignListSuccess or getResignListSuccess1. That lets one view run two loads and tell them
 * apart. Each subscription is registered with addSubscribe after the RxUtil scheduler transformer
 * is applied, and results reach the view only while isAttach() reports an attached view.
 */
package com.garlanix.tg.teacher.ui.attendance.presenter;

import android.app.Activity;

import com.garlanix.tg.teacher.api.HomeApi;
import com.garlanix.tg.teacher.http.RequestErrorFactory;
import com.garlanix.tg.teacher.http.RxUtil;
import com.garlanix.tg.teacher.http.client.HttpSubscribe;
import com.garlanix.tg.teacher.mvp.Result;
import com.garlanix.tg.teacher.mvp.RxPresenter;
import com.garlanix.tg.teacher.ui.attendance.bean.ResignListBean;
import com.garlanix.tg.teacher.ui.attendance.contract.ClassesToBeSignedContract;

import javax.inject.Inject;

public class ClassesToBeSignedPresenter extends RxPresenter<ClassesToBeSignedContract.View> implements ClassesToBeSignedContract.Presenter {
    /**
     * HomeApi comes from the injected constructor and is the only source of requests in this
     * presenter.
     */
    private HomeApi workBenchSearchApi;

    @Inject
    public ClassesToBeSignedPresenter(HomeApi workBenchSearchApi) {
        this.workBenchSearchApi = workBenchSearchApi;
    }

    @Override
    public void getResignList(Activity consumer, String page, String pagesize, String schoolId) {
        addSubscribe(workBenchSearchApi.getResignList(page, pagesize, schoolId)
                .compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new HttpSubscribe<Result<ResignListBean>>(consumer) {
                    @Override
                    public void onFailed(Throwable e) {
                        // Both paths use the same callback shape: false with null data and an
                        // error from RequestErrorFactory, or true with the result unwrapped from
                        // Result and a null error.
                        if (isAttach())
                            mView.getResignListSuccess(false, null, RequestErrorFactory.createRequestError(e));
                    }

                    @Override
                    public void onSucceed(Result<ResignListBean> response) {
                        if (isAttach())
                            mView.getResignListSuccess(true, response.getResult(), null);
                    }
                }));
    }

    @Override
    public void getResignList1(Activity consumer, String page, String pagesize, String schoolId) {
        addSubscribe(workBenchSearchApi.getResignList(page, pagesize, schoolId)
                .compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new HttpSubscribe<Result<ResignListBean>>(consumer) {
                    @Override
                    public void onFailed(Throwable e) {
                        if (isAttach())
                            mView.getResignListSuccess1(false, null, RequestErrorFactory.createRequestError(e));
                    }

                    @Override
                    public void onSucceed(Result<ResignListBean> response) {
                        if (isAttach())
                            mView.getResignListSuccess1(true, response.getResult(), null);
                    }
                }));
    }
}
