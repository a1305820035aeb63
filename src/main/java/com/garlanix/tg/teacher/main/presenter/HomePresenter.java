/*
 * Loads a teachers' ranking list for the home screen through the injected HomeApi and reports each
 * outcome to the attached view. getTeacherHotList builds the request, applies the shared HTTP
 * scheduler transform and subscribes. It registers the subscription with addSubscribe so
 * RxPresenter can track it. Success and failure both reach the view through the same
 * getTeacherHotListSuccess callback, with a boolean flag telling them apart.
 */
package com.garlanix.tg.teacher.main.presenter;

import com.garlanix.tg.teacher.api.HomeApi;
import com.garlanix.tg.teacher.http.RequestErrorFactory;
import com.garlanix.tg.teacher.http.RxUtil;
import com.garlanix.tg.teacher.http.client.HttpSubscribe;
import com.garlanix.tg.teacher.http.model.HttpResult;
import com.garlanix.tg.teacher.main.bean.TeachersHotListBean;
import com.garlanix.tg.teacher.main.contract.HomeContract;
import com.garlanix.tg.teacher.mvp.RxPresenter;
import com.tencent.qcloud.uikit.common.component.video.util.LogUtil;

import javax.inject.Inject;

public class HomePresenter extends RxPresenter<HomeContract.View> implements HomeContract.Presenter {

    /**
     * Supplied once through the constructor by dependency injection and used for every request
     * this presenter makes.
     */
    private HomeApi mHomeApi;

    @Inject
    public HomePresenter(HomeApi homeApi) {
        mHomeApi = homeApi;
    }

    @Override
    public void getTimetableList(String data) {

    }

    @Override
    public void checkLive(long teacherId) {

    }

    @Override
    public void getTeacherHotList(String pageSize, String page, String rankType, String dateType, String scopeType, String id) {
        // The six string arguments are passed to HomeApi in the same order and unchanged, so
        // callers must keep the parameter order of the contract.
        addSubscribe(mHomeApi.getTeacherHotList(pageSize,page, rankType,  dateType,  scopeType,  id)
                .compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new HttpSubscribe<HttpResult<TeachersHotListBean>>() {
                    @Override
                    public void onFailed(Throwable e) {
                        // The view may have detached while the request was in flight, so it is
                        // only called while still attached.
                        if (isAttach()) {
                            // Failure: the flag is false, there is no response, and the Throwable
                            // is converted to a RequestError by RequestErrorFactory.
                            mView.getTeacherHotListSuccess(false, null, RequestErrorFactory.createRequestError(e));
                        }
                    }

                    @Override
                    public void onSucceed(HttpResult<TeachersHotListBean> response) {
                        // Logs the response code before the attach check, so it is written even
                        // when the view is gone.
                        LogUtil.d("这里的数据是"+response.getCode());
                        if (isAttach()) {
                            mView.getTeacherHotListSuccess(true, response, null);
                        }
                    }
                })
        );

    }
}
