/*
 * Holds an injected HomeApi for the approval screen's presenter; it defines no requests of its
 * own.
 */
package com.garlanix.tg.teacher.ui.attendance.presenter;

import com.garlanix.tg.teacher.api.HomeApi;
import com.garlanix.tg.teacher.mvp.RxPresenter;
import com.garlanix.tg.teacher.ui.attendance.contract.ApprovalContract;

import javax.inject.Inject;

/**
 * 审批
 */

public class ApprovalPresenter extends RxPresenter<ApprovalContract.View> implements ApprovalContract.Presenter {
    private HomeApi workBenchSearchApi;

    /**
     * Receives HomeApi from the injector through ApprovalPresenter_Factory.
     */
    @Inject
    public ApprovalPresenter(HomeApi workBenchSearchApi) {
        this.workBenchSearchApi = workBenchSearchApi;

    }

}
