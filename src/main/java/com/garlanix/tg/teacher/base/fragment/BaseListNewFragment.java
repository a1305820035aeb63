/*
 * Paged list fragment for a BaseQuickAdapter. It attaches the subclass's adapter, hooks up the
 * SwipeRefreshLayout and, when the adapter implements LoadMoreModule, the adapter's load-more
 * module. Requests go through the abstract loadNext with mCurrentPage: load and onRefresh reset it
 * to the index page, and load-more asks for the current one. Subclasses pass each page's list to
 * onAddData, which replaces or appends it, ends load-more on a short page and advances the page.
 * Completion and failure go to the loading layout for the first page and to the load-more module
 * for later pages.
 */
package com.garlanix.tg.teacher.base.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.garlanix.tg.common.utils.ListUtils;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.http.RequestError;
import com.garlanix.tg.teacher.mvp.BasePresenter;

import java.util.List;

/**
 * <p>
 * 具有 自带列表、下拉刷新、上拉加载更多 的Fragment
 */

public abstract class BaseListNewFragment<RV extends BaseQuickAdapter> extends BaseLoadingFragment<BasePresenter> implements SwipeRefreshLayout.OnRefreshListener
        , OnLoadMoreListener {


    /**
     * Field initialisers run before the constructor body, so getIndexPage already returns 1 there;
     * a subclass override, however, runs before the subclass's own fields are set.
     */
    private int DEFAULT_INDEX_PAGE = 1;
    private int DEFAULT_PAGE_SIZE = 20;
    /**
     * 当前的页数
     */
    protected int mCurrentPage;
    /**
     * 列表对象
     */
    protected RecyclerView mRecyclerView;

    protected SwipeRefreshLayout mSwipeRefreshLayout;


    public BaseListNewFragment() {
        mCurrentPage = getIndexPage();
    }

    protected int getCurrentPage() {
        return mCurrentPage;
    }

    public boolean enableLoadMore() {
        return true;
    }

    public boolean enableRefresh() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_list;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();

        mRecyclerView = mView.findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(getLayoutManager());
        RV adapter = getAdapter();
        mRecyclerView.setAdapter(adapter);
        initRefresh();
        initLoadMoreLayout();
    }

    private void initRefresh() {
        mSwipeRefreshLayout = mView.findViewById(R.id.swipeRefreshLayout);
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
            mSwipeRefreshLayout.setEnabled(enableRefresh());

            mSwipeRefreshLayout.setOnRefreshListener(this);
        }
    }

    /**
     * 加载更多
     */
    protected void initLoadMoreLayout() {
        if (getAdapter() instanceof LoadMoreModule) {
            BaseLoadMoreModule baseLoadMoreModule = getAdapter().getLoadMoreModule();
            baseLoadMoreModule.setOnLoadMoreListener(this);
            // Turns off the module's automatic loading and its loading when the list does not fill
            // a page; enableLoadMore() then decides whether load-more is on at all.
            baseLoadMoreModule.setAutoLoadMore(false);
            baseLoadMoreModule.setEnableLoadMoreIfNotFullPage(false);
            baseLoadMoreModule.setEnableLoadMore(enableLoadMore());
            // The empty view is set only for adapters that have a load-more module.
            getAdapter().setEmptyView(getEmptyView());
        }
    }

    public View getEmptyView() {
        // Inflated without a parent, so the root's layout_* attributes are not resolved against a
        // parent.
        return LayoutInflater.from(getActivity()).inflate(R.layout.layout_page_empty, null, false);
    }

    public View getEndView(ViewGroup parent) {
        return null;
    }

    public void reset() {
        mCurrentPage = getIndexPage();
    }

    @Override
    protected void load() {
        reset();
        onLoadingStart();
    }

    @Override
    protected void onLoadingStart() {
        //如果已经展示了页面,就不再展示下拉刷新
        if (!mLoadingLayout.isVisible()) {
            // Same routing as the list base: with the loading layout hidden, the first page loads
            // behind the refresh spinner after a fixed 50 ms post. Otherwise the loading layout is
            // shown and loadNext runs at once.
            if (mSwipeRefreshLayout != null) {
                mSwipeRefreshLayout.postDelayed(() -> {
                    mSwipeRefreshLayout.setRefreshing(true);
                    loadNext(getCurrentPage());
                }, 50);
            }
        } else {
            super.onLoadingStart();
            loadNext(getCurrentPage());
        }
    }

    protected int getIndexPage() {
        return DEFAULT_INDEX_PAGE;
    }

    protected long getRefreshDelayedTime() {
        return 50;
    }


    protected abstract void loadNext(int page);

    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    protected void autoRefresh() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.postDelayed(() -> {
                // setRefreshing(true) does not fire the listener, so onRefresh is called directly
                // after getRefreshDelayedTime() ms.
                mSwipeRefreshLayout.setRefreshing(true);
                onRefresh();
            }, getRefreshDelayedTime());
        }
    }


    protected abstract RV getAdapter();


    public int getPageSize() {
        return DEFAULT_PAGE_SIZE;
    }

    @Override
    public void onLoadingComplete() {
        try {
            // Tells the first page from later ones by mCurrentPage, which onAddData advances, so
            // this check is only correct when it runs before onAddData for the same response.
            if (mCurrentPage == getIndexPage()) {
                if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                super.onLoadingComplete();
            } else {
                // Any exception here is printed and not rethrown.
                getAdapter().getLoadMoreModule().loadMoreComplete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoadingFailure(RequestError error) {
        try {
            if (mCurrentPage == getIndexPage()) {
                super.onLoadingFailure(error);
            } else {
                // A failed later page leaves mCurrentPage unchanged, so a retry from the module
                // requests the same page.
                getAdapter().getLoadMoreModule().loadMoreFail();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void onAddData(List data) {
        if (getAdapter() != null) {
            if (getCurrentPage() == getIndexPage()) {
                // Clears the backing list in place and notifies the adapter, so a refresh replaces
                // the list instead of appending to it.
                getAdapter().getData().clear();
                getAdapter().notifyDataSetChanged();
            }
            if (!ListUtils.isEmpty(data)) {
                getAdapter().addData(data);
            }
            // A page that is null, empty or shorter than getPageSize() marks the end. With a page
            // size of 20, a page of 20 items keeps load-more open and a page of 19 ends it.
            if (!hasMore(data) && getAdapter() instanceof LoadMoreModule) {
                getAdapter().getLoadMoreModule().loadMoreEnd();
            }
        }
        // Advances even for an empty or null page, so onLoadMore asks for the next page number.
        mCurrentPage++;
    }


    protected boolean hasMore(List datas) {
        return datas != null && datas.size() >= getPageSize();
    }

    @Override
    public void onLoadMore() {
        // mCurrentPage already holds the next page to fetch.
        loadNext(mCurrentPage);
    }

    @Override
    public void onRefresh() {
        reset();
        loadNext(mCurrentPage);
    }


}
