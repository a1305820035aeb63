/*
 * Shows one month of attendance statistics: an avatar and name header, two counts, and a four-row
 * list that expands on tap. initEventAndData sets up the views and requests the current month
 * through getAttendanceMonth. That method either asks AttendanceMonthPresenter for the month
 * directly or, when no school id is stored, first asks for the school list. getTeacherSchoolFinish
 * saves the first school and repeats the month request using mSelectTime, the shared record of the
 * last requested month. getAttendanceMonthFinish rebuilds mList and refreshes the adapter.
 */
package com.garlanix.tg.teacher.ui.attendance.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.blankj.utilcode.util.SPUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.garlanix.tg.teacher.R
import com.garlanix.tg.teacher.TeacherApplication
import com.garlanix.tg.teacher.UserLoginManager
import com.garlanix.tg.teacher.base.activity.BaseLoadingActivity
import com.garlanix.tg.teacher.face.webview.CommonH5ParentActivity
import com.garlanix.tg.teacher.http.RequestError
import com.garlanix.tg.teacher.ui.attendance.adapter.AttendanceMonthAdapter
import com.garlanix.tg.teacher.ui.attendance.bean.AttendanceMonthBean
import com.garlanix.tg.teacher.ui.attendance.bean.AttendanceMonthSubBean
import com.garlanix.tg.teacher.ui.attendance.bean.SchoolBean
import com.garlanix.tg.teacher.ui.attendance.contract.AttendaneMonthContract
import com.garlanix.tg.teacher.ui.attendance.fragment.AttendancePunchCardFragment
import com.garlanix.tg.teacher.ui.attendance.presenter.AttendanceMonthPresenter
import com.garlanix.tg.teacher.ui.attendance.util.AttendanceUtil
import com.garlanix.tg.teacher.upload.DataString
import com.garlanix.tg.teacher.utils.ListUtils
import com.garlanix.tg.teacher.utils.ToastUtil

import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap

import timber.log.Timber

/**
 * Acts as the View of AttendaneMonthContract. The presenter comes from initPresenter, and results
 * arrive only through the two *Finish callbacks below.
 */
class MonthStatisticsActivity : BaseLoadingActivity<AttendanceMonthPresenter>(), AttendaneMonthContract.View {
    /**
     * Each view is looked up by findViewById on first access, so none of them may be read before
     * the base class has inflated getLayout().
     */
    private val mToolbar by lazy { findViewById<Toolbar>(R.id.toolbar) }
    private val ivHead by lazy { findViewById<ImageView>(R.id.iv_head) }
    private val tvName by lazy { findViewById<TextView>(R.id.tv_name) }
    private val tvAttendCount by lazy { findViewById<TextView>(R.id.tv_attend_count) }
    private val tvNormalCount by lazy { findViewById<TextView>(R.id.tv_normal_count) }
    private val rvcyclerview by lazy { findViewById<RecyclerView>(R.id.rv) }
    private val tvRule by lazy { findViewById<TextView>(R.id.tv_rule) }

    override fun getLayout(): Int {
        return R.layout.activity_month_statistics
    }

