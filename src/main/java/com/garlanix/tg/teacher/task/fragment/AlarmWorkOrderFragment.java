/*
 * Lists the work orders of one status, fixed at creation, in a pull-to-refresh list. First show,
 * pull to refresh, load more, a new filter and a detail change all set page and then call
 * getWarnWorkOrder. getWarnWorkOrderSuccess either replaces the list (page 1) or appends to it.
 * timeLabel carries the shown range, and blank strings mean today.
 */
package com.garlanix.tg.teacher.task.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.base.fragment.BaseMVPFragment;
import com.garlanix.tg.teacher.http.RequestError;
import com.garlanix.tg.teacher.http.model.HttpPager;
import com.garlanix.tg.teacher.task.adapter.RvAlarmWorkOrderAdapter;
import com.garlanix.tg.teacher.task.bean.AlarmWorkOrderEvent;
import com.garlanix.tg.teacher.task.bean.RefreshDetailBean;
import com.garlanix.tg.teacher.task.bean.RvAlarmWorkOrderBean;
import com.garlanix.tg.teacher.task.bean.ShowPopuBean;
import com.garlanix.tg.teacher.task.bean.TaskAllSelectBean;
import com.garlanix.tg.teacher.task.contract.AlarmWorkOrderContract;
import com.garlanix.tg.teacher.task.presenter.AlarmWorkOrderPresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One status page of the work-order list (0 pending, 1 handled, 2 closed), 20 orders a page. The
 * filters come from AlarmWorkOrderActivity as an AlarmWorkOrderEvent; the pending page ignores the
 * time range.
 */
public class AlarmWorkOrderFragment extends BaseMVPFragment<AlarmWorkOrderPresenter> implements AlarmWorkOrderContract.View {

    /**
     * Sent as pageSize. It also sets how far load more reaches before orders holds the full total.
     */
    private static final int PAGE_SIZE = 20;

