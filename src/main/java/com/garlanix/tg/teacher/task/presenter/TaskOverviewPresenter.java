/*
 * Serves the task overview screen with two requests on the injected HomeApi: the list of
 * assignment executor teachers and a filtered, paged data summary. Each request applies RxUtil's
 * scheduler helper, goes to addSubscribe, and reports through one view callback whose boolean
 * marks success. The view is touched only while isAttach() holds. A transport failure yields a
 * built error object, and a response whose code is not 200 yields false with both the payload and
 * the error null.
 */
package com.garlanix.tg.teacher.task.presenter;

import android.app.Activity;

import com.garlanix.tg.teacher.api.HomeApi;
import com.garlanix.tg.teacher.http.RequestErrorFactory;
import com.garlanix.tg.teacher.http.RxUtil;
import com.garlanix.tg.teacher.http.client.HttpSubscribe;
import com.garlanix.tg.teacher.mvp.Result;
import com.garlanix.tg.teacher.mvp.RxPresenter;
import com.garlanix.tg.teacher.task.bean.DataSummaryBean;
import com.garlanix.tg.teacher.task.contract.TaskOverviewContract;

import java.util.ArrayList;

import javax.inject.Inject;

public class TaskOverviewPresenter extends RxPresenter<TaskOverviewContract.View> implements TaskOverviewContract.Presenter {

    private HomeApi mHomeApi;

    @Inject
    public TaskOverviewPresenter(HomeApi api) {
        mHomeApi = api;
    }


    @Override
    public void getQueryAssignmentExecutorList(Activity activity) {
        // The request takes no arguments. The result is an ArrayList of
        // DataSummaryBean.TeacherList.
        addSubscribe(mHomeApi.getQueryAssignmentExecutorList()
                .compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new HttpSubscribe<Result<ArrayList<DataSummaryBean.TeacherList>>>(activity) {
                    @Override
                    public void onFailed(Throwable e) {
                        if (isAttach()) {
                            // A request failure on this call is reported through
                            // getQueryAssignmentExecutorListSuccess, with a built error object.
                            mView.getQueryAssignmentExecutorListSuccess(false, null, RequestErrorFactory.createRequestError(e));
                        }
                    }

                    @Override
                    public void onSucceed(Result<ArrayList<DataSummaryBean.TeacherList>> bean) {
                        if (isAttach()) {
                            // Only code 200 delivers the list. Any other code, such as 500,
                            // becomes (false, null, null), so the view must handle a failure that
                            // has no error object.
                            if (bean.getCode() == 200) {
                                mView.getQueryAssignmentExecutorListSuccess(true, bean.getResult(), null);
                            } else {
                                mView.getQueryAssignmentExecutorListSuccess(false, null, null);
                            }

                        }
                    }
                }));
    }

    /**
     * All filters and paging values are strings and are passed unchanged, in this order, to
     * HomeApi.getDataSummary. Nothing here checks, trims or converts them, including null or empty
     * values.
     */
    @Override
    public void getDataSummary(Activity activity,
                               String keyWord,
                               String executorTeacherId,
                               String finishStatus,
                               String startTime,
                               String endTime,
                               String timeFormatType,
                               String page,
                               String pageSize) {

        addSubscribe(mHomeApi.getDataSummary(keyWord, executorTeacherId, finishStatus, startTime, endTime, timeFormatType, page, pageSize)
                .compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new HttpSubscribe<Result<DataSummaryBean>>(activity) {
                    @Override
                    public void onFailed(Throwable e) {
                        if (isAttach()) {
                            // A transport failure builds the error object from the throwable, the
                            // same way the executor list request does.
                            mView.getDataSummarySuccess(false, null, RequestErrorFactory.createRequestError(e));
                        }
                    }

                    @Override
                    public void onSucceed(Result<DataSummaryBean> bean) {
                        if (isAttach()) {
                            // Only code 200 delivers the DataSummaryBean. Any other code gives
                            // (false, null, null), so a false result may carry no error object.
                            if (bean.getCode() == 200) {
                                mView.getDataSummarySuccess(true, bean.getResult(), null);
                            } else {
                                mView.getDataSummarySuccess(false, null, null);
                            }

                        }
                    }
                }));
    }
}
