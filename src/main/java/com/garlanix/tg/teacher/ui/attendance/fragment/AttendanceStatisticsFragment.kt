/*
 * Shows a month calendar of attendance, marks leave days on it and lists the selected day's
 * attendance records below it. load(), called by the loading base class, asks the presenter for
 * the month's statistics. getCalendarStatisticsFinish stores them in mList, and dealCalendarPoint
 * marks the days, then requests the selected day's details. getAttendanceDayFinish fills mListDay
 * and switches between the list and the empty view. When AttendanceUtil.isTeacher() is false,
 * every request needs a school id saved in SPUtils; without one a toast is shown and no request is
 * sent.
 */
package com.garlanix.tg.teacher.ui.attendance.fragment

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.garlanix.tg.teacher.R
import com.garlanix.tg.teacher.base.fragment.BaseLoadingFragment
import com.garlanix.tg.teacher.http.RequestError
import com.garlanix.tg.teacher.ui.attendance.activity.MonthStatisticsActivity
import com.garlanix.tg.teacher.ui.attendance.adapter.CalendarDayAdapter
import com.garlanix.tg.teacher.ui.attendance.bean.CalendarDayBean
import com.garlanix.tg.teacher.ui.attendance.bean.CalendarDaySubBean
import com.garlanix.tg.teacher.ui.attendance.bean.CalendarStatisticsBean
import com.garlanix.tg.teacher.ui.attendance.contract.AttendaneStatisticsContract
import com.garlanix.tg.teacher.ui.attendance.presenter.AttendaneStatisticsPresenter
import com.garlanix.tg.teacher.ui.attendance.util.AttendanceUtil
import com.garlanix.tg.teacher.utils.ListUtils
import com.garlanix.tg.teacher.utils.ToastUtil
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

/**
 * 考勤统计
 */
