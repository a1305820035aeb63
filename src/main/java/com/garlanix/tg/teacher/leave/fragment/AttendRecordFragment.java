/*
 * Shows a paged list of attendance records for a single day, kept as a display string in currDate.
 * onCreate sets that day to today, and the toolbar title shows it. loadNext converts the day to
 * the yyyy-MM-dd form and sends it to the presenter with the page number and page size. A calendar
 * menu item opens a date picker. A picked date between the first day of 2019 and now replaces
 * currDate and triggers a refresh. Tapping a record opens its detail screen.
 */
package com.garlanix.tg.teacher.leave.fragment;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.base.adapter.BaseAdapter;
import com.garlanix.tg.teacher.base.fragment.BaseToolbarListFragment;
import com.garlanix.tg.teacher.leave.activity.AttendRecordDetailActivity;
import com.garlanix.tg.teacher.leave.adapter.AttendRecordAdapter;
import com.garlanix.tg.teacher.leave.contract.AttendRecordContract;
import com.garlanix.tg.teacher.leave.presenter.AttendRecordPresenter;
import com.garlanix.tg.teacher.utils.TimeUtil;
import com.garlanix.tg.teacher.utils.ToastUtil;
import com.garlanix.tg.teacher.widget.picker.DatePicker;
import com.garlanix.tg.teacher.widget.picker.DatePickerPopupWindow;
import com.garlanix.tg.teacher.widget.picker.utils.TimeUtils;

@Deprecated
public class AttendRecordFragment extends BaseToolbarListFragment<AttendRecordPresenter> implements AttendRecordContract.View {
    @BindView(R.id.txt_toolbar_title)
    TextView mTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private AttendRecordAdapter mAdapter;
    /**
     * The selected day in the yyyy年MM月dd日 pattern; the picker, the title and loadNext all parse or
     * show it in that same pattern, so a value in any other format breaks those conversions.
     */
    private String currDate;

    public static AttendRecordFragment newInstance(Bundle args) {
        AttendRecordFragment fragment = new AttendRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void showDatePicker() {
        // The picker opens at the currently selected day.
        DatePickerPopupWindow datePickerPopupWindow = new DatePickerPopupWindow.Builder(mActivity)
                .setCurrentTime(TimeUtils.getPickerTime(currDate, "yyyy年MM月dd日"))
                .setTitle("选择日期")
                .setPicker(DatePicker.Y_M_D)
                .setTimeUnits("年%s月%s日")
                .setDateFormat("%s年%s月%s日")
                .setOnDatePickerListener(currDate -> {
                    long m = TimeUtil.getMillisFromStr(currDate, "yyyy年MM月dd日");
                    // Dates before the first day of 2019 are rejected with a toast and leave the
                    // selected day unchanged.
                    if (m < TimeUtil.getMillisFromStr("2019年01月01日", "yyyy年MM月dd日")) {
                        ToastUtil.showToast("日期不能早于2019年01月01日");
                        return;
                    }
                    // Dates later than the current moment are rejected in the same way.
                    if (m > TimeUtil.getCurrentTimeInMillis()) {
                        ToastUtil.showToast("日期不能晚于当前时间");
                        return;
                    }
                    // The lambda parameter shadows the field, so the field is overwritten only
                    // after both bounds checks pass.
                    this.currDate = currDate;
                    mTitle.setText(currDate);
                    // Reloads the list so that it matches the newly selected day.
                    autoRefresh();
                })
                .build();
        datePickerPopupWindow.show();
    }

    @Override
    public BaseAdapter getAdapter() {
        // The adapter and its item-click listener are created once and reused on every later call.
        if (mAdapter == null) {
            mAdapter = new AttendRecordAdapter(mActivity);
            mAdapter.setOnRecyclerViewItemClickListener((view, position) -> {
                // Passes the tapped row's record id to the detail screen.
                startActivity(AttendRecordDetailActivity.getIntent(mActivity, mAdapter.getItem(position).getId()));
            });
        }
        return mAdapter;
    }

    @Override
    protected String getTitle() {
        // The toolbar title is the selected day string itself.
        return currDate;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();

    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    public void loadNext(int page) {
        // For example, a currDate of 2019年03月05日 is sent as 2019-03-05, together with the page and
        // page size.
        mPresenter.getAttendRecordList(TimeUtil.convertTimeStr(currDate, "yyyy年MM月dd日", "yyyy-MM-dd"), page, getPageSize());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so the day exists before the title, the list load or the picker read it.
        currDate = TimeUtil.getCurrentTimeStr("yyyy年MM月dd日");
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_attend_record_calendar, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_attend_record_calendar) {
            showDatePicker();
        }
        // The superclass still receives every item, including the calendar one.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads the list, so returning from a record's detail screen shows fresh
        // data.
        onRefresh();
    }
}
