package com.garlanix.tg.teacher.http.loading;

import android.view.View;
import android.view.ViewGroup;

import com.garlanix.tg.teacher.base.adapter.BaseAdapter;
import com.garlanix.tg.teacher.leave.adapter.BaseMultipleAdapter;

/**
 * A paged list screen: its adapter, paging settings, the rows shown around the items, and the
 * request for a page.
 */
public interface IAdapterView {
    BaseAdapter getAdapter();

    BaseMultipleAdapter getMultipleAdapter();

    boolean enableLoadMore();

    boolean enableRefresh();

    int getPageSize();

    ILoadingView getFooterLoadingView();

    View getEmptyView(ViewGroup parent);

    View getEndView(ViewGroup parent);

    void loadNext(int page);
}
