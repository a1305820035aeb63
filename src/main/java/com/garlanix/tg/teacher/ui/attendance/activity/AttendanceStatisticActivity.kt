/*
 * Shows one teacher's attendance statistics for a single week or month at a chosen school. On
 * setup the activity reads its launch extras, wires the controls and asks the presenter for the
 * teacher's schools. getTeacherSchoolFinish picks a school and starts getAttendanceData, whose
 * result fills two adapter rows in getAttendanceWeekMonthFinish. isWeek, indexWeek, indexMonth and
 * isSpecial (with the special times) are shared by getStartTime and getEndTime to decide the
 * requested range. Arrows, the week/month toggle, the school dialog, pull-to-refresh, onResume and
 * successful row actions all end by calling getAttendanceData again.
 */
package com.garlanix.tg.teacher.ui.attendance.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SPUtils
import com.bumptech.glide.Glide
import com.garlanix.tg.teacher.R
import com.garlanix.tg.teacher.TeacherApplication
import com.garlanix.tg.teacher.UserLoginManager
import com.garlanix.tg.teacher.base.activity.BaseLoadingActivity
import com.garlanix.tg.teacher.flutter.TGFlutterActivity
import com.garlanix.tg.teacher.http.RequestError
import com.garlanix.tg.teacher.ui.attendance.adapter.AttendanceWeekMonthAdapter
import com.garlanix.tg.teacher.ui.attendance.bean.AttendanceStatisticBean
import com.garlanix.tg.teacher.ui.attendance.bean.AttendanceStatisticSubBean
import com.garlanix.tg.teacher.ui.attendance.bean.SchoolBean
import com.garlanix.tg.teacher.ui.attendance.contract.AttendaneWeekMonthContract
import com.garlanix.tg.teacher.ui.attendance.dialog.ExchangeSchoolDialog
import com.garlanix.tg.teacher.ui.attendance.presenter.AttendanceWeekMonthPresenter
import com.garlanix.tg.teacher.ui.attendance.util.AttendanceUtil
import com.garlanix.tg.teacher.ui.temporaryClasses.util.JumpFlutterUtil
import com.garlanix.tg.teacher.upload.DataString
import com.garlanix.tg.teacher.utils.ListUtils
import com.garlanix.tg.teacher.utils.TimeUtil

import io.flutter.embedding.android.FlutterFragmentActivity

import timber.log.Timber

/**
 * 老师考勤统计
 **/
class AttendanceStatisticActivity : BaseLoadingActivity<AttendanceWeekMonthPresenter>(), AttendaneWeekMonthContract.View {
    /**
     * Set only from the "is_special" extra written by getIntent; while true, ranges are offsets
     * from the special times instead of from now, and the first week/month toggle clears it.
     */
    private var isSpecial: Boolean = false//是否是特殊的时间调用；
    /**
     * Read only by getEndTime in week mode; the month end in special mode is derived from
     * specialStartTime instead.
     */
    private var specialEndTime: Long = 0
    private var specialStartTime: Long = 0
    private val mToolbar: Toolbar by lazy {
        findViewById<Toolbar>(R.id.toolbar)
    }
    private val rvcyclerview: RecyclerView by lazy {
        findViewById<RecyclerView>(R.id.rv)
    }
    private val llSchool: LinearLayout by lazy {
        findViewById<LinearLayout>(R.id.ll_school)
    }
    private val tvSchoolName: TextView by lazy {
        findViewById<TextView>(R.id.tv_school_name)
    }
    private val llWeekMonth: LinearLayout by lazy {
        findViewById<LinearLayout>(R.id.ll_week_month)
    }
    private val tvWeek: TextView by lazy {
        findViewById<TextView>(R.id.tv_week)
    }
    private val tvMonth: TextView by lazy {
        findViewById<TextView>(R.id.tv_month)
    }
    private val tvTimeExchange: TextView by lazy {
        findViewById<TextView>(R.id.tv_time_exchange)
    }
    private val ivArrowLeft: ImageView by lazy {
        findViewById<ImageView>(R.id.iv_arrow_left)
    }
    private val ivArrowRight: ImageView by lazy {
        findViewById<ImageView>(R.id.iv_arrow_right)
    }
    private val tvAttendanceAbsent: TextView by lazy {
        findViewById<TextView>(R.id.tv_attendance_absent)
    }
    private val ivHead: ImageView by lazy {
        findViewById<ImageView>(R.id.iv_head)
    }
    private val tvName: TextView by lazy {
        findViewById<TextView>(R.id.tv_name)
    }
    private val tvCalendar: TextView by lazy {
        findViewById<TextView>(R.id.tv_calendar)
    }
    /**
     * Nullable, so every use goes through a safe call and refresh handling is skipped when the
     * layout has no such view.
     */
    private val mSwipeRefreshLayout: SwipeRefreshLayout? by lazy {
        findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
    }
    /**
     * Holds the schools from the last successful school request; the switch dialog returns an
     * index into this same list.
     */
    var mSchoolBeanList: ArrayList<SchoolBean>? = null
    /**
     * Stays null when the school list is empty, and requests then send schoolId -1.
     */
    var mSchoolBean: SchoolBean? = null

