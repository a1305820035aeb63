/*
 * Lists the deduction records of one month in pages of 20 and shows the month's total as a
 * negative number. The chosen month lives in mMonth and the page number in mPage: refreshing and
 * picking a month reset mPage to 1, while load-more raises it before the request.
 * getUserMonthSuccess replaces the list for page 1 and appends to it otherwise. On failure the
 * raise is undone, so the next load-more asks for the same page again.
 */
package com.garlanix.tg.teacher.task.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.base.activity.MVPActivity;
import com.garlanix.tg.teacher.http.RequestError;
import com.garlanix.tg.teacher.task.adapter.RvDeductionStatisticsAdapter;
import com.garlanix.tg.teacher.task.bean.RvDeductionStatisticsBean;
import com.garlanix.tg.teacher.task.contract.DeductionStatisticsContract;
import com.garlanix.tg.teacher.task.presenter.DeductionStatisticsPresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 扣分统计: the points deducted in one month, page by page; the month is picked from tv_check_time.
 */
public class DeductionStatisticsActivity extends MVPActivity<DeductionStatisticsPresenter> implements DeductionStatisticsContract.View {

    @BindView(R.id.img_tab_bar)
    ImageView imgTabBar;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_check_time)
    TextView tvCheckTime1;
    @BindView(R.id.tv_point_deduction)
    TextView tvPointDeduction;
    @BindView(R.id.rv_deduction_statistics)
    RecyclerView rvDeductionStatistics;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private static final String PAGE_SIZE = "20";
    private final List<RvDeductionStatisticsBean.Lists> mList = new ArrayList<>();
    private RvDeductionStatisticsAdapter mAdapter;
    /**
     * Starts at the current month.
     */
    private Date mMonth = new Date();
    /**
     * Pages count from 1; page 1 replaces the list and higher pages append to it.
     */
    private int mPage = 1;

    @Override
    protected int getLayout() {
        return R.layout.activity_deduction_statistics;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        ViewGroup.LayoutParams layoutParams = imgTabBar.getLayoutParams();
        layoutParams.height = getStateBar();
        imgTabBar.setLayoutParams(layoutParams);
        mAdapter = new RvDeductionStatisticsAdapter(mList, this);
        rvDeductionStatistics.setLayoutManager(new LinearLayoutManager(this));
        rvDeductionStatistics.setAdapter(mAdapter);
        refreshLayout.setOnRefreshListener(layout -> {
            mPage = 1;
            getUserMonth();
        });
        refreshLayout.setOnLoadMoreListener(layout -> {
            // Raised before the request and lowered again in getUserMonthSuccess if the reply
            // fails.
            mPage++;
            getUserMonth();
        });
        showMonth();
        getUserMonth();
    }

    private void showMonth() {
        // Shown as a year-and-month label; the request uses its own "yyyy-MM" form of the same
        // date.
        tvCheckTime1.setText(new SimpleDateFormat("yyyy年MM月").format(mMonth));
    }

    private void getUserMonth() {
        if (mPresenter != null) {
            // The month goes out as "yyyy-MM" and the page and size as strings.
            mPresenter.getUserMonth(this, new SimpleDateFormat("yyyy-MM").format(mMonth), mPage + "", PAGE_SIZE);
        }
    }

    @OnClick({R.id.img_back, R.id.tv_check_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_check_time:
                Calendar start = Calendar.getInstance();
                // The picker only allows months from this fixed start up to the current moment.
                start.set(2019, Calendar.JANUARY, 1);
                new TimePickerBuilder(this, (date, v) -> {
                    // A new month starts over at page 1, so records of the old month are replaced,
                    // not appended.
                    mMonth = date;
                    showMonth();
                    mPage = 1;
                    getUserMonth();
                }).setType(new boolean[]{true, true, false, false, false, false})
                        .setTitleText("选择月份")
                        .setRangDate(start, Calendar.getInstance())
                        .build().show();
                break;
        }
    }

    @Override
    public void getUserMonthSuccess(boolean isSuccess, RvDeductionStatisticsBean bean, RequestError requestError) {
        // Both are finished, because the reply does not tell whether a refresh or a load-more
        // started it.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (!isSuccess || bean == null) {
            // Example: a failed load of page 3 sets mPage back to 2, so the next load-more asks
            // for page 3 again; page 1 is never lowered.
            if (mPage > 1) {
                mPage--;
            }
            if (requestError != null) {
                showToast(requestError.getMsg());
            }
            return;
        }
        // Page 1 clears the list first, so a refresh or new month replaces the old rows.
        if (mPage == 1) {
            mList.clear();
        }
        if (bean.getList() != null) {
            mList.addAll(bean.getList());
        }
        mAdapter.notifyDataSetChanged();
        // The total is shown with a minus sign in front of the value as received.
        tvPointDeduction.setText("-" + bean.getTotalPoint());
        tvNoData.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
        // Load-more stays on while fewer rows than bean.getTotal() are held: 40 of 45 keeps it on,
        // 45 of 45 turns it off.
        refreshLayout.setEnableLoadMore(mList.size() < bean.getTotal());
    }

    protected int getStateBar() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }
}
