/*
 * Presenter that fetches the live status of one record by id and hands it to the view with a
 * success flag and a message. Unlike the other presenters here it has no constructor and takes no
 * injected LiveApi. Instead it asks ServiceGenerager.createLiveApi for an API object on every
 * call.
 */
package com.garlanix.tg.teacher.ui.live.presenter;

import com.garlanix.tg.teacher.http.RxUtil;
import com.garlanix.tg.teacher.http.client.LoadingHttpSubscribe;
import com.garlanix.tg.teacher.mvp.Result;
import com.garlanix.tg.teacher.mvp.RxPresenter;
import com.garlanix.tg.teacher.mvp.service.ServiceGenerager;
import com.garlanix.tg.teacher.ui.live.contract.OnlineCourseLiveStateContract;
import com.garlanix.tg.teacher.ui.live.model.LiveHistoryBean;

public class LiveStatePresenter extends RxPresenter<OnlineCourseLiveStateContract.View>
        implements OnlineCourseLiveStateContract.Presenter {
    @Override
    public void schoolLiveStatus(long id) {
        // The id is passed straight to getLiveStatus. On failure the payload is null and the
        // message comes from the throwable; on success the result and message go through
        // unchanged.
        addSubscribe(ServiceGenerager.createLiveApi().getLiveStatus(id)
                .compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new LoadingHttpSubscribe<Result<LiveHistoryBean>>(mView) {
                    @Override
                    public void onFailed(Throwable throwable) {
                        mView.schoolLiveStatusFinish(false, null, throwable.getMessage());
                    }

                    @Override
                    public void onSucceed(Result<LiveHistoryBean> result) {
                        mView.schoolLiveStatusFinish(true, result.getResult(), result.getMessage());
                    }
                }));
    }
}
