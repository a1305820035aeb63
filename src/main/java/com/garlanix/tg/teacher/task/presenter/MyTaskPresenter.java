/*
 * Runs two independent queries for the current user: the task list for one day, and calendar data
 * between a begin and an end day. Each result goes to its own view callback. Both use the same
 * path: a HomeApi request, RxUtil.rxHttpSchedulerHelper(), an HttpSubscribe bound to the Activity,
 * and addSubscribe. The two methods share only mHomeApi and the view, so neither depends on the
 * other having run first.
 */
package com.garlanix.tg.teacher.task.presenter;

import android.app.Activity;

import com.garlanix.tg.teacher.api.HomeApi;
import com.garlanix.tg.teacher.http.RequestErrorFactory;
import com.garlanix.tg.teacher.http.RxUtil;
import com.garlanix.tg.teacher.http.client.HttpSubscribe;
import com.garlanix.tg.teacher.main.bean.RvTaskBean;
import com.garlanix.tg.teacher.mvp.Result;
import com.garlanix.tg.teacher.mvp.RxPresenter;
import com.garlanix.tg.teacher.task.bean.UserCalendarBean;
import com.garlanix.tg.teacher.task.contract.MyTaskContract;

import java.util.ArrayList;

import javax.inject.Inject;

public class MyTaskPresenter extends RxPresenter<MyTaskContract.View>
        implements MyTaskContract.Presenter {

    /**
     * Injected API shared by both queries; set once in the constructor.
     */
    private HomeApi mHomeApi;


    @Inject
    public MyTaskPresenter(HomeApi mHomeApi) {
        this.mHomeApi = mHomeApi;
    }


    /**
     * Loads the tasks for queryDay through HomeApi.getUserDay, even though this method is named
     * getTaskList.
     */
    @Override
    public void getTaskList(Activity activity, String queryDay) {
        addSubscribe(mHomeApi.getUserDay(queryDay)
                .compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new HttpSubscribe<Result<ArrayList<RvTaskBean>>>(activity) {
                    @Override
                    public void onFailed(Throwable error) {
                        if (isAttach()) {
                            // Failure sends false, a null list and the RequestErrorFactory error,
                            // only while isAttach() is true.
                            mView.getTaskListSuccess(false, null, RequestErrorFactory.createRequestError(error));
                        }
                    }

                    @Override
                    public void onSucceed(Result<ArrayList<RvTaskBean>> data) {
                        if (isAttach()) {
                            // Success passes the ArrayList of RvTaskBean taken from
                            // data.getResult().
                            mView.getTaskListSuccess(true, data.getResult(), null);
                        }
                    }
                })
        );
    }

    /**
     * 个人月度所有任务数
     */
    @Override
    public void getUserCalendar(Activity activity, String beginDay, String endDay) {
        // beginDay and endDay are forwarded unchanged, and nothing here checks that beginDay comes
        // before endDay.
        addSubscribe(mHomeApi.getUserCalendar(beginDay, endDay)
                .compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new HttpSubscribe<Result<ArrayList<UserCalendarBean>>>(activity) {
                    @Override
                    public void onFailed(Throwable error) {
                        if (isAttach()) {
                            mView.getUserCalendarSuccess(false, null, RequestErrorFactory.createRequestError(error));
                        }
                    }

                    @Override
                    public void onSucceed(Result<ArrayList<UserCalendarBean>> data) {
                        if (isAttach()) {
                            // Success hands the view the ArrayList of UserCalendarBean from
                            // data.getResult(). Failure uses the same false/null/error shape as
                            // getTaskList.
                            mView.getUserCalendarSuccess(true, data.getResult(), null);
                        }
                    }
                })
        );
    }
}
