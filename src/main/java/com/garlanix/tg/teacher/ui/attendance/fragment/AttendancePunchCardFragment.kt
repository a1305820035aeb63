/*
 * Drives a daily attendance screen where the user punches in for work and punches out after it.
 * load picks a path by role: when AttendanceUtil.isTeacher() is false it fetches the school list
 * first and chooses a school, otherwise it asks for the daily record directly. Either way,
 * getAttendanceTimeDailyFinish stores the record in mAttendanceTimeDailyBean, and updateUI draws
 * it and starts a location fix. The location callback sets mCanPunchCard, which punchCard checks
 * before it builds a request map for the presenter. The success callbacks start a 30-second
 * lockout and show a dialog whose OK button calls load again.
 */
package com.garlanix.tg.teacher.ui.attendance.fragment

import android.location.Location
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationListener
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.garlanix.tg.teacher.R
import com.garlanix.tg.teacher.TeacherApplication
import com.garlanix.tg.teacher.UserLoginManager
import com.garlanix.tg.teacher.base.fragment.BaseLoadingFragment
import com.garlanix.tg.teacher.face.webview.CommonH5ParentActivity
import com.garlanix.tg.teacher.http.RequestError
import com.garlanix.tg.teacher.ui.attendance.bean.AttendanceTimeDailyBean
import com.garlanix.tg.teacher.ui.attendance.bean.SchoolBean
import com.garlanix.tg.teacher.ui.attendance.contract.AttendanePunchCardContract
import com.garlanix.tg.teacher.ui.attendance.dialog.NotInRangeDialog
import com.garlanix.tg.teacher.ui.attendance.dialog.PunchCardSuccessDialog
import com.garlanix.tg.teacher.ui.attendance.dialog.SchoolListPopupWindow
import com.garlanix.tg.teacher.ui.attendance.dialog.UpdatePunchCardDialog
import com.garlanix.tg.teacher.ui.attendance.presenter.AttendancePunchCardPresenter
import com.garlanix.tg.teacher.ui.attendance.util.AttendanceUtil
import com.garlanix.tg.teacher.upload.DataString
import com.garlanix.tg.teacher.utils.ListUtils
import com.garlanix.tg.teacher.utils.ToastUtil
import java.util.Calendar
import java.util.HashMap
import java.util.concurrent.TimeUnit
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

/**
 * The view lookups below are lazy and read mView, so they must not be touched before the base
 * fragment has inflated its layout.
 */
class AttendancePunchCardFragment : BaseLoadingFragment<AttendancePunchCardPresenter>(), AttendanePunchCardContract.View {

    private val line: View by lazy { mView.findViewById<View>(R.id.line) }
    private val tvSchoolName: TextView by lazy { mView.findViewById<TextView>(R.id.tv_school_name) }
    private val tvPunchCardType: TextView by lazy { mView.findViewById<TextView>(R.id.tv_punch_card_type) }
    private val llPunchCard: LinearLayout by lazy { mView.findViewById<LinearLayout>(R.id.ll_punch_card) }
    private val tvPunchCard: TextView by lazy { mView.findViewById<TextView>(R.id.tv_punch_card) }

    private val ivHead: ImageView by lazy { mView.findViewById<ImageView>(R.id.iv_head) }

    private val tvName: TextView by lazy { mView.findViewById<TextView>(R.id.tv_name) }
    private val tvRule: TextView by lazy { mView.findViewById<TextView>(R.id.tv_rule) }
    private val tvInRange: TextView by lazy { mView.findViewById<TextView>(R.id.tv_in_range) }
    private val ivInRange: ImageView by lazy { mView.findViewById<ImageView>(R.id.iv_in_range) }

    private val tvTime: TextView by lazy { mView.findViewById<TextView>(R.id.tv_time) }
    private val tvPunchCardStatus: TextView by lazy { mView.findViewById<TextView>(R.id.tv_punch_card_status) }
    private val ivPunchCard: ImageView by lazy { mView.findViewById<ImageView>(R.id.iv_punch_card) }

    private val tvTime2: TextView by lazy { mView.findViewById<TextView>(R.id.tv_time2) }
    private val tvPunchCardStatus2: TextView by lazy { mView.findViewById<TextView>(R.id.tv_punch_card_status2) }
    private val ivPunchCard2: ImageView by lazy { mView.findViewById<ImageView>(R.id.iv_punch_card2) }
    private val tvUpdateTime2: TextView by lazy { mView.findViewById<TextView>(R.id.tv_update_time2) }


    companion object {
        @JvmStatic
        fun newInstance(): AttendancePunchCardFragment {
            return AttendancePunchCardFragment()
        }

        /**
         * This is the SPUtils key under which the chosen school id is saved, so the same school is
         * chosen again on the next load.
         */
        var SP_SCHOOL_ID = "sp_school_id"
    }