    @BindView(R.id.rv_alarm_work_order)
    RecyclerView rvAlarmWorkOrder;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.ll_null)
    LinearLayout llNull;
    @BindView(R.id.null_time)
    TextView nullTime;

    /**
     * The status code, sent to the server as text. It is read from the arguments in
     * initEventAndData, so it stays 0 until then.
     */
    private int type;
    /**
     * One-based. An answer while page is 1 clears the list; a higher page appends.
     */
    private int page = 1;
    /**
     * Replaced whole by each AlarmWorkOrderEvent. A null begin or end date means no range was
     * chosen.
     */
    private AlarmWorkOrderEvent filter = new AlarmWorkOrderEvent();
    /**
     * Given to the adapter at creation and again with each answer. getWarnWorkOrder rewrites both
     * strings before every request.
     */
    private final TaskAllSelectBean timeLabel = new TaskAllSelectBean();
    private final List<RvAlarmWorkOrderBean> orders = new ArrayList<>();
    private RvAlarmWorkOrderAdapter adapter;

    public static AlarmWorkOrderFragment newInstance(int type, AlarmWorkOrderEvent filter) {
        AlarmWorkOrderFragment fragment = new AlarmWorkOrderFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        fragment.filter = filter;
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_alarm_work_order;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        // With no arguments the page falls back to status 0.
        type = getArguments() == null ? 0 : getArguments().getInt("type");
        adapter = new RvAlarmWorkOrderAdapter(timeLabel, orders, getContext(), type, 0);
        rvAlarmWorkOrder.setLayoutManager(new LinearLayoutManager(getContext()));
        rvAlarmWorkOrder.setAdapter(adapter);
        // Pull to refresh restarts at page 1, so its answer replaces the list instead of adding to
        // it.
        refreshLayout.setOnRefreshListener(layout -> {
            page = 1;
            getWarnWorkOrder();
        });
        refreshLayout.setOnLoadMoreListener(layout -> {
            // page is raised before the request. A failed answer steps it back, so the next load
            // more asks for the same page again.
            page++;
            getWarnWorkOrder();
        });
    }

    /**
     * Runs when the page is first shown (the pager tells it), so hidden pages load only when
     * opened.
     */
    @Override
    protected void load() {
        page = 1;
        getWarnWorkOrder();
    }

    /**
     * Without a chosen range the handled and closed pages show today's orders; the header then
     * reads "今天".
     */
    private void getWarnWorkOrder() {
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        // A missing end falls back to today on its own. A begin date with no end date therefore
        // means from that day through today.
        String begin = filter.getBeginDate() == null ? today : filter.getBeginDate();
        String end = filter.getEndDate() == null ? today : filter.getEndDate();
        // The label is blank only when both ends are today. A one-day range on another day keeps
        // that date, so the empty view shows it instead of "今天".
        boolean isToday = begin.equals(today) && end.equals(today);
        timeLabel.setStartTimeStr(isToday ? "" : begin);
        timeLabel.setEndTimeStr(isToday ? "" : end);
        if (mPresenter != null) {
            // The pending page (type 0) sends null for both dates, so time does not limit it,
            // though timeLabel is still set. messageType and messageSource are always null from
            // here.
            mPresenter.getWarnWorkOrder(getActivity(), type + "", filter.getSchoolId(), page + "", PAGE_SIZE + "", filter.getKeyword(),
                    null, null, type == 0 ? null : begin, type == 0 ? null : end);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AlarmWorkOrderEvent event) {
        // The filter is stored even when no view exists yet, so the first load uses it. The
        // request itself is sent only once mView is non-null.
        filter = event;
        if (mView != null) {
            page = 1;
            getWarnWorkOrder();
        }
    }

    /**
     * A work order was handled, closed or commented on its detail screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshDetailBean event) {
        if (mView != null) {
            // Restarting at page 1 reloads the list from the top, so an order whose state changed
            // moves to, or drops from, this status page.
            page = 1;
            getWarnWorkOrder();
        }
    }

    @OnClick(R.id.tv_null_check_time)
    public void onViewClicked(View view) {
        // Only posts a ShowPopuBean on the default EventBus; this fragment opens nothing itself.
        EventBus.getDefault().post(new ShowPopuBean());
    }

    @Override
    public void getWarnWorkOrderSuccess(boolean isSuccess, HttpPager<RvAlarmWorkOrderBean> pager, RequestError error) {
        // Both indicators are stopped before anything else, whether the answer succeeded or failed
        // and whichever action started the request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (!isSuccess || pager == null) {
            // Page 1 stays 1 on failure. A failure with no error object shows no toast.
            if (page > 1) {
                page--;
            }
            if (error != null) {
                showToast(error.getMsg());
            }
            return;
        }
        // Clearing happens only here, after a good answer, so a failed refresh leaves the old rows
        // on screen.
        if (page == 1) {
            orders.clear();
        }
        if (pager.getList() != null) {
            orders.addAll(pager.getList());
        }
        adapter.setTotal(pager.getTotal());
        adapter.setTaskAllSelectBean(timeLabel);
        adapter.notifyDataSetChanged();
        // With a total of 45 and pages of 20, holding 40 orders after page 2 keeps load more on.
        // Page 3 brings the count to 45 and turns it off.
        refreshLayout.setEnableLoadMore(orders.size() < pager.getTotal());
        boolean empty = orders.isEmpty();
        llNull.setVisibility(empty ? View.VISIBLE : View.GONE);
        rvAlarmWorkOrder.setVisibility(empty ? View.GONE : View.VISIBLE);
        if (empty) {
            String begin = timeLabel.getStartTimeStr(), end = timeLabel.getEndTimeStr();
            // Pending shows nothing. A blank begin shows "今天", equal ends show one date, and
            // otherwise the text reads begin + "至" + end. The strings come from the request that
            // produced this answer.
            nullTime.setText(type == 0 ? "" : begin.isEmpty() ? "今天" : begin.equals(end) ? begin : begin + "至" + end);
        }
    }
}
