/*
 * Drives a screen with a month calendar above the task list of the selected day. Selecting a day
 * calls loadDay, and changing the month calls loadMonth. Each turns the selected day into
 * yyyy-MM-dd strings and calls the subclass's requestDay or requestMonth. The subclass hands the
 * answers to showTasks, which refills mTasks in place for the adapter built on it, and to
 * showCalendar, which sets the day marks. Both loads run at start, on load() and on each
 * TaskRefBean event.
 */
package com.garlanix.tg.teacher.task.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.base.fragment.BaseMVPFragment;
import com.garlanix.tg.teacher.http.RequestError;
import com.garlanix.tg.teacher.main.adapter.RvTaskAdapter;
import com.garlanix.tg.teacher.main.bean.RvTaskBean;
import com.garlanix.tg.teacher.main.bean.TaskRefBean;
import com.garlanix.tg.teacher.mvp.BasePresenter;
import com.garlanix.tg.teacher.task.bean.UserCalendarBean;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * What MyTaskFragment and SubordinateTaskFragment share: a month calendar marking the days with
 * tasks, and the tasks of the selected day. The subclasses ask their own presenter for both.
 */
public abstract class TaskCalendarFragment<T extends BasePresenter> extends BaseMVPFragment<T> {

    @BindView(R.id.calendarView)
    CalendarView mCalendarView;
    @BindView(R.id.tv_cur_time)
    TextView tvCurTime;
    @BindView(R.id.calendarLayout)
    CalendarLayout mCalendarLayout;
    @BindView(R.id.rv_task)
    RecyclerView rvTask;
    @BindView(R.id.ll_null)
    LinearLayout llNull;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;

    /**
     * The adapter is built on this same list, so showTasks clears and refills it rather than
     * replacing it.
     */
    private final List<RvTaskBean> mTasks = new ArrayList<>();
    private RvTaskAdapter mAdapter;

    protected abstract RvTaskAdapter newAdapter(List<RvTaskBean> tasks);

    /** Asks for the tasks of the day (yyyy-MM-dd). */
    protected abstract void requestDay(String day);

    /** Asks for the calendar marks from begin to end (yyyy-MM-dd). */
    protected abstract void requestMonth(String begin, String end);

    @Override
    protected void initEventAndData() {
        mAdapter = newAdapter(mTasks);
        rvTask.setLayoutManager(new LinearLayoutManager(getContext()));
        // The list then scrolls with the surrounding NestedScrollView instead of on its own.
        rvTask.setNestedScrollingEnabled(false);
        rvTask.setAdapter(mAdapter);
        mCalendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {
            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                // Runs whether or not the user tapped, since isClick is not checked.
                loadDay();
            }
        });
        // The callback's year and month are ignored; loadMonth reads the selected day instead.
        mCalendarView.setOnMonthChangeListener((year, month) -> loadMonth());
        loadMonth();
        loadDay();
    }

    @Override
    protected void load() {
        loadMonth();
        loadDay();
    }

    /**
     * TaskActivity (on every start) and MainActivity ask for fresh task lists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TaskRefBean bean) {
        // Skipped while mView is null, because both loads read bound views.
        if (mView != null) {
            load();
        }
    }

    void loadDay() {
        Calendar day = mCalendarView.getSelectedCalendar();
        if (mPresenter != null) {
            requestDay(format(day.getTimeInMillis(), "yyyy-MM-dd"));
        }
    }

    private void loadMonth() {
        Calendar day = mCalendarView.getSelectedCalendar();
        tvCurTime.setText(format(day.getTimeInMillis(), "yyyy年MM月"));
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setTimeInMillis(day.getTimeInMillis());
        c.set(java.util.Calendar.DAY_OF_MONTH, 1);
        String begin = format(c.getTimeInMillis(), "yyyy-MM-dd");
        // For a selection in a 30-day month, begin is day 01 and this moves c to day 30; in a
        // leap-year February getActualMaximum gives 29.
        c.set(java.util.Calendar.DAY_OF_MONTH, c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH));
        if (mPresenter != null) {
            requestMonth(begin, format(c.getTimeInMillis(), "yyyy-MM-dd"));
        }
    }

    private static String format(long time, String pattern) {
        // A new SimpleDateFormat per call means no formatter state is shared between callers.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(time);
    }

    @OnClick({R.id.img_left, R.id.img_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_left:
                // Scrolling to another month fires the month-change listener, which reloads the
                // marks.
                mCalendarView.scrollToPre();
                break;
            case R.id.img_right:
                mCalendarView.scrollToNext();
                break;
        }
    }

    void showTasks(boolean isSuccess, ArrayList<RvTaskBean> tasks, RequestError error) {
        // A failed request keeps the previous list on screen; a toast appears only when an error
        // object came with the failure.
        if (!isSuccess) {
            if (error != null) {
                showToast(error.getMsg());
            }
            return;
        }
        mTasks.clear();
        // A null list on success counts as empty, so the empty-state view is shown.
        if (tasks != null) {
            mTasks.addAll(tasks);
        }
        mAdapter.notifyDataSetChanged();
        llNull.setVisibility(mTasks.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Marks each day that has tasks: orange while some are unfinished (status 2), green when all
     * are done (status 1).
     */
    void showCalendar(boolean isSuccess, ArrayList<UserCalendarBean> days) {
        if (!isSuccess || days == null) {
            return;
        }
        Map<String, Calendar> schemes = new HashMap<>();
        for (UserCalendarBean bean : days) {
            // Days with status 0 get no mark; every other status is marked, and any value but 2 is
            // green.
            if (bean.getStatus() == 0) {
                continue;
            }
            java.util.Calendar c = java.util.Calendar.getInstance();
            // Converted in the device's default time zone, so the mark lands on the local calendar
            // day of that instant.
            c.setTimeInMillis(bean.getDate());
            Calendar scheme = new Calendar();
            scheme.setYear(c.get(java.util.Calendar.YEAR));
            // java.util.Calendar counts months from 0 and the calendar view counts from 1, so
            // January's 0 becomes 1.
            scheme.setMonth(c.get(java.util.Calendar.MONTH) + 1);
            scheme.setDay(c.get(java.util.Calendar.DAY_OF_MONTH));
            scheme.setScheme("●");
            scheme.setSchemeColor(bean.getStatus() == 2 ? 0xFFFFA818 : 0xFF0DC100);
            // Beans that give equal keys overwrite each other, so the later bean's color wins.
            schemes.put(scheme.toString(), scheme);
        }
        mCalendarView.setSchemeDate(schemes);
    }
}
