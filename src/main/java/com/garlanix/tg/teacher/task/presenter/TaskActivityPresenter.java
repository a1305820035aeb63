/*
 * Loads the sub-search base data for the task screen. getSubSearchBase requests it through the
 * injected HomeApi and applies RxUtil's scheduler helper. It hands the subscription to
 * addSubscribe and reports the outcome to the view through the single callback
 * getSubSearchBaseSuccess, whose boolean separates success from failure.
 */
package com.garlanix.tg.teacher.task.presenter;

import android.app.Activity;

import com.garlanix.tg.teacher.api.HomeApi;
import com.garlanix.tg.teacher.http.RequestErrorFactory;
import com.garlanix.tg.teacher.http.RxUtil;
import com.garlanix.tg.teacher.http.client.HttpSubscribe;
import com.garlanix.tg.teacher.mvp.Result;
import com.garlanix.tg.teacher.mvp.RxPresenter;
import com.garlanix.tg.teacher.task.bean.SubSearchBaseBean;
import com.garlanix.tg.teacher.task.contract.TaskActivityContract;

import javax.inject.Inject;

public class TaskActivityPresenter extends RxPresenter<TaskActivityContract.View> implements TaskActivityContract.Presenter {

    private HomeApi mHomeApi;

    @Inject
    public TaskActivityPresenter(HomeApi api) {
        mHomeApi = api;
    }


    @Override
    public void getSubSearchBase(Activity activity) {
        addSubscribe(mHomeApi.getSubSearchBase()
                .compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new HttpSubscribe<Result<SubSearchBaseBean>>(activity) {
                    @Override
                    public void onFailed(Throwable e) {
                        // The view is called only while isAttach() holds. On failure the payload
                        // is null and the error object is built from the throwable.
                        if (isAttach()) {
                            mView.getSubSearchBaseSuccess(false, null, RequestErrorFactory.createRequestError(e));
                        }
                    }

                    @Override
                    public void onSucceed(Result<SubSearchBaseBean> bean) {
                        if (isAttach()) {
                            // The response code is not checked here, so any response that arrives
                            // is reported as success with bean.getResult(), which may be null, and
                            // a null error.
                            mView.getSubSearchBaseSuccess(true, bean.getResult(), null);
                        }
                    }
                }));
    }
}
