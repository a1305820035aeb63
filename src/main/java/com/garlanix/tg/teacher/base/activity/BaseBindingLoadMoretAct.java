/*
 * Paged list screen on top of BaseBindingAct. After setContentView, it wires the views with ids
 * swipeRefreshLayout and recyclerView to the subclass's adapter, empty view and load-more
 * listener. mCurrentPage starts at getIndexPage(), and each request goes through the subclass's
 * loadNext(page). Results come back through onLoadingSucceed. The first page clears the list, data
 * is appended, and the page count moves up by one. Pull-to-refresh and reload go back to the first
 * page, and load-more stays on only while a page returns at least getPageSize() items.
 */
package com.garlanix.tg.teacher.base.activity;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.AndroidViewModel;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 全屏view
 */

public abstract class BaseBindingLoadMoretAct<VM extends AndroidViewModel, SV extends ViewDataBinding> extends BaseBindingAct<VM, SV> implements SwipeRefreshLayout.OnRefreshListener {

    protected SwipeRefreshLayout mSwipeRefreshLayout;
    protected RecyclerView mRecyclerView;

    int DEFAULT_PAGE_SIZE = 20;
    /**
     * Declared before mCurrentPage, whose initializer calls getIndexPage and so sees 1 here. A
     * subclass override of getIndexPage runs before the subclass's own fields are set, so it
     * should return a constant.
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
     * Builds a new view on each call; returning null leaves the adapter without an empty view.
     */
    public View getEmptyView() {
        return LayoutInflater.from(this).inflate(R.layout.layout_page_empty, null, false);
    }

    /**
     * Footer added once the last page has arrived.
     */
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

    public void initRefreshLayout() {
        mSwipeRefreshLayout = bindingView.getRoot().findViewById(R.id.swipeRefreshLayout);//下拉刷新
        // Without the view, there is no pull-to-refresh. The other methods check for null before
        // touching it.
        if (mSwipeRefreshLayout == null) {
            return;
        }
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void load() {
        reset();
        onLoadingStart();
    }

    @Override
    protected void onLoadingStart() {
        // When the LoadingLayout is hidden, content is already on screen, so the swipe spinner is
        // shown instead. It and the request start after a 50 ms post. Otherwise the layout's
        // loading state is shown. mLoadingLayout must not be null here.
        if (!mLoadingLayout.isVisible()) {
            if (mSwipeRefreshLayout != null) {
                mSwipeRefreshLayout.postDelayed(() -> {
                    mSwipeRefreshLayout.setRefreshing(true);
                    loadNext(getCurrentPage());
                }, 50L);
            } else {
                loadNext(getCurrentPage());
            }
        } else {
            super.onLoadingStart();
            loadNext(getCurrentPage());
        }
    }

    public void reset() {
        mCurrentPage = getIndexPage();
    }

    protected abstract void loadNext(int currentPage);

    @Override
    public void onLoadingComplete() {
        super.onLoadingComplete();
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onLoadingSucceed(Object data) {
        if (getAdapter() != null) {
            if (getCurrentPage() == getIndexPage()) {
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


    @Override
    public void onRefresh() {
        reset();
        loadNext(mCurrentPage);
    }

    @Override
    public void setContentView(int layoutResId) {
        // super must run first so that bindingView exists for the lookups below.
        super.setContentView(layoutResId);


        initRefreshLayout();
        mRecyclerView = bindingView.getRoot().findViewById(R.id.recyclerView);
        // A layout without a recyclerView view gets no adapter or paging setup.
        if (mRecyclerView == null) {
            return;
        }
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
                // Requests mCurrentPage, which onLoadingSucceed has already moved past the last
                // loaded page.
                loadNext(mCurrentPage);
            }
        });
        // Sets the starting state only; notifyDataChangeAfter changes it after each page.
        adapter.getLoadMoreModule().setEnableLoadMore(enableLoadMore());
    }

    public void notifyDataChangeAfter(List dataList) {
        // A full page (size at least getPageSize) is taken to mean more may follow.
        notifyDataChangeAfter(dataList, ListUtils.getSize(dataList) >= getPageSize());
    }

    public void notifyDataChangeAfter(List dataList, boolean enableLoadMore) {
        // Null is treated as an empty page. An empty final page turns load-more off but adds no
        // end footer.
        if (dataList == null) {
            dataList = new ArrayList();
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


    public boolean enableLoadMore() {
        return true;
    }

}
