/*
 * Presenter that loads the students who can see one daily post, identified by dailyId, through an
 * injected DynamicApi. The response type is VisibleStudentsBean itself rather than a wrapped
 * Result, so the whole bean, not its inner payload, is what the view gets. Both callbacks check
 * isAttach before touching mView.
 */
package com.garlanix.tg.teacher.dynamic.presenter;

import com.garlanix.tg.teacher.api.DynamicApi;
import com.garlanix.tg.teacher.dynamic.contract.VisibleStudentsContract;
import com.garlanix.tg.teacher.dynamic.model.VisibleStudentsBean;
import com.garlanix.tg.teacher.http.RequestErrorFactory;
import com.garlanix.tg.teacher.http.RxUtil;
import com.garlanix.tg.teacher.http.client.HttpSubscribe;
import com.garlanix.tg.teacher.mvp.RxPresenter;

import javax.inject.Inject;

public class VisibleStudentsPresenter extends RxPresenter<VisibleStudentsContract.View> implements VisibleStudentsContract.Presenter {
    private DynamicApi mDynamicApi;

    @Inject
    public VisibleStudentsPresenter(DynamicApi api) {
        this.mDynamicApi = api;
    }

    @Override
    public void getVisibleStudentsList(String dailyId) {
        addSubscribe(mDynamicApi.getVisibleStudentsList(dailyId)
                .compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new HttpSubscribe<VisibleStudentsBean>() {

                    @Override
                    public void onSucceed(VisibleStudentsBean result) {
                        if (isAttach()) {
                            // A reply whose inner result is null counts as failure and carries no
                            // error object.
                            if (result.getResult() != null){
                               mView.getVisibleStudentsListFinish(true,result,null);
                            }else {
                                mView.getVisibleStudentsListFinish(false,null,null);
                            }
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        if (isAttach()) {
                            // Network or parse failures reach the view as an error built by
                            // RequestErrorFactory.
                            mView.getVisibleStudentsListFinish(false, null, RequestErrorFactory.createRequestError(e));
                        }
                    }
                }));
    }
}