    /**
     * The adapter holds this same list instance, so clearing and refilling mList and then calling
     * notify changes what is shown.
     */
    private val mList = ArrayList<AttendanceMonthSubBean>()
    private val mAdapter = AttendanceMonthAdapter(mList)
    /**
     * Holds the month last passed to getAttendanceMonth, in epoch millis. The school-list callback
     * reuses it so that the retried query matches the label on screen.
     */
    private var mSelectTime = System.currentTimeMillis()
    override fun initEventAndData() {
        super.initEventAndData()
        setToolBar(mToolbar, "月度统计")

        // Without a teacher bean the avatar and name are left at their layout defaults.
        if (UserLoginManager.getInstance().teacherListBean != null) {
            Glide.with(TeacherApplication.mContext)
                .load(UserLoginManager.getInstance().teacherListBean.logoUrl)
                .centerCrop()
                .placeholder(R.mipmap.ic_default_round_avatar)
                .error(R.mipmap.ic_default_round_avatar)
                .into(ivHead!!)
            tvName.text = UserLoginManager.getInstance().teacherListBean.name
        }
        initRecyclerview()
        val currentTimeMillis = System.currentTimeMillis()
        tvRule.text = DataString.getYearMonth(currentTimeMillis)
        tvRule.setOnClickListener {
            val selectedDate = Calendar.getInstance()
            val startDate = Calendar.getInstance()
            val endDate = Calendar.getInstance()
            //设置时间
            startDate[2021, 1] = 1
            endDate.timeInMillis = System.currentTimeMillis()

            //时间选择器
            if (startDate.timeInMillis > endDate.timeInMillis) {
                val t = startDate.timeInMillis
                startDate.timeInMillis = endDate.timeInMillis
                endDate.timeInMillis = t
            }
            // Picking a month updates the label and reloads the statistics for that month.
            val pvTime = TimePickerBuilder(this@MonthStatisticsActivity, OnTimeSelectListener { date, v ->
                Timber.e("选择的时间:" + DataString.getYearMonthDay(date.time))
                tvRule.text = DataString.getYearMonth(date.time)
                getAttendanceMonth(date.time)
            })
                .setType(booleanArrayOf(true, true, false, false, false, false))
                .setTitleText("选择日期")
                .setRangDate(startDate, endDate).build()
            pvTime.show()
        }
        findViewById<View>(R.id.ll_attendance_old).setOnClickListener {
            // If there is no teacher bean, the click does nothing. Otherwise the teacher id is
            // appended directly to the link string.
            val teacher = UserLoginManager.getInstance().teacherListBean ?: return@setOnClickListener
            CommonH5ParentActivity.startActivity(
                this@MonthStatisticsActivity,
                getString(R.string.mine_attendance_link) + teacher.id
            )
        }
        // First load uses the same timestamp that the label was set from.
        getAttendanceMonth(currentTimeMillis)
    }