    /**
     * This is the punch kind last requested: 1 for punching in, 2 for punching out, 3 for updating
     * a punch. It is passed to PunchCardSuccessDialog when the server answers.
     */
    var mType = 0
    /**
     * Holds the schools from the last successful getTeacherSchool call. It stays null on the
     * teacher path, where the school picker never opens.
     */
    var mSchoolBeanList: ArrayList<SchoolBean>? = null

    override fun getLayoutId() = R.layout.fragment_attendance_punch_card

    /**
     * Wires the static parts of the screen: avatar and name, the rule link, the school picker,
     * both punch buttons, and a clock that ticks every second.
     */
    override fun initEventAndData() {
        super.initEventAndData()

        val teacherListBean = UserLoginManager.getInstance().getTeacherListBean()
        Glide.with(TeacherApplication.mContext!!)
                .load(teacherListBean.logoUrl)
                .centerCrop()
                .placeholder(R.mipmap.ic_default_round_avatar)
                .error(R.mipmap.ic_default_round_avatar)
                .into(ivHead)
        tvName.text = teacherListBean.name

        // The rule link is shown only for roleType 1. Its click still does nothing unless
        // AttendanceUtil.isTeacher() is true.
        if (teacherListBean.roleType != 1) {
            tvRule.visibility = View.GONE
        }
        tvRule.setOnClickListener {
            if (AttendanceUtil.isTeacher()) {
                context?.let {
                    CommonH5ParentActivity.startActivity(it, "/#/attendance/rules")
                }
            }
        }
        // The picker opens only with two or more schools. Picking one saves its id under
        // SP_SCHOOL_ID and reloads the daily record for that school.
        tvSchoolName.setOnClickListener {
            if (!ListUtils.isEmpty(mSchoolBeanList)) {
                if (mSchoolBeanList!!.size > 1) {
                    SchoolListPopupWindow().apply {
                        setOnSchoolSelectedListener {
                            val schoolBean = mSchoolBeanList!!.get(it)
                            SPUtils.getInstance().put(SP_SCHOOL_ID, schoolBean.schoolId)
                            attendanceTimeDaily(schoolBean)
                        }
                    }.showPopupWindow(mActivity, mSchoolBeanList)
                }
            }

        }
        // A tap on the main button punches in or out, depending on the record. Tapping the update
        // link runs the update path of punchCard.
        llPunchCard.setOnClickListener {
            punchCard(false)
        }
        tvUpdateTime2.setOnClickListener {
            punchCard(true)
        }
        // The interval emits its first tick only after one second. Until then tvPunchCard keeps
        // its layout text; after that the current time is rewritten on the main thread.
        val observable = Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        addSubscribe(observable.subscribe {
            val hourMinuteSecond = DataString.getHourMinuteSecond(TimeUtils.getNowMills())
            tvPunchCard.text = hourMinuteSecond
        })
    }

    protected var mCompositeSubscription: CompositeSubscription? = null
    /**
     * Creates the CompositeSubscription on first use, so every ticker subscription lands in one
     * container that onDestroy can cancel.
     */
    protected fun addSubscribe(subscription: Subscription?) {
        if (mCompositeSubscription == null) {
            mCompositeSubscription = CompositeSubscription()
        }
        mCompositeSubscription!!.add(subscription)
    }

    protected fun unSubscribe() {
        if (mCompositeSubscription != null) {
            mCompositeSubscription!!.unsubscribe()
        }
    }

    /**
     * Cancels the clock ticker along with the fragment. Without this, the interval would keep
     * writing to a dead view.
     */
    override fun onDestroy() {
        super.onDestroy()
        unSubscribe()
    }

    override fun onLoadingSucceed(`object`: Any?) {
    }

    /**
     * For users that AttendanceUtil.isTeacher() accepts, the school row and its divider are
     * hidden, and the record is requested without a school id.
     */
    override fun load() {
        if (!AttendanceUtil.isTeacher()) {
            mPresenter.getTeacherSchool()
        } else {
            tvSchoolName.visibility = View.GONE
            line.visibility = View.GONE
            mPresenter.getAttendanceTimeDaily()
        }
    }

    //老师学校
    override fun getTeacherSchoolFinish(isSuccess: Boolean, list: ArrayList<SchoolBean>?, requestError: RequestError?) {
        // The picker row shows only when the list has more than one school. For example, with two
        // schools and no matching saved id, the first school is chosen, saved, and requested. An
        // empty list stops here, and no daily record is requested.
        if (isSuccess) {
            onLoadingComplete()
            mSchoolBeanList = list
            if (ListUtils.isEmpty(list)) {
                tvSchoolName.visibility = View.GONE
                line.visibility = View.GONE
            } else {
                if (list!!.size <= 1) {
                    tvSchoolName.visibility = View.GONE
                    line.visibility = View.GONE
                } else {
                    tvSchoolName.visibility = View.VISIBLE
                    line.visibility = View.VISIBLE
                }
                // getLong returns -1L when nothing is saved. If no school has a matching id, the
                // filter comes back empty, and list.get(0) is used instead.
                val schoolBean = list.filter { SPUtils.getInstance().getLong(SP_SCHOOL_ID, -1L) == it.schoolId }
                var bean = if (schoolBean.size > 0) schoolBean.get(0) else list.get(0)
                SPUtils.getInstance().put(SP_SCHOOL_ID, bean.schoolId)
                attendanceTimeDaily(bean)
            }
        } else {
            onLoadingFailure(requestError)
        }
    }

