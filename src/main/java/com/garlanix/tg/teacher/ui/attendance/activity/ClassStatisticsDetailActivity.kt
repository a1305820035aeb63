/*
 * Shows the attendance details of one course over a week or month range. A caller launches it
 * through startActivity, which puts the range and course id in the intent extras. initEventAndData
 * reads the extras back into fields, sets up the list and builds a request map that goes to the
 * presenter. The presenter replies through getAttendanceMonthFinish, which fills the header text
 * views and refills the list shown by the adapter.
 */
package com.garlanix.tg.teacher.ui.attendance.activity

import android.content.Context
import android.content.Intent
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SPUtils
import com.garlanix.tg.teacher.R
import com.garlanix.tg.teacher.base.activity.BaseLoadingActivity
import com.garlanix.tg.teacher.http.RequestError
import com.garlanix.tg.teacher.ui.attendance.adapter.ClassStatisticDetailAdapter
import com.garlanix.tg.teacher.ui.attendance.bean.Attendance
import com.garlanix.tg.teacher.ui.attendance.bean.ClassStatisticDetailBean
import com.garlanix.tg.teacher.ui.attendance.contract.ClassStatisticsDetailContract
import com.garlanix.tg.teacher.ui.attendance.presenter.ClassStatisticsDetailPresenter
import com.garlanix.tg.teacher.upload.DataString
import com.garlanix.tg.teacher.utils.ListUtils

class ClassStatisticsDetailActivity : BaseLoadingActivity<ClassStatisticsDetailPresenter>(),
    ClassStatisticsDetailContract.View {
    private val mToolbar by lazy { findViewById<Toolbar>(R.id.toolbar) }
    private val tvCourseName by lazy { findViewById<TextView>(R.id.tv_course_name) }
    private val tvTime by lazy { findViewById<TextView>(R.id.tv_time) }
    private val tvTeacherName by lazy { findViewById<TextView>(R.id.tv_teacher_name) }
    private val tvAttendanceCount by lazy { findViewById<TextView>(R.id.tv_attendance_count) }
    private val tvAbsentCount by lazy { findViewById<TextView>(R.id.tv_absent_count) }
    private val tvSameAttendanceCount by lazy { findViewById<TextView>(R.id.tv_same_attendance_count) }

    private val rvcyclerview by lazy { findViewById<RecyclerView>(R.id.rv) }

    companion object {
        /**
         * The extra keys written here must match the keys read in initEventAndData, or the fields
         * fall back to their read defaults.
         */
        @JvmStatic
        fun startActivity(
            context: Context,
            isWeek: Boolean,
            startTime: Long,
            endTime: Long,
            courseId: Long
        ) {
            val intent = Intent()
            intent.setClass(context, ClassStatisticsDetailActivity::class.java)
            intent.putExtra("is_week", isWeek)
            intent.putExtra("startTime", startTime)
            intent.putExtra("endTime", endTime)
            intent.putExtra("courseId", courseId)
            context.startActivity(intent)
        }
    }

    /**
     * These values are overwritten in initEventAndData before any request is sent. A missing extra
     * gives false or 0, not the initializers shown here.
     */
    private var isWeek: Boolean = true
    private var startTime: Long = 0
    private var endTime: Long = 0
    private var courseId: Long = 0
    private fun initRecyclerview() {
        rvcyclerview.layoutManager = LinearLayoutManager(this)
        rvcyclerview.adapter = mAdapter
    }

    /**
     * The list is handed to the adapter once. After that it is only cleared and refilled in place,
     * and each refill is followed by notifyDataSetChanged.
     */
    private val mList: ArrayList<Attendance> = arrayListOf()
    private val mAdapter: ClassStatisticDetailAdapter = ClassStatisticDetailAdapter(mList)
    override fun getAttendanceMonthFinish(
        isSuccess: Boolean,
        bean: ClassStatisticDetailBean?,
        requestError: RequestError?
    ) {
        // On success the list is cleared even when bean is null. A null bean empties the rows but
        // leaves the header texts as they were.
        if (isSuccess) {
            onLoadingComplete()
            mList.clear()
            bean?.let {
                tvCourseName.text = it.courseName
                tvTime.text =
                    DataString.getMonthDay(it.startTime) + "-" + DataString.getMonthDay(it.endTime)
                tvTeacherName.text = it.courseTeacherListDesc
                tvAttendanceCount.text = "${it.attendanceCount}节"
                tvAbsentCount.text = "${it.absentCount}节"
                tvSameAttendanceCount.text = "${it.sameAttendanceCount}节"
                // The absent count is coloured color_e83636 only when it is above zero, so 2 gives
                // color_e83636 and 0 gives color_666. The same-attendance count below follows the
                // same rule with color_ffa818.
                tvAbsentCount.setTextColor(
                    ColorUtils.getColor(
                        if (it.absentCount > 0) {
                            R.color.color_e83636
                        } else {
                            R.color.color_666
                        }
                    )
                )
                tvSameAttendanceCount.setTextColor(
                    ColorUtils.getColor(
                        if (it.sameAttendanceCount > 0) {
                            R.color.color_ffa818
                        } else {
                            R.color.color_666
                        }
                    )
                )
                // Rows are added only when ListUtils.isEmpty returns false. Otherwise the list
                // stays empty after the clear above.
                if (!ListUtils.isEmpty(it.attendanceList)) {
                    mList.addAll(it.attendanceList!!)
                }
            }
            mAdapter.notifyDataSetChanged()
        } else {
            // A failure leaves the list and the views unchanged and passes the error to the base
            // loading handling.
            onLoadingFailure(requestError)
        }
    }

    /**
     * Sends type 1 for a week range and 2 otherwise, for example isWeek false gives 2. schoolId
     * comes from the preference stored under
     * AttendanceStatisticSupservisorActivity.SP_TEACHER_SCHOOL_ID.
     */
    fun getStatisticDetail() {
        val map = hashMapOf<String, Any>()
        map["type"] = if (isWeek) 1 else 2
        map["schoolId"] =
            SPUtils.getInstance().getLong(AttendanceStatisticSupservisorActivity.SP_TEACHER_SCHOOL_ID)
        map["startTime"] = startTime
        map["endTime"] = endTime
        map["courseId"] = courseId
        mPresenter.getAttendanceMonth(map)
    }

    /**
     * The extras must be read before getStatisticDetail runs, because the request map is built
     * from these fields.
     */
    override fun initEventAndData() {
        super.initEventAndData()
        setToolBar(mToolbar, "班级考勤明细")
        isWeek = intent.getBooleanExtra("is_week", false)
        startTime = intent.getLongExtra("startTime", 0)
        endTime = intent.getLongExtra("endTime", 0)
        courseId = intent.getLongExtra("courseId", 0)
        initRecyclerview()
        getStatisticDetail()
    }

    override fun initPresenter(): ClassStatisticsDetailPresenter {
        return ClassStatisticsDetailPresenter()
    }

    override fun getLayout(): Int {
        return R.layout.activity_temp_class_statistics_detail
    }

    /**
     * Left empty, since results arrive through getAttendanceMonthFinish instead.
     */
    override fun onLoadingSucceed(obj: Any?) {

    }


}
