/*
 * Loads one person's deduction records for a chosen month, one page at a time, and reports the
 * result to the view through getUserMonthSuccess. The request is composed with
 * RxUtil.rxHttpSchedulerHelper(), subscribed with an HttpSubscribe bound to the Activity, and
 * registered with addSubscribe.
 */
package com.garlanix.tg.teacher.task.presenter;

import android.app.Activity;

import com.garlanix.tg.teacher.api.HomeApi;
import com.garlanix.tg.teacher.http.RequestErrorFactory;
import com.garlanix.tg.teacher.http.RxUtil;
import com.garlanix.tg.teacher.http.client.HttpSubscribe;
import com.garlanix.tg.teacher.mvp.Result;
import com.garlanix.tg.teacher.mvp.RxPresenter;
import com.garlanix.tg.teacher.task.bean.RvDeductionStatisticsBean;
import com.garlanix.tg.teacher.task.contract.DeductionStatisticsContract;

import javax.inject.Inject;

public class DeductionStatisticsPresenter extends RxPresenter<DeductionStatisticsContract.View>
        implements DeductionStatisticsContract.Presenter {

    /**
     * Injected API; set once in the constructor.
     */
    private HomeApi mHomeApi;


    @Inject
    public DeductionStatisticsPresenter(HomeApi mHomeApi) {
        this.mHomeApi = mHomeApi;
    }


    /**
     * 扣费统计-查询个人在某月的扣费信息列表
     */
    @Override
    public void getUserMonth(Activity activity, String queryMonth, String prePage, String pageSize) {
        // queryMonth, prePage and pageSize are sent as strings exactly as received, and their
        // format is not checked here.
        addSubscribe(mHomeApi.getUserMonth(queryMonth, prePage, pageSize)
                .compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new HttpSubscribe<Result<RvDeductionStatisticsBean>>(activity) {
                    @Override
                    public void onFailed(Throwable error) {
                        if (isAttach()) {
                            // Failure reports false, null and the RequestErrorFactory error. The
                            // call is skipped while isAttach() is false.
                            mView.getUserMonthSuccess(false, null, RequestErrorFactory.createRequestError(error));
                        }
                    }

                    @Override
                    public void onSucceed(Result<RvDeductionStatisticsBean> data) {
                        if (isAttach()) {
                            // Success passes a single RvDeductionStatisticsBean from
                            // data.getResult() rather than a list.
                            mView.getUserMonthSuccess(true, data.getResult(), null);
                        }
                    }
                })
        );
    }
}
