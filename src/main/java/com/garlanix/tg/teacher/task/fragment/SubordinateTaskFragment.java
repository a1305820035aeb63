/*
 * Shows subordinates' tasks on the shared calendar screen, with the day list filtered. The filter
 * lives in mSearch. It is replaced whenever a SubordinateTaskSearchEvent arrives, and requestDay
 * reads it each time the base class loads a day. Month marks ignore the filter. Both requests go
 * to SubordinateTaskPresenter, whose contract callbacks hand the results to the base class.
 */
package com.garlanix.tg.teacher.task.fragment;

import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.http.RequestError;
import com.garlanix.tg.teacher.main.adapter.RvTaskAdapter;
import com.garlanix.tg.teacher.main.bean.RvTaskBean;
import com.garlanix.tg.teacher.task.bean.SubordinateTaskSearchEvent;
import com.garlanix.tg.teacher.task.bean.UserCalendarBean;
import com.garlanix.tg.teacher.task.contract.SubordinateTaskContract;
import com.garlanix.tg.teacher.task.presenter.SubordinateTaskPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 下属任务: a month calendar marking the days with subordinates' tasks, and the tasks of the
 * selected day narrowed by the filter of TaskActivity.
 */
public class SubordinateTaskFragment extends TaskCalendarFragment<SubordinateTaskPresenter> implements SubordinateTaskContract.View {

    /**
     * Starts as a fresh event, so loads that run before any filter is chosen use whatever its
     * getters return by default.
     */
    private SubordinateTaskSearchEvent mSearch = new SubordinateTaskSearchEvent();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_subordinate_task;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected RvTaskAdapter newAdapter(List<RvTaskBean> tasks) {
        // Differs from MyTaskFragment only in passing 2 as the third constructor argument.
        return new RvTaskAdapter(tasks, getContext(), 2);
    }

    /**
     * The filter panel of TaskActivity was confirmed: reload the selected day with it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SubordinateTaskSearchEvent event) {
        // Stored even while the view is gone, so the next loadDay after the view returns still
        // uses the newest filter.
        mSearch = event;
        if (mView != null) {
            loadDay();
        }
    }

    @Override
    protected void requestDay(String day) {
        mPresenter.getSubordinateTaskList(getActivity(), day, mSearch.getStatusType(),
                mSearch.getSchoolIdList(), mSearch.getSubTeacherIdList(), mSearch.getKeyword());
    }

    @Override
    protected void requestMonth(String begin, String end) {
        mPresenter.getSubordinateUserCalendar(getActivity(), begin, end);
    }

    @Override
    public void getSubordinateTaskListSuccess(boolean isSuccess, ArrayList<RvTaskBean> tasks, RequestError error) {
        showTasks(isSuccess, tasks, error);
    }

    @Override
    public void getSubordinateUserCalendarSuccess(boolean isSuccess, ArrayList<UserCalendarBean> days, RequestError error) {
        showCalendar(isSuccess, days);
    }
}
