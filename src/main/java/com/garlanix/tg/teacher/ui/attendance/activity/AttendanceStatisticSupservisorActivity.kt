/*
 * Shows a supervisor's attendance statistics for one school at a time, in two pager tabs: a class
 * fragment and a teacher fragment, both built for the same week or month range. initEventAndData
 * reads an optional special range from the intent, wires the week/month, school and arrow clicks,
 * then asks the presenter for the schools. getTeacherSchoolFinish picks a school and calls
 * getAttendanceData, which rebuilds both fragments. isWeek, indexWeek, indexMonth, isSpecial and
 * the special times are shared state; the startTime and endTime getters derive the range from them
 * on every read. Each click handler changes that state first and then rebuilds the fragments.
 */
package com.garlanix.tg.teacher.ui.attendance.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.SPUtils
import com.flyco.tablayout.SlidingTabLayout
import com.garlanix.tg.teacher.R
import com.garlanix.tg.teacher.base.activity.BaseLoadingActivity
import com.garlanix.tg.teacher.http.RequestError
import com.garlanix.tg.teacher.ui.attendance.bean.ClassStatisticBean
import com.garlanix.tg.teacher.ui.attendance.bean.SchoolBean
import com.garlanix.tg.teacher.ui.attendance.bean.TipsBean
import com.garlanix.tg.teacher.ui.attendance.contract.SupervisorContract
import com.garlanix.tg.teacher.ui.attendance.dialog.ExchangeSchoolDialog
import com.garlanix.tg.teacher.ui.attendance.fragment.ClassStatisticsFragment
import com.garlanix.tg.teacher.ui.attendance.fragment.TeacherStatisticsFragment
import com.garlanix.tg.teacher.ui.attendance.presenter.SupervisorPresenter
import com.garlanix.tg.teacher.ui.attendance.util.AttendanceUtil
import com.garlanix.tg.teacher.upload.DataString
import com.garlanix.tg.teacher.utils.ListUtils

class AttendanceStatisticSupservisorActivity : BaseLoadingActivity<SupervisorPresenter>(), SupervisorContract.View {
    companion object {
         /**
          * Preference key for the chosen school id; it is written whenever a school is picked and
          * read back in getTeacherSchoolFinish to restore that choice.
          */
         var SP_TEACHER_SCHOOL_ID = "sp_teacher_school_id"
        @JvmStatic fun startActivity(context: Context) {
            val intent = Intent(context, AttendanceStatisticSupservisorActivity::class.java)
            context.startActivity(intent)
        }
        /**
         * Opens the screen in special mode: type 1 gives week mode and any other value gives month
         * mode, and both times are read back as extras in initEventAndData.
         */
        @JvmStatic fun getIntent(context: Context,type: Int, startTime: Long, endTime:  Long): Intent {
            val intent = Intent(context, AttendanceStatisticSupservisorActivity::class.java)
            intent.putExtra("is_special", true)
            intent.putExtra("is_week", type == 1)
            intent.putExtra("special_start_time", startTime)
            intent.putExtra("special_end_time", endTime)
            return intent
        }
    }
    /**
     * Current school; it stays null until getTeacherSchoolFinish gets a non-empty list, and the
     * school click handler dereferences it with !!.
     */
    var mSchoolBean: SchoolBean? = null
    var mSchoolBeanList: ArrayList<SchoolBean>? = null
    /**
     * Index of the selected tab, kept across rebuilds so a new range or school does not jump back
     * to the first tab.
     */
    var mPostionPage = 0