    /**
     * The adapter holds this same list, so it is cleared and refilled in place and then followed
     * by notifyDataSetChanged.
     */
    private val mList: java.util.ArrayList<AttendanceStatisticBean> = ArrayList()
    private val mAdapter: AttendanceWeekMonthAdapter = AttendanceWeekMonthAdapter(mList)

    private var isWeek: Boolean = true
    private var isFirst: Boolean = true//首次数据加载成功前，onResume 不刷新
    /**
     * indexMonth and indexWeek are offsets from the base period: 0 is the current (or special)
     * period, -1 the one before; only the right arrow limits them.
     */
    private var indexMonth: Int = 0
    private var indexWeek: Long = 0
    private fun initRecyclerview() {
        rvcyclerview.layoutManager = LinearLayoutManager(this)
        rvcyclerview.adapter = mAdapter
        // A row action depends on buzzStatus: 1 or 2 cancels the attendance through the
        // temporary-class call when tempCourseFlag is 1, else deletes the teacher record; 4
        // cancels the make-up record; any other value does nothing.
        mAdapter.mIClickListener = { mData: AttendanceStatisticSubBean ->
            if (mData.buzzStatus == 1 || mData.buzzStatus == 2) {
                if (mData.tempCourseFlag == 1) {
                    mPresenter.tempClassesAttendanceCancel(mData.teacherAttendanceId, mData.courseId)
                } else {
                    mPresenter.deleteTeacherRecord(mData.teacherAttendanceId)

                }
            } else if (mData.buzzStatus == 4) {
                mPresenter.cancelMakeUp(mData.teacherAttendanceMakeUpId)
            }
        }
        // Temporary classes open their detail with the course id and the attendance time formatted
        // as yyyy-MM-dd; other classes open the Flutter route "/classDetails" with the timetable
        // id.
        mAdapter.mIClickClassListener = { mData: AttendanceStatisticSubBean ->
            if (mData.tempCourseFlag == 1) {
                JumpFlutterUtil.toTempClassesDetail(this@AttendanceStatisticActivity, mData.courseId, TimeUtil.getStringForMillis(mData.sortAttendanceTime, "yyyy-MM-dd"))
            } else {
                val map: HashMap<String, Any> = HashMap()
                map["id"] = mData.courseTimeTableId
                startActivity(FlutterFragmentActivity.NewEngineIntentBuilder(TGFlutterActivity::class.java)
                        .initialRoute(TGFlutterActivity.getParam("/classDetails", map)).build(this@AttendanceStatisticActivity))

            }
        }
    }

    private fun initRefreshLayout() {
        // Pull-to-refresh reloads the range already shown; the spinner is stopped in
        // getAttendanceWeekMonthFinish on success and on failure.
        mSwipeRefreshLayout?.let {
            it.setColorSchemeColors(resources.getColor(R.color.colorPrimary))
            it.setOnRefreshListener {
                getAttendanceData()
            }
        }
    }