    //打卡
    override fun attendanceTimeFinish(isSuccess: Boolean, bean: AttendanceTimeDailyBean?, requestError: RequestError?) {
        // lastClickTime is set from the time the server answers, not the time of the tap, so the
        // 30-second lockout in punchCard counts from this response. A failed punch shows nothing
        // here.
        if (isSuccess) {
            val currentTimeMillis = Calendar.getInstance().getTimeInMillis();
            if (currentTimeMillis - lastClickTime > MIN_CLICK_DELAY_TIME) {
                lastClickTime = currentTimeMillis;
            }
            if (bean != null) {
                PunchCardSuccessDialog(mActivity, bean, mType)
                        .apply {
                            setOkOnclickListener {
                                load()
                            }
                        }
                        .show()
            }
        }
    }

    /**
     * The record is stored before updateUI runs, because updateUI, startLocation and punchCard all
     * read mAttendanceTimeDailyBean.
     */
    override fun getAttendanceTimeDailyFinish(isSuccess: Boolean, bean: AttendanceTimeDailyBean?, requestError: RequestError?) {
        if (isSuccess) {
            onLoadingComplete()
            mAttendanceTimeDailyBean = bean
            if (AttendanceUtil.isTeacher()) {
                mAttendanceTimeDailyBean?.let {
                    tvSchoolName.text = it.schoolName
                }
            }
            updateUI()
        } else {
            onLoadingFailure(requestError)
        }
    }

    //修改考勤时间
    override fun updateAttendanceTimeFinish(isSuccess: Boolean, bean: AttendanceTimeDailyBean?, requestError: RequestError?) {
        // Works like attendanceTimeFinish, but a failure shows the server message as a long toast.
        if (isSuccess) {
            val currentTimeMillis = Calendar.getInstance().getTimeInMillis();
            if (currentTimeMillis - lastClickTime > MIN_CLICK_DELAY_TIME) {
                lastClickTime = currentTimeMillis;
            }
            if (bean != null) {
                PunchCardSuccessDialog(mActivity, bean, mType)
                        .apply {
                            setOkOnclickListener {
                                load()
                            }
                        }
                        .show()
            }
        } else {
            ToastUtil.showLongToast(requestError?.msg)
        }
    }

    /**
     * Shows the school name at once, before the daily record for that school arrives.
     */
    private fun attendanceTimeDaily(schoolBean: SchoolBean) {
        tvSchoolName.text = schoolBean.schoolName
        mPresenter.getAttendanceTimeDaily(schoolBean.schoolId)
    }

    /**
     * Each call creates a new AMapLocationClient. The listener compares every fix with the stored
     * record's lat, lon and attendanceDistance.
     */
    fun startLocation() {
        AMapLocationClient(mActivity).apply {
            setLocationListener(AMapLocationListener { location ->
                mAttendanceTimeDailyBean?.let {
                    val distance = FloatArray(1)
                    Location.distanceBetween(location.latitude, location.longitude, it.lat, it.lon, distance)
                    // Punching is allowed only when the fix has errorCode 0 and lies within
                    // attendanceDistance. For example, a fix 150 away with a limit of 200 allows
                    // it, and 250 does not. Before the first fix, mCanPunchCard keeps its earlier
                    // value, which starts as true.
                    mCanPunchCard = location.errorCode == 0 && distance[0] <= it.attendanceDistance
                    tvInRange.text = if (mCanPunchCard) "已进入考勤范围" else "不在考勤范围内"
                }
            })
        }.startLocation()
    }

    var mAttendanceTimeDailyBean: AttendanceTimeDailyBean? = null
    override fun initPresenter(): AttendancePunchCardPresenter {
        return AttendancePunchCardPresenter()
    }

