/*
 * Deprecated screen that shows attendance detail for a temporary class over a weekly or monthly
 * range, keyed by a course id. The companion `startActivity` stores the range and course id as
 * extras. `onCreate` reads them, sets up the list and calls `getStatisticDetail`. That method asks
 * `TempClassStatisticsVM` for a LiveData and observes it with this activity as the lifecycle
 * owner, so updates stop once the activity is destroyed. The observer fills the header views and
 * refills `mList`, which the adapter holds by reference.
 */
package com.garlanix.tg.teacher.ui.attendance.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SPUtils
import com.garlanix.tg.teacher.R
import com.garlanix.tg.teacher.Workbench.bean.ComponentResponseBean
import com.garlanix.tg.teacher.base.activity.BaseBindingAct
import com.garlanix.tg.teacher.databinding.ActivityClassStatisticsDetailBinding
import com.garlanix.tg.teacher.http.RequestErrorFactory
import com.garlanix.tg.teacher.ui.attendance.adapter.TempClassStatisticDetailAdapter
import com.garlanix.tg.teacher.ui.attendance.bean.Attendance
import com.garlanix.tg.teacher.ui.attendance.bean.ClassStatisticDetailBean
import com.garlanix.tg.teacher.ui.attendance.viewmodel.TempClassStatisticsVM
import com.garlanix.tg.teacher.upload.DataString
import com.garlanix.tg.teacher.utils.ListUtils
import com.garlanix.tg.teacher.utils.ToastUtil

@Deprecated("应该没有人用了")
class TempClassStatisticsDetailActivity : BaseBindingAct<TempClassStatisticsVM, ActivityClassStatisticsDetailBinding>() {


    private val mToolbar: Toolbar by lazy { findViewById(R.id.toolbar) }
    /**
     * These views come from the binding object, while the toolbar is looked up with
     * `findViewById`.
     */
    private val tvCourseName: TextView by lazy { bindingView.tvCourseName }
    private val tvTime: TextView by lazy { bindingView.tvTime }
    private val tvTeacherName: TextView by lazy { bindingView.tvTeacherName }
    private val rvcyclerview: RecyclerView by lazy { bindingView.rv }

    companion object {
        @JvmStatic
        fun startActivity(
            context: Context,
            isWeek: Boolean,
            startTime: Long,
            endTime: Long,
            courseId: Long

        ) {
            val intent = Intent(context, TempClassStatisticsDetailActivity::class.java)
            intent.putExtra("is_week", isWeek)
            intent.putExtra("startTime", startTime)
            intent.putExtra("endTime", endTime)
            intent.putExtra("courseId", courseId)
            context.startActivity(intent)
        }
    }

    private var isWeek: Boolean = true
    private var startTime: Long = 0
    private var endTime: Long = 0
    /**
     * Filled from the `courseId` extra in `onCreate`; it stays 0 if the extra is absent.
     */
    private var courseId = 0L


    /**
     * The adapter keeps this same instance, so the observer changes it in place and never replaces
     * it.
     */
    private val mList: ArrayList<Attendance> = ArrayList()
    private val mAdapter: TempClassStatisticDetailAdapter = TempClassStatisticDetailAdapter(mList)

    private fun initRecyclerview() {
        rvcyclerview.layoutManager = LinearLayoutManager(this)
        rvcyclerview.adapter = mAdapter
    }


    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_class_statistics_detail)


        setToolBar(mToolbar, "临时班考勤明细")
        // A missing extra reads as false, which sends type 2 (monthly).
        isWeek = intent.getBooleanExtra("is_week", false);
        startTime = intent.getLongExtra("startTime", 0);
        endTime = intent.getLongExtra("endTime", 0);
        courseId = intent.getLongExtra("courseId", 0);
        initRecyclerview()
        getStatisticDetail()

    }


    fun getStatisticDetail() {

        // Values here are non-null `Any`, unlike the teacher screen's `Any?` map; every value put
        // in below is a primitive.
        val map = HashMap<String, Any>()
        map["type"] = if (isWeek) 1 else 2
        map["schoolId"] =
            SPUtils.getInstance()
                .getLong(AttendanceStatisticSupservisorActivity.SP_TEACHER_SCHOOL_ID)
        map["startTime"] = startTime
        map["endTime"] = endTime
        map["courseId"] = courseId


        // Each call to `getStatisticDetail` registers another observer on whatever LiveData the
        // view model returns.
        val attendanceMonth: LiveData<ComponentResponseBean<ClassStatisticDetailBean>> =
            viewModel.getAttendanceMonth(map)
        attendanceMonth.observe(this, Observer {

            if (it.isSuccess) {
                onLoadingComplete()
                // Cleared before the null check, so a successful empty result shows an empty list.
                mList.clear()
                val result = it.result

                if (result != null) {

                    tvCourseName.text = result.courseName
                    // Formatted as start-end through `DataString.getMonthDay`, the same as the
                    // teacher detail screen.
                    tvTime.text = "${DataString.getMonthDay(result.startTime)}-${
                        DataString.getMonthDay(
                            result.endTime
                        )
                    }";
                    // The teacher line shows the course's teacher list description, not a single
                    // name.
                    tvTeacherName.text = result.tempCourseTeacherListDesc

                    if (!ListUtils.isEmpty(result.attendanceList)) {
                        mList.addAll(result.attendanceList)
                    }

                }
                // Called whether or not a result was present, so the cleared list is always
                // redrawn.
                mAdapter.notifyDataSetChanged()
            } else {
                // The raw exception message is shown as a toast, then the exception is turned into
                // a `RequestError` for the base failure handling.
                ToastUtil.showLongToast(it.e?.message)
                onLoadingFailure(RequestErrorFactory.createRequestError(it.e))
            }


        })
    }


}
