/*
 * Fetches the list of schools linked to the current teacher through HomeApi and reports the
 * outcome to the view through one callback, getQueryTeacherSchoolSuccess. The request is composed
 * with RxUtil.rxHttpSchedulerHelper(), subscribed with an HttpSubscribe bound to the calling
 * Activity, and the value returned by subscribe is registered through addSubscribe from
 * RxPresenter.
 */
package com.garlanix.tg.teacher.task.presenter;

import android.app.Activity;

import com.garlanix.tg.teacher.api.HomeApi;
import com.garlanix.tg.teacher.http.RequestErrorFactory;
import com.garlanix.tg.teacher.http.RxUtil;
import com.garlanix.tg.teacher.http.client.HttpSubscribe;
import com.garlanix.tg.teacher.mvp.Result;
import com.garlanix.tg.teacher.mvp.RxPresenter;
import com.garlanix.tg.teacher.task.bean.OrderSchoolBean;
import com.garlanix.tg.teacher.task.contract.AlarmWorkOrderActivityContract;

import java.util.ArrayList;

import javax.inject.Inject;

public class AlarmWorkOrderActivityPresenter extends RxPresenter<AlarmWorkOrderActivityContract.View>
        implements AlarmWorkOrderActivityContract.Presenter {

    /**
     * Injected API that builds the request; it is set once in the constructor and never
     * reassigned.
     */
    private HomeApi mHomeApi;


    @Inject
    public AlarmWorkOrderActivityPresenter(HomeApi mHomeApi) {
        this.mHomeApi = mHomeApi;
    }

    /**
     * 获取所属学校列表
     */
    @Override
    public void getQueryTeacherSchool(Activity activity) {
        // Each call starts a new request. Nothing here stops two calls from overlapping, so the
        // view may get two callbacks.
        addSubscribe(mHomeApi.getQueryTeacherSchool()
                .compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new HttpSubscribe<Result<ArrayList<OrderSchoolBean>>>(activity) {
                    @Override
                    public void onFailed(Throwable error) {
                        // The view is only called while isAttach() is true, so a response arriving
                        // after that is dropped without any callback.
                        if (isAttach()) {
                            mView.getQueryTeacherSchoolSuccess(false, null, RequestErrorFactory.createRequestError(error));
                        }
                    }

                    @Override
                    public void onSucceed(Result<ArrayList<OrderSchoolBean>> data) {
                        if (isAttach()) {
                            // Success passes true, the list from data.getResult() and a null
                            // error. Failure mirrors this with false, a null list and the error
                            // from RequestErrorFactory.
                            mView.getQueryTeacherSchoolSuccess(true, data.getResult(), null);
                        }
                    }
                })
        );
    }
}
