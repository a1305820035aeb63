/*
 * Loads one page of card-replacement records through the injected HomeApi and passes an HttpPager
 * of CardReplacementBean to the view. The request passes through RxUtil's HTTP transformer and is
 * registered with addSubscribe. The callbacks reach the view only while isAttach() is true, and no
 * loading dialog is opened.
 */
package com.garlanix.tg.teacher.ui.attendance.presenter;

import com.garlanix.tg.teacher.api.HomeApi;
import com.garlanix.tg.teacher.http.RequestErrorFactory;
import com.garlanix.tg.teacher.http.RxUtil;
import com.garlanix.tg.teacher.http.client.HttpSubscribe;
import com.garlanix.tg.teacher.http.model.HttpPager;
import com.garlanix.tg.teacher.mvp.Result;
import com.garlanix.tg.teacher.mvp.RxPresenter;
import com.garlanix.tg.teacher.ui.attendance.bean.CardReplacementBean;
import com.garlanix.tg.teacher.ui.attendance.contract.CardReplacementRecordContract;

import javax.inject.Inject;

/**
 * 补卡记录Presenter
 *
 */
public class CardReplacementRecordPresenter extends RxPresenter<CardReplacementRecordContract.View> implements
        CardReplacementRecordContract.Presenter {

    private HomeApi workBenchSearchApi;

    @Inject
    public CardReplacementRecordPresenter(HomeApi workBenchSearchApi) {
        this.workBenchSearchApi = workBenchSearchApi;
    }

    /**
     * page and pageSize are strings handed to the API unchanged. Any page arithmetic or range
     * checking is left to the caller.
     */
    @Override
    public void getMakeUpListGet(String page, String pageSize) {
        addSubscribe(workBenchSearchApi.getMakeUpListGet(page, pageSize).compose(RxUtil.rxHttpSchedulerHelper()).subscribe(new HttpSubscribe<Result<HttpPager<CardReplacementBean>>>() {
            @Override
            public void onFailed(Throwable throwable) {
                if (isAttach()) {
                    // On failure the message toast is shown first, and then the view receives
                    // false with a null pager and the converted error.
                    mView.showToast(throwable.getMessage());
                    mView.getMakeUpListGetSuccess(false, null,
                            RequestErrorFactory.createRequestError(throwable));
                }
            }

            @Override
            public void onSucceed(Result<HttpPager<CardReplacementBean>> response) {
                if (isAttach()) {
                    mView.getMakeUpListGetSuccess(true, response.getResult(), null);
                }
            }
        }));
    }
}
