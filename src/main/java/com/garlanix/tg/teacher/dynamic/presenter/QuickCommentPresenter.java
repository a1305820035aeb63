/*
 * Presenter that fetches one page of level templates, held as strings, through an injected
 * DynamicApi, and passes either the HttpPager result or an error built by RequestErrorFactory to
 * the view. The request runs on RxUtil's schedulers and its subscription is handed to
 * addSubscribe.
 */
package com.garlanix.tg.teacher.dynamic.presenter;

import com.garlanix.tg.teacher.api.DynamicApi;
import com.garlanix.tg.teacher.dynamic.contract.QuickCommentContract;
import com.garlanix.tg.teacher.http.RequestErrorFactory;
import com.garlanix.tg.teacher.http.RxUtil;
import com.garlanix.tg.teacher.http.client.HttpSubscribe;
import com.garlanix.tg.teacher.http.model.HttpPager;
import com.garlanix.tg.teacher.mvp.Result;
import com.garlanix.tg.teacher.mvp.RxPresenter;

import javax.inject.Inject;

public class QuickCommentPresenter extends RxPresenter<QuickCommentContract.View> implements QuickCommentContract.Presenter {
    private DynamicApi mApi;

    @Inject
    public QuickCommentPresenter(DynamicApi api) {
        this.mApi = api;
    }

    /**
     * prid and subjectId pick the templates, while page and pageSize pick the slice; all four go
     * to the server unchanged.
     */
    @Override
    public void getLevelTemplate(int prid, String subjectId, int page, int pageSize) {
        addSubscribe(mApi.getLevelTemplate(prid, subjectId, page, pageSize)
                .compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new HttpSubscribe<Result<HttpPager<String>>>() {
                    @Override
                    public void onFailed(Throwable e) {
                        // On failure the view receives false, no pager and an error built from the
                        // throwable.
                        mView.getLevelTemplateSuccess(false, null, RequestErrorFactory.createRequestError(e));
                    }

                    @Override
                    public void onSucceed(Result<HttpPager<String>> result) {
                        // The whole pager, not only its items, is passed on, so the view can read
                        // paging details from it.
                        mView.getLevelTemplateSuccess(true, result.getResult(), null);
                    }
                }));
    }
}
