package com.garlanix.tg.teacher.main.adapter

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.garlanix.tg.teacher.R
import com.garlanix.tg.teacher.databinding.LayoutMainTabRewriteBinding
import com.garlanix.tg.teacher.main.fragment.IntegralSystemFragment
import com.garlanix.tg.teacher.main.fragment.MineFragment
import com.garlanix.tg.teacher.main.fragment.TaskFragment
import com.garlanix.tg.teacher.main.fragment.WorkbenchFragment
import com.garlanix.tg.teacher.notice.NoticeFragment

/**
 * Pages of MainActivity (5 tabs, 3 in experience mode) and their tab views with badge and dot.
 */
class MainPagerAdapter(private val activity: FragmentActivity, private val fragments: List<Fragment>) :
    FragmentStateAdapter(activity) {
    private val tabBindings = ArrayList<LayoutMainTabRewriteBinding>()

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]

    private fun titleRes(fragment: Fragment): Int = when (fragment) {
        is TaskFragment -> R.string.home_tab1
        is WorkbenchFragment -> R.string.home_tab2
        is IntegralSystemFragment -> R.string.home_tab3
        is NoticeFragment -> R.string.home_tab4
        else -> R.string.home_tab5
    }

    private fun iconRes(fragment: Fragment): Int = when (fragment) {
        is TaskFragment -> R.drawable.selector_tab_home
        is WorkbenchFragment -> R.drawable.selector_tab_workbench
        is IntegralSystemFragment -> R.drawable.selector_tab_integral
        is NoticeFragment -> R.drawable.selector_tab_notice
        else -> R.drawable.selector_tab_mine
    }

    /**
     * Gives every tab its icon and title. The icons are selectors on the selected state, which
     * TabLayout passes to the custom view.
     */
    fun setTabView(inflater: LayoutInflater, tabLayout: TabLayout) {
        tabBindings.clear()
        for (i in fragments.indices) {
            val binding = LayoutMainTabRewriteBinding.inflate(inflater)
            binding.tvTitle.text = activity.getString(titleRes(fragments[i]))
            binding.ivIcon.setImageResource(iconRes(fragments[i]))
            binding.msgDot.visibility = View.GONE
            binding.tvMsgCount.visibility = View.GONE
            tabBindings.add(binding)
            tabLayout.getTabAt(i)?.customView = binding.root
        }
    }

    /**
     * Shows count on the tab titled title; 0 or less hides the badge, more than 99 shows "99+".
     */
    fun updateMsgCount(title: String, count: Int) {
        val binding = tabBindings.firstOrNull { it.tvTitle.text.toString() == title } ?: return
        binding.tvMsgCount.visibility = if (count > 0) View.VISIBLE else View.GONE
        binding.tvMsgCount.text = if (count > 99) "99+" else count.toString()
    }

    /**
     * Shows or hides the red dot of the notice tab (absent in experience mode).
     */
    fun updateNofity(show: Boolean) {
        val index = fragments.indexOfFirst { it is NoticeFragment }
        if (index < 0 || index >= tabBindings.size) return
        tabBindings[index].msgDot.visibility = if (show) View.VISIBLE else View.GONE
    }
}
