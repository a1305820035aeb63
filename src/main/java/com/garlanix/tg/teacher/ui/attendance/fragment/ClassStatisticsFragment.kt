/*
 * Lists per-course attendance statistics for a week or month range, given by the is_week,
 * startTime and endTime values that newInstance bundles and initEventAndData reads. loadNext sends
 * the range type, school id and times to SupervisorPresenter. getAttendanceWeekMonthFinish passes
 * the returned list to the list base class. getAdapter binds each row. The first row also carries
 * the table header. The detail link opens a native activity for temporary courses and a Flutter
 * route for all other courses.
 */
package com.garlanix.tg.teacher.ui.attendance.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SPUtils
import com.garlanix.tg.teacher.R
import com.garlanix.tg.teacher.base.adapter.BaseAdapter
import com.garlanix.tg.teacher.base.adapter.BaseViewHolder
import com.garlanix.tg.teacher.base.fragment.BaseListFragment
import com.garlanix.tg.teacher.flutter.TGFlutterActivity
import com.garlanix.tg.teacher.http.RequestError
import com.garlanix.tg.teacher.ui.attendance.activity.AttendanceStatisticSupservisorActivity
import com.garlanix.tg.teacher.ui.attendance.activity.TempClassStatisticsDetailActivity
import com.garlanix.tg.teacher.ui.attendance.bean.ClassStatisticBean
import com.garlanix.tg.teacher.ui.attendance.bean.SchoolBean
import com.garlanix.tg.teacher.ui.attendance.bean.TipsBean
import com.garlanix.tg.teacher.ui.attendance.contract.SupervisorContract
import com.garlanix.tg.teacher.ui.attendance.presenter.SupervisorPresenter
import com.garlanix.tg.teacher.ui.attendance.util.TextAddImageUtil

import io.flutter.embedding.android.FlutterFragmentActivity

import java.util.HashMap

/**
 * 上课统计
 */
class ClassStatisticsFragment : BaseListFragment<SupervisorPresenter>(), SupervisorContract.View {
    override fun addItemDecoration() {
    }

    /**
     * Copied from the arguments in initEventAndData; until then they hold true and 0. Both
     * loadNext and each row's detail click read them.
     */
    private var isWeek = true
    private var startTime = 0L
    private var endTime = 0L
    override fun getLayoutId(): Int = R.layout.fragment_class_statistics

    override fun getEndView(parent: ViewGroup?): View {
        return this.layoutInflater.inflate(R.layout.layout_task_tetail_bottom, null, false)
    }

    private var mAdapter: BaseAdapter<ClassStatisticBean>? = null

