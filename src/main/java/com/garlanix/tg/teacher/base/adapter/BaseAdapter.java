/*
 * Item rows come first, then at most one extra row, chosen by getExtraViewType from the current
 * state. Paging runs as a loop: binding the loading row posts requestLoadMore, the listener
 * fetches a page, and notifyDataChangeAfter appends it. That call also clears the in-flight flag
 * and decides whether another page exists. mLoadingMore allows only one page request in flight at
 * a time. The context is captured on attach and on holder creation, so the default loading footer
 * can be built lazily.
 */
package com.garlanix.tg.teacher.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.tg.teacher.http.loading.FootLoadingView;
import com.garlanix.tg.teacher.http.loading.ILoadingView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter with one item layout bound by convert, and optional rows after the items:
 * a loading footer that asks for the next page when it comes into view, an end view once the last
 * page is in, and an empty view while there are no items.
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * TYPE_ITEM covers every data row; each of the other types is used only for the single extra
     * row after the items.
     */
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_LOADING = 1;
    private static final int TYPE_END = 2;
    private static final int TYPE_EMPTY = 3;

    protected Context mContext;
    protected List<T> mItems;
    private final int mLayoutResId;

    private OnRecyclerViewItemClickListener mOnRecyclerViewItemClickListener;
    private RequestLoadMoreListener mRequestLoadMoreListener;
    private ILoadingView mLoadingView;
    private View mEndView;
    private View mEmptyView;
    /**
     * With the default MAX_VALUE no page counts as full, so the one-argument notifyDataChangeAfter
     * reports no more pages until openLoadMore sets a real size.
     */
    private int mPageSize = Integer.MAX_VALUE;
    private boolean mLoadMoreEnable;
    /**
     * True only while load-more is enabled and the last page was full; it is what puts the loading
     * row after the items.
     */
    private boolean mHasMore;
    /**
     * Set when a page request starts and cleared when a page arrives, so binding the loading row
     * again does not ask twice.
     */
    private boolean mLoadingMore;

    public BaseAdapter(int layoutResId, List<T> data) {
        this.mLayoutResId = layoutResId;
        this.mItems = data == null ? new ArrayList<>() : data;
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    protected abstract void convert(BaseViewHolder helper, T item);

    public T getItem(int position) {
        return mItems.get(position);
    }

    public List<T> getItems() {
        return mItems;
    }

    public void setItems(List<T> items) {
        mItems = items == null ? new ArrayList<>() : items;
        notifyDataSetChanged();
    }

    public void addItems(List<T> items) {
        if (items != null) {
            mItems.addAll(items);
        }
        // Notifies even when items is null, because notifyDataChangeAfter may have changed
        // mHasMore and therefore the extra row.
        notifyDataSetChanged();
    }

    public void add(int position, T item) {
        boolean wasEmpty = mItems.isEmpty();
        mItems.add(position, item);
        // Going from empty to one item also replaces the empty row, which a plain insert notice
        // would not describe.
        if (wasEmpty) {
            notifyDataSetChanged();
        } else {
            notifyItemInserted(position);
        }
    }

    public void remove(int position) {
        mItems.remove(position);
        // Removing the last item brings the empty view back, so the whole list is refreshed
        // instead of one removal.
        if (mItems.isEmpty()) {
            notifyDataSetChanged();
        } else {
            notifyItemRemoved(position);
        }
    }

    public void clear() {
        mItems.clear();
        notifyDataSetChanged();
    }

    /**
     * Adds a loaded page; a page shorter than the page size is the last one.
     */
    public void notifyDataChangeAfter(List<T> items) {
        // With page size 20, a page of 20 means more may follow and a page of 12 means the end; a
        // null page counts as the end.
        notifyDataChangeAfter(items, items != null && items.size() >= mPageSize);
    }

    public void notifyDataChangeAfter(List<T> items, boolean hasMore) {
        mLoadingMore = false;
        // A disabled load-more overrides the caller's flag, so mHasMore stays false and no loading
        // row appears.
        mHasMore = mLoadMoreEnable && hasMore;
        addItems(items);
    }

    public void openLoadMore(int pageSize, boolean enable) {
        this.mPageSize = pageSize;
        this.mLoadMoreEnable = enable;
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener) {
        this.mRequestLoadMoreListener = listener;
    }

    public void setLoadingView(ILoadingView loadingView) {
        this.mLoadingView = loadingView;
        if (loadingView != null) {
            // A retry from the loading view's error state goes through the same request path as
            // the footer coming into view.
            loadingView.setReloadListener(this::requestLoadMore);
        }
    }

    /**
     * Without a loading view of its own the adapter uses a FootLoadingView; a tap on its error
     * state asks for the page again.
     */
    public ILoadingView getLoadingView() {
        // Stays null until a context has been captured in onAttachedToRecyclerView or
        // onCreateViewHolder.
        if (mLoadingView == null && mContext != null) {
            setLoadingView(new FootLoadingView(mContext));
        }
        return mLoadingView;
    }

    /** A view under the last item, shown whenever the list has items and no more pages. */
    public void addFooterView(View footerView) {
        setEndView(footerView);
    }

    public void setEndView(View endView) {
        this.mEndView = endView;
    }

    public void setEmptyView(View emptyView) {
        this.mEmptyView = emptyView;
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnRecyclerViewItemClickListener = listener;
    }

    /**
     * This adapter has no header rows, so item i is at adapter position i.
     */
    public int getHeaderLayoutCount() {
        return 0;
    }

    /**
     * Marks a page as in flight, shows the loading state and asks the listener for the next page;
     * with no listener set, the footer stays in its loading state.
     */
    private void requestLoadMore() {
        mLoadingMore = true;
        ILoadingView loadingView = getLoadingView();
        if (loadingView != null) {
            loadingView.onLoadingStart(null);
        }
        if (mRequestLoadMoreListener != null) {
            mRequestLoadMoreListener.onLoadMoreRequested();
        }
    }

    /**
     * No items with an empty view gives TYPE_EMPTY; 5 items with more pages gives TYPE_LOADING; 5
     * items, no more pages and no end view gives -1, meaning no extra row.
     */
    private int getExtraViewType() {
        if (mItems.isEmpty()) {
            return mEmptyView != null ? TYPE_EMPTY : -1;
        }
        if (mHasMore) {
            return TYPE_LOADING;
        }
        return mEndView != null ? TYPE_END : -1;
    }

    @Override
    public int getItemCount() {
        // The extra row, when there is one, is counted once after the items.
        return mItems.size() + (getExtraViewType() == -1 ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        // Any position past the items can only be the single extra row.
        return position < mItems.size() ? TYPE_ITEM : getExtraViewType();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mContext = recyclerView.getContext();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        if (viewType == TYPE_ITEM) {
            BaseViewHolder holder = new BaseViewHolder(LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false));
            holder.itemView.setOnClickListener(v -> {
                int position = holder.getLayoutPosition() - getHeaderLayoutCount();
                // The bounds check drops clicks whose layout position is no longer an item, such
                // as -1 after the holder was removed.
                if (mOnRecyclerViewItemClickListener != null && position >= 0 && position < mItems.size()) {
                    mOnRecyclerViewItemClickListener.onItemClick(v, position);
                }
            });
            return holder;
        }
        // The extra rows reuse single view instances instead of inflating a layout, so the view
        // for the chosen type must already be set.
        View view = viewType == TYPE_LOADING ? (View) getLoadingView() : viewType == TYPE_END ? mEndView : mEmptyView;
        // A view can have only one parent, so it is detached from any earlier holder before it is
        // wrapped in a new one.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        // Full width and its own height, so each footer row spans the list.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = holder.getItemViewType();
        if (viewType == TYPE_ITEM) {
            convert((BaseViewHolder) holder, mItems.get(position));
        } else if (viewType == TYPE_LOADING && !mLoadingMore) {
            // Setting the flag first stops a rebind from posting a second request. The request is
            // posted instead of run during binding, because it can change the adapter while
            // RecyclerView is laying out.
            mLoadingMore = true;
            holder.itemView.post(this::requestLoadMore);
        }
    }
}