class AttendanceStatisticsFragment : BaseLoadingFragment<AttendaneStatisticsPresenter>(),
        AttendaneStatisticsContract.View,
        CalendarView.OnCalendarSelectListener,
        CalendarView.OnMonthChangeListener {


    companion object {
        /**
         * JvmStatic lets Java callers use AttendanceStatisticsFragment.newInstance() without going
         * through Companion.
         */
        @JvmStatic
        fun newInstance(): AttendanceStatisticsFragment {
            val fragment = AttendanceStatisticsFragment()
            return fragment
        }
    }

    /**
     * These views are looked up in mView on first access, so they must not be touched before the
     * layout is in mView.
     */
    private val tvMonthStatistics: TextView by lazy { mView.findViewById<TextView>(R.id.tv_month_statistics) }
    private val tvMonth: TextView by lazy { mView.findViewById<TextView>(R.id.tv_month) }
    private val strCount: TextView by lazy { mView.findViewById<TextView>(R.id.tv_count) }

    private val calendarView: CalendarView by lazy { mView.findViewById<CalendarView>(R.id.calendarView) }
    private val rvcyclerview: RecyclerView by lazy { mView.findViewById<RecyclerView>(R.id.rv) }
    private val rl1: RelativeLayout by lazy { mView.findViewById<RelativeLayout>(R.id.rl_1) }
    private val rl2: RelativeLayout by lazy { mView.findViewById<RelativeLayout>(R.id.rl_2) }

    /**
     * The adapter keeps this same list instance, so it is only cleared and refilled in place,
     * never reassigned.
     */
    private val mListDay = arrayListOf<CalendarDaySubBean>()
    private val mAdapter = CalendarDayAdapter(mListDay)

    override fun getLayoutId(): Int {
        return R.layout.fragment_attendance_statistics
    }

    override fun initPresenter(): AttendaneStatisticsPresenter {
        return AttendaneStatisticsPresenter()
    }


    /**
     * 处理日历标记
     */
    private fun dealCalendarPoint() {
        // The map is keyed by each Calendar's string form, so two items for the same day leave
        // only the last one's mark.
        val map = hashMapOf<String, Calendar>()
        // Year and month come from the selected date, so every item's days value is placed in the
        // selected date's month.
        val year = calendarView.selectedCalendar.year
        val month = calendarView.selectedCalendar.month
        val list = arrayListOf<CalendarStatisticsBean>()
        for (item in mList) {
            // Only statuses 1 and 2 get a mark. For example, days = 5 with status 2 becomes day 5
            // of that month, shown with the item's statusColor and the text 假.
            if (item.attendanceStatus == 1 || item.attendanceStatus == 2) {
                list.add(item)
            }
        }
        for (item in list) {
            map[getSchemeCalendar(year, month, item.days, item.statusColor, "假").toString()] = getSchemeCalendar(year, month, item.days, item.statusColor, "假")
        }
        calendarView.setSchemeDate(map)
        // Marking is always followed by a day request, so each month result also refreshes the
        // list below the calendar.
        getAttendanceDay()
    }


    private fun getSchemeCalendar(year: Int, month: Int, day: Int, color: Int, text: String): Calendar {
        val calendar = Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        calendar.schemeColor = color//如果单独标记颜色、则会使用这个颜色
        calendar.scheme = text
        return calendar
    }


    private fun initRecyclerview() {

        rvcyclerview.layoutManager = LinearLayoutManager(context)
        rvcyclerview.adapter = mAdapter

    }


    /**
     * 获取指定日期的考勤统计
     */
    fun getAttendanceDay() {
        val params = hashMapOf<String, Any>()
        // The server receives the selected date as epoch milliseconds.
        params["chooseDate"] = calendarView.selectedCalendar.timeInMillis
        if (!AttendanceUtil.isTeacher()) {
            val schoolId = SPUtils.getInstance().getLong(AttendancePunchCardFragment.SP_SCHOOL_ID, -1L)
            if (schoolId == -1L) {
                ToastUtil.showLongToast(getString(R.string.please_select_school))
                return
            }
            params["schoolId"] = schoolId
        }
        mPresenter.getAttendanceDay(params)
    }

    /**
     * Stays true until the first month result succeeds, and until then refresh() does nothing.
     */
    private var mIsFirst = true
    override fun initEventAndData() {
        super.initEventAndData()
        tvMonthStatistics.setOnClickListener {
            MonthStatisticsActivity.startActivity(mActivity)
        }

        calendarView.setOnCalendarSelectListener(this)
        calendarView.setOnMonthChangeListener(this)
        // Sets the month label once from the initial selection; onMonthChange updates it after
        // that.
        tvMonth.text = getString(R.string.str_statistic_month, calendarView.selectedCalendar.month)
        initRecyclerview()

    }

    /**
     * On success the old list is cleared first, so a null bean leaves an empty list and a count of
     * 0.
     */
    override fun getAttendanceDayFinish(isSuccess: Boolean, bean: CalendarDayBean?, requestError: RequestError?) {
        if (isSuccess) {
            onLoadingComplete()
            mListDay.clear()
            var count = 0
            bean?.let {
                count = bean.count
                if (!ListUtils.isEmpty(bean.list)) {
                    mListDay.addAll(bean.list)
                }
            }
            strCount.text = getString(R.string.str_count, count)
            mAdapter.notifyDataSetChanged()
            // rl1 holds the list and rl2 the empty state, and only one of them is visible at a
            // time.
            if (ListUtils.isEmpty(mListDay)) {
                rl1.visibility = View.GONE
                rl2.visibility = View.VISIBLE
            } else {
                rl1.visibility = View.VISIBLE
                rl2.visibility = View.GONE
            }

        } else {
            onLoadingFailure(requestError)
        }
    }

    /**
     * Holds the current month's statistics and is replaced as a whole on each successful response.
     */
    var mList = arrayListOf<CalendarStatisticsBean>()

    override fun getCalendarStatisticsFinish(isSuccess: Boolean, list: ArrayList<CalendarStatisticsBean>?, requestError: RequestError?) {
        if (isSuccess) {
            onLoadingComplete()
            if (mIsFirst) {
                mIsFirst = false
            }

            mList.clear()
            list?.let {
                mList.addAll(list)
            }
            // Marks are rebuilt only after mList holds the new month, because dealCalendarPoint
            // reads it.
            dealCalendarPoint()
        } else {
            onLoadingFailure(requestError)
        }
    }

    //触发时间选择
    override fun onCalendarSelect(calendar: Calendar, isClick: Boolean) {
        // Any change of selection, clicked or not, fetches that day's details.
        getAttendanceDay()
    }

    override fun onLoadingSucceed(obj: Any?) {
    }

    /**
     * Uses the same parameters as getAttendanceDay, but loads the whole month that contains the
     * selected date.
     */
    override fun load() {
        Timber.e("load:加载一个月的考勤数据")
        val params = hashMapOf<String, Any>()
        params["chooseDate"] = calendarView.selectedCalendar.timeInMillis
        if (!AttendanceUtil.isTeacher()) {
            val schoolId = SPUtils.getInstance().getLong(AttendancePunchCardFragment.SP_SCHOOL_ID, -1L)
            if (schoolId == -1L) {
                ToastUtil.showLongToast(getString(R.string.please_select_school))
                return
            }
            params["schoolId"] = schoolId
        }
        mPresenter.getCalendarStatistics(params)

    }

    override fun onCalendarOutOfRange(calendar: Calendar?) {
    }

    //月份滚动
    override fun onMonthChange(year: Int, month: Int) {
        Timber.e("月份改变:月份:year:$year,month:$month")
        tvMonth.text = getString(R.string.str_statistic_month, month)
        //Calendar对象
        val cal: java.util.Calendar = java.util.Calendar.getInstance()
        // 注意月份会减一
        cal.set(year, month, 0, 0, 0, 0)
        // java.util.Calendar counts months from 0, so the 1-based month falls on the next month,
        // and day 0 then rolls back to the last day of the shown month. For month 3, index 3 with
        // day 0 gives the last day of month 3 at 00:00:00 local time.
        val chooseMonth = cal.timeInMillis
        val params = hashMapOf<String, Any>()
        params["chooseDate"] = chooseMonth
        if (!AttendanceUtil.isTeacher()) {
            val schoolId = SPUtils.getInstance().getLong(AttendancePunchCardFragment.SP_SCHOOL_ID, -1L)
            if (schoolId == -1L) {
                ToastUtil.showLongToast(getString(R.string.please_select_school))
                return
            }
            params["schoolId"] = schoolId
        }
        mPresenter.getCalendarStatistics(params)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The isRegistered check keeps a repeated onCreate from registering twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)

    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering in onDestroy pairs with the registration in onCreate.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
    }


    /**
     * Reloads the month only after a first successful month load.
     */
    fun refresh() {
        if (!mIsFirst) {
            load()
        }
    }
}
