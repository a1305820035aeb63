/*
 * Shows a pageable list of search results with pull-to-refresh, a pinned header that follows the
 * top visible row, and an empty-state panel. onStart and the swipe listener ask the presenter for
 * page one with isRefresh set. The presenter answers through getWorkBenchSearchSuccess, which
 * replaces or appends to searchBeans and then builds or refreshes the RecyclerView through
 * setRvWorkbenchSearch. The scroll listener installed there moves llPosition as the next row
 * pushes into it, and rewrites its text through updateSuspensionBar. The same listener requests
 * the next page at the end of the list. The isRefresh, isLoadingMore and noMoreData flags are
 * shared by these paths and decide when an appended page may be requested.
 */
package com.garlanix.tg.teacher.Workbench.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.blankj.utilcode.util.ToastUtils;

import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.Workbench.adapter.RvWorkbenchSearchAdapter;
import com.garlanix.tg.teacher.Workbench.bean.WorkbenchSearchBean;
import com.garlanix.tg.teacher.Workbench.contract.WorkbenchSearchContract;
import com.garlanix.tg.teacher.Workbench.presenter.WorkbenchSearchPresenter;
import com.garlanix.tg.teacher.base.activity.MVPActivity;
import com.garlanix.tg.teacher.http.RequestError;
import com.garlanix.tg.teacher.http.model.HttpPager;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class ChooseClassAct extends MVPActivity<WorkbenchSearchPresenter> implements WorkbenchSearchContract.View {
    @BindView(R.id.rv_workbench_search)
    RecyclerView rvWorkbenchSearch;
    @BindView(R.id.img_tab_bar)
    ImageView imgTabBar;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_position_title)
    TextView tvPositionTitle;
    @BindView(R.id.tv_position_time)
    TextView tvPositionTime;
    @BindView(R.id.ll_position)
    LinearLayout llPosition;
    @BindView(R.id.ll_null)
    LinearLayout llNull;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_no_search_data)
    TextView tvNoSearchData;


    private RvWorkbenchSearchAdapter rvWorkbenchSearchAdapter;

    /**
     * Sent with appended-page requests and quoted in the empty-result message; while it stays
     * empty, that message is blank.
     */
    private String keyword ="";
    /**
     * Set before every page-one request; the success callback then clears the list before adding
     * results, and reaching the bottom asks for nothing while it is set.
     */
    private boolean isRefresh = false;
    /**
     * Set while an appended page is being requested, so the same page is not requested again.
     */
    private boolean isLoadingMore = false;
    /**
     * Set when an appended page comes back empty. A page-one reload clears it.
     */
    private boolean noMoreData = false;
    /**
     * Read from the launching intent in initEventAndData, defaulting to 0, and passed to the
     * adapter when it is built.
     */
    private int type = 0;
    private int photosCount = 0;
    /**
     * Passed to the adapter when it is built and only cleared or appended in place, never
     * reassigned.
     */
    private List<WorkbenchSearchBean> searchBeans = new ArrayList<>();


    /**
     * Carries no extras, so type and photosCount fall back to 0 in initEventAndData.
     */
    public static Intent getIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, ChooseClassAct.class);
        return intent;
    }

    public static Intent getIntent(Context context, int type,int photosCount) {
        Intent intent = new Intent();
        // These keys must match the ones read in initEventAndData.
        intent.putExtra("type",type);
        intent.putExtra("photosCount",photosCount);
        intent.setClass(context, ChooseClassAct.class);
        return intent;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_choose_class;
    }

    /**
     * Index in searchBeans whose school name and semester llPosition currently shows; it starts at
     * the first row.
     */
    private int mCurrentPosition = 0;

    protected int getStateBar() {
        // Looks up the platform status_bar_height dimension by name; an id of 0 means it was not
        // found, and the method then returns 0 pixels.
        int resourceId = getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        int height = 0;
        if (resourceId > 0) {
            height = getResources().getDimensionPixelSize(resourceId);
        }
        return height;
    }

    private void hintKbOne() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard's current state, so it can show the keyboard as well
        // as hide it.
        if (imm.isActive()) {
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Handles replies to both page-one and appended requests. It clears isLoadingMore first, so a
     * later scroll can ask again even after a failure.
     */
    @Override
    public void getWorkBenchSearchSuccess(boolean isSuccess, HttpPager httpPager, RequestError error) {
        isLoadingMore = false;
        // On failure the current rows stay as they were, and only the refresh flag and spinner are
        // reset.
        if (!isSuccess) {
            isRefresh = false;
            swipeRefreshLayout.setRefreshing(false);
            ToastUtils.showShort("搜索失败，请稍后重试");
            return;
        }
        // A page-one reply replaces the list and clears noMoreData, so paging can resume after an
        // earlier end was reached.
        if (isRefresh) {
            searchBeans.clear();
            isRefresh = false;
            noMoreData = false;
            swipeRefreshLayout.setRefreshing(false);
        }

        // A missing or empty page marks the end. For example, if 20 rows are shown and page 3
        // comes back empty, no further page is requested until a refresh.
        if (httpPager != null && httpPager.getList() != null && httpPager.getList().size() > 0) {
            searchBeans.addAll(httpPager.getList());
        } else {
            noMoreData = true;
        }

        if (searchBeans.size() > 0) {
            llNull.setVisibility(View.GONE);
        } else {
            llNull.setVisibility(View.VISIBLE);
            // The message quotes the keyword only when one is set; otherwise the empty panel shows
            // no text.
            if(keyword!=null && !keyword.equals("")){
                tvNoSearchData.setText("未搜索到关于“"+keyword+"”的结果");
            }else{
                tvNoSearchData.setText("");
            }

        }

        // Runs on both success paths, so the adapter is created on the first reply and notified on
        // later ones.
        setRvWorkbenchSearch();
    }

    private void initView() {
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Marked before the call so the reply replaces the list rather than appending;
                // this asks for page 1 with 10 rows and an empty keyword.
                isRefresh = true;
                if (mPresenter != null) {
                    mPresenter.getWorkBenchSearch("", "1", "10", false);
                }

            }
        });
    }

    /**
     * Builds the adapter, layout manager and scroll listener on the first call only; later calls
     * just notify the adapter that searchBeans changed.
     */
    private void setRvWorkbenchSearch() {
        if (rvWorkbenchSearchAdapter == null) {
            rvWorkbenchSearchAdapter = new RvWorkbenchSearchAdapter(searchBeans, this,2,type,photosCount);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            rvWorkbenchSearch.setAdapter(rvWorkbenchSearchAdapter);
            rvWorkbenchSearch.setLayoutManager(linearLayoutManager);

            rvWorkbenchSearch.addOnScrollListener(new RecyclerView.OnScrollListener() {
                // Read when the listener is created, which is after setLayoutManager above, so it
                // is the manager just installed.
                private LinearLayoutManager linearLayoutManager = (LinearLayoutManager) rvWorkbenchSearch.getLayoutManager();


                private int mSuspensionHeight;


                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Header tracking needs at least two rows because it compares the first
                    // visible row with the one after it.
                    if (searchBeans.size() > 1) {
                        mSuspensionHeight = llPosition.getHeight();
                        // Holds the first visible position; that row is the one llPosition
                        // describes.
                        int lastPosition = linearLayoutManager.findFirstVisibleItemPosition();
                        Object currentLastItem = searchBeans.get(lastPosition);
                        if (lastPosition < searchBeans.size() - 1) {
                            Object nextItem = searchBeans.get(lastPosition + 1);

                            View view = linearLayoutManager.findViewByPosition(lastPosition + 1);

                            if (dy > 0) {
                                if (nextItem instanceof WorkbenchSearchBean) {
                                    if (view != null) {
                                        // With a header 60 px tall and the next row's top at 40
                                        // px, the header moves to y = -20, so the incoming row
                                        // appears to push it up; at a top of 60 or more it rests
                                        // at 0.
                                        if (view.getTop() <= mSuspensionHeight) {
                                            llPosition.setY(-(mSuspensionHeight - view.getTop()));
                                        } else {
                                            llPosition.setY(0);
                                        }

                                    } else {
                                        // The next row is not laid out, so the header is placed
                                        // fully above the list by its own height.
                                        llPosition.setY(-mSuspensionHeight);
                                    }
                                }

                                // Once scrolling down moves a new row to the top, the header text
                                // switches to that row and the header returns to 0.
                                if (mCurrentPosition != lastPosition && currentLastItem instanceof WorkbenchSearchBean) {
                                    mCurrentPosition = lastPosition;
                                    updateSuspensionBar();
                                    llPosition.setY(0);
                                }

                            } else {
                                // When scrolling up, the header text is rewritten on every event,
                                // and the header is then placed by the same push-up rule.
                                if (nextItem instanceof WorkbenchSearchBean) {
                                    mCurrentPosition = lastPosition;
                                    updateSuspensionBar();
                                    if (view != null) {
                                        if (view.getTop() <= mSuspensionHeight) {
                                            llPosition.setY(-(mSuspensionHeight - view.getTop()));
                                        } else {
                                            llPosition.setY(0);
                                        }

                                    } else {
                                        llPosition.setY(-mSuspensionHeight);
                                    }
                                }

                            }
                        } else {
                            Object nextItem = searchBeans.get(searchBeans.size() - 1);

                            View view = linearLayoutManager.findViewByPosition(searchBeans.size() - 1);

                            // The first visible row is also the last one, so every branch below
                            // leaves the header at y 0.
                            llPosition.setY(0);
                            if(dy > 0) {
                                if (nextItem instanceof WorkbenchSearchBean) {
                                    if (view != null) {
                                        if (view.getTop() <= mSuspensionHeight) {
                                            llPosition.setY(0);
                                        } else {
                                            llPosition.setY(0);
                                        }

                                    } else {
                                        llPosition.setY(0);
                                    }
                                }

                                if (mCurrentPosition != lastPosition && currentLastItem instanceof WorkbenchSearchBean) {
                                    mCurrentPosition = lastPosition;
                                    updateSuspensionBar();
                                    llPosition.setY(0);
                                }

                            } else {

                                if (nextItem instanceof WorkbenchSearchBean) {
                                    mCurrentPosition = lastPosition;
                                    updateSuspensionBar();
                                    if (view != null) {
                                        if(view.getTop() <= mSuspensionHeight) {
                                            llPosition.setY(0);
                                        } else {
                                            llPosition.setY(0);
                                        }
                                    } else{
                                        llPosition.setY(0);
                                    }
                                }
                            }
                        }
                    }

                    // Appended pages are requested only when no page-one or appended request is
                    // pending and the last appended page was not empty.
                    if (isSlideToBottom(recyclerView) && !isRefresh && !isLoadingMore && !noMoreData) {
                        // Asks only when the list holds whole 10-row pages. For example, 20 rows
                        // requests page 3, while 23 rows means the last page came back short, so
                        // nothing more is requested.
                        if (searchBeans.size() % 10 == 0) {
                            int page = searchBeans.size() / 10 + 1;
                            isLoadingMore = true;
                            mPresenter.getWorkBenchSearch(keyword, page + "", "10", true);
                        }
                    }
                }
            });
            // Fills the header from mCurrentPosition once, right after the adapter is first built.
            updateSuspensionBar();
            rvWorkbenchSearch.setAdapter(rvWorkbenchSearchAdapter);

        } else {
            rvWorkbenchSearchAdapter.notifyDataSetChanged();
        }
    }

    private void updateSuspensionBar() {
        // Guards against an index past the end, such as after a refresh returns fewer rows or
        // none.
        if (mCurrentPosition >= searchBeans.size()) {
            return;
        }
        searchBeans.get(mCurrentPosition).getSchoolName();
        tvPositionTitle.setText(searchBeans.get(mCurrentPosition).getSchoolName());
        tvPositionTime.setText(searchBeans.get(mCurrentPosition).getSemester());

    }

    // 判断是否滑到底部
    protected boolean isSlideToBottom(RecyclerView recyclerView) {
        if (recyclerView == null) return false;
        // The view has reached the end when extent plus offset covers the range; for example, an
        // extent of 800 plus an offset of 1200 reaches a range of 2000.
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange())
            return true;
        return false;
    }

    private void setTabBarHeight() {
        // The cast requires imgTabBar's parent to be a LinearLayout; the spacer's height is set to
        // the status bar height, which may be 0.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imgTabBar.getLayoutParams();
        layoutParams.height = getStateBar();
        imgTabBar.setLayoutParams(layoutParams);
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        ButterKnife.bind(this);
        type = getIntent().getIntExtra("type",0);
        photosCount = getIntent().getIntExtra("photosCount",0);
        setTabBarHeight();
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mPresenter != null) {
            isRefresh = true;
            mPresenter.getWorkBenchSearch("", "1", "10",false);
        }
    }

    @OnClick({R.id.img_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.img_back:
                finish();
                break;
        }
    }
}
