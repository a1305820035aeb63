/*
 * Fetches an upload token from the teacher API and reports it to the view. The request runs on the
 * schedulers from RxUtil and is tracked with addSubscribe. Both callbacks check isAttach first, so
 * a detached view is never called.
 */
package com.garlanix.tg.teacher.mvp.upload;

import com.garlanix.tg.teacher.TeacherApplication;
import com.garlanix.tg.teacher.api.TeacherApi;
import com.garlanix.tg.teacher.http.RxUtil;
import com.garlanix.tg.teacher.http.client.HttpSubscribe;
import com.garlanix.tg.teacher.http.model.HttpResult;
import com.garlanix.tg.teacher.mvp.RxLightPresenter;

public class UploadPresenter extends RxLightPresenter<UploadContract.View> implements UploadContract.Presenter {
    private TeacherApi mTeacherApi = TeacherApplication.getAppComponent().getRetrofit().create(TeacherApi.class);

    @Override
    public void getUploadToken() {
        addSubscribe(mTeacherApi.getUploadToken()
                .compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new HttpSubscribe<HttpResult<String>>() {
                    @Override
                    public void onFailed(Throwable e) {
                        // On failure the view gets a null token and the exception message, so it
                        // must handle a null token.
                        e.printStackTrace();
                        if (isAttach())
                            mView.getUploadTokenFinish(false, null, e.getMessage());
                    }

                    @Override
                    public void onSucceed(HttpResult<String> result) {
                        if (isAttach())
                            mView.getUploadTokenFinish(true, result.getResult(),result.getMsg());
                    }
                })
        );
    }
}
