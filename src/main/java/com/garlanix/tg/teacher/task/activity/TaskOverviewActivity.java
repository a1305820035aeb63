/*
 * Shows a summary of task counts with percentages above four TaskOverviewFragment pages,
 * finishStatus 0 to 3, in a CustomViewPager inside a scroll view. The filter state (keyWord,
 * executorTeacherId, startTime, endTime) is kept here; each change posts a TaskAllSelectBean of
 * type 0, 1 or 2 to the pages and reloads the summary. Pull-to-refresh posts RefreshBean(0) and
 * reloads the summary, while load-more only posts RefreshBean(1); the pages end either gesture by
 * posting IsTobBean. The executor list for the picker is requested once at start.
 */
package com.garlanix.tg.teacher.task.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.base.activity.MVPActivity;
import com.garlanix.tg.teacher.http.RequestError;
import com.garlanix.tg.teacher.task.adapter.VpAndFgmAdapter;
import com.garlanix.tg.teacher.task.bean.DataSummaryBean;
import com.garlanix.tg.teacher.task.bean.IsTobBean;
import com.garlanix.tg.teacher.task.bean.RefreshBean;
import com.garlanix.tg.teacher.task.bean.ShowPopuBean;
import com.garlanix.tg.teacher.task.bean.TaskAllSelectBean;
import com.garlanix.tg.teacher.task.contract.TaskOverviewContract;
import com.garlanix.tg.teacher.task.custom.CustomViewPager;
import com.garlanix.tg.teacher.task.fragment.TaskOverviewFragment;
import com.garlanix.tg.teacher.task.presenter.TaskOverviewPresenter;
import com.github.mikephil.charting.charts.PieChart;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 任务概览: the subordinates' task counts (to do, done, overdue, done late, points deducted) and
 * the tasks of each kind in four pages. Time range, executor and keyword filters go to the pages
 * as TaskAllSelectBean events; pulling reloads, pushing loads the next page of the current kind.
 * The tab row is repeated in ll_top, which stays on screen once the real tabs scroll away.
 */
public class TaskOverviewActivity extends MVPActivity<TaskOverviewPresenter> implements TaskOverviewContract.View {

