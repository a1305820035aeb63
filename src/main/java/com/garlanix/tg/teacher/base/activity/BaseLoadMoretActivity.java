/*
 * Same paged-list behaviour as the binding version, built on the presenter-based
 * BaseLoadingActivity. The views are looked up with findViewById inside initEventAndData.
 * mCurrentPage starts at getIndexPage() and is sent to the subclass's loadNext. onLoadingSucceed
 * clears the list on the first page, appends each page and advances the counter. Pull-to-refresh
 * resets to the first page, and load-more stays on while pages come back full.
 */
package com.garlanix.tg.teacher.base.activity;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.mvp.BasePresenter;
import com.garlanix.tg.teacher.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 全屏view
 */

public abstract class BaseLoadMoretActivity<T extends BasePresenter> extends BaseLoadingActivity<T> implements SwipeRefreshLayout.OnRefreshListener {

    protected SwipeRefreshLayout mSwipeRefreshLayout;
    protected RecyclerView mRecyclerView;

    int DEFAULT_PAGE_SIZE = 20;
    /**
     * Declared before mCurrentPage, whose initializer calls getIndexPage and sees 1 unless a
     * subclass overrides it with a constant.
     */
    int DEFAULT_INDEX_PAGE = 1;


    /**
     * 当前页数
     */
    protected int mCurrentPage = getIndexPage();

    protected int getCurrentPage() {
        return mCurrentPage;
    }


    /**
     * New view per call; null means no empty view.
     */
    public View getEmptyView() {
        return LayoutInflater.from(this).inflate(R.layout.layout_page_empty, null, false);
    }

    public View getEndView() {
        return LayoutInflater.from(this).inflate(R.layout.layout_end_view, null, false);
    }


    protected int getIndexPage() {
        return DEFAULT_INDEX_PAGE;
    }

    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(this);
    }


    public int getPageSize() {
        return DEFAULT_PAGE_SIZE;
    }

    @Override
    protected void initEventAndData() {
        // Parent setup runs first, so the layout is already in place before the views below are
        // looked up.
        super.initEventAndData();


        initRefreshLayout();

        // Unlike the binding version, there is no null check here, so the layout must contain a
        // recyclerView view.
        mRecyclerView = findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(getLayoutManager());

        BaseQuickAdapter adapter = getAdapter();

        View emptyView = getEmptyView();
        if (emptyView != null) {
            adapter.setEmptyView(emptyView);
        }
        mRecyclerView.setAdapter(adapter);

        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Asks for mCurrentPage, already advanced by onLoadingSucceed after the previous
                // page.
                loadNext(mCurrentPage);
            }
        });
        adapter.getLoadMoreModule().setEnableLoadMore(enableLoadMore());
    }

    public void initRefreshLayout() {
        mSwipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);//下拉刷新
        // No swipeRefreshLayout view means no pull-to-refresh; later code checks for null.
        if (mSwipeRefreshLayout == null) {
            return;
        }
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }


    @Override
    public void onLoadingComplete() {
        super.onLoadingComplete();
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onLoadingStart() {
        // A hidden LoadingLayout means content is showing, so the swipe spinner is used and the
        // request starts 50 ms later. Otherwise the layout's own loading state is shown before
        // loadNext.
        if (!mLoadingLayout.isVisible()) {
            if (mSwipeRefreshLayout != null) {
                mSwipeRefreshLayout.postDelayed(() -> {
                    mSwipeRefreshLayout.setRefreshing(true);
                    loadNext(getCurrentPage());
                }, 50L);
            }
        } else {
            super.onLoadingStart();
            loadNext(getCurrentPage());
        }
    }

    @Override
    public void onRefresh() {
        reset();
        loadNext(mCurrentPage);
    }

    public void reset() {
        mCurrentPage = getIndexPage();
    }

    protected abstract void loadNext(int currentPage);

    @Override
    protected void onLoadingSucceed(Object data) {
        if (getAdapter() != null) {
            if (getCurrentPage() == getIndexPage()) {
                getAdapter().removeAllHeaderView();
                getAdapter().removeAllFooterView();
                getAdapter().getData().clear();
                getAdapter().notifyDataSetChanged();
            }
            if (data instanceof List) {
                notifyDataChangeAfter((List) data);
            }
        }

        getAdapter().notifyDataSetChanged();
        mCurrentPage++;
    }

    public void notifyDataChangeAfter(List<T> dataList) {
        // Load-more stays on only when the page holds at least getPageSize() items.
        notifyDataChangeAfter(dataList, ListUtils.getSize(dataList) >= getPageSize());
    }

    public void notifyDataChangeAfter(List<T> dataList, boolean enableLoadMore) {
        // Null becomes an empty list. An empty last page disables load-more without adding the end
        // footer.
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        getAdapter().addData(dataList);
        if (enableLoadMore) {
            getAdapter().getLoadMoreModule().setEnableLoadMore(true);
            getAdapter().getLoadMoreModule().loadMoreComplete();
        } else {
            getAdapter().getLoadMoreModule().setEnableLoadMore(false);
            //全部加载完成
            if (!ListUtils.isEmpty(dataList)) {
                getAdapter().addFooterView(getEndView());
            }
        }
    }


    protected abstract BaseQuickAdapter getAdapter();

    /**
     * Subclasses return false to start with load-more off.
     */
    public boolean enableLoadMore() {
        return true;
    }

}
