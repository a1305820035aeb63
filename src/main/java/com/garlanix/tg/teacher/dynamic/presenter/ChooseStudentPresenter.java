/*
 * Loads the student list tied to the logged-in teacher and reports it through
 * getLeftTeacherIdSuccess(success, list, error). The teacher id is read from the UserLoginManager
 * singleton when the call is made, not when the presenter is built. Success leaves the error null.
 * Failure leaves the list null and carries an error from RequestErrorFactory.
 */
package com.garlanix.tg.teacher.dynamic.presenter;

import com.garlanix.tg.teacher.UserLoginManager;
import com.garlanix.tg.teacher.api.DynamicApi;
import com.garlanix.tg.teacher.dynamic.bean.LeftStudentBean;
import com.garlanix.tg.teacher.dynamic.contract.ChooseStudentContract;
import com.garlanix.tg.teacher.http.RequestErrorFactory;
import com.garlanix.tg.teacher.http.RxUtil;
import com.garlanix.tg.teacher.http.client.HttpSubscribe;
import com.garlanix.tg.teacher.mvp.Result;
import com.garlanix.tg.teacher.mvp.RxPresenter;

import java.util.List;

import javax.inject.Inject;

public class ChooseStudentPresenter extends RxPresenter<ChooseStudentContract.View> implements ChooseStudentContract.Presenter {
    private DynamicApi mApi;

    @Inject
    public ChooseStudentPresenter(DynamicApi api) {
        this.mApi = api;
    }

    @Override
    public void getLeftTeacherId() {
        // getTeacherListBean() must be non-null here, or the chained getId() throws before any
        // request is built. The id is sent as its String form.
        addSubscribe(mApi.getLeftTeacherIdNew(String.valueOf(UserLoginManager.getInstance().getTeacherListBean().getId()))
                .compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new HttpSubscribe<Result<List<LeftStudentBean>>>() {
                    @Override
                    public void onFailed(Throwable e) {
                        mView.getLeftTeacherIdSuccess(false, null, RequestErrorFactory.createRequestError(e));
                    }

                    @Override
                    public void onSucceed(Result<List<LeftStudentBean>> result) {
                        // The list comes straight from result.getResult() and may be null even on
                        // success.
                        mView.getLeftTeacherIdSuccess(true, result.getResult(), null);
                    }
                }));
    }
}