    private fun initRecyclerview() {
        rvcyclerview.layoutManager = LinearLayoutManager(this)
        rvcyclerview.adapter = mAdapter
        // Toggles the row's isExpand flag and redraws only that position.
        mAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            val subBean = mAdapter.getItem(position)
            subBean!!.isExpand = !subBean.isExpand
            mAdapter.notifyItemChanged(position)
        }
    }

    /**
     * Builds the query parameters. chooseDate is the raw timestamp, and schoolId is added only
     * when AttendanceUtil.isTeacher() is false. The mSelectTime assignment comes first, so the
     * value is recorded even when this call returns early.
     */
    fun getAttendanceMonth(selectTime: Long) {
        mSelectTime = selectTime
        val param = HashMap<String, Any>()
        param["chooseDate"] = selectTime

        if (!AttendanceUtil.isTeacher()) {
            // A stored value of -1L means no school has been saved yet.
            val schoolId = SPUtils.getInstance().getLong(AttendancePunchCardFragment.SP_SCHOOL_ID, -1L)
            // Opened from home with no stored school: load the teacher's schools first
            if (schoolId == -1L && intent.getIntExtra("source", 0) == SOUCE_HOME && !AttendanceUtil.isTeacher()) {
                if (!AttendanceUtil.isTeacher()) {
                    mPresenter.getTeacherSchool()
                }
                return
            } else if (schoolId == -1L) {
                ToastUtil.showLongToast(getString(R.string.please_select_school))
                return
            } else {
                param["schoolId"] = schoolId
            }
        }

        // When isTeacher() is true, only chooseDate is sent.
        mPresenter.getAttendanceMonth(param)
    }

    override fun onLoadingSucceed(obj: Any?) {
    }

    override fun initPresenter(): AttendanceMonthPresenter {
        return AttendanceMonthPresenter()
    }

    override fun getAttendanceMonthFinish(
        isSuccess: Boolean,
        bean: AttendanceMonthBean?,
        requestError: RequestError?
    ) {
        // On success the list is cleared even if bean is null. In that case the list ends up empty
        // and the two count labels keep their old text.
        if (isSuccess) {
            onLoadingComplete()
            mList.clear()
            bean?.apply {
                tvAttendCount.text = "${this.shouldAttendCount}次"
                tvNormalCount.text = "${this.normalCount}次"

                // Each of the four categories always adds exactly one row, in the fixed order
                // Month_TYPE_1 to Month_TYPE_4. A missing category becomes a placeholder
                // AttendanceMonthSubBean(0, null). For example, if only leaveAttendance is
                // present, the list is placeholder(1), placeholder(2), leaveAttendance(3),
                // placeholder(4).
                if (latedAttendance != null) {
                    latedAttendance.type = AttendanceMonthAdapter.Month_TYPE_1
                    mList.add(latedAttendance)
                } else {
                    var temp = AttendanceMonthSubBean(0, null);
                    temp.type = AttendanceMonthAdapter.Month_TYPE_1
                    mList.add(temp)
                }

                if (leaveEarlyAttendance != null) {
                    leaveEarlyAttendance.type = AttendanceMonthAdapter.Month_TYPE_2
                    mList.add(leaveEarlyAttendance)
                } else {
                    var temp = AttendanceMonthSubBean(0, null);
                    temp.type = AttendanceMonthAdapter.Month_TYPE_2
                    mList.add(temp)
                }

                if (leaveAttendance != null) {
                    leaveAttendance.type = AttendanceMonthAdapter.Month_TYPE_3
                    mList.add(leaveAttendance)
                } else {
                    var temp = AttendanceMonthSubBean(0, null);
                    temp.type = AttendanceMonthAdapter.Month_TYPE_3
                    mList.add(temp)
                }
                if (absenteeismLeaveAttendance != null) {
                    absenteeismLeaveAttendance.type = AttendanceMonthAdapter.Month_TYPE_4
                    mList.add(absenteeismLeaveAttendance)
                } else {
                    var temp = AttendanceMonthSubBean(0, null);
                    temp.type = AttendanceMonthAdapter.Month_TYPE_4
                    mList.add(temp)
                }
            }
            // Uses a full refresh because every row may have been replaced.
            mAdapter.notifyDataSetChanged()
        } else {
            // Failure display is left to the base activity's onLoadingFailure.
            onLoadingFailure(requestError)
        }
    }

    override fun getTeacherSchoolFinish(
        isSuccess: Boolean,
        list: java.util.ArrayList<SchoolBean>?,
        requestError: RequestError?
    ) {
        if (isSuccess) {

            // Only the first school's id is stored. An empty list stores nothing, so the check
            // below then shows the select-school toast.
            if (!ListUtils.isEmpty(list)) {
                SPUtils.getInstance().put(AttendancePunchCardFragment.SP_SCHOOL_ID, list!![0]!!.schoolId)
            }
            val param = HashMap<String, Any>()
            // This queries with the last requested month, matching the label currently shown.
            param["chooseDate"] = mSelectTime

            // Reads the id back from SPUtils instead of from the list, so a previously stored id
            // is used when the list was empty.
            if (!AttendanceUtil.isTeacher()) {
                val schoolId =
                    SPUtils.getInstance().getLong(AttendancePunchCardFragment.SP_SCHOOL_ID, -1L)
                if (schoolId == -1L) {
                    ToastUtil.showLongToast(getString(R.string.please_select_school))
                    return
                } else {
                    param["schoolId"] = schoolId
                }
            }

            mPresenter.getAttendanceMonth(param)
        } else {
            onLoadingFailure(requestError)
        }
    }

    companion object {
        /**
         * Compared with the "source" extra. The one-argument startActivity sets no extra, so the
         * source reads as 0 and the school-list fetch path is never taken.
         */
        const val SOUCE_HOME = 1

        @JvmStatic
        fun startActivity(context: Context) {
            val intent = Intent(context, MonthStatisticsActivity::class.java)
            context.startActivity(intent)
        }

        @JvmStatic
        fun startActivity(context: Context, sourse: Int) {
            val intent = Intent(context, MonthStatisticsActivity::class.java)
            intent.putExtra("source", sourse)
            context.startActivity(intent)
        }
    }
}
