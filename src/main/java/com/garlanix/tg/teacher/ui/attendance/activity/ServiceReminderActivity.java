/*
 * Shows a paged list of notices, fetched ten at a time through the injected presenter. onResume
 * and pull-to-refresh clear the list and request page 1, scrolling to the bottom asks for the next
 * page, and getNotifyListSuccess appends each page, toggles the empty-state text and refreshes the
 * adapter. notifyListBeans is the one list shared with the adapter, so it is only cleared and
 * appended to, never replaced. loadingMore blocks repeated next-page requests until a response
 * arrives.
 */
package com.garlanix.tg.teacher.ui.attendance.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.base.activity.MVPActivity;
import com.garlanix.tg.teacher.http.RequestError;
import com.garlanix.tg.teacher.http.model.HttpPager;
import com.garlanix.tg.teacher.ui.attendance.adapter.RvServiceMessageAdapter;
import com.garlanix.tg.teacher.ui.attendance.bean.NotifyListBean;
import com.garlanix.tg.teacher.ui.attendance.contract.ServiceReminderContract;
import com.garlanix.tg.teacher.ui.attendance.presenter.ServiceReminderPresenter;

import java.util.ArrayList;
import java.util.List;

public class ServiceReminderActivity extends MVPActivity<ServiceReminderPresenter> implements ServiceReminderContract.View {
    private RvServiceMessageAdapter adapter;
    /**
     * The adapter receives this exact instance, so assigning a new list here would leave the
     * adapter showing stale data.
     */
    private List<NotifyListBean> notifyListBeans = new ArrayList<>();
    /**
     * Set when a next-page request is sent and reset on every response, success or failure.
     */
    private boolean loadingMore = false;
    @BindView(R.id.img_tab_bar)
    ImageView imgTabBar;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.rv_service_message)
    RecyclerView rvServiceMessage;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_null)
    TextView tvNull;

    public static Intent getIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, ServiceReminderActivity.class);
        return intent;
    }

    private void setRvServiceMessage() {
        // The first call builds the adapter, layout manager and scroll listener once; later calls
        // only redraw the shared list.
        if (adapter == null) {
            adapter = new RvServiceMessageAdapter(notifyListBeans, this);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            rvServiceMessage.setLayoutManager(layoutManager);
            rvServiceMessage.setAdapter(adapter);
            rvServiceMessage.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Load the next page of 10 when the bottom is reached and the last page was full
                    if (!loadingMore && isSlideToBottom(recyclerView) && notifyListBeans.size() > 0 && ((notifyListBeans.size() % 10) == 0) && mPresenter != null) {
                        loadingMore = true;
                        // The next page is size/10 + 1: with 20 items loaded this requests page 3.
                        // A short last page such as 23 items fails the multiple-of-ten test, so
                        // loading stops.
                        mPresenter.getNotifyList(""+((notifyListBeans.size() / 10) + 1),"10");
                    }
                }
            });
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Sizes the top spacer image to the status bar height; its layout params must be
     * LinearLayout.LayoutParams or the cast throws.
     */
    private void setTabBarHeight() {
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) imgTabBar.getLayoutParams();
        linearParams.height = getStateBar();
        imgTabBar.setLayoutParams(linearParams);
    }

    void getNotifyList() {
        if (mPresenter != null) {
            // The list is emptied first so the page-1 response refills it from the start instead
            // of appending to old items.
            notifyListBeans.clear();
            setRvServiceMessage();
            mPresenter.getNotifyList("1","10");
        }
    }

    @Override
    public void getNotifyListSuccess(boolean isSuccess, HttpPager httpPager, RequestError requestError) {
        // Reset even on failure, so a later scroll to the bottom can retry the same page.
        loadingMore = false;
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        // On failure the list and the empty-state text are left as they were.
        if (isSuccess) {
            if (httpPager.getList() != null) {
                notifyListBeans.addAll(httpPager.getList());
            }
            if (notifyListBeans != null && notifyListBeans.size() > 0) {
                // The empty text is hidden only when the list holds at least one item after
                // appending.
                tvNull.setVisibility(View.GONE);
            } else {
                tvNull.setVisibility(View.VISIBLE);
            }
            setRvServiceMessage();
        }
    }

    protected int getStateBar() {
        int state = 0;
        // Looks up the platform's status_bar_height dimension by name; if it is not found the
        // height stays 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) state = getResources().getDimensionPixelSize(resourceId);
        return state;
    }

    @Override
    protected void initEventAndData() {
        setTabBarHeight();
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clears and redraws even when no presenter is present, in which case the list
                // simply stays empty.
                notifyListBeans.clear();
                setRvServiceMessage();
                if (mPresenter != null) {
                    mPresenter.getNotifyList("1","10");
                }
            }
        });
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_service_reminder;
    }

    @Override
    protected void initInject() {
        // Fills mPresenter from the dependency graph; until this runs, the null checks above skip
        // every request.
        getActivityComponent().inject(this);
    }

    protected boolean isSlideToBottom(RecyclerView recyclerView) {
        if (recyclerView == null) return false;
        // Bottom is reached when the visible extent plus the offset covers the whole range: extent
        // 800 + offset 1200 >= range 2000 gives true.
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange())
            return true;
        else
            return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to this screen always reloads from page 1.
        getNotifyList();
    }
}