    /**
     * Week mode joins the month-day of the start and end with a hyphen; month mode shows only the
     * year-month of the start.
     */
    private fun setTimeExchange() {
        if (isWeek) {
            val startTime = getStartTime()
            val endTime = getEndTime()
            tvTimeExchange.text = "${DataString.getMonthDay(startTime)}-${DataString.getMonthDay(endTime)}"
        } else {
            val startTime = getStartTime()
            tvTimeExchange.text = "${DataString.getYearMonth(startTime)}"
        }
    }

    /**
     * Keeps the range label and the activated state of the two tabs in step with isWeek, so it
     * must run after isWeek changes.
     */
    private fun setWeekMonth() {
        this.setTimeExchange()
        tvWeek.isActivated = isWeek
        tvMonth.isActivated = !isWeek
    }

    /**
     * On success the switcher is hidden for zero or one school, a school is chosen and saved, and
     * data is loaded even for an empty list (then with schoolId -1); on failure no attendance
     * request is made.
     */
    override fun getTeacherSchoolFinish(isSuccess: Boolean, list: java.util.ArrayList<SchoolBean>?, requestError: RequestError?) {
        if (isSuccess) {
            mSchoolBeanList = list
            if (list == null || ListUtils.isEmpty(list)) {
                llSchool.visibility = View.GONE

            } else {
                if (list!!.size <= 1) {
                    llSchool.visibility = View.GONE

                } else {
                    llSchool.visibility = View.VISIBLE

                }
                var mSchoolBeanList = ArrayList<SchoolBean>()
                // -1 is returned when nothing is saved. Example: saved id 12 and list ids [5, 12]
                // pick 12; list [5, 7] matches nothing, so 5 is picked and stored.
                var sp_id = SPUtils.getInstance().getLong(SP_TEACHER_SCHOOL_ID, -1L)
                for (item in list) {
                    if (sp_id == item.schoolId) {
                        mSchoolBeanList.add(item)
                    }
                }
                if (mSchoolBeanList.size > 0) {
                    mSchoolBean = mSchoolBeanList.get(0)
                } else {
                    mSchoolBean = list.get(0)
                }
                SPUtils.getInstance().put(SP_TEACHER_SCHOOL_ID, mSchoolBean!!.schoolId)
            }
            getAttendanceData()
        } else {
            Timber.e("getTeacherSchoolFinish报错，" + requestError?.getMsg())
            onLoadingFailure(requestError)
        }
    }

    /**
     * Type 1 means week and 2 means month; the range comes from the current indices and mode, so
     * they must be set before this call.
     */
    fun getAttendanceData() {
        val schoolName = mSchoolBean?.schoolName ?: ""
        tvSchoolName.text = schoolName
        val hashMap = HashMap<String, Any>()
        hashMap["type"] = if (isWeek) 1 else 2
        hashMap["schoolId"] = mSchoolBean?.schoolId ?: -1L
        hashMap["startTime"] = this.getStartTime()
        hashMap["endTime"] = this.getEndTime()
        mPresenter.getAttendanceWeekMonth(hashMap)
    }

