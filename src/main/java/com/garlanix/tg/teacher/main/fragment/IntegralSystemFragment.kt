/*
 * Shows the remaining points, a list of point entries, an optional image banner and a two-column
 * product grid, all filled from one combined reply of IntegralMallVM.getData. initEventAndData
 * binds the two RecyclerViews to adapters over this fragment's own lists adList and productList.
 * load then clears and refills those same list objects and notifies the adapters, so the adapters
 * must keep working on these instances. A swipe-to-refresh simply runs load again.
 */
package com.garlanix.tg.teacher.main.fragment

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.garlanix.tg.teacher.R
import com.garlanix.tg.teacher.base.activity.BaseBindingFragment
import com.garlanix.tg.teacher.databinding.FragmentIntegralSystemBinding
import com.garlanix.tg.teacher.main.adapter.RvIntegralListAdapter
import com.garlanix.tg.teacher.main.adapter.RvIntegralShopAdapter
import com.garlanix.tg.teacher.main.adapter.banner.ImageAdapter
import com.garlanix.tg.teacher.main.bean.PointAdDetailBean
import com.garlanix.tg.teacher.main.bean.QueryListBean
import com.garlanix.tg.teacher.main.viewmodel.IntegralMallVM
import com.garlanix.tg.teacher.utils.ListUtils
import com.youth.banner.indicator.CircleIndicator

/**
 * 积分商城 tab: remaining points, point entries with badges, ad banner and the product grid.
 */
class IntegralSystemFragment : BaseBindingFragment<IntegralMallVM, FragmentIntegralSystemBinding>(),
    SwipeRefreshLayout.OnRefreshListener {
    /**
     * Every request from load asks for page "1" with this size; the fragment never requests a
     * later page.
     */
    private val pageSize = "20"
    private val adList = ArrayList<PointAdDetailBean.AdList>()
    private val productList = ArrayList<QueryListBean>()

    override fun getLayoutId(): Int {
        return R.layout.fragment_integral_system
    }

    override fun isCanLoadX(): Boolean {
        return true
    }

    override fun initEventAndData() {
        bindingView.rvIntegralList.layoutManager = LinearLayoutManager(context)
        bindingView.rvIntegralList.adapter = RvIntegralListAdapter(adList, context)
        bindingView.rvIntegralShop.layoutManager = GridLayoutManager(context, 2)
        bindingView.rvIntegralShop.adapter = RvIntegralShopAdapter(productList, context)
        bindingView.swipeRefreshLayout.setOnRefreshListener(this)
    }

    override fun onRefresh() {
        load()
    }

    override fun load() {
        viewModel.getData("1", pageSize).observe(this) {
            // The spinner is stopped before the success check, so a failed or empty reply does not
            // leave it spinning.
            bindingView.swipeRefreshLayout.isRefreshing = false
            if (!it.isSuccess) {
                return@observe
            }
            val combine = it.result ?: return@observe
            // A missing points block shows 0 instead of leaving the old value.
            bindingView.tvMoney.text = (combine.paramsIntegralBean?.remainingPointNum ?: 0).toString()
            adList.clear()
            combine.paramsAd?.adList?.let { list -> adList.addAll(list) }
            bindingView.rvIntegralList.adapter?.notifyDataSetChanged()
            val banners = combine.paramsAd?.bannerList
            // When ListUtils reports no banners the banner view is hidden, so an empty carousel is
            // never shown.
            if (ListUtils.isEmpty(banners)) {
                bindingView.banner.visibility = View.GONE
            } else {
                bindingView.banner.visibility = View.VISIBLE
                bindingView.banner.setAdapter(ImageAdapter(banners)).setIndicator(CircleIndicator(context))
            }
            productList.clear()
            combine.paramsProductList?.list?.let { list -> productList.addAll(list) }
            bindingView.rvIntegralShop.adapter?.notifyDataSetChanged()
            // Only the product list drives the empty label; an empty entry list shows no
            // placeholder.
            bindingView.tvNull.visibility = if (productList.isEmpty()) View.VISIBLE else View.GONE
        }
    }
}
