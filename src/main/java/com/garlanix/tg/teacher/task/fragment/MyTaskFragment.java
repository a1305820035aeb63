/*
 * Fills the shared calendar screen with the current user's own tasks. TaskCalendarFragment decides
 * when a day or a month must load and calls requestDay or requestMonth, which pass the request to
 * MyTaskPresenter. The presenter answers through the two contract callbacks, and each hands its
 * result back to the base class for display.
 */
package com.garlanix.tg.teacher.task.fragment;

import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.http.RequestError;
import com.garlanix.tg.teacher.main.adapter.RvTaskAdapter;
import com.garlanix.tg.teacher.main.bean.RvTaskBean;
import com.garlanix.tg.teacher.task.bean.UserCalendarBean;
import com.garlanix.tg.teacher.task.contract.MyTaskContract;
import com.garlanix.tg.teacher.task.presenter.MyTaskPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的任务: a month calendar marking the days with tasks, and the tasks of the selected day.
 */
public class MyTaskFragment extends TaskCalendarFragment<MyTaskPresenter> implements MyTaskContract.View {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_task;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected RvTaskAdapter newAdapter(List<RvTaskBean> tasks) {
        return new RvTaskAdapter(tasks, getContext());
    }

    @Override
    protected void requestDay(String day) {
        // day arrives from loadDay in yyyy-MM-dd form.
        mPresenter.getTaskList(getActivity(), day);
    }

    @Override
    protected void requestMonth(String begin, String end) {
        mPresenter.getUserCalendar(getActivity(), begin, end);
    }

    @Override
    public void getTaskListSuccess(boolean isSuccess, ArrayList<RvTaskBean> tasks, RequestError error) {
        showTasks(isSuccess, tasks, error);
    }

    @Override
    public void getUserCalendarSuccess(boolean isSuccess, ArrayList<UserCalendarBean> days, RequestError error) {
        // The error is not passed on, so a failed calendar request leaves the old marks in place
        // with no message.
        showCalendar(isSuccess, days);
    }
}