    override fun getAttendanceWeekMonthFinish(isSuccess: Boolean, bean: AttendanceStatisticBean?, requestError: RequestError?) {
        mSwipeRefreshLayout?.isRefreshing = false
        if (isSuccess) {
            // After the first success onResume starts reloading; before it the load is driven only
            // by the school request.
            this.isFirst = false
            this.onLoadingComplete()
            mList.clear()
            bean?.let {
                val wm = if (isWeek) "周" else "月"
                // A non-empty absentAttendanceList gives red text with absentCount for this week
                // or month; otherwise green text saying there are no anomalies.
                if (!ListUtils.isEmpty(bean.absentAttendanceList)) {
                    tvAttendanceAbsent.setTextColor(ColorUtils.getColor(R.color.color_e83636))
                    tvAttendanceAbsent.text = "本${wm}有${bean.absentCount}节缺卡"
                } else {
                    tvAttendanceAbsent.setTextColor(ColorUtils.getColor(R.color.color_0dc100))
                    tvAttendanceAbsent.text = "本${wm}考勤无异常"

                }

                // The one response becomes two rows of different adapter types; each is a copy, so
                // setting type never touches the shared bean. A null bean leaves the list empty.
                val bean_1 = bean.copy()
                bean_1.type = AttendanceWeekMonthAdapter.Month_TYPE_1
                mList.add(bean_1)

                val bean_2 = bean.copy()
                bean_2.type = AttendanceWeekMonthAdapter.Month_TYPE_2
                mList.add(bean_2)

            }

            mAdapter.notifyDataSetChanged()
        } else {
            onLoadingFailure(requestError)

        }
    }

    /**
     * In normal mode the offset is applied to the current week or month; in special mode it is
     * applied to specialStartTime.
     */
    fun getStartTime(): Long {
        if (!isSpecial) {
            return if (isWeek)
                AttendanceUtil.getWeekStart(indexWeek)
            else
                AttendanceUtil.getMonthStart(indexMonth)
        } else {
            return if (isWeek)
                AttendanceUtil.getWeekSpecial(specialStartTime, indexWeek)
            else
                AttendanceUtil.getMonthStartSpecial(specialStartTime, indexMonth)
        }
    }

    /**
     * Mirrors getStartTime; in special mode weeks use specialEndTime while months use
     * specialStartTime.
     */
    fun getEndTime(): Long {
        if (!isSpecial) {
            return if (isWeek)
                AttendanceUtil.getWeekEnd(indexWeek)
            else
                AttendanceUtil.getMonthEnd(indexMonth)
        } else {
            return if (isWeek)
                AttendanceUtil.getWeekSpecial(specialEndTime, indexWeek)
            else
                AttendanceUtil.getMonthEndSpecial(specialStartTime, indexMonth)
        }
    }


    companion object {
        /**
         * Preference key for the chosen school id, written both on auto-selection and from the
         * switch dialog.
         */
        var SP_TEACHER_SCHOOL_ID = "sp_teacher_school_id"
        var REQUEST_CODE_CARD = 1


        /**
         * @param startTime 开始时间
         * @param endTime   结束时间
         * @param type      1是周，其他是月
         */
        @JvmStatic
        fun getIntent(context: Context, type: Int, startTime: Long, endTime: Long): Intent {
            // Opens in special mode; any type other than 1 selects month. initEventAndData reads
            // these four keys.
            val intent = Intent(context, AttendanceStatisticActivity::class.java)

            intent.putExtra("is_special", true)
            intent.putExtra("is_week", type == 1)
            intent.putExtra("special_start_time", startTime)
            intent.putExtra("special_end_time", endTime)
            return intent
        }

        @JvmStatic
        fun startActivity(context: Context) {
            // Without extras the screen opens in normal mode on the current week.
            context.startActivity(Intent(context, AttendanceStatisticActivity::class.java))
        }


    }

