/*
 * Presenter for the workbench screen, attached to WorkbenchContract.View through RxPresenter and
 * given a HomeApi by constructor injection.
 */
package com.garlanix.tg.teacher.main.presenter;

import com.garlanix.tg.teacher.api.HomeApi;
import com.garlanix.tg.teacher.main.contract.WorkbenchContract;
import com.garlanix.tg.teacher.mvp.RxPresenter;

import javax.inject.Inject;

public class WorkbenchPresenter extends RxPresenter<WorkbenchContract.View> implements WorkbenchContract.Presenter {

    /**
     * Injected once and kept for this presenter's requests.
     */
    private HomeApi mHomeApi;

    @Inject
    public WorkbenchPresenter(HomeApi homeApi) {
        mHomeApi = homeApi;
    }

    @Override
    public void checkLive(long teacherId) {

    }
}
