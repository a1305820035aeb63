/*
 * Drives the card-replacement application screen. It submits an application, runs a check request
 * keyed by id, and fetches a single application by id. Unlike the attendance presenters, it
 * receives a HomeApi through its @Inject constructor and never opens a loading dialog itself.
 * Instead, each method passes the caller's Activity to HttpSubscribe. Every request goes through
 * RxUtil's HTTP transformer and is registered with addSubscribe. Each reports back, only while the
 * view is attached, through a Success callback carrying a flag, the payload and a
 * RequestErrorFactory error.
 */
package com.garlanix.tg.teacher.ui.attendance.presenter;

import android.app.Activity;

import com.garlanix.tg.teacher.api.HomeApi;
import com.garlanix.tg.teacher.http.RequestErrorFactory;
import com.garlanix.tg.teacher.http.RxUtil;
import com.garlanix.tg.teacher.http.client.HttpSubscribe;
import com.garlanix.tg.teacher.mvp.Result;
import com.garlanix.tg.teacher.mvp.RxPresenter;
import com.garlanix.tg.teacher.ui.attendance.bean.CardReplacementBean;
import com.garlanix.tg.teacher.ui.attendance.bean.CheckToMakeUpBean;
import com.garlanix.tg.teacher.ui.attendance.contract.CardReplacementApplicationContract;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * 补卡申请Presenter
 *
 */
public class CardReplacementApplicationPresenter extends RxPresenter<CardReplacementApplicationContract.View> implements
        CardReplacementApplicationContract.Presenter {

    /**
     * Set only by the constructor, and used by all three requests.
     */
    private HomeApi workBenchSearchApi;

    @Inject
    public CardReplacementApplicationPresenter(HomeApi workBenchSearchApi) {
        this.workBenchSearchApi = workBenchSearchApi;
    }

    /**
     * Builds a three-entry map from courseTimetableId, remark and checkInTime exactly as given;
     * HashMap keeps null values, so nulls are sent too. generalRequestBody wraps the map as the
     * body. The returned CardReplacementBean arrives through getMakeUApplySuccess.
     */
    @Override
    public void getMakeUApply(Activity activity, String courseTimetableId, String remark, String checkInTime) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("courseTimetableId", courseTimetableId);
        params.put("remark", remark);
        params.put("checkInTime", checkInTime);
        addSubscribe(workBenchSearchApi.getMakeUApply(generalRequestBody(params)).compose(RxUtil.rxHttpSchedulerHelper()).
                subscribe(new HttpSubscribe<Result<CardReplacementBean>>(activity) {
                    @Override
                    public void onFailed(Throwable throwable) {
                        if (isAttach()) {
                            // On failure the toast with the throwable's message appears first. The
                            // view then receives false, a null bean and the error.
                            mView.showToast(throwable.getMessage());
                            mView.getMakeUApplySuccess(false, null,
                                    RequestErrorFactory.createRequestError(throwable));
                        }
                    }

                    @Override
                    public void onSucceed(Result<CardReplacementBean> response) {
                        if (isAttach()) {
                            mView.getMakeUApplySuccess(true, response.getResult(), null);
                        }
                    }
                }));
    }

    /**
     * Sends the id string unchanged and delivers a CheckToMakeUpBean through
     * getMakeUCheckToMakeUpSuccess.
     */
    @Override
    public void getMakeUCheckToMakeUp(Activity activity, String id) {
        addSubscribe(workBenchSearchApi.getMakeUCheckToMakeUp(id).compose(RxUtil.rxHttpSchedulerHelper()).
                subscribe(new HttpSubscribe<Result<CheckToMakeUpBean>>(activity) {
                    @Override
                    public void onFailed(Throwable throwable) {
                        if (isAttach()) {
                            mView.showToast(throwable.getMessage());
                            mView.getMakeUCheckToMakeUpSuccess(false, null,
                                    RequestErrorFactory.createRequestError(throwable));
                        }
                    }

                    @Override
                    public void onSucceed(Result<CheckToMakeUpBean> response) {
                        if (isAttach()) {
                            mView.getMakeUCheckToMakeUpSuccess(true, response.getResult(), null);
                        }
                    }
                }));
    }

    /**
     * Fetches one application by id. It yields the same CardReplacementBean type as getMakeUApply
     * but reports through its own callback, getMakeUpGetSuccess.
     */
    @Override
    public void getMakeUpGet(Activity activity, String id) {
        addSubscribe(workBenchSearchApi.getMakeUpGet(id).compose(RxUtil.rxHttpSchedulerHelper()).
                subscribe(new HttpSubscribe<Result<CardReplacementBean>>(activity) {
                    @Override
                    public void onFailed(Throwable throwable) {
                        if (isAttach()) {
                            mView.showToast(throwable.getMessage());
                            mView.getMakeUpGetSuccess(false, null,
                                    RequestErrorFactory.createRequestError(throwable));
                        }
                    }

                    @Override
                    public void onSucceed(Result<CardReplacementBean> response) {
                        if (isAttach()) {
                            mView.getMakeUpGetSuccess(true, response.getResult(), null);
                        }
                    }
                }));
    }
}