    /**
     * Order matters: extras are read before setWeekMonth, listeners and the list are set up, and
     * the first data load is chained after the school request at the end.
     */
    override fun initEventAndData() {
        super.initEventAndData()
        setToolBar(mToolbar, "考勤统计")
        // Avatar and name are filled only when the logged-in teacher bean exists.
        UserLoginManager.getInstance().teacherListBean?.let {
            Glide.with(TeacherApplication.mContext).load(UserLoginManager.getInstance().getTeacherListBean().logoUrl).circleCrop()
                    .placeholder(R.mipmap.ic_default_round_avatar)
                    .error(R.mipmap.ic_default_round_avatar)
                    .into(ivHead)

            tvName.text = UserLoginManager.getInstance().getTeacherListBean().name

        }
        isSpecial = intent.getBooleanExtra("is_special", false)//是否是特殊的时间调用；
        if (isSpecial) {
            isWeek = intent.getBooleanExtra("is_week", false)
            specialStartTime = intent.getLongExtra("special_start_time", 0)
            specialEndTime = intent.getLongExtra("special_end_time", 0)
        }
        setWeekMonth()//需要放到isWeek 判断之后
        //切换周/月
        llWeekMonth.setOnClickListener {
            // Leaving special mode and zeroing both offsets makes the new mode start at the
            // current period.
            if (this.isSpecial) {
                this.isSpecial = false
                this.indexMonth = 0
                this.indexWeek = 0
            }
            isWeek = !isWeek
            this.setWeekMonth()
            this.getAttendanceData()
        }
        //切换学校
        llSchool.setOnClickListener {
            // The dialog gets the list and current school id; the index it returns selects the new
            // school, which is saved and then loaded.
            var dialog = ExchangeSchoolDialog(this, mSchoolBeanList, mSchoolBean!!.schoolId)
            dialog.setOkOnclickListener(object : ExchangeSchoolDialog.OnOkClickListener {
                override fun onOkClick(index: Int) {
                    mSchoolBean = mSchoolBeanList!!.get(index)
                    SPUtils.getInstance().put(SP_TEACHER_SCHOOL_ID, mSchoolBean!!.schoolId)
                    this@AttendanceStatisticActivity.getAttendanceData()
                }

            })
            dialog.show()
        }

        //左箭头
        ivArrowLeft.setOnClickListener {
            // Moving back has no lower limit; the label is refreshed before the request.
            if (isWeek) {
                indexWeek--
            } else {
                indexMonth--
            }
            this.setTimeExchange()
            this.getAttendanceData()
        }
        //右箭头
        ivArrowRight.setOnClickListener {
            if (isWeek) {
                // The step is tried first and undone if the new period starts after now. Example:
                // indexWeek 0 becomes 1, next week's start is in the future, so it returns to 0
                // and a toast is shown.
                indexWeek++
                if (this.getStartTime() > System.currentTimeMillis()) {
                    indexWeek--
                    showToast("不能选择未来的日期")
                    return@setOnClickListener
                }
            } else {
                indexMonth++
                if (this.getStartTime() > System.currentTimeMillis()) {
                    indexMonth--
                    showToast("不能选择未来的日期")
                    return@setOnClickListener
                }
            }
            this.setTimeExchange()
            this.getAttendanceData()
        }
        //日历
        tvCalendar.setOnClickListener {
            // Opens the Flutter "/attendanceRecord" route with index 1.
            val hashmap = HashMap<String, Any>()
            hashmap["index"] = 1
            val builder = FlutterFragmentActivity.NewEngineIntentBuilder(TGFlutterActivity::class.java)
            val d = TGFlutterActivity.getParam("/attendanceRecord", hashmap)
            startActivity(builder.initialRoute(d).build(this))
        }

        this.initRecyclerview()
        this.initRefreshLayout()
        mPresenter.getTeacherSchool()
    }

    override fun onDestroy() {
        super.onDestroy()

    }

    /**
     * Reloads whenever the screen returns, for example after class details, but not before the
     * first successful load.
     */
    override fun onResume() {
        super.onResume()
        if (!isFirst) {
            this.getAttendanceData()
        }
    }

    override fun initPresenter(): AttendanceWeekMonthPresenter {
        return AttendanceWeekMonthPresenter()
    }

    override fun getLayout(): Int {
        return R.layout.activity_attendance_statistic
    }

    override fun onLoadingSucceed(obj: Any?) {

    }

    /**
     * A successful make-up cancel reloads the range; failures change nothing.
     */
    override fun cancelMakeUpFinish(isSuccess: Boolean, bean: Any?, requestError: RequestError?) {
        if (isSuccess) {
            this.getAttendanceData()
        }
    }

    /**
     * A successful record delete reloads the range; failures change nothing.
     */
    override fun deleteTeacherRecordFinish(isSuccess: Boolean, bean: Boolean, requestError: RequestError?) {
        if (isSuccess) {
            this.getAttendanceData()
        }
    }

}