    private val mToolbar: Toolbar by lazy { findViewById<Toolbar>(R.id.toolbar) }
    private val mViewpager: ViewPager by lazy { findViewById<ViewPager>(R.id.viewpager) }
    private val mTabLayout: SlidingTabLayout by lazy { findViewById<SlidingTabLayout>(R.id.tab_layout) }
    /**
     * Refilled on every rebuild; the adapter reads this list directly, so count, items and titles
     * follow its contents.
     */
    private val mFragments: ArrayList<Fragment> = ArrayList()
    private val mTitleList = arrayListOf("班级统计", "老师统计")
    private val llSchool: LinearLayout by lazy { findViewById<LinearLayout>(R.id.ll_school) }
    private val tvSchoolName: TextView by lazy { findViewById<TextView>(R.id.tv_school_name) }
    private val llWeekMonth: LinearLayout by lazy { findViewById<LinearLayout>(R.id.ll_week_month) }
    private val tvWeek: TextView by lazy { findViewById<TextView>(R.id.tv_week) }
    private val tvMonth: TextView by lazy { findViewById<TextView>(R.id.tv_month) }
    private val tvTimeExchange: TextView by lazy { findViewById<TextView>(R.id.tv_time_exchange) }
    private val ivArrowLeft: ImageView by lazy { findViewById<ImageView>(R.id.iv_arrow_left) }
    private val ivArrowRight: ImageView by lazy { findViewById<ImageView>(R.id.iv_arrow_right) }
    private var adapter: FragmentStatePagerAdapter? = null
    private var isWeek = true
    /**
     * Offsets passed to AttendanceUtil; the arrows change them by one, and leaving special mode
     * resets both to 0.
     */
    private var indexWeek: Long = 0
    private var indexMonth = 0
    private var isSpecial = false
    private var specialStartTime: Long = 0
    private var specialEndTime: Long = 0
    private fun initViewPagerAndTabLayout() {
        // The range is read once here so both fragments get the same start and end, even though
        // the getters recompute on each access.
        val startTime = startTime
        val endTime = endTime

        mFragments.clear()
        mFragments.add(ClassStatisticsFragment.newInstance(isWeek, startTime, endTime))
        mFragments.add(TeacherStatisticsFragment.newInstance(isWeek, startTime, endTime))
        // The adapter is created only on the first call; later calls reassign the same object to
        // the pager with the refreshed mFragments.
        if (adapter == null) {
            adapter = object : FragmentStatePagerAdapter(supportFragmentManager) {
                override fun getCount(): Int {
                    return mFragments.size
                }

                override fun getItem(position: Int): Fragment {
                    return mFragments.get(position)
                }

                override fun getPageTitle(position: Int): CharSequence? {
                    return mTitleList.get(position)
                }
            }
        }
        mViewpager.adapter = adapter
        mTabLayout.setViewPager(mViewpager)
        mViewpager.currentItem = mPostionPage
        // Only onPageSelected does anything, saving the position for the next rebuild.
        mViewpager.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                mPostionPage = position
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }
    /**
     * Four cases: normal mode uses indexWeek or indexMonth alone, while special mode offsets from
     * the intent times. Special week mode uses specialEndTime here and specialStartTime in
     * startTime, and special month mode uses specialStartTime for both.
     */
    val endTime: Long
        get() = if (!isSpecial) {
            if (isWeek) {
                AttendanceUtil.getWeekEnd(indexWeek)
            } else {
                AttendanceUtil.getMonthEnd(indexMonth)
            }
        } else {
            if (isWeek) {
                AttendanceUtil.getWeekSpecial(specialEndTime, indexWeek)
            } else {
                AttendanceUtil.getMonthEndSpecial(specialStartTime, indexMonth)
            }
        }
    val startTime: Long
        get() = if (!isSpecial) {
            if (isWeek) {
                AttendanceUtil.getWeekStart(indexWeek)
            } else {
                AttendanceUtil.getMonthStart(indexMonth)
            }
        } else {
            if (isWeek) {
                AttendanceUtil.getWeekSpecial(specialStartTime, indexWeek)
            } else {
                AttendanceUtil.getMonthStartSpecial(specialStartTime, indexMonth)
            }
        }

    /**
     * Week mode shows the month-day of the start and of the end joined by a dash, while month mode
     * shows only the year-month of the start.
     */
    private fun setTimeExchange() {
        if (isWeek) {
            val startTime = startTime
            val endTime = endTime
            tvTimeExchange.text = (DataString.getMonthDay(startTime).toString() + "-" + DataString.getMonthDay(endTime))
        } else {
            val startTime = startTime
            tvTimeExchange.text = DataString.getYearMonth(startTime)
        }
    }

    private fun setWeekMonth() {
        setTimeExchange()
        tvWeek.isActivated = isWeek
        tvMonth.isActivated = !isWeek
    }

    /**
     * Makes no request itself: it shows the current school name and rebuilds both fragments with
     * the current range and week flag.
     */
    fun getAttendanceData() {
        tvSchoolName.text = mSchoolBean?.schoolName
        initViewPagerAndTabLayout()
    }

