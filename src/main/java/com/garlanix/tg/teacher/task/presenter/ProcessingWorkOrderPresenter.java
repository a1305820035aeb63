/*
 * Sends one operation on an alarm work order through HomeApi.getOperation and reports the outcome
 * to the view through getOperationSuccess. The request is composed with
 * RxUtil.rxHttpSchedulerHelper(), subscribed with an HttpSubscribe, and registered through
 * addSubscribe.
 */
package com.garlanix.tg.teacher.task.presenter;

import android.app.Activity;

import com.garlanix.tg.teacher.api.HomeApi;
import com.garlanix.tg.teacher.http.RequestErrorFactory;
import com.garlanix.tg.teacher.http.RxUtil;
import com.garlanix.tg.teacher.http.client.HttpSubscribe;
import com.garlanix.tg.teacher.mvp.Result;
import com.garlanix.tg.teacher.mvp.RxPresenter;
import com.garlanix.tg.teacher.task.contract.ProcessingWorkOrderContract;

import javax.inject.Inject;

public class ProcessingWorkOrderPresenter extends RxPresenter<ProcessingWorkOrderContract.View>
        implements ProcessingWorkOrderContract.Presenter {

    /**
     * Injected API; set once in the constructor.
     */
    private HomeApi mHomeApi;


    @Inject
    public ProcessingWorkOrderPresenter(HomeApi mHomeApi) {
        this.mHomeApi = mHomeApi;
    }


    /**
     * 告警工单操作
     */
    @Override
    public void getOperation(Activity activity, String workOrderId, int operationType, String message) {
        // workOrderId, operationType and message are forwarded unchanged. The HttpSubscribe here
        // is created with its no-argument constructor, so no Activity is handed to it.
        addSubscribe(mHomeApi.getOperation(workOrderId, operationType, message)
                .compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new HttpSubscribe<Result>() {
                    @Override
                    public void onFailed(Throwable error) {
                        if (isAttach()) {
                            // Failure sends false, null and the RequestErrorFactory error while
                            // isAttach() is true.
                            mView.getOperationSuccess(false, null, RequestErrorFactory.createRequestError(error));
                        }
                    }

                    @Override
                    public void onSucceed(Result data) {
                        if (isAttach()) {
                            // Success passes the whole Result, not data.getResult().
                            mView.getOperationSuccess(true, data, null);
                        }
                    }
                })
        );
    }

}
