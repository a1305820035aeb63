/*
 * Queries tasks belonging to subordinates: a filtered task list for one day, and calendar data
 * between a begin and an end day. Each result goes to its own view callback. Both requests follow
 * the same path: HomeApi builds the call, RxUtil.rxHttpSchedulerHelper() is composed onto it, an
 * HttpSubscribe bound to the Activity subscribes, and the result is registered with addSubscribe.
 * The view is only called while isAttach() is true. The two methods share only mHomeApi and the
 * view, so either can run without the other.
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
import com.garlanix.tg.teacher.task.contract.SubordinateTaskContract;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Description: 下级任务
 */
public class SubordinateTaskPresenter extends RxPresenter<SubordinateTaskContract.View>
        implements SubordinateTaskContract.Presenter {

    /**
     * Injected API used by both subordinate queries; set once in the constructor.
     */
    private HomeApi mHomeApi;


    @Inject
    public SubordinateTaskPresenter(HomeApi mHomeApi) {
        this.mHomeApi = mHomeApi;
    }


    /**
     * Fetches subordinates' tasks for one day through HomeApi.getSubordinateTask, filtered by
     * status type, schools, teachers and keyword.
     */
    @Override
    public void getSubordinateTaskList(Activity activity, String day, String statusType, String schoolIdList, String subTeacherIdList, String keyword) {
        // schoolIdList and subTeacherIdList are single strings, not Java lists. They are passed
        // unchanged, so any joining of several ids must be done by the caller.
        addSubscribe(mHomeApi.getSubordinateTask(day, statusType, schoolIdList, subTeacherIdList, keyword)
                .compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new HttpSubscribe<Result<ArrayList<RvTaskBean>>>(activity) {
                    @Override
                    public void onFailed(Throwable error) {
                        if (isAttach()) {
                            // Failure sends false, a null list and the RequestErrorFactory error.
                            mView.getSubordinateTaskListSuccess(false, null, RequestErrorFactory.createRequestError(error));
                        }
                    }

                    @Override
                    public void onSucceed(Result<ArrayList<RvTaskBean>> data) {
                        if (isAttach()) {
                            // Success passes the ArrayList of RvTaskBean from data.getResult(),
                            // the same bean type MyTaskPresenter uses for the user's own tasks.
                            mView.getSubordinateTaskListSuccess(true, data.getResult(), null);
                        }
                    }
                })
        );
    }


    /**
     * 下级月度所有任务数
     */
    @Override
    public void getSubordinateUserCalendar(Activity activity, String beginDay, String endDay) {
        // beginDay and endDay go to HomeApi.getSubordinateCalendar as given, and their order is
        // not checked here.
        addSubscribe(mHomeApi.getSubordinateCalendar(beginDay, endDay)
                .compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new HttpSubscribe<Result<ArrayList<UserCalendarBean>>>(activity) {
                    @Override
                    public void onFailed(Throwable error) {
                        if (isAttach()) {
                            // Failure reports false, null and the mapped error, and is skipped
                            // while isAttach() is false.
                            mView.getSubordinateUserCalendarSuccess(false, null, RequestErrorFactory.createRequestError(error));
                        }
                    }

                    @Override
                    public void onSucceed(Result<ArrayList<UserCalendarBean>> data) {
                        if (isAttach()) {
                            // Success delivers the ArrayList of UserCalendarBean from
                            // data.getResult(), the same type used by
                            // MyTaskPresenter.getUserCalendar.
                            mView.getSubordinateUserCalendarSuccess(true, data.getResult(), null);
                        }
                    }
                })
        );
    }

}
