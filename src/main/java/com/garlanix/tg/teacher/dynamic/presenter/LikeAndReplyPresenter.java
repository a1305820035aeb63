/*
 * Presenter that loads one page of like-and-reply entries through an injected DynamicApi and
 * reports a success flag, the list and an error to the view. The request runs on RxUtil's
 * schedulers and its subscription goes to addSubscribe; both callbacks check isAttach first, so
 * nothing reaches a detached view.
 */
package com.garlanix.tg.teacher.dynamic.presenter;

import com.garlanix.tg.teacher.api.DynamicApi;
import com.garlanix.tg.teacher.dynamic.contract.LikeAndReplyContract;
import com.garlanix.tg.teacher.dynamic.model.LikeReplyResultBean;
import com.garlanix.tg.teacher.http.RequestErrorFactory;
import com.garlanix.tg.teacher.http.RxUtil;
import com.garlanix.tg.teacher.http.client.HttpSubscribe;
import com.garlanix.tg.teacher.mvp.Result;
import com.garlanix.tg.teacher.mvp.RxPresenter;

import java.util.List;

import javax.inject.Inject;

public class LikeAndReplyPresenter extends RxPresenter<LikeAndReplyContract.View> implements LikeAndReplyContract.Presenter {
    private DynamicApi mDynamicApi;

    /**
     * Built by Dagger, through LikeAndReplyPresenter_Factory, with whatever DynamicApi it is
     * given.
     */
    @Inject
    public LikeAndReplyPresenter(DynamicApi api) {
        this.mDynamicApi = api;
    }

    @Override
    public void getLikeAndReplyList(String name, String type, int page, int size) {
        addSubscribe(mDynamicApi.getLikeReplyList(type, page, size)
                .compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new HttpSubscribe<Result<List<LikeReplyResultBean>>>() {
                    @Override
                    public void onFailed(Throwable e) {
                        if (isAttach()) {
                            // The throwable is turned into the app's request error by
                            // RequestErrorFactory before it reaches the view.
                            mView.getLikeAndReplyFinish(false, null, RequestErrorFactory.createRequestError(e));
                        }
                    }

                    @Override
                    public void onSucceed(Result<List<LikeReplyResultBean>> result) {
                        if (isAttach()) {
                            // A successful call with a null payload is still reported as failure,
                            // with no error object, so the view must handle false together with a
                            // null error.
                            if (result.getResult() != null){
                                mView.getLikeAndReplyFinish(true,result.getResult(),null);
                            }else {
                                mView.getLikeAndReplyFinish(false,null,null);

                            }
                        }
                    }
                }));
    }
}
