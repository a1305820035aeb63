/*
 * Shows a paged list in a RecyclerView with pull-to-refresh and load-more on top of the binding
 * fragment base. indexPage holds the first page number and currentPage holds the next page to
 * request. load(), onRefresh() and the adapter's load-more listener all call the subclass's
 * loadNext(currentPage). The subclass reports each result back through onLoadingSucceed, which
 * replaces the list on the first page or appends to it later, then advances currentPage. hasMore
 * decides whether load-more stays on or an end footer is shown instead.
 */
package com.garlanix.tg.teacher.base.activity

import android.view.LayoutInflater
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.AndroidViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.garlanix.tg.teacher.R
import com.garlanix.tg.teacher.utils.ListUtils

/**
 * The subclass must supply loadNext, which fetches a page and later reports it through
 * onLoadingSucceed, and adapter, whose loadMoreModule drives paging.
 */
abstract class BaseBindingLoadMoretFragment<VM : AndroidViewModel, SV : ViewDataBinding> : BaseBindingFragment<VM, SV>(), SwipeRefreshLayout.OnRefreshListener {
    protected var mRecyclerView: RecyclerView? = null
    protected var mSwipeRefreshLayout: SwipeRefreshLayout? = null
    protected var indexPage = 1
    protected var currentPage = 1
    protected abstract fun loadNext(mCurrentPage: Int)
    protected abstract val adapter: BaseQuickAdapter<*, *>?

    override fun initEventAndData() {
        initRefreshLayout()
        // The layout must contain R.id.recyclerView; if it is missing, or adapter is null, setup
        // stops early and no load-more listener is attached.
        mRecyclerView = bindingView!!.root.findViewById(R.id.recyclerView)
        val recyclerView = mRecyclerView ?: return
        recyclerView.layoutManager = layoutManager
        val adapter = adapter ?: return
        adapter.setEmptyView(emptyView)
        recyclerView.adapter = adapter
        adapter.loadMoreModule.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                // Requests the page after the last one applied, because onLoadingSucceed has
                // already advanced currentPage.
                loadNext(currentPage)
            }
        })
        adapter.loadMoreModule.isEnableLoadMore = enableLoadMore()
    }

    open val pageSize: Int = 20

    /**
     * 设置adapter自己的数据
     *
     * @param itemList
     */
    fun notifyDataChangeAfter(itemList: List<Any?>?, hasMore: Boolean = ListUtils.getSize(itemList) >= pageSize) {
        val itemList: List<Any?> = if (itemList == null) ArrayList() else itemList
        // Page 1 replaces the whole list, so a refresh drops stale rows; any later page is
        // appended.
        if (currentPage == indexPage) {
            if (adapter != null) {
                (adapter as BaseQuickAdapter<Any?, *>).setList(itemList)
            }
        } else {
            if (adapter != null) {
                (adapter as BaseQuickAdapter<Any?, *>).addData(itemList)
            }
        }
        /***若size小于，表示没有更多数据，不足一页面，加载更多
         * 若等于也可以尝试加载下一页  */
        if (hasMore) {
            adapter!!.loadMoreModule.isEnableLoadMore = true
            adapter!!.loadMoreModule.loadMoreComplete()
        } else {
            adapter!!.loadMoreModule.isEnableLoadMore = false
            // An empty result gets no end footer, so only the empty view shows.
            if (!ListUtils.isEmpty(itemList)) {
                adapter!!.addFooterView(endView)
            }
        }
    }

    /**
     * 刷新控件
     */
    fun initRefreshLayout() {
        val bindingView = bindingView
        mSwipeRefreshLayout = bindingView!!.root.findViewById(R.id.swipeRefreshLayout)
        val swipeRefreshLayout = mSwipeRefreshLayout ?: return
        //设置刷新时动画的颜色，可以设置4个
        swipeRefreshLayout.setColorSchemeColors(resources.getColor(R.color.colorPrimary))
        //设置监听事件
        swipeRefreshLayout.setOnRefreshListener(this)
    }

    /**
     * Each of these getters builds a new instance on every access, so each call to
     * notifyDataChangeAfter with hasMore false inflates and adds a fresh end footer.
     */
    protected val layoutManager: RecyclerView.LayoutManager
        get() = LinearLayoutManager(context)
    val emptyView: View
        get() = LayoutInflater.from(context).inflate(R.layout.layout_page_empty, null, false)
    val endView: View
        get() = LayoutInflater.from(context).inflate(R.layout.layout_end_view, null, false)

    /**
     * 实类不知道是否有重置逻辑，开放load方法
     */
    override fun load() {
        reset()
        onLoadingStart()
    }

    override fun onLoadingComplete() {
        super.onLoadingComplete()
        // Stops the pull-to-refresh spinner once the load has finished, whichever path started it.
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout!!.isRefreshing()) {
            mSwipeRefreshLayout!!.setRefreshing(false)
        }
    }

    /**
     * 重置数据
     */
    fun reset() {
        currentPage = indexPage
    }

    /**
     * 监听到用户下拉时   刷新数据
     */
    override fun onRefresh() {
        reset()
        // The swipe gesture already shows the spinner, so loading starts at once without the
        // delayed path in onLoadingStart.
        loadNext(currentPage)
    }

    /**
     * 开启加载更多
     *
     * @return
     */
    fun enableLoadMore(): Boolean {
        return true
    }

    override fun onLoadingStart() {
        // While the full-screen loading layout is visible, the load runs under it. Otherwise the
        // swipe spinner is shown after a 50 ms post and the page is requested then. Without a
        // swipe layout, this branch requests nothing.
        if (mLoadingLayout!!.isVisible) {
            super.onLoadingStart()
            loadNext(currentPage)
        } else {
            if (mSwipeRefreshLayout != null) {
                mSwipeRefreshLayout!!.postDelayed({
                    mSwipeRefreshLayout!!.setRefreshing(true)
                    loadNext(currentPage)
                }, 50)
            }
        }
    }

    override fun onLoadingSucceed(obj: Any?) {
        if (adapter != null) {
            // On the first page, old footers and rows are cleared before the new list is applied,
            // so an end footer from an earlier pass does not stay behind.
            if (currentPage == indexPage) {
                adapter!!.removeAllFooterView()
                adapter!!.data.clear()
                adapter!!.notifyDataSetChanged()
            }
            // obj must be a list of items or null; null is treated as an empty page.
            notifyDataChangeAfter(obj as MutableList<Any?>?)
        }
        // Runs even when adapter is null. Example: after page 1 succeeds, currentPage goes from 1
        // to 2, and the next load-more asks for page 2.
        currentPage++
    }
}
