/*
 * Hosts a two-page attendance screen: a punch-card page and a statistics page, held in a ViewPager
 * and mirrored by a bottom navigation bar. onCreate binds the views, then builds the bar before
 * the pager, and each side's listener drives the other. Choosing a tab sets the pager's current
 * item, while a page change sets the toolbar title and selects the matching tab. The statistics
 * page is refreshed each time it is selected.
 */
package com.garlanix.tg.teacher.ui.attendance.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.ashokvarma.bottomnavigation.BottomNavigationBar
import com.ashokvarma.bottomnavigation.BottomNavigationItem
import com.garlanix.tg.teacher.R
import com.garlanix.tg.teacher.base.activity.BaseActivity
import com.garlanix.tg.teacher.main.adapter.SectionsPagerAdapter
import com.garlanix.tg.teacher.ui.attendance.fragment.AttendancePunchCardFragment
import com.garlanix.tg.teacher.ui.attendance.fragment.AttendanceStatisticsFragment

/**
 * 考勤打卡首页
 */
@Deprecated(message = "废弃", replaceWith = ReplaceWith("flutter的路由/attendanceRecord替代"), level = DeprecationLevel.WARNING)
class AttendanceActivity : BaseActivity() {


    var mToolbar: Toolbar? = null
    var mViewPager: ViewPager? = null
    var mBottomNavigationBar: BottomNavigationBar? = null
    /**
     * Supplies the tab labels in page order, and its size sets the pager's offscreen limit, so it
     * must stay in step with fragmentList.
     */
    private var mTitles = arrayOf("打卡", "统计")

    private val fragmentList = ArrayList<Fragment>()

    private fun initViewPager() {
        fragmentList.clear()
        // Kept in a local so the page-change listener calls refresh on the same instance handed to
        // the adapter.
        val mAttendanceStatisticsFragment = AttendanceStatisticsFragment.newInstance()
        fragmentList.add( AttendancePunchCardFragment.newInstance())
        fragmentList.add(mAttendanceStatisticsFragment)
        mViewPager!!.adapter = SectionsPagerAdapter(supportFragmentManager, fragmentList)

        //要设置setOffscreenPageLimit，否则ViewPager中的Fragment会被销毁，每次重新加载都会走onCreateView()，
        //所以页面切换时会被销毁重建，所以我们设置它足够的ViewPager缓存页面数量
        mViewPager!!.offscreenPageLimit = mTitles.size
        mViewPager!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            //在滑动ViewPager的时候，也要对底部导航栏进行处理。
            override fun onPageSelected(position: Int) {
                // Position 0 is the punch-card page; any other position is treated as statistics,
                // which holds only while there are two pages.
                if (position == 0) {
                    setToolBar(mToolbar, "考勤打卡")

                } else {
                    setToolBar(mToolbar, "考勤统计")
                    mAttendanceStatisticsFragment.refresh()
                }
                // Keeps the bar in step when the user swipes instead of tapping a tab.
                mBottomNavigationBar!!.selectTab(position)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageScrollStateChanged(state: Int) {


            }
        })
    }

    /**
     * 初始化底部导航栏
     */
    fun initBottomNavigationBar() {
        if (mBottomNavigationBar != null) {
            // Items are added in the same order as mTitles and fragmentList, so tab n maps to page
            // n; position 0 starts selected to match the first page and the initial toolbar title.
            mBottomNavigationBar!!.setActiveColor(R.color.text_blue).setInActiveColor(R.color.text_content).setBarBackgroundColor(R.color.bg_white).setMode(1).setBackgroundStyle(1).addItem(BottomNavigationItem(R.mipmap.select_punch, mTitles[0]).setInactiveIcon(ContextCompat.getDrawable(this, R.mipmap.unselect_punch))).addItem(BottomNavigationItem(R.mipmap.select_statistics, mTitles[1]).setInactiveIcon(ContextCompat.getDrawable(this, R.mipmap.unselect_statistics))).setFirstSelectedPosition(0).initialise()
            mBottomNavigationBar!!.setTabSelectedListener(object : BottomNavigationBar.OnTabSelectedListener {
                override fun onTabSelected(position: Int) {
                    //未选中 -> 选中  
                    mViewPager!!.currentItem = position
                }

                override fun onTabUnselected(position: Int) {
                    //选中 -> 未选中  
                }

                override fun onTabReselected(position: Int) {
                    //选中 -> 选中
                }
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_attendance)
        mBottomNavigationBar = findViewById(R.id.bottom_navigation_bar)
        mViewPager = findViewById(R.id.view_pager)
        mToolbar = findViewById(R.id.toolbar)
        // Set here because the pager does not report its starting page through onPageSelected, so
        // the title for page 0 would otherwise never be set.
        setToolBar(mToolbar, "考勤打卡")
        initBottomNavigationBar()
        initViewPager()
    }


    companion object {

        /**
         * Builds an explicit intent with no extras; startActivity below launches it from whatever
         * context it is given.
         */
        @JvmStatic
        fun getIntent(context: Context): Intent {
            return Intent(context, AttendanceActivity::class.java)
        }

        @JvmStatic
        fun startActivity(context: Context) {
            context.startActivity(getIntent(context))
        }
    }


}
