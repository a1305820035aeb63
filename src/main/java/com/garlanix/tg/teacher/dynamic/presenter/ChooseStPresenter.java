/*
 * Fetches the student list for one course through the injected DynamicApi and reports the outcome
 * in one view callback, getCourseStudentList(success, list, error). On success the error slot is
 * null. On failure the list slot is null and the error is built by RequestErrorFactory. Each
 * request is registered through addSubscribe.
 */
package com.garlanix.tg.teacher.dynamic.presenter;

import com.garlanix.tg.teacher.api.DynamicApi;
import com.garlanix.tg.teacher.dynamic.bean.RightBean;
import com.garlanix.tg.teacher.dynamic.contract.ChooseStContract;
import com.garlanix.tg.teacher.http.RequestErrorFactory;
import com.garlanix.tg.teacher.http.RxUtil;
import com.garlanix.tg.teacher.http.client.HttpSubscribe;
import com.garlanix.tg.teacher.mvp.Result;
import com.garlanix.tg.teacher.mvp.RxPresenter;

import java.util.List;

import javax.inject.Inject;

public class ChooseStPresenter extends RxPresenter<ChooseStContract.View>
        implements ChooseStContract.Presenter {
    /**
     * Set once by the injected constructor and used for every course request.
     */
    private DynamicApi mApi;

    @Inject
    public ChooseStPresenter(DynamicApi api) {
        this.mApi = api;
    }


    @Override
    public void getCourseStudentList(int id) {
        addSubscribe(mApi.getCourseStudentList(id).compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new HttpSubscribe<Result<List<RightBean>>>() {
                    @Override
                    public void onFailed(Throwable e) {
                        mView.getCourseStudentList(false, null, RequestErrorFactory.createRequestError(e));
                    }

                    @Override
                    public void onSucceed(Result<List<RightBean>> result) {
                        // The list is whatever result.getResult() returns and is passed on without
                        // a null check.
                        mView.getCourseStudentList(true, result.getResult(), null);
                    }
                }));
    }
}
