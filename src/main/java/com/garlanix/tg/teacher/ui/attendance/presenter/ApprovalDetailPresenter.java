/*
 * Sends an approval, a refusal or a detail lookup for one approval record to HomeApi, and reports
 * each outcome to the attached ApprovalDetailContract.View. Each method follows the same path:
 * build the request, compose it with RxUtil.rxHttpSchedulerHelper(), subscribe with an
 * HttpSubscribe bound to the calling Activity, and register the subscription through addSubscribe.
 * Results reach the view only while isAttach() is true. The single HomeApi instance is injected
 * once and shared by all three calls.
 */
package com.garlanix.tg.teacher.ui.attendance.presenter;

import android.app.Activity;

import com.garlanix.tg.teacher.api.HomeApi;
import com.garlanix.tg.teacher.http.RequestErrorFactory;
import com.garlanix.tg.teacher.http.RxUtil;
import com.garlanix.tg.teacher.http.client.HttpSubscribe;
import com.garlanix.tg.teacher.mvp.Result;
import com.garlanix.tg.teacher.mvp.RxPresenter;
import com.garlanix.tg.teacher.ui.attendance.bean.ApprovalBean;
import com.garlanix.tg.teacher.ui.attendance.contract.ApprovalDetailContract;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * 审批详情
 */

public class ApprovalDetailPresenter extends RxPresenter<ApprovalDetailContract.View> implements ApprovalDetailContract.Presenter {


    /**
     * Injected through the constructor and used by every request in this presenter; it is not
     * reassigned afterwards.
     */
    private HomeApi workBenchSearchApi;

    @Inject
    public ApprovalDetailPresenter(HomeApi workBenchSearchApi) {
        this.workBenchSearchApi = workBenchSearchApi;
    }

    /**
     * Builds a four-key body and posts it through generalRequestBody; for id "12", remark "ok" and
     * confirmFlag "1" the map is {id=12, approveRemark=ok, oldFlag=0, confirmFlag=1}.
     */
    @Override
    public void getMakeUpApproved(Activity activity, String id, String approveRemark, String confirmFlag) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("approveRemark", approveRemark);
        // oldFlag is always sent as the string "0" and cannot be set by the caller.
        map.put("oldFlag", "0");
        map.put("confirmFlag", confirmFlag);

        // The subscription is handed to addSubscribe so the presenter keeps it together with its
        // other subscriptions.
        addSubscribe(workBenchSearchApi.getMakeUpApproved(generalRequestBody(map))
                .compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new HttpSubscribe<Result<ApprovalBean>>(activity) {

                    @Override
                    public void onFailed(Throwable e) {
                        // Without this check a response arriving after the view has gone would
                        // call into mView.
                        if (isAttach()) {
                            // On failure the view callback runs before the toast, the reverse of
                            // the order in the other two methods.
                            mView.getMakeUpApprovedSuccess(false, null, null, RequestErrorFactory.createRequestError(e));
                            mView.showToast(e.getMessage());
                        }
                    }

                    @Override
                    public void onSucceed(Result<ApprovalBean> response) {
                        if (isAttach()) {
                            // Unlike the other callbacks, this one passes the whole Result as well
                            // as its unwrapped payload, so the view can read fields beyond
                            // getResult().
                            mView.getMakeUpApprovedSuccess(true, response, response.getResult(), null);
                        }
                    }
                }));

    }

    /**
     * Refusal sends only id and approveRemark, with no oldFlag or confirmFlag keys.
     */
    @Override
    public void getMakeUprefuse(Activity activity, String id, String approveRemark) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("approveRemark", approveRemark);
        addSubscribe(
                workBenchSearchApi.getMakeUprefuse(generalRequestBody(map))
                        .compose(RxUtil.rxHttpSchedulerHelper())
                        .subscribe(new HttpSubscribe<Result<ApprovalBean>>(activity) {
                            @Override
                            public void onFailed(Throwable e) {
                                if (isAttach()) {
                                    mView.showToast(e.getMessage());
                                    mView.getMakeUprefuseSuccess(false, null, RequestErrorFactory.createRequestError(e));
                                }
                            }

                            @Override
                            public void onSucceed(Result<ApprovalBean> response) {
                                if (isAttach()) {
                                    mView.getMakeUprefuseSuccess(true, response.getResult(), null);
                                }
                            }
                        })
        );
    }

    /**
     * The id is passed straight to the API call rather than wrapped in a request body, unlike the
     * two methods above.
     */
    @Override
    public void getSuperviseLisDetailtGet(Activity activity, String id) {
        addSubscribe(
                workBenchSearchApi.getSuperviseLisDetailtGet(id)
                        .compose(RxUtil.rxHttpSchedulerHelper())
                        .subscribe(new HttpSubscribe<Result<ApprovalBean>>(activity) {
                            @Override
                            public void onFailed(Throwable e) {
                                if (isAttach()) {
                                    mView.showToast(e.getMessage());
                                    mView.getSuperviseLisDetailtGetSuccess(false, null, RequestErrorFactory.createRequestError(e));
                                }
                            }

                            @Override
                            public void onSucceed(Result<ApprovalBean> response) {
                                if (isAttach()) {
                                    mView.getSuperviseLisDetailtGetSuccess(true, response.getResult(), null);
                                }
                            }
                        })
        );
    }

}