    @BindView(R.id.custom_view_pager)
    CustomViewPager customViewPager;
    @BindView(R.id.img_tab_bar)
    ImageView imgTabBar;
    @BindView(R.id.chart)
    PieChart chart;
    @BindView(R.id.rel_one)
    RelativeLayout relOne;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.img_one)
    ImageView imgOne;
    @BindView(R.id.rel_two)
    RelativeLayout relTwo;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.img_two)
    ImageView imgTwo;
    @BindView(R.id.rel_three)
    RelativeLayout relThree;
    @BindView(R.id.tv_three)
    TextView tvThree;
    @BindView(R.id.img_three)
    ImageView imgThree;
    @BindView(R.id.rel_four)
    RelativeLayout relFour;
    @BindView(R.id.tv_four)
    TextView tvFour;
    @BindView(R.id.img_four)
    ImageView imgFour;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.rel_one_top)
    RelativeLayout relOneTop;
    @BindView(R.id.tv_one_top)
    TextView tvOneTop;
    @BindView(R.id.img_one_top)
    ImageView imgOneTop;
    @BindView(R.id.rel_two_top)
    RelativeLayout relTwoTop;
    @BindView(R.id.tv_two_top)
    TextView tvTwoTop;
    @BindView(R.id.img_two_top)
    ImageView imgTwoTop;
    @BindView(R.id.rel_three_top)
    RelativeLayout relThreeTop;
    @BindView(R.id.tv_three_top)
    TextView tvThreeTop;
    @BindView(R.id.img_three_top)
    ImageView imgThreeTop;
    @BindView(R.id.rel_four_top)
    RelativeLayout relFourTop;
    @BindView(R.id.tv_four_top)
    TextView tvFourTop;
    @BindView(R.id.img_four_top)
    ImageView imgFourTop;
    @BindView(R.id.nested_scroll_view)
    NestedScrollView nestedScrollView;
    @BindView(R.id.img_line)
    ImageView imgLine;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_to_be_completed)
    TextView tvToBeCompleted;
    @BindView(R.id.tv_to_be_completed_proportion)
    TextView tvToBeCompletedProportion;
    @BindView(R.id.tv_completed)
    TextView tvCompleted;
    @BindView(R.id.tv_completed_proportion)
    TextView tvCompletedProportion;
    @BindView(R.id.tv_time_out)
    TextView tvTimeOut;
    @BindView(R.id.tv_time_out_proportion)
    TextView tvTimeOutProportion;
    @BindView(R.id.tv_timed_out)
    TextView tvTimedOut;
    @BindView(R.id.tv_timed_out_proportion)
    TextView tvTimedOutProportion;
    @BindView(R.id.tv_total_score)
    TextView tvTotalScore;
    @BindView(R.id.edit_search)
    TextView editSearch;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_person)
    TextView tvPerson;
    @BindView(R.id.img_clear_content)
    ImageView imgClearContent;

    /**
     * Null or empty means the filter is not set.
     */
    private String keyWord;
    private String executorTeacherId;
    /**
     * Both are null together or both full "yyyy-MM-dd HH:mm:ss" strings, as set in showTimeDialog.
     */
    private String startTime;
    private String endTime;
    /**
     * Filled by getQueryAssignmentExecutorListSuccess; picker row i+1 stands for executors[i],
     * since row 0 is "全部".
     */
    private final List<DataSummaryBean.TeacherList> executors = new ArrayList<>();

    public static Intent getIntent(Context context) {
        return new Intent(context, TaskOverviewActivity.class);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_task_overview;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        ViewGroup.LayoutParams params = imgTabBar.getLayoutParams();
        params.height = getStateBar();
        imgTabBar.setLayoutParams(params);
        List<Fragment> fragments = new ArrayList<>();
        // Page index equals the finishStatus given to its fragment.
        for (int finishStatus = 0; finishStatus < 4; finishStatus++) {
            fragments.add(new TaskOverviewFragment(customViewPager, finishStatus));
        }
        customViewPager.setAdapter(new VpAndFgmAdapter(getSupportFragmentManager(), fragments));
        // With four pages, a limit of 3 keeps every fragment created at once.
        customViewPager.setOffscreenPageLimit(3);
        customViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // The page listener fires only on later changes, so the first tab is highlighted here by
        // hand.
        selectTab(0);
        // llTop is shown once the scroll reaches the top of the real tab row's parent and hidden
        // again when scrolled back above it.
        nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) ->
                llTop.setVisibility(scrollY >= ((View) relOne.getParent()).getTop() ? View.VISIBLE : View.GONE));
        refreshLayout.setOnRefreshListener(layout -> {
            // A pull reloads the summary and tells the pages to reload; the spinner ends on
            // getDataSummarySuccess or IsTobBean, whichever comes first.
            getSummary();
            EventBus.getDefault().post(new RefreshBean(0));
        });
        // Load-more only asks the pages for their next page; the summary is not reloaded.
        refreshLayout.setOnLoadMoreListener(layout -> EventBus.getDefault().post(new RefreshBean(1)));
        getSummary();
        if (mPresenter != null) {
            mPresenter.getQueryAssignmentExecutorList(this);
        }
    }

    /**
     * The counts of all four kinds under the current filters (one row is enough for them).
     */
    private void getSummary() {
        if (mPresenter != null) {
            mPresenter.getDataSummary(this, keyWord, executorTeacherId, null, startTime, endTime, null, "1", "1");
        }
    }

    private void selectTab(int position) {
        TextView[] tvs = {tvOne, tvTwo, tvThree, tvFour, tvOneTop, tvTwoTop, tvThreeTop, tvFourTop};
        ImageView[] imgs = {imgOne, imgTwo, imgThree, imgFour, imgOneTop, imgTwoTop, imgThreeTop, imgFourTop};
        for (int i = 0; i < tvs.length; i++) {
            // i % 4 maps both tab rows to one page: tvTwoTop at index 5 gives 1, so it is
            // highlighted together with tvTwo.
            tvs[i].setTextColor(Color.parseColor(i % 4 == position ? "#FF007EFF" : "#999999"));
            imgs[i].setVisibility(i % 4 == position ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @OnClick({R.id.rel_one, R.id.rel_two, R.id.rel_three, R.id.rel_four, R.id.rel_one_top, R.id.rel_two_top, R.id.rel_three_top,
            R.id.rel_four_top, R.id.tv_time, R.id.tv_person, R.id.img_clear_content, R.id.img_back, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rel_one:
            case R.id.rel_one_top:
                customViewPager.setCurrentItem(0);
                break;
            case R.id.rel_two:
            case R.id.rel_two_top:
                customViewPager.setCurrentItem(1);
                break;
            case R.id.rel_three:
            case R.id.rel_three_top:
                customViewPager.setCurrentItem(2);
                break;
            case R.id.rel_four:
            case R.id.rel_four_top:
                customViewPager.setCurrentItem(3);
                break;
            case R.id.tv_time:
                showTimeDialog();
                break;
            case R.id.tv_person:
                showExecutorDialog();
                break;
            case R.id.img_clear_content:
                // The field is emptied before search reads it, so the pages get an empty keyword.
                editSearch.setText("");
                search();
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_search:
                hideIme(this);
                search();
                break;
        }
    }

    private void search() {
        // Trimmed, so a field of only spaces searches with an empty keyword rather than null.
        keyWord = editSearch.getText().toString().trim();
        TaskAllSelectBean bean = select(2);
        bean.setKeyWord(keyWord);
        // The summary is reloaded after posting, so pages and counts use the same keyword.
        EventBus.getDefault().post(bean);
        getSummary();
    }

    /**
     * A filter event of the given type (0 time, 1 executor, 2 keyword) carrying the time label.
     */
    private TaskAllSelectBean select(int type) {
        TaskAllSelectBean bean = new TaskAllSelectBean();
        bean.setType(type);
        // Every filter event, not only the time one, carries the date part: the first 10
        // characters of the stored "yyyy-MM-dd HH:mm:ss" strings, or "" when no range is set.
        bean.setStartTimeStr(startTime == null ? "" : startTime.substring(0, 10));
        bean.setEndTimeStr(endTime == null ? "" : endTime.substring(0, 10));
        return bean;
    }

    private void showTimeDialog() {
        String[] names = {"全部", "今天", "近7天", "近30天"};
        int[] days = {0, 1, 7, 30};
        new AlertDialog.Builder(this)
                .setTitle("选择时间")
                .setItems(names, (dialog, which) -> {
                    // Day count 0 ("全部") clears both ends, removing the time filter.
                    if (days[which] == 0) {
                        startTime = null;
                        endTime = null;
                    } else {
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                        Calendar c = Calendar.getInstance();
                        // Counts include today: on day 10 of a month "近7天" gives day 4 00:00:00 to
                        // day 10 23:59:59, and "今天" covers the whole current day.
                        endTime = format.format(c.getTime()) + " 23:59:59";
                        c.add(Calendar.DAY_OF_MONTH, 1 - days[which]);
                        startTime = format.format(c.getTime()) + " 00:00:00";
                    }
                    tvTime.setText(names[which]);
                    TaskAllSelectBean bean = select(0);
                    // Only the time event also carries the full timestamps; the other events carry
                    // just the date labels from select.
                    bean.setStartTime(startTime);
                    bean.setEndTime(endTime);
                    EventBus.getDefault().post(bean);
                    getSummary();
                })
                .show();
    }

    private void showExecutorDialog() {
        // One entry longer than executors for "全部"; with no executors loaded the picker offers
        // only "全部".
        String[] names = new String[executors.size() + 1];
        names[0] = "全部";
        for (int i = 0; i < executors.size(); i++) {
            names[i + 1] = executors.get(i).getTeacherName();
        }
        new AlertDialog.Builder(this)
                .setTitle("选择执行人")
                .setItems(names, (dialog, which) -> {
                    // Row 0 clears the executor; any other row is shifted by one to index
                    // executors.
                    executorTeacherId = which == 0 ? null : executors.get(which - 1).getTeacherId();
                    tvPerson.setText(names[which]);
                    TaskAllSelectBean bean = select(1);
                    bean.setExecutorTeacherId(executorTeacherId);
                    EventBus.getDefault().post(bean);
                    getSummary();
                })
                .show();
    }

    /**
     * A page's empty view asks to change the time range.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShowPopuBean bean) {
        showTimeDialog();
    }

    /**
     * A page got its reply: the pull or push is over.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IsTobBean bean) {
        // Both are ended, because the event does not say whether a pull or a push started the
        // load.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void getDataSummarySuccess(boolean isSuccess, DataSummaryBean bean, RequestError error) {
        // Ends the pull spinner even on failure, so a failed summary does not leave it spinning.
        refreshLayout.finishRefresh();
        if (!isSuccess || bean == null) {
            if (error != null) {
                showToast(error.getMsg());
            }
            return;
        }
        // The base is not-finished plus finished; the two time-out percentages use the same base,
        // so the four percentages need not add up to 100.
        int total = bean.getNotFinishCount() + bean.getFinishedCount();
        tvToBeCompleted.setText(String.valueOf(bean.getNotFinishCount()));
        tvToBeCompletedProportion.setText(proportion(bean.getNotFinishCount(), total));
        tvCompleted.setText(String.valueOf(bean.getFinishedCount()));
        tvCompletedProportion.setText(proportion(bean.getFinishedCount(), total));
        tvTimeOut.setText(String.valueOf(bean.getTimeOutCount()));
        tvTimeOutProportion.setText(proportion(bean.getTimeOutCount(), total));
        tvTimedOut.setText(String.valueOf(bean.getTimeOutFinishedCount()));
        tvTimedOutProportion.setText(proportion(bean.getTimeOutFinishedCount(), total));
        tvTotalScore.setText(String.valueOf(bean.getTotalDeduction()));
    }

    private static String proportion(int count, int total) {
        // Rounded to a whole percent: 1 of 3 gives 33.33 and so "33%"; a zero total gives "0%"
        // instead of dividing by zero.
        return total == 0 ? "0%" : Math.round(count * 100f / total) + "%";
    }

    @Override
    public void getQueryAssignmentExecutorListSuccess(boolean isSuccess, ArrayList<DataSummaryBean.TeacherList> list, RequestError error) {
        // A failed or empty reply keeps the executors already loaded.
        if (isSuccess && list != null) {
            executors.clear();
            executors.addAll(list);
        }
    }

    protected int getStateBar() {
        int result = 0;
        // Looks up the platform status_bar_height dimension; if it is not found the spacer height
        // stays 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }
}
