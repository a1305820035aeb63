/*
 * Presenter for the start-live screen that fetches live-room info and share info through LiveApi
 * and hands each outcome back to the StartLiveContract view. Each request runs through RxUtil's
 * HTTP scheduler transformer and is subscribed with a LoadingHttpSubscribe built on the view. The
 * resulting subscription is registered with addSubscribe. Results reach the view as a success
 * flag, the payload (null on failure) and a message.
 */
package com.garlanix.tg.teacher.ui.live.presenter;

import com.garlanix.tg.teacher.api.LiveApi;
import com.garlanix.tg.teacher.http.RxUtil;
import com.garlanix.tg.teacher.http.client.LoadingHttpSubscribe;
import com.garlanix.tg.teacher.mvp.Result;
import com.garlanix.tg.teacher.mvp.RxPresenter;
import com.garlanix.tg.teacher.ui.live.contract.StartLiveContract;
import com.garlanix.tg.teacher.ui.live.model.GetLiveRoomInfoBean;
import com.garlanix.tg.teacher.ui.live.model.ShareInfoBean;

import javax.inject.Inject;

import timber.log.Timber;

public class StartLivePresenter extends RxPresenter<StartLiveContract.View>
        implements StartLiveContract.Presenter {


    private LiveApi  liveApi;

    @Inject
    public StartLivePresenter(LiveApi liveApi) {
        this.liveApi = liveApi;
    }
    @Override
    public void getLiveRoomInfo(int courseId) {
        Timber.e("获取直播间信息");
        // Both room-info callbacks check isAttach() first, so a view that is no longer attached
        // gets neither the toast nor the finished callback.
        addSubscribe(liveApi.getLiveRoomInfo(courseId)
                .compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new LoadingHttpSubscribe<Result<GetLiveRoomInfoBean>>(mView) {
                    @Override
                    public void onFailed(Throwable throwable) {
                        if (isAttach()) {
                            mView.showToast(throwable.toString());
                            mView.getLiveRoomInfoFinished(false,null,throwable.getMessage());
                        }
                    }
                    @Override
                    public void onSucceed(Result<GetLiveRoomInfoBean> tResult) {
                        if (isAttach()) {
                            mView.getLiveRoomInfoFinished(true,tResult.getResult(),tResult.getMessage());
                        }
                    }
        }));
    }
    @Override
    public void getShareInfo(String courseInfoId) {
        // Both share-info callbacks report straight to mView; a failure passes false, a null
        // payload and the throwable's message.
        addSubscribe(liveApi.getShareInfo(courseInfoId)
                .compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new LoadingHttpSubscribe<Result<ShareInfoBean>>(mView) {
                    @Override
                    public void onFailed(Throwable throwable) {
                        mView.getShareInfoFinished(false,null,throwable.getMessage());
                    }
                    @Override
                    public void onSucceed(Result<ShareInfoBean> tResult) {
                        mView.getShareInfoFinished(true,tResult.getResult(),tResult.getMessage());
                    }
                }));
    }
}