    /**
     * Creates the adapter and its footer only on the first call, so the footer is added once.
     */
    override fun getAdapter(): BaseAdapter<ClassStatisticBean> {
        if (mAdapter == null) {
            mAdapter = object :
                BaseAdapter<ClassStatisticBean>(R.layout.item_class_statistic, null) {
                @SuppressLint("SetTextI18n")
                override fun convert(holder: BaseViewHolder, item: ClassStatisticBean) {
                    // The header lines and header block show only on the row at position 0.
                    // Visibility is set on every bind, so recycled holders are reset.
                    holder.setVisible(R.id.line1, holder.layoutPosition == 0)
                    holder.setVisible(R.id.ll_top, holder.layoutPosition == 0)
                    holder.setVisible(R.id.line2, holder.layoutPosition == 0)
                    val courseName = holder.getView<AppCompatTextView>(R.id.tv_course_name)
                    // A tempCourseFlag of 1 marks a temporary course. Its name gets the
                    // ic_temporary image through TextAddImageUtil, and it opens a different detail
                    // screen.
                    if (item.tempCourseFlag == 1) {
                        courseName.text = item.courseName
                        TextAddImageUtil.addImage(courseName, item.courseName, R.mipmap.ic_temporary)
                    } else {
                        courseName.text = item.courseName
                    }
                    holder.setText(R.id.tv_attendance_count, item.attendanceCount.toString() + "节")
                    val tvDetail = holder.getView<TextView>(R.id.tv_detail)
                    holder.setText(R.id.tv_absent_count, item.absentCount.toString() + "节")
                    holder.setText(
                        R.id.tv_same_attendance_count,
                        item.sameAttendanceCount.toString() + "节"
                    )
                    // The counts change colour only when above 0. For example, absentCount 2 uses
                    // color_e83636, while absentCount 0 falls back to color_666.
                    holder.setTextColor(
                        R.id.tv_absent_count,
                        ColorUtils.getColor(if (item.absentCount > 0) R.color.color_e83636 else R.color.color_666)
                    )
                    holder.setTextColor(
                        R.id.tv_same_attendance_count,
                        ColorUtils.getColor(if (item.sameAttendanceCount > 0) R.color.color_ffa818 else R.color.color_666)
                    )
                    // isWeek, startTime, endTime and the stored school id are read when the link
                    // is tapped, not when the row is bound.
                    holder.setOnClickListener(R.id.tv_detail) {

                        // Temporary courses pass the range and course id to
                        // TempClassStatisticsDetailActivity. Other courses put the same values,
                        // plus the school id, into a map for the Flutter route.
                        if (item.tempCourseFlag == 1){
                            TempClassStatisticsDetailActivity.startActivity(requireContext(),isWeek, startTime, endTime, item.courseId)
                        }else{
                            val param = HashMap<String, Any>()
                            param["isWeek"] = isWeek
                            param["startTime"] = startTime
                            param["endTime"] = endTime
                            param["courseId"] = item.courseId
                            param["schoolId"] =
                                (SPUtils.getInstance()
                                    .getLong(AttendanceStatisticSupservisorActivity.SP_TEACHER_SCHOOL_ID))
                            // The string returned by getParam becomes the initial route of a
                            // TGFlutterActivity, which is started on a new Flutter engine each
                            // time.
                            val str = TGFlutterActivity.getParam("/ClassAttendanceDetails", param)
                            requireContext().startActivity(FlutterFragmentActivity.NewEngineIntentBuilder(
                                TGFlutterActivity::class.java
                            ).initialRoute(str).build(requireContext()))
                        }


                    }
                    // A course with no attended, absent or same-attendance classes gets a grey,
                    // disabled detail link. Both branches set the colour and the enabled state, so
                    // recycled rows don't keep stale values.
                    if (item.attendanceCount == 0 && item.absentCount == 0 && item.sameAttendanceCount == 0) {
                        tvDetail.setTextColor(ColorUtils.getColor(R.color.color_ccc))
                        tvDetail.isEnabled = false
                    } else {
                        tvDetail.setTextColor(ColorUtils.getColor(R.color.color_128EED))
                        tvDetail.isEnabled = true
                    }
                }
            }
            mAdapter!!.addFooterView(this.layoutInflater.inflate(R.layout.layout_task_tetail_bottom, null, false))//添加底部说明
        }
        return mAdapter!!
    }

    companion object {
        @JvmStatic
        fun newInstance(isWeek: Boolean, startTime: Long, endTime: Long): ClassStatisticsFragment {
            val fragment = ClassStatisticsFragment()
            val bundle = Bundle()
            bundle.putBoolean("is_week", isWeek)
            bundle.putLong("startTime", startTime)
            bundle.putLong("endTime", endTime)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * On success the list, which may be null, goes straight to onLoadingSucceed. On failure the
     * error goes to onLoadingFailure.
     */
    override fun getAttendanceWeekMonthFinish(
        isSuccess: Boolean,
        list: java.util.ArrayList<ClassStatisticBean>?,
        requestError: RequestError?
    ) {
        if (isSuccess) {
            onLoadingComplete()
            onLoadingSucceed(list)
        } else {
            onLoadingFailure(requestError)
        }
    }

    override fun initPresenter(): SupervisorPresenter {
        return SupervisorPresenter()
    }

    override fun getTeacherSchoolFinish(
        isSuccess: Boolean,
        data: java.util.ArrayList<SchoolBean>?,
        requestError: RequestError?
    ) {
    }

    /**
     * loadNext sends this value as pageSize with every request.
     */
    override fun getPageSize(): Int {
        return 100000//一页大小
    }

    override fun loadNext(page: Int) {
        val param = HashMap<String, Any>()
        // type 1 asks for a week and 2 for a month.
        param["type"] = if (isWeek) 1 else 2
        param["schoolId"] = (SPUtils.getInstance().getLong(AttendanceStatisticSupservisorActivity.SP_TEACHER_SCHOOL_ID))
        param["startTime"] = startTime
        param["endTime"] = endTime
        param["pageSize"] = getPageSize()
        param["page"] = page
        mPresenter.getAttendanceWeekMonth(param)
    }

    override fun initEventAndData() {
        super.initEventAndData()
        // requireArguments throws when no bundle is set, so the fragment must come from
        // newInstance, which writes these same keys.
        isWeek = requireArguments().getBoolean("is_week")
        startTime = requireArguments().getLong("startTime")
        endTime = requireArguments().getLong("endTime")
    }

    override fun getWxNamesFinish(
        isSuccess: Boolean,
        tipDialog: TipsBean?,
        requestError: RequestError?
    ) {
        TODO("Not yet implemented")
    }
}
