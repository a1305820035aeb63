/*
 * Shows one teacher's attendance detail for a weekly or monthly range. The companion
 * `startActivity` packs the range and teacher id into Intent extras. `initEventAndData` reads them
 * back, wires the list and calls `getStatisticDetail`, which builds the request map and hands it
 * to the presenter. The presenter answers through `getAttendanceMonthFinish`, which fills the
 * header views, refills `mList` and notifies the adapter. The extras must be read before
 * `getStatisticDetail` runs, or the request carries the field defaults.
 */
package com.garlanix.tg.teacher.ui.attendance.activity

import android.content.Context
import android.content.Intent
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SPUtils
import com.garlanix.tg.teacher.R
import com.garlanix.tg.teacher.base.activity.BaseLoadingActivity
import com.garlanix.tg.teacher.http.RequestError
import com.garlanix.tg.teacher.ui.attendance.adapter.TeacherStatisticDetailAdapter
import com.garlanix.tg.teacher.ui.attendance.bean.Attendance
import com.garlanix.tg.teacher.ui.attendance.bean.ClassStatisticDetailBean
import com.garlanix.tg.teacher.ui.attendance.contract.TeacherStatisticsDetailContract
import com.garlanix.tg.teacher.ui.attendance.presenter.TeacherStatisticsDetailPresenter
import com.garlanix.tg.teacher.upload.DataString
import com.garlanix.tg.teacher.utils.ListUtils

class TeacherStatisticsDetailActivity : BaseLoadingActivity<TeacherStatisticsDetailPresenter>(),
    TeacherStatisticsDetailContract.View {

    private val mToolbar: Toolbar by lazy { findViewById(R.id.toolbar) }
    private val tvTeacherName: TextView by lazy { findViewById(R.id.tv_teacher_name) }
    private val tvTime: TextView by lazy { findViewById(R.id.tv_time) }
    private val tvAttendanceCount: TextView by lazy { findViewById(R.id.tv_attendance_count) }
    private val tvCourseName: TextView by lazy { findViewById(R.id.tv_course_name) }
    private val tvAbsentCount: TextView by lazy { findViewById(R.id.tv_absent_count) }
    private val tvSameAttendanceCount: TextView by lazy { findViewById(R.id.tv_same_attendance_count) }
    private val rvcyclerview: RecyclerView by lazy { findViewById(R.id.rv) }

    companion object {
        @JvmStatic
        fun startActivity(
            context: Context,
            isWeek: Boolean,
            startTime: Long,
            endTime: Long,
            teacherId: Long
        ) {
            // The extra keys written here must match the ones `initEventAndData` reads, since a
            // mismatched key silently falls back to that read's default.
            val intent = Intent(context, TeacherStatisticsDetailActivity::class.java)
            intent.putExtra("is_week", isWeek)
            intent.putExtra("startTime", startTime)
            intent.putExtra("endTime", endTime)
            intent.putExtra("teacherId", teacherId)
            context.startActivity(intent)
        }
    }

    /**
     * These defaults are overwritten from the Intent in `initEventAndData`, so their values matter
     * only if the request is sent before that.
     */
    private var isWeek: Boolean = true
    private var startTime: Long = 0
    private var endTime: Long = 0
    private var teacherId: Long = 0


    /**
     * The adapter is built around this exact list instance, so it must be changed in place with
     * clear and addAll rather than reassigned, or the adapter keeps showing the old rows.
     */
    private val mList: ArrayList<Attendance> = ArrayList()
    private val mAdapter: TeacherStatisticDetailAdapter = TeacherStatisticDetailAdapter(mList)

    private fun initRecyclerview() {
        rvcyclerview.layoutManager = LinearLayoutManager(this)
        rvcyclerview.adapter = mAdapter

    }


    /**
     * Empty, because results arrive through `getAttendanceMonthFinish` instead.
     */
    override fun onLoadingSucceed(obj: Any?) {

    }

    override fun initEventAndData() {
        super.initEventAndData()

        setToolBar(mToolbar, "老师考勤明细")
        // A launch without this extra gets false, so it is treated as monthly and sends type 2.
        isWeek = intent.getBooleanExtra("is_week", false);
        startTime = intent.getLongExtra("startTime", 0);
        endTime = intent.getLongExtra("endTime", 0);
        teacherId = intent.getLongExtra("teacherId", 0);

        initRecyclerview()
        getStatisticDetail()
    }

    override fun getAttendanceMonthFinish(
        isSuccess: Boolean,
        bean: ClassStatisticDetailBean?,
        requestError: RequestError?
    ) {
        if (isSuccess) {
            onLoadingComplete()
            // Cleared even when the bean is null, so a successful but empty response shows no rows
            // rather than stale ones.
            mList.clear()
            if (bean != null) {
                tvTeacherName.text = bean.teacherName
                // Both ends go through `DataString.getMonthDay` and are joined with a hyphen,
                // giving start-end.
                tvTime.text = "${DataString.getMonthDay(bean.startTime)}-${
                    DataString.getMonthDay(
                        bean.endTime
                    )
                }"
                // Appends the unit 节 to the count, so 12 shows as "12节".
                tvAttendanceCount.text = "${bean.attendanceCount}节"

                if (!ListUtils.isEmpty(bean.attendanceList)) {
                    mList.addAll(bean.attendanceList)
                }
                // The adapter's teacher id comes from the response, not from the Intent extra, and
                // is only updated when a bean is present.
                mAdapter.teacherId = bean.teacherId
            }
            mAdapter.notifyDataSetChanged()
        } else {
            // On failure the list and header are left untouched, and the error goes to the base
            // loading handling.
            onLoadingFailure(requestError)
        }

    }

    fun getStatisticDetail() {
        val map = HashMap<String, Any?>()
        // Type 1 requests weekly statistics and type 2 monthly.
        map["type"] = if (isWeek) 1 else 2
        // Reads the school id under the key defined by `AttendanceStatisticSupservisorActivity`;
        // if nothing was stored, `SPUtils`' default value is sent.
        map["schoolId"] =
            SPUtils.getInstance()
                .getLong(AttendanceStatisticSupservisorActivity.SP_TEACHER_SCHOOL_ID)
        map["startTime"] = startTime
        map["endTime"] = endTime
        map["teacherId"] = teacherId
        // The reply comes back later through `getAttendanceMonthFinish`, not as a return value.
        mPresenter.getAttendanceMonth(map)
    }

    override fun initPresenter(): TeacherStatisticsDetailPresenter {
        return TeacherStatisticsDetailPresenter();
    }

    override fun getLayout(): Int {
        return R.layout.activity_teacher_statistics_detail;
    }


}
