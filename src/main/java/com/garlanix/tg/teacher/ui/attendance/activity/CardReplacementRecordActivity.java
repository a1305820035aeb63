/*
 * Loads records through the presenter 10 at a time. Each start, the initial setup and every
 * pull-to-refresh clear the list and request page 1, and scrolling the RecyclerView to the bottom
 * requests the next page. cardReplacementBeans holds every loaded row and backs the adapter, and
 * each page number is derived from its size, so a full reload must empty it first.
 * getMakeUpListGetSuccess handles each reply: it appends rows, ends the loading and refresh
 * states, sets the empty-state text and refreshes the adapter.
 */
package com.garlanix.tg.teacher.ui.attendance.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.base.activity.MVPActivity;
import com.garlanix.tg.teacher.http.RequestError;
import com.garlanix.tg.teacher.http.model.HttpPager;
import com.garlanix.tg.teacher.ui.attendance.adapter.RvCardReplacementAdapter;
import com.garlanix.tg.teacher.ui.attendance.bean.CardReplacementBean;
import com.garlanix.tg.teacher.ui.attendance.contract.CardReplacementRecordContract;
import com.garlanix.tg.teacher.ui.attendance.presenter.CardReplacementRecordPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 补卡记录
 */
public class CardReplacementRecordActivity extends MVPActivity<CardReplacementRecordPresenter> implements CardReplacementRecordContract.View {

    @BindView(R.id.img_tab_bar)
    ImageView imgTabBar;
    @BindView(R.id.img_back)
    ImageView imgBack;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rv_card_replacement)
    RecyclerView rvCardReplacement;
    @BindView(R.id.tv_null)
    TextView tvNull;

    /**
     * Created once, on the first setRvCardReplacement call, over cardReplacementBeans; later calls
     * only notify it of changes.
     */
    private RvCardReplacementAdapter adapter;

    /**
     * True while a scroll-triggered page request is outstanding, so repeated onScrolled events at
     * the bottom send one request; getMakeUpListGetSuccess clears it.
     */
    private boolean isLoadingMore = false;

    private List<CardReplacementBean> cardReplacementBeans = new ArrayList<>();

    /**
     * Explicit Intent for this screen; it carries no extras.
     */
    public static Intent getIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, CardReplacementRecordActivity.class);
        return intent;
    }

    /**
     * The first call installs the layout manager, the adapter and the bottom-scroll listener;
     * every later call only tells the adapter its rows changed, after either a clear or an append.
     */
    private void setRvCardReplacement() {
        if (adapter == null) {
            adapter = new RvCardReplacementAdapter(cardReplacementBeans, this);
            LinearLayoutManager layoutmanager = new LinearLayoutManager(this);
            rvCardReplacement.setLayoutManager(layoutmanager);
            rvCardReplacement.setAdapter(adapter);
            rvCardReplacement.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    if (isSlideToBottom(recyclerView)) {
                        // Another page is requested only when every loaded page was full. Example:
                        // 20 rows gives 20 % 10 == 0, so page 20 / 10 + 1 = 3 is requested; 15
                        // rows means the last page was short, so nothing is sent.
                        if (cardReplacementBeans.size() >= 10) {
                            if (cardReplacementBeans.size() % 10 == 0) {

                                if (mPresenter != null && !isLoadingMore) {
                                    isLoadingMore = true;
                                    mPresenter.getMakeUpListGet("" + (cardReplacementBeans.size() / 10 + 1), "10");
                                }
                            }
                        }
                    }
                }
            });
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    //设置tabbar高度
    private void setTabBarHeight() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imgTabBar.getLayoutParams();
        layoutParams.height = getStateBar();
        imgTabBar.setLayoutParams(layoutParams);
    }

    /**
     * Clearing before the request makes the size 0, so the page sent is "1"; setRvCardReplacement
     * in between empties the shown list before the reply arrives.
     */
    void getMakeUpList() {
        if (mPresenter != null) {
            cardReplacementBeans.clear();
            setRvCardReplacement();
            mPresenter.getMakeUpListGet("" + (cardReplacementBeans.size() / 10 + 1), "10");
        }
    }

    /**
     * The flag and the spinner are reset before isSuccess is checked, so a failed request still
     * lets the next scroll load again; on failure the rows and the empty text stay as they were.
     */
    @Override
    public void getMakeUpListGetSuccess(boolean isSuccess, HttpPager httpPager, RequestError requestError) {
        isLoadingMore = false;
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (isSuccess) {
            if (httpPager.getList() != null) {
                // Rows are appended, never replaced, which is why every reload path clears the
                // list first.
                cardReplacementBeans.addAll(httpPager.getList());
            }
            // Empty text follows all rows held, not just this page: an empty later page keeps it
            // hidden.
            if (cardReplacementBeans.size() > 0) {
                tvNull.setVisibility(View.GONE);
            } else {
                tvNull.setVisibility(View.VISIBLE);
            }
            setRvCardReplacement();
        }
    }

    /**
     * True when the visible extent plus the scroll offset reaches the total range, which also
     * holds when the content is too short to scroll.
     */
    protected boolean isSlideToBottom(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return false;
        }
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange())
            return true;
        return false;
    }

    /**
     * Returns 0 when the platform dimen is not found, which leaves the bar image zero pixels high.
     */
    protected int getStateBar() {
        int statusBarHeight = 0;
        //获取status_bar_height资源的ID
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            //根据资源ID获取响应的尺寸值
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before setTabBarHeight and the listeners, since they read the bound
        // view fields.
        ButterKnife.bind(this);

        setTabBarHeight();

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CardReplacementRecordActivity.this.finish();
            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // Emptied before the request so that the page computed below is "1".
                cardReplacementBeans.clear();
                setRvCardReplacement();
                if (mPresenter != null) {
                    mPresenter.getMakeUpListGet("" + (cardReplacementBeans.size() / 10 + 1), "10");
                }

            }
        });

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_card_replacement_record;
    }

    @Override
    protected void initEventAndData() {
        getMakeUpList();
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }


    /**
     * Runs on every return to the screen, so the list is reloaded from page 1 each time with the
     * current rows dropped.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (mPresenter != null) {
            cardReplacementBeans.clear();
            setRvCardReplacement();
            mPresenter.getMakeUpListGet("" + (cardReplacementBeans.size() / 10 + 1), "10");
        }
    }
}
