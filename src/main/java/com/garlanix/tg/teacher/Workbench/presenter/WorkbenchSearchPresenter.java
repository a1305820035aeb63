/*
 * Runs a keyword search through an injected HomeApi and reports one page of results to the view.
 * Keyword, page and pageSize are passed to the API as strings. The call is tracked by
 * addSubscribe, scheduled by RxUtil's HTTP transformer, and callbacks reach the view only when
 * isAttach() holds.
 */
package com.garlanix.tg.teacher.Workbench.presenter;

import com.garlanix.tg.teacher.Workbench.bean.WorkbenchSearchBean;
import com.garlanix.tg.teacher.Workbench.contract.WorkbenchSearchContract;
import com.garlanix.tg.teacher.api.HomeApi;
import com.garlanix.tg.teacher.http.RequestErrorFactory;
import com.garlanix.tg.teacher.http.RxUtil;
import com.garlanix.tg.teacher.http.client.HttpSubscribe;
import com.garlanix.tg.teacher.http.model.HttpPager;
import com.garlanix.tg.teacher.mvp.Result;
import com.garlanix.tg.teacher.mvp.RxPresenter;

import javax.inject.Inject;

public class WorkbenchSearchPresenter extends RxPresenter<WorkbenchSearchContract.View> implements WorkbenchSearchContract.Presenter {
    private HomeApi workBenchSearchApi;

    @Inject
    public WorkbenchSearchPresenter(HomeApi workBenchSearchApi) {
        this.workBenchSearchApi = workBenchSearchApi;
    }

    @Override
    public void getWorkBenchSearch(String keyWord, String page, String pageSize, boolean isLoad) {
        addSubscribe(workBenchSearchApi.getWorkBenchSearch(keyWord, page, pageSize)
                .compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new HttpSubscribe<Result<HttpPager<WorkbenchSearchBean>>>() {
                    @Override
                    public void onFailed(Throwable e) {
                        if (isAttach()) {
                            // Failure sends a null page with a request error from
                            // RequestErrorFactory; success sends the HttpPager from
                            // response.getResult() with a null error.
                            mView.getWorkBenchSearchSuccess(false, null, RequestErrorFactory.createRequestError(e));
                        }
                    }

                    @Override
                    public void onSucceed(Result<HttpPager<WorkbenchSearchBean>> response) {
                        if (isAttach()) {
                            mView.getWorkBenchSearchSuccess(true, response.getResult(), null);
                        }
                    }
                }));
    }
}
