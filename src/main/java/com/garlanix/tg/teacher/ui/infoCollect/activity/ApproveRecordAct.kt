/*
 * Shows approval records in two tabs, pending and processed, deprecated in favour of flutter.
 * onCreate sets the toolbar and then builds the pager. The fragments are rebuilt on every build,
 * while the adapter is created once and reads mFragments and mTitleList by position. The tab strip
 * is then bound to the pager, and the page at mPostionPage is selected.
 */
package com.garlanix.tg.teacher.ui.infoCollect.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import com.garlanix.tg.teacher.R
import com.garlanix.tg.teacher.base.activity.BaseBindingAct
import com.garlanix.tg.teacher.databinding.ActivityApproveRecordBinding
import com.garlanix.tg.teacher.ui.infoCollect.fragment.ApproveRecordFragment
import com.garlanix.tg.teacher.ui.infoCollect.viewmodel.ApproveRecordVM

@Deprecated("废弃",ReplaceWith("flutter"))
class ApproveRecordAct : BaseBindingAct<ApproveRecordVM, ActivityApproveRecordBinding>() {

    companion object {
        @JvmStatic
        fun startAct(context: Context) {
            val intent = Intent(context, ApproveRecordAct::class.java)
            context.startActivity(intent)
        }
    }

    private var adapter: FragmentStatePagerAdapter? = null
    private val mFragments = ArrayList<Fragment>()
    /**
     * Titles are read by the same position as mFragments, so this list must have at least as many
     * entries as there are fragments, in matching order.
     */
    private val mTitleList = arrayListOf("待处理", "已处理")
    /**
     * The pager opens on this index after binding, so 0 opens the pending tab and 1 opens the
     * processed tab.
     */
    var mPostionPage = 0

    private fun initViewPagerAndTabLayout() {
        onLoadingComplete()
        mFragments.clear()
        mFragments.add(ApproveRecordFragment.newInstance("1", "2"))
        mFragments.add(ApproveRecordFragment.newInstance("1", "2"))

        // On a repeat call the existing adapter is reused, and because getCount and getItem read
        // mFragments live, it serves the newly rebuilt fragments.
        if (adapter == null) {
            adapter = object : FragmentStatePagerAdapter(supportFragmentManager) {
                override fun getCount(): Int {
                    return mFragments.size
                }

                override fun getItem(position: Int): Fragment {
                    return mFragments[position]
                }

                override fun getPageTitle(position: Int): CharSequence? {
                    return mTitleList[position]
                }
            }
        }
        bindingView!!.viewpager.adapter = adapter
        // The tab strip is attached only after the pager has its adapter, so it can take the page
        // count and titles from it.
        bindingView!!.tabLayout.setViewPager(bindingView!!.viewpager)
        // The page is selected last, once the adapter holds both fragments, so index 0 or 1 is in
        // range.
        bindingView!!.viewpager.currentItem = mPostionPage
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_approve_record)
        setToolBar(bindingView!!.toolbar, "审批记录")
        initViewPagerAndTabLayout()
    }
}