    override fun initEventAndData() {
        super.initEventAndData()
        setToolBar(mToolbar, "考勤统计")
        // The special extras are present only when the screen was started with getIntent;
        // startActivity leaves normal mode, with isWeek true.
        isSpecial = intent.getBooleanExtra("is_special", false)
        if (isSpecial) {
            isWeek = intent.getBooleanExtra("is_week", false)
            specialStartTime = intent.getLongExtra("special_start_time", 0)
            specialEndTime = intent.getLongExtra("special_end_time", 0)
        }
        setWeekMonth()
        llWeekMonth.setOnClickListener {
            // Toggling leaves special mode for good and zeroes both offsets, so the new range
            // comes from the plain week or month calculations.
            if (isSpecial) {
                isSpecial = false
                indexMonth = 0
                indexWeek = 0
            }
            isWeek = !isWeek
            setWeekMonth()
            getAttendanceData()
        }
        llSchool.setOnClickListener {
            // Needs the school list to have arrived, because mSchoolBean is dereferenced with !!;
            // the chosen index selects from mSchoolBeanList, and its id is saved before the
            // rebuild.
            val dialog = ExchangeSchoolDialog(this, mSchoolBeanList, mSchoolBean!!.schoolId)
            dialog.setOkOnclickListener { index ->
                mSchoolBean = mSchoolBeanList!![index]
                SPUtils.getInstance().put(SP_TEACHER_SCHOOL_ID, mSchoolBean!!.schoolId)
                getAttendanceData()
            }
            dialog.show()
        }
        // Going back has no lower bound; in special mode the offset is applied relative to the
        // intent times.
        ivArrowLeft.setOnClickListener {
            if (isWeek) {
                --indexWeek
            } else {
                --indexMonth
            }
            setTimeExchange()
            getAttendanceData()
        }
        ivArrowRight.setOnClickListener {
            // The offset is raised first and the computed startTime is then checked against the
            // clock. For example, if indexWeek goes from 0 to 1 and that week starts after now, it
            // is set back to 0, a toast is shown and nothing is rebuilt.
            if (isWeek) {
                ++indexWeek
                if (startTime > System.currentTimeMillis()) {
                    --indexWeek
                    showToast("不能选择未来的日期")
                    return@setOnClickListener;
                }
            } else {
                ++indexMonth
                if (startTime > System.currentTimeMillis()) {
                    --indexMonth
                    showToast("不能选择未来的日期")
                    return@setOnClickListener;
                }
            }
            setTimeExchange()
            getAttendanceData()
        }
        // The first data load happens only when this request answers in getTeacherSchoolFinish;
        // until then the pager has no adapter.
        mPresenter.getTeacherSchool()
    }

    override fun onLoadingSucceed(obj: Any?) {}
    override fun onDestroy() {
        super.onDestroy()
    }

    override fun initPresenter(): SupervisorPresenter {
        return SupervisorPresenter()
    }

    /**
     * On success, an empty list hides the school selector and loads no data. A single school also
     * hides the selector but still loads, and two or more show it.
     */
    override fun getTeacherSchoolFinish(isSuccess: Boolean, list: ArrayList<SchoolBean>?, requestError: RequestError?) {
        if (isSuccess) {
            onLoadingComplete()
            mSchoolBeanList = list
            if (ListUtils.isEmpty(list)) {
                llSchool.visibility = View.GONE
            } else {
                if (list!!.size <= 1) llSchool.visibility = View.GONE else llSchool.visibility = View.VISIBLE
                // Prefer the school saved last time, otherwise fall back to the first one
                val idList = ArrayList<SchoolBean>()
                for (schoolBean in list) {
                    // The saved id is compared with each school's id, using -1 as the default when
                    // nothing has been saved.
                    if (SPUtils.getInstance().getLong(SP_TEACHER_SCHOOL_ID, -1L) == schoolBean.schoolId) {
                        idList.add(schoolBean)
                    }
                }
                // If several schools share the saved id, the first one wins; if none match, the
                // first school in the list is used.
                mSchoolBean = if (idList.size > 0) idList[0] else list[0]
                SPUtils.getInstance().put(SP_TEACHER_SCHOOL_ID, mSchoolBean!!.schoolId)
                getAttendanceData()
            }
        } else {
            onLoadingFailure(requestError)
        }
    }

    /**
     * This screen does not use the week/month result; the fragments are built from the range
     * alone.
     */
    override fun getAttendanceWeekMonthFinish(isSuccess: Boolean, bean: ArrayList<ClassStatisticBean>?, requestError: RequestError?) {}
    override fun getWxNamesFinish(isSuccess: Boolean, tips: TipsBean?, requestError: RequestError?) {
        TODO("Not yet implemented")
    }

    override fun getLayout(): Int {
        return R.layout.activity_attendance_statistic_supervisor
    }
}
