/*
 * Loads one alarm work order's detail and sends operations on that order through HomeApi,
 * reporting each outcome to the view through its own callback. Both methods follow the same path:
 * HomeApi builds the request, RxUtil.rxHttpSchedulerHelper() is composed onto it, an HttpSubscribe
 * bound to the calling Activity subscribes, and the result of subscribe is passed to addSubscribe.
 * The two methods share only mHomeApi and the view, and this class imposes no order between them.
 */
package com.garlanix.tg.teacher.task.presenter;

import android.app.Activity;

import com.garlanix.tg.teacher.api.HomeApi;
import com.garlanix.tg.teacher.http.RequestErrorFactory;
import com.garlanix.tg.teacher.http.RxUtil;
import com.garlanix.tg.teacher.http.client.HttpSubscribe;
import com.garlanix.tg.teacher.mvp.Result;
import com.garlanix.tg.teacher.mvp.RxPresenter;
import com.garlanix.tg.teacher.task.bean.RvAlarmWorkOrderDetailBean;
import com.garlanix.tg.teacher.task.contract.AlarmWorkOrderDetailContract;

import javax.inject.Inject;

public class AlarmWorkOrderDetailPresenter extends RxPresenter<AlarmWorkOrderDetailContract.View>
        implements AlarmWorkOrderDetailContract.Presenter {

    /**
     * Injected API used by both requests; set once in the constructor.
     */
    private HomeApi mHomeApi;


    @Inject
    public AlarmWorkOrderDetailPresenter(HomeApi mHomeApi) {
        this.mHomeApi = mHomeApi;
    }

    /**
     * 获取告警工单详情列表部分
     */
    @Override
    public void getWarnWorkOrder(Activity activity, String workOrderId) {
        // workOrderId is forwarded unchanged, and no null or empty check is made here.
        addSubscribe(mHomeApi.getWarnWorkOrder(workOrderId)
                .compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new HttpSubscribe<Result<RvAlarmWorkOrderDetailBean>>(activity) {
                    @Override
                    public void onFailed(Throwable error) {
                        if (isAttach()) {
                            // Failure sends false, a null bean and the error built by
                            // RequestErrorFactory. Nothing is sent while isAttach() is false.
                            mView.getWarnWorkOrderSuccess(false, null, RequestErrorFactory.createRequestError(error));
                        }
                    }

                    @Override
                    public void onSucceed(Result<RvAlarmWorkOrderDetailBean> data) {
                        if (isAttach()) {
                            mView.getWarnWorkOrderSuccess(true, data.getResult(), null);
                        }
                    }
                })
        );
    }

    /**
     * 告警工单操作
     */
    @Override
    public void getOperation(Activity activity, String workOrderId, int operationType, String message) {
        // operationType and message are forwarded as given. This class does not interpret
        // operationType values.
        addSubscribe(mHomeApi.getOperation(workOrderId, operationType, message)
                .compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new HttpSubscribe<Result>(activity) {
                    @Override
                    public void onFailed(Throwable error) {
                        if (isAttach()) {
                            // The failure shape matches getWarnWorkOrder: false, null data and a
                            // RequestErrorFactory error.
                            mView.getOperationSuccess(false, null, RequestErrorFactory.createRequestError(error));
                        }
                    }

                    @Override
                    public void onSucceed(Result data) {
                        if (isAttach()) {
                            // Unlike getWarnWorkOrder, success passes the whole Result rather than
                            // data.getResult(), so the view receives the wrapper itself.
                            mView.getOperationSuccess(true, data, null);
                        }
                    }
                })
        );
    }

}
