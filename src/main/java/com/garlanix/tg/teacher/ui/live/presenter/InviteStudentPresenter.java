/*
 * Presenter for inviting students to a live room: one method loads a page of students to invite,
 * the other posts an invitation to chosen accounts. Both go through rxHttpSchedulerHelper and
 * addSubscribe and guard each callback with isAttach, so nothing reaches a detached view. The list
 * load uses a plain HttpSubscribe and reports through onLoadingSucceed. The invitation uses
 * LoadingHttpSubscribe with the view and reports through sendLiveInviteMessage.
 */
package com.garlanix.tg.teacher.ui.live.presenter;

import com.garlanix.tg.teacher.api.LiveApi;
import com.garlanix.tg.teacher.http.RequestErrorFactory;
import com.garlanix.tg.teacher.http.RxUtil;
import com.garlanix.tg.teacher.http.client.HttpSubscribe;
import com.garlanix.tg.teacher.http.client.LoadingHttpSubscribe;
import com.garlanix.tg.teacher.mvp.Result;
import com.garlanix.tg.teacher.mvp.RxPresenter;
import com.garlanix.tg.teacher.ui.live.contract.InviteStudentContract;
import com.garlanix.tg.teacher.ui.live.model.InviteStudentBean;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class InviteStudentPresenter extends RxPresenter<InviteStudentContract.View>
        implements InviteStudentContract.Presenter {
    private LiveApi liveApi;

    @Inject
    public InviteStudentPresenter(LiveApi liveApi) {
        this.liveApi = liveApi;
    }

    @Override
    public void getInviteStudentList(int pageNum, int pageSize) {
        Timber.e("获取学生列表（邀请学生）");
        // pageNum and pageSize go to the server unchanged. This presenter keeps no paging state,
        // so the caller must track which page to ask for next.
        addSubscribe(liveApi.getInviteStudentList(pageNum, pageSize)
                .compose(RxUtil.<Result<List<InviteStudentBean>>>rxHttpSchedulerHelper())
                .subscribe(new HttpSubscribe<Result<List<InviteStudentBean>>>() {
                    @Override
                    public void onFailed(Throwable throwable) {
                        if (isAttach()){
                            // On failure the throwable itself fills the data slot of
                            // onLoadingSucceed, and the third argument carries the error object
                            // built by RequestErrorFactory.
                            mView.onLoadingSucceed(false,throwable, RequestErrorFactory.createRequestError(throwable));
                        }
                    }
                    @Override
                    public void onSucceed(Result<List<InviteStudentBean>> liveListResult) {
                        if (isAttach()) {
                            if (liveListResult.getResult() != null) {
                                mView.onLoadingSucceed(true,liveListResult.getResult(), null);
                            } else {
                                // A null result is reported as a failure with an empty list rather
                                // than null, so the view always receives a non-null list on the
                                // success path.
                                mView.onLoadingSucceed(false,new ArrayList<>(), null);
                            }
                        }
                    }
                }));
    }

    @Override
    public void sendLiveInviteMessage(String content, List<String> accountList, String liveRoomId) {
        // accountList is serialized into the request body by generalRequestBody, while content and
        // liveRoomId are passed as separate arguments to the API call.
        addSubscribe(liveApi.sendLiveInviteMessage(content, liveRoomId, generalRequestBody(accountList))
                .compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new LoadingHttpSubscribe<Result>(mView) {
                    @Override
                    public void onFailed(Throwable throwable) {
                        if (isAttach()) {
                            mView.sendLiveInviteMessage(false,throwable.getMessage());
                        }
                    }

                    @Override
                    public void onSucceed(Result result) {
                        if (isAttach()) {
                            // Success shows a fixed message and ignores what the result contains.
                            mView.sendLiveInviteMessage(true,"邀请已发送");
                        }
                    }
                }));
    }
}
