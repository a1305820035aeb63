/*
 * Fetches one task's detail and submits a task. Both calls go through a HomeApi that
 * ServiceGenerager.createHomeApi() returns on each call, because no API is injected here. Both
 * requests use RxUtil's scheduler helper and a LoadingHttpSubscribe built from mView, and both
 * subscriptions are passed to addSubscribe. Each callback reaches the view only while isAttach()
 * holds.
 */
package com.garlanix.tg.teacher.task.presenter;

import com.garlanix.tg.teacher.http.RequestErrorFactory;
import com.garlanix.tg.teacher.http.RxUtil;
import com.garlanix.tg.teacher.http.client.LoadingHttpSubscribe;
import com.garlanix.tg.teacher.mvp.Result;
import com.garlanix.tg.teacher.mvp.RxPresenter;
import com.garlanix.tg.teacher.mvp.service.ServiceGenerager;
import com.garlanix.tg.teacher.task.bean.TaskDetailBean;
import com.garlanix.tg.teacher.task.bean.TaskSubmitBean;
import com.garlanix.tg.teacher.task.contract.TaskDetailContract;

public class TaskDetailPresenter extends RxPresenter<TaskDetailContract.View> implements TaskDetailContract.Presenter {
    @Override
    public void getTaskDetail(long xid) {
        addSubscribe(ServiceGenerager.createHomeApi().getTaskDetail(xid)
                .compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new LoadingHttpSubscribe<Result<TaskDetailBean>>(mView) {
                    @Override
                    public void onFailed(Throwable e) {
                        if (isAttach()) {
                            // A failed fetch reports false, a null detail and an error built from
                            // the throwable.
                            mView.getTaskDetailFinish(false, null, RequestErrorFactory.createRequestError(e));
                        }
                    }

                    @Override
                    public void onSucceed(Result<TaskDetailBean> bean) {
                        if (isAttach()) {
                            // Success passes bean.getResult() without checking the response code.
                            mView.getTaskDetailFinish(true, bean.getResult(), null);
                        }
                    }
                }));
    }

    @Override
    public void taskSumbit(TaskSubmitBean taskSubmitBean) {
        addSubscribe(ServiceGenerager.createHomeApi().taskSumbit(taskSubmitBean)
                .compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new LoadingHttpSubscribe<Result>(mView) {
                    @Override
                    public void onFailed(Throwable e) {
                        // A failed submission is not reported through taskSumbitFinish. Only the
                        // exception's message is shown as a toast, so the view never receives a
                        // false result for this call.
                        if (isAttach()) {
                            mView.showToast(e.getMessage());
                        }
                    }

                    @Override
                    public void onSucceed(Result bean) {
                        if (isAttach()) {
                            // Success always reports true with a null second argument, and the
                            // response body is not read.
                            mView.taskSumbitFinish(true, null);
                        }
                    }
                }));
    }
}
