/*
 * Loads one page of strings from getLevelTemplate for a subject and daily name, and reports it
 * through getLevelTemplateSuccess(success, page, subjectId, message). The subjectId is echoed with
 * both outcomes, so each reply names the subject it was requested for. On failure the page is null
 * and the message is the exception's own. On success the message is null.
 */
package com.garlanix.tg.teacher.dynamic.presenter;

import com.garlanix.tg.teacher.api.DynamicApi;
import com.garlanix.tg.teacher.dynamic.contract.DailyCommentContract;
import com.garlanix.tg.teacher.http.RxUtil;
import com.garlanix.tg.teacher.http.client.HttpSubscribe;
import com.garlanix.tg.teacher.http.model.HttpPager;
import com.garlanix.tg.teacher.mvp.Result;
import com.garlanix.tg.teacher.mvp.RxPresenter;

import javax.inject.Inject;

public class DailyCommentPresenter extends RxPresenter<DailyCommentContract.View> implements DailyCommentContract.Presenter {
    private DynamicApi mApi;

    @Inject
    public DailyCommentPresenter(DynamicApi api) {
        this.mApi = api;
    }


    @Override
    public void getLevelTemplate(int subjectId, String dailyName, int page, int pageSize) {
        // subjectId, dailyName, page and pageSize are forwarded unchanged in that order.
        addSubscribe(mApi.getLevelTemplate(subjectId, dailyName, page, pageSize).compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new HttpSubscribe<Result<HttpPager<String>>>() {
                    @Override
                    public void onFailed(Throwable e) {
                        mView.getLevelTemplateSuccess(false, null, subjectId, e.getMessage());
                    }

                    @Override
                    public void onSucceed(Result<HttpPager<String>> result) {
                        // The page comes straight from result.getResult() and may be null even
                        // when success is true.
                        mView.getLevelTemplateSuccess(true, result.getResult(), subjectId, null);
                    }
                }));
    }
}