    /**
     * Fills the punch-in row and the punch-out row from the record. It then sets the button label
     * and restarts location, so range is checked again after each reload.
     */
    fun updateUI() {
        mAttendanceTimeDailyBean?.let {
            tvTime.text = "上班" + it.workAttendanceTime
            tvPunchCardStatus.text = it.actualWorkAttendanceTime() + " " + it.workStatusDescription
            // The check icon shows only once an actual punch time exists. An empty time also
            // leaves just the status text after the space.
            ivPunchCard.visibility = if (StringUtils.isEmpty(it.actualWorkAttendanceTime())) {
                View.GONE
            } else {
                View.VISIBLE
            }

            tvTime2.text = "下班" + it.workOffAttendanceTime
            tvPunchCardStatus2.text = it.actualWorkOffAttendanceTime() + " " + it.workOffStatusDescription
            ivPunchCard2.visibility = if (StringUtils.isEmpty(it.actualWorkOffAttendanceTime())) {
                View.GONE
            } else {
                View.VISIBLE
            }

            // The update link appears only after the user has punched out, because only a
            // punch-out can be updated from here.
            tvUpdateTime2.visibility = if (StringUtils.isEmpty(it.actualWorkOffAttendanceTime())) {
                View.GONE
            } else {
                View.VISIBLE
            }

            tvPunchCardType.text = it.punchCardTypeDesc()
            startLocation()
        }
    }

    /**
     * lastClickTime starts at 0, so the first punch after the fragment is created always passes
     * the time check.
     */
    private var lastClickTime: Long = 0
    var mCanPunchCard = true
    /**
     * The lockout is in milliseconds: 30 * 1000 = 30000, that is 30 seconds.
     */
    val MIN_CLICK_DELAY_TIME = 30 * 1000
    /**
     * Checks range first, then the lockout, then sends one of three requests, each keyed by the
     * record id. The map may gain a type field: 1 for punching in, 2 for punching out, and none
     * for an update.
     */
    fun punchCard(isUpdatePunchCard: Boolean) {
        if (!mCanPunchCard) {
            NotInRangeDialog(mActivity)
                    .show()
            return
        }
        val currentTimeMillis = Calendar.getInstance().getTimeInMillis()
        // For example, with the last success at 100000 ms and a tap at 120000 ms, the gap is
        // 20000, which is within 30000, so the user is told to wait.
        if (currentTimeMillis - lastClickTime <= MIN_CLICK_DELAY_TIME) {
            UpdatePunchCardDialog(mActivity, "30秒内不能再次打卡哦")
                    .show()
            return
        }
        // If no record has been loaded yet, the tap does nothing.
        mAttendanceTimeDailyBean?.let {
            var id = it.id
            var map = HashMap<String, Any>().apply {
                put("id", id)
            }

            // In the update path, mType is set to 3 before the confirm dialog, and the request is
            // sent only when the user confirms.
            if (isUpdatePunchCard) {
                mType = 3
                UpdatePunchCardDialog(mActivity, "确定要更新此次打卡吗？")
                        .apply {
                            setOkOnclickListener {
                                (mPresenter as AttendancePunchCardPresenter).updateAttendanceTime(map)
                            }
                        }
                        .show()
            } else if (it.punchCardTypeDesc() == StringUtils.getString(R.string.punch_card_work)) {
                // A status of 6 means there are no classes today, so the user must confirm first.
                // In that case, type and mType are set only on confirm.
                if (it.workAttendanceStatus == 6) {
                    //无课
                    UpdatePunchCardDialog(mActivity, "今日没有课程，确定要打卡吗？")
                            .apply {
                                setOkOnclickListener {
                                    map.put("type", 1)
                                    mType = 1
                                    (mPresenter as AttendancePunchCardPresenter).attendanceTime(map)
                                }
                            }
                            .show()
                } else {
                    map.put("type", 1)
                    mType = 1
                    (mPresenter as AttendancePunchCardPresenter).attendanceTime(map)
                }
            } else if (it.punchCardTypeDesc() == StringUtils.getString(R.string.punch_card_word_off)) {
                // When a punch-out time already exists, the main button updates it rather than
                // sending a second type 2 punch.
                if (!StringUtils.isEmpty(it.actualWorkOffAttendanceTime())) {
                    mType = 3
                    UpdatePunchCardDialog(mActivity, "确定要更新此次打卡吗？")
                            .apply {
                                setOkOnclickListener {
                                    (mPresenter as AttendancePunchCardPresenter).updateAttendanceTime(map)
                                }
                            }
                            .show()
                } else {
                    // Status 6 means there are no classes today, so the user must confirm before
                    // the type 2 punch is sent.
                    if (it.workOffAttendanceStatus == 6) {
                        //无课
                        UpdatePunchCardDialog(mActivity, "今日没有课程，确定要打卡吗？")
                                .apply {
                                    setOkOnclickListener {
                                        map.put("type", 2)
                                        mType = 2
                                        (mPresenter as AttendancePunchCardPresenter).attendanceTime(map)
                                    }
                                }
                                .show()
                    } else {
                        map.put("type", 2)
                        mType = 2
                        (mPresenter as AttendancePunchCardPresenter).attendanceTime(map)
                    }
                }
            }
        }
    }
}
