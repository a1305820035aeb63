/*
 * Paged list fragment built on the loading fragment. It wires a RecyclerView, an optional
 * SwipeRefreshLayout and a BaseAdapter with a load-more footer, then drives requests through
 * loadNext with mCurrentPage. load and onRefresh reset the page to the index page, and load-more
 * requests the current page. A successful result is appended, with the first page first clearing
 * the adapter, and then mCurrentPage advances. Completion and failure are routed by comparing
 * mCurrentPage with the index page: the first page updates the spinner and the loading layout, and
 * later pages update the adapter's footer view.
 */
package com.garlanix.tg.teacher.base.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garlanix.tg.common.utils.ListUtils;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.base.adapter.BaseAdapter;
import com.garlanix.tg.teacher.http.RequestError;
import com.garlanix.tg.teacher.http.loading.IAdapterView;
import com.garlanix.tg.teacher.http.loading.ILoadingView;
import com.garlanix.tg.teacher.http.model.HttpPager;
import com.garlanix.tg.teacher.leave.adapter.BaseMultipleAdapter;
import com.garlanix.tg.teacher.mvp.BasePresenter;
import com.garlanix.tg.teacher.widget.MyDividerItemDecoration;

import java.util.List;

/**
 * <p>
 * 具有 自带列表、下拉刷新、上拉加载更多 的Fragment
 */

public abstract class BaseListFragment<T extends BasePresenter> extends BaseLoadingFragment<T> implements IAdapterView, BaseAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * 当前的页数
     */
    protected int mCurrentPage;


    /**
     * 列表对象
     */
    protected RecyclerView mRecyclerView;

    protected SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * 首页页码
     */
    protected int getIndexPage() {
        return 1;
    }

    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    protected void addItemDecoration() {
        mRecyclerView.addItemDecoration(new MyDividerItemDecoration(this.getActivity()));
    }

    @Override
    public BaseMultipleAdapter getMultipleAdapter() {
        return null;
    }

    /**
     * Calls the overridable getIndexPage during construction, before subclass field initialisers
     * have run, so overrides should return a constant.
     */
    public BaseListFragment() {
        mCurrentPage = getIndexPage();
    }

    protected int getCurrentPage() {
        return mCurrentPage;
    }

    @Override
    public boolean enableLoadMore() {
        return true;
    }

    @Override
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
        mSwipeRefreshLayout = mView.findViewById(R.id.swipeRefreshLayout);
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
            mSwipeRefreshLayout.setEnabled(enableRefresh());

            mSwipeRefreshLayout.setOnRefreshListener(this);
        }

        mRecyclerView.setLayoutManager(getLayoutManager());

        BaseAdapter adapter = getAdapter();

        // Passes Integer.MAX_VALUE as the page size when load-more is disabled, and getPageSize()
        // (20 by default) otherwise.
        adapter.openLoadMore(enableLoadMore() ? getPageSize() : Integer.MAX_VALUE, enableLoadMore());
        if (enableLoadMore()) {
            adapter.setLoadingView(getFooterLoadingView());
        }
        // End and empty views are set whether or not load-more is on, and the fragment itself
        // answers the adapter's load-more requests.
        adapter.setEndView(getEndView(mRecyclerView));
        adapter.setEmptyView(getEmptyView(mRecyclerView));
        adapter.setOnLoadMoreListener(this);

        //设置分割线
        addItemDecoration();

        // The adapter is attached only after it and the divider have been configured.
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public ILoadingView getFooterLoadingView() {
        return null;
    }

    @Override
    public View getEmptyView(ViewGroup parent) {
        return LayoutInflater.from(getActivity()).inflate(R.layout.layout_page_empty, parent, false);
    }

    @Override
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
        //如果是覆盖页面 或者 已经展示了页面,就不再展示下拉刷新
        if (!isCoverRefresh() && !mLoadingLayout.isVisible()) {
            // When neither cover mode nor the loading layout is showing, the first page loads
            // behind the pull-to-refresh spinner after a fixed 50 ms post. Otherwise the
            // full-screen loading layout is shown and the request starts at once.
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


    protected long getRefreshDelayedTime() {
        return 50;
    }

    /**
     * 是否覆盖下拉刷新
     */
    protected boolean isCoverRefresh() {
        return false;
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

    @Override
    public int getPageSize() {
        return 20;
    }

    @Override
    public void onLoadingComplete() {
        try {
            // mCurrentPage still equals the page just requested, because BaseLoadingFragment calls
            // onLoadingComplete before onLoadingSucceed increments it. For example, the first load
            // sees 1 == 1 and the next load-more sees 2.
            if (mCurrentPage == getIndexPage()) {
                onRefreshComplete();
                super.onLoadingComplete();
            } else {
                getAdapter().getLoadingView().onLoadingComplete();
            }
        } catch (Exception e) {
            // Any exception in either branch is printed and not rethrown.
            e.printStackTrace();
        }
    }

    @Override
    public void onLoadingFailure(RequestError error) {
        try {
            // A first-page failure goes to the loading layout through onRefreshFailure. A
            // later-page failure goes to the footer and leaves mCurrentPage unchanged, so the next
            // load-more asks for the same page again.
            if (mCurrentPage == getIndexPage()) {
                onRefreshFailure(error);
            } else {
                getAdapter().getLoadingView().onLoadingFailure(error);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void onRefreshComplete() {
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    protected void onRefreshFailure(RequestError error) {
        super.onLoadingFailure(error);
    }

    @Override
    protected void onLoadingSucceed(Object data) {
        if (getAdapter() != null) {
            if (getCurrentPage() == getIndexPage()) {
                // Page one replaces the list, so both refresh and load start from an empty
                // adapter.
                getAdapter().clear();
            }
            if (data instanceof List) {
                getAdapter().notifyDataChangeAfter((List) data);
            } else if (data instanceof HttpPager) {
                HttpPager pager = (HttpPager) data;

                // More pages are assumed while the total exceeds the items already shown plus this
                // page. With a total of 45 and pages of 20, page two gives 45 > 20 + 20, which is
                // true, and page three gives 45 > 40 + 5, which is false.
                getAdapter().notifyDataChangeAfter(pager.getList(), ((HttpPager) data).getTotal() > ListUtils.getSize(getAdapter().getItems()) + ListUtils.getSize(((HttpPager) data).getList()));
            }
        }
        // Runs even when the adapter is null or the data is neither a List nor an HttpPager, so
        // the next request asks for the following page.
        mCurrentPage++;
    }

    @Override
    public void onLoadMoreRequested() {
        // After the last success, mCurrentPage already points at the next unloaded page.
        loadNext(mCurrentPage);
    }

    @Override
    public void onRefresh() {
        reset();
        // Reloads the first page without showing the loading layout, because the swipe gesture
        // already shows its own spinner.
        loadNext(mCurrentPage);
    }
}
