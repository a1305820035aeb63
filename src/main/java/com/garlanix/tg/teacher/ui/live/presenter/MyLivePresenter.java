/*
 * Presenter for the teacher's live list: it loads live history, checks for a live room, deletes
 * history entries, fetches share info and reads live status by id. All calls use the injected
 * LiveApi with rxHttpSchedulerHelper and addSubscribe. Each reports through its own view callback
 * with a success flag, a payload and a message or error. getMyLive and deleteLiveHistory subscribe
 * with a plain HttpSubscribe and dismiss the loading dialog themselves: getMyLive only on failure,
 * while deleteLiveHistory also opens it first. The other three use LoadingHttpSubscribe with the
 * view.
 */
package com.garlanix.tg.teacher.ui.live.presenter;

import com.garlanix.tg.teacher.api.LiveApi;
import com.garlanix.tg.teacher.http.RequestErrorFactory;
import com.garlanix.tg.teacher.http.RxUtil;
import com.garlanix.tg.teacher.http.client.HttpSubscribe;
import com.garlanix.tg.teacher.http.client.LoadingHttpSubscribe;
import com.garlanix.tg.teacher.http.model.HttpResult;
import com.garlanix.tg.teacher.mvp.Result;
import com.garlanix.tg.teacher.mvp.RxPresenter;
import com.garlanix.tg.teacher.ui.live.contract.MyLiveContract;
import com.garlanix.tg.teacher.ui.live.model.LiveHistoryBean;
import com.garlanix.tg.teacher.ui.live.model.LiveHistoryDelete;
import com.garlanix.tg.teacher.ui.live.model.LiveRoomBean;
import com.garlanix.tg.teacher.ui.live.model.ShareInfoBean;

import java.util.ArrayList;

import javax.inject.Inject;

public class MyLivePresenter extends RxPresenter<MyLiveContract.View> implements MyLiveContract.Presenter {

    private LiveApi liveApi;

    @Inject
    public MyLivePresenter(LiveApi liveApi) {
        this.liveApi = liveApi;
    }

    @Override
    public void getMyLive() {
        // The history list is passed on as received, including a null result. Errors are turned
        // into a request error object by RequestErrorFactory rather than a message.
        addSubscribe(liveApi.liveHistory()
                .compose(RxUtil.<Result<ArrayList<LiveHistoryBean>>>rxHttpSchedulerHelper())
                .subscribe(new HttpSubscribe<Result<ArrayList<LiveHistoryBean>>>() {
                    @Override
                    public void onFailed(Throwable throwable) {
                        if (isAttach()){
                            // The dialog is dismissed only on this path. onSucceed neither
                            // dismisses it nor checks isAttach.
                            mView.dismissLoadingDialog();
                            mView.getLiveFinished(false, null, RequestErrorFactory.createRequestError(throwable));
                        }
                    }
                    @Override
                    public void onSucceed(Result<ArrayList<LiveHistoryBean>> liveHistoryBeanResult) {
                        mView.getLiveFinished(true, liveHistoryBeanResult.getResult(), null);
                    }
                }));
    }

    @Override
    public void checkLiveRoom() {
        addSubscribe(liveApi.checkLiveRoom()
                .compose(RxUtil.<Result<LiveRoomBean>>rxHttpSchedulerHelper())
                .subscribe(new LoadingHttpSubscribe<Result<LiveRoomBean>>(mView) {
                    @Override
                    public void onFailed(Throwable throwable) {
                        mView.checkLiveRoomFinished(false, null, throwable.getMessage());
                    }
                    @Override
                    public void onSucceed(Result<LiveRoomBean> liveRoomBeanResult) {
                        mView.checkLiveRoomFinished(true, liveRoomBeanResult.getResult(), liveRoomBeanResult.getMessage());
                    }
                }));
    }

    @Override
    public void deleteLiveHistory(ArrayList<Integer> liveRoomIdLis) {
        // The dialog is opened here because HttpSubscribe is given no view, so the callbacks below
        // are the only place it gets dismissed.
        mView.showLoadingDialog("");
        // The id list is wrapped in LiveHistoryDelete so all chosen ids go in one request.
        addSubscribe(liveApi.deleteLiveHistory(new LiveHistoryDelete(liveRoomIdLis))
                .compose(RxUtil.<HttpResult<Boolean>>rxHttpSchedulerHelper())
                .subscribe(new HttpSubscribe<HttpResult<Boolean>>() {
                    @Override
                    public void onSucceed(HttpResult<Boolean> booleanHttpResult) {
                        // Both branches dismiss the dialog before reporting. The boolean result
                        // decides only the success flag, and the server message is passed either
                        // way, so a result of false reaches the view as a failure.
                        if (booleanHttpResult.getResult()) {
                            mView.dismissLoadingDialog();
                            mView.deleteLiveHistoryFinish(true, booleanHttpResult.getMessage());
                        } else {
                            mView.dismissLoadingDialog();
                            mView.deleteLiveHistoryFinish(false, booleanHttpResult.getMessage());
                        }
                    }
                    @Override
                    public void onFailed(Throwable throwable) {
                        // Failure is handled only while attached. In that case the dialog is
                        // dismissed and the throwable's message is reported.
                        if (isAttach()) {
                            mView.dismissLoadingDialog();
                            mView.deleteLiveHistoryFinish(false, throwable.getMessage());
                        }
                    }
                }));
    }

    @Override
    public void getShareInfo(String liveRoomId) {
        // liveRoomId is sent as given. The share data and the message reach the view unchanged,
        // and on failure the payload is null.
        addSubscribe(liveApi.getShareInfo(liveRoomId)
                .compose(RxUtil.<Result<ShareInfoBean>>rxHttpSchedulerHelper())
                .subscribe(new LoadingHttpSubscribe<Result<ShareInfoBean>>(mView) {
                    @Override
                    public void onFailed(Throwable throwable) {
                        mView.getShareInfoFinished(false, null, throwable.getMessage());
                    }
                    @Override
                    public void onSucceed(Result<ShareInfoBean> shareInfoBeanResult) {
                        mView.getShareInfoFinished(true, shareInfoBeanResult.getResult(),  shareInfoBeanResult.getMessage());
                    }
                }));
    }

    /**
     * 获取直播状态
     *
     * @param id
     */
    @Override
    public void schoolLiveStatus(long id) {
        // Same request and callbacks as LiveStatePresenter.schoolLiveStatus, but through the
        // injected LiveApi rather than one created on each call.
        addSubscribe(liveApi.getLiveStatus(id)
                .compose(RxUtil.<Result<LiveHistoryBean>>rxHttpSchedulerHelper())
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
