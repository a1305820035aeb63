/*
 * Runs a paged keyword search through the injected presenter and lists the results under a pinned
 * header naming the school and semester of the first visible entry. getWorkBenchSearch starts a
 * fresh search from page 1, and scrolling to the bottom asks for the next page of 10. Both answers
 * come back through getWorkBenchSearchSuccess, which rebuilds or extends searchBeans. The
 * isRefresh and isLoadingMore flags, shared by the scroll listener and the callback, keep a
 * load-more from overlapping a refresh or another load-more. The screen closes on back, on a
 * PublishDynamicBean event, or when request 7 returns OK, in which case its data is passed on to
 * the caller.
 */
package com.garlanix.tg.teacher.Workbench.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.Workbench.adapter.RvWorkbenchSearchAdapter;
import com.garlanix.tg.teacher.Workbench.adapter.WrapContentLinearLayoutManager;
import com.garlanix.tg.teacher.Workbench.bean.PublishDynamicBean;
import com.garlanix.tg.teacher.Workbench.bean.WorkbenchSearchBean;
import com.garlanix.tg.teacher.Workbench.contract.WorkbenchSearchContract;
import com.garlanix.tg.teacher.Workbench.presenter.WorkbenchSearchPresenter;
import com.garlanix.tg.teacher.base.activity.MVPActivity;
import com.garlanix.tg.teacher.http.RequestError;
import com.garlanix.tg.teacher.http.model.HttpPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Deprecated()
public class WorkbenchSearchActivity extends MVPActivity<WorkbenchSearchPresenter> implements WorkbenchSearchContract.View {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.edit_content)
    EditText editContent;
    @BindView(R.id.img_clear_content)
    ImageView imgClearContent;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.rv_workbench_search)
    RecyclerView rvWorkbenchSearch;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_position_title)
    TextView tvPositionTitle;
    @BindView(R.id.tv_position_time)
    TextView tvPositionTime;
    @BindView(R.id.ll_position)
    LinearLayout llPosition;
    @BindView(R.id.img_tab_bar)
    ImageView imgTabBar;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.ll_null)
    LinearLayout llNull;
    @BindView(R.id.tv_no_search_data)
    TextView tvNoSearchData;
    private RvWorkbenchSearchAdapter rvWorkbenchSearchAdapter;
    /**
     * Set when a page-1 search is sent; while set, load-more is off, and the callback empties the
     * list before adding results.
     */
    private boolean isRefresh = false;
    /**
     * True while a load-more request is pending.
     */
    private boolean isLoadingMore = false;
    /**
     * The adapter is built on this same list, so changes show once notifyDataSetChanged runs.
     */
    private List<WorkbenchSearchBean> searchBeans = new ArrayList<>();
    /**
     * Index in searchBeans whose school and semester the pinned header shows; it must stay below
     * the list size.
     */
    private int mCurrentPosition = 0;
    WrapContentLinearLayoutManager manager;


    /**
     * Launch without extras, so isFromDymamic reads false and photosCount 0.
     */
    public static Intent getIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, WorkbenchSearchActivity.class);
        return intent;
    }

    private void initView() {
        editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon follows whether the trimmed text is blank; the search button is
                // shown once there is text but never hidden here.
                if (StringUtils.isEmpty(s.toString().trim())) {
                    imgClearContent.setVisibility(View.GONE);
                } else {
                    imgClearContent.setVisibility(View.VISIBLE);
                    tvSearch.setVisibility(View.VISIBLE);
                }
            }
        });
        swipeRefreshLayout.setColorSchemeResources(
                android.R.color.holo_blue_light,
                android.R.color.holo_red_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_green_light
        );
        // Pull-to-refresh reruns the search from page 1 with the current keyword.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getWorkBenchSearch();
            }
        });
    }

    /**
     * Read from the launching intent and given to the adapter only when it is created.
     */
    boolean isFromDymamic;
    int photosCount;

    /**
     * The first call creates the adapter, layout manager and scroll listener; every later call
     * only refreshes the list.
     */
    private void setRvWorkbenchSearch() {
        if (rvWorkbenchSearchAdapter == null) {
            rvWorkbenchSearchAdapter = new RvWorkbenchSearchAdapter(searchBeans, this, isFromDymamic, photosCount);
            manager = new WrapContentLinearLayoutManager(this);
            rvWorkbenchSearch.setAdapter(rvWorkbenchSearchAdapter);
            rvWorkbenchSearch.setLayoutManager(manager);

            rvWorkbenchSearch.addOnScrollListener(new RecyclerView.OnScrollListener() {
                // Read when the listener is created, which is after setLayoutManager, so this is
                // the manager set just above.
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) rvWorkbenchSearch.getLayoutManager();
                int mSuspensionHeight;

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // The pinned-header logic needs two or more entries because it looks at the
                    // item after the first visible one.
                    if (searchBeans.size() > 1) {
                        // Read on each scroll since the header height is only known after layout.
                        mSuspensionHeight = llPosition.getHeight();
                        int position = linearLayoutManager.findFirstVisibleItemPosition();
                        Object lastVisibleData = searchBeans.get(position);

                        // A next entry exists below the first visible one.
                        if (position < searchBeans.size() - 1) {

                            Object nextVisibleData = searchBeans.get(position + 1);
                            View nextVisiblItemView = linearLayoutManager.findViewByPosition(position + 1);

                            if (dy > 0) {/*上滑*/
                                if (nextVisibleData instanceof WorkbenchSearchBean) {/*下一个可见数据是WorkbenchSearchBean*/
                                    if (nextVisiblItemView != null) {/*能获取到View*/
                                        if (nextVisiblItemView.getTop() <= mSuspensionHeight) {/*在悬停以内*/
                                            // With a 120 px header and the next row's top at 80
                                            // px, the header moves to -40, so the incoming row
                                            // pushes it up.
                                            llPosition.setY(-(mSuspensionHeight - nextVisiblItemView.getTop()));/*显示出动画位置，setY参数小于0，偏移出可见区域外部*/
                                        } else {/*在悬停以外*/
                                            llPosition.setY(0);
                                        }
                                    } else {/*获取不到复用的View*/
                                        // When the next row has no view yet, the header is moved
                                        // fully out of sight.
                                        llPosition.setY(-mSuspensionHeight);/*显示出动画位置*/
                                    }
                                }
                                // Once the top item changes to another entry, the header switches
                                // to it and snaps back to 0.
                                if (mCurrentPosition != position && lastVisibleData instanceof WorkbenchSearchBean) {
                                    mCurrentPosition = position;
                                    updateSuspensionBar();
                                    llPosition.setY(0);
                                }
                            } else {/*下滑*/
                                if (nextVisibleData instanceof WorkbenchSearchBean) {/*可见的是WorkbenchSearchBean*/
                                    // Scrolling down, the header takes the first visible entry at
                                    // once, then is offset the same way as when scrolling up.
                                    mCurrentPosition = position;
                                    updateSuspensionBar();
                                    if (nextVisiblItemView != null) {/*能获取到View*/
                                        if (nextVisiblItemView.getTop() <= mSuspensionHeight) {/*在悬停以内*/
                                            llPosition.setY(-(mSuspensionHeight - nextVisiblItemView.getTop()));/*显示出动画位置，setY参数小于0，偏移出可见区域外部*/
                                        } else {/*在悬停以外*/
                                            llPosition.setY(0);
                                        }
                                    } else {/*获取不到复用的View*/
                                        llPosition.setY(0);/*显示出动画位置*/
                                    }
                                }
                            }
                        } else {/*最后一个可见的item快到底部*/
                            // The first visible entry is the last one; every path below leaves the
                            // header at 0 and only its text may change.
                            Object lastVisibleItem = searchBeans.get(searchBeans.size() - 1);
                            View nextVisiblItemView = linearLayoutManager.findViewByPosition(searchBeans.size() - 1);/*找到最后一个view，看他的top值判断是否到了悬停位置*/
                            llPosition.setY(0);
                            if (dy > 0) {/*上滑*/
                                if (lastVisibleItem instanceof WorkbenchSearchBean) {/*最后一个可见的是WorkbenchSearchBean*/
                                    if (nextVisiblItemView != null) {/*能获取到View*/
                                        if (nextVisiblItemView.getTop() <= mSuspensionHeight) {/*在悬停以内*/
                                            llPosition.setY(0);/*显示出动画位置*/
                                        } else {/*在悬停以外*/
                                            llPosition.setY(0);
                                        }
                                    } else {/*获取不到复用的View*/
                                        llPosition.setY(0);
                                    }
                                }
                                if (mCurrentPosition != position) {
                                    if (lastVisibleData instanceof WorkbenchSearchBean) {
                                        mCurrentPosition = position;
                                        updateSuspensionBar();
                                        llPosition.setY(0);
                                    }
                                }
                            } else {/*下滑*/
                                if (lastVisibleItem instanceof WorkbenchSearchBean) {/*最后一个可见的是WorkbenchSearchBean*/
                                    mCurrentPosition = position;
                                    updateSuspensionBar();
                                    if (nextVisiblItemView != null) {/*能获取到View*/
                                        if (nextVisiblItemView.getTop() <= mSuspensionHeight) {/*在悬停以内*/
                                            llPosition.setY(0);/*显示出动画位置*/
                                        } else {/*在悬停以外*/
                                            llPosition.setY(0);
                                        }
                                    } else {/*获取不到复用的View*/
                                        llPosition.setY(0);
                                    }
                                }
                            }
                        }
                    }
                    // Load-more needs the list at its bottom and no refresh pending.
                    if (isSlideToBottom(recyclerView) && !isRefresh) {
                        // A multiple of 10 means the last page came back full, so another may
                        // exist: 20 entries ask for page 3, while 23 stop further loads. An empty
                        // list also passes and asks for page 1.
                        if (searchBeans.size() % 10 == 0 && !isLoadingMore) {
                            isLoadingMore = true;
                            int page = searchBeans.size() / 10 + 1;
                            // isRefresh stays false here, so the callback appends this page rather
                            // than clearing the list.
                            mPresenter.getWorkBenchSearch(getKeyword(), page + "", "10", true);
                        }
                    }
                }
            });
            // Fills the header from the current list once the adapter is in place.
            updateSuspensionBar();
            rvWorkbenchSearch.setAdapter(rvWorkbenchSearchAdapter);
        } else {
            rvWorkbenchSearchAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 设置状态栏的高度
     */
    private void setTabBarHeight() {
        // The cast needs imgTabBar to sit in a LinearLayout; it becomes a spacer as tall as the
        // status bar.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imgTabBar.getLayoutParams();
        layoutParams.height = getStateBar();
        imgTabBar.setLayoutParams(layoutParams);
    }

    /**
     * Does nothing on an empty list.
     */
    private void updateSuspensionBar() {
        if (searchBeans.size() > 0) {
            searchBeans.get(mCurrentPosition).getSchoolName();
            tvPositionTitle.setText(searchBeans.get(mCurrentPosition).getSchoolName());
            tvPositionTime.setText(searchBeans.get(mCurrentPosition).getSemester());
        }
    }

    /**
     * Trimmed, so a query of only spaces searches with an empty keyword.
     */
    String getKeyword() {
        return editContent.getText().toString().trim() + "";
    }

    /**
     * 获取状态栏高度
     *
     * @return
     */
    protected int getStateBar() {
        int result = 0;
        // Looks up the platform dimen by name; if it is missing the id is 0 and the height stays
        // 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Always page 1 with size 10; without a presenter nothing is sent and isRefresh is left as it
     * was.
     */
    void getWorkBenchSearch() {
        if (mPresenter != null) {
            isRefresh = true;
            mPresenter.getWorkBenchSearch(getKeyword(), 1 + "", "10", false);
        }
    }

    @Override
    public void getWorkBenchSearchSuccess(boolean success, HttpPager<WorkbenchSearchBean> object, RequestError error) {
        // Cleared first so that both success and failure allow the next load-more.
        isLoadingMore = false;
        if (!success) {
            isRefresh = false;
            swipeRefreshLayout.setRefreshing(false);
            ToastUtils.showShort("搜索失败，请稍后重试");
            return;
        }
        // A refresh answer replaces the list: it is emptied and the header index reset to 0 before
        // the new page is added.
        if (isRefresh) {
            searchBeans.clear();
            mCurrentPosition = 0;
            setRvWorkbenchSearch();
            isRefresh = false;
            swipeRefreshLayout.setRefreshing(false);
        }
        // A null or empty page adds nothing, leaving a load-more list as it was.
        if (object != null && object.getList() != null && object.getList().size() > 0) {
            searchBeans.addAll(object.getList());
        }
        if (searchBeans.size() > 0) {
            searchBeans.get(mCurrentPosition).getSchoolName();
            tvPositionTitle.setText(searchBeans.get(mCurrentPosition).getSchoolName());
            tvPositionTime.setText(searchBeans.get(mCurrentPosition).getSemester());
        }
        // The empty view names the keyword when there was one, else shows a plain no-data message.
        if (searchBeans.size() > 0) {
            llNull.setVisibility(View.GONE);
        } else {
            llNull.setVisibility(View.VISIBLE);
            if (StringUtils.isEmpty(getKeyword())) {
                tvNoSearchData.setText("暂无数据");
            } else {
                tvNoSearchData.setText("未搜索到关于“" + getKeyword() + "”的结果");
            }
        }
        // Runs after the list changed; with the adapter already built this only calls
        // notifyDataSetChanged.
        setRvWorkbenchSearch();
    }

    @Override
    protected void initEventAndData() {
        // Keys match getIntent(Context, boolean, int); from any other launch they default to false
        // and 0.
        isFromDymamic = getIntent().getBooleanExtra("isFromDymamic", false);
        photosCount = getIntent().getIntExtra("photosCount", 0);
        // Coming from the dynamic flow hides the add button.
        if (isFromDymamic) {
            ivAdd.setVisibility(View.GONE);
        }
        ButterKnife.bind(this);
        setTabBarHeight();
        initView();
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    /**
     * 判断是否到了底部
     *
     * @param recyclerView
     * @return
     */
    protected boolean isSlideToBottom(RecyclerView recyclerView) {
        // Bottom counts as reached when extent plus offset covers the range: range 3000, extent
        // 1800 and offset 1200 give 3000, so it is at the bottom.
        if (recyclerView == null) return false;
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset()
                >= recyclerView.computeVerticalScrollRange())
            return true;
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable @org.jetbrains.annotations.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 7 returning OK passes its data on to this screen's caller and closes it.
        if (resultCode == Activity.RESULT_OK && requestCode == 7) {
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * A PublishDynamicBean event, delivered on the main thread, closes the search screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PublishDynamicBean messageEvent) {
        finish();

    }

    @OnClick({R.id.img_back, R.id.img_clear_content, R.id.tv_search, R.id.iv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();

                break;
            // Emptying the text fires the watcher, which hides the clear icon.
            case R.id.img_clear_content:
                /*清空*/
                editContent.setText("");
                break;
            case R.id.iv_add:
                UploadPhotoActivity.startActivity(this);
                break;
            // The search button starts a fresh page-1 search with the current keyword.
            case R.id.tv_search:
                getWorkBenchSearch();
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_workbench_search;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Searching here means results reload from page 1 each time the screen starts again.
        getWorkBenchSearch();
    }

    /**
     * Launch for the dynamic flow; the two extras become isFromDymamic and photosCount.
     */
    public static Intent getIntent(Context context, boolean data, int photosCount) {
        Intent intent = new Intent();
        intent.setClass(context, WorkbenchSearchActivity.class);
        intent.putExtra("isFromDymamic", data);
        intent.putExtra("photosCount", photosCount);
        return intent;
    }

}
