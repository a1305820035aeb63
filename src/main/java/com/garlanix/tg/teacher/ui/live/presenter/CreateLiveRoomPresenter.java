/*
 * Presenter for the create-live-room screen. Each method sends one LiveApi request, runs it
 * through RxUtil.rxHttpSchedulerHelper and registers the subscription with addSubscribe. Each
 * reports the outcome to the view through one callback that carries a success flag, a payload and
 * a message. createLiveRoom opens a loading dialog itself before posting the form, while
 * isCreateImmediatelyLive only passes the view to LoadingHttpSubscribe. Both calls share the
 * LiveApi given to the injected constructor.
 */
package com.garlanix.tg.teacher.ui.live.presenter;

import com.garlanix.tg.teacher.api.LiveApi;
import com.garlanix.tg.teacher.http.RxUtil;
import com.garlanix.tg.teacher.http.client.LoadingHttpSubscribe;
import com.garlanix.tg.teacher.mvp.Result;
import com.garlanix.tg.teacher.mvp.RxPresenter;
import com.garlanix.tg.teacher.ui.live.contract.CreateLiveRoomContract;
import com.garlanix.tg.teacher.ui.live.model.IsCreateInmmediatelyLiveBean;
import com.garlanix.tg.teacher.ui.live.model.LiveRoomBean;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;

import timber.log.Timber;

public class CreateLiveRoomPresenter extends RxPresenter<CreateLiveRoomContract.View>
        implements CreateLiveRoomContract.Presenter {
    private LiveApi liveApi;

    @Inject
    public CreateLiveRoomPresenter(LiveApi liveApi) {
        this.liveApi = liveApi;
    }

    @Override
    public void createLiveRoom(Map<String, Object> params) {
        Timber.e("创建直播间");
        // The dialog is opened before the body is built and the request sent, so it covers the
        // whole call; the same view is then handed to LoadingHttpSubscribe.
        mView.showLoadingDialog("");
        RequestBody body = generalRequestBody(params);
        addSubscribe(liveApi.createLiveRoom(body).compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new LoadingHttpSubscribe<Result<LiveRoomBean>>(mView) {
                    @Override
                    public void onFailed(Throwable throwable) {
                        // Failure is forwarded only while a view is attached, so a request that
                        // fails after the screen detaches does not touch mView.
                        if (isAttach()){
                            mView.createLiveRoomFinished(false, null, throwable.getMessage());
                        }
                    }
                    @Override
                    public void onSucceed(Result<LiveRoomBean> liveRoomBeanResult) {
                        // A successful response still counts as a failure when its result is null.
                        // The server message is passed on in both branches so the view can show
                        // it.
                        if (liveRoomBeanResult.getResult() != null) {
                            mView.createLiveRoomFinished(true, liveRoomBeanResult.getResult(), liveRoomBeanResult.getMessage());
                        } else {
                            mView.createLiveRoomFinished(false, null, liveRoomBeanResult.getMessage());
                        }
                    }
                }));
    }

    @Override
    public void isCreateImmediatelyLive(int schoolId, int teacherId) {
        // The server's answer and message go to the view as received. On failure the payload is
        // null and the message comes from the throwable.
        addSubscribe(liveApi.isCreateImmediatelyLive(schoolId, teacherId)
                .compose(RxUtil.<Result<IsCreateInmmediatelyLiveBean>>rxHttpSchedulerHelper())
                .subscribe(new LoadingHttpSubscribe<Result<IsCreateInmmediatelyLiveBean>>(mView) {
                    @Override
                    public void onFailed(Throwable throwable) {
                        mView.isCreateImmediatelyLiveFinished(false, null, throwable.getMessage());
                    }
                    @Override
                    public void onSucceed(Result<IsCreateInmmediatelyLiveBean> booleanResult) {
                        mView.isCreateImmediatelyLiveFinished(true, booleanResult.getResult(), booleanResult.getMessage());
                    }
                }));
    }
}
