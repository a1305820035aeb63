/*
 * Shows one row per teacher with an attendance count for a week or month range, and opens a
 * Flutter detail screen for a chosen teacher. newInstance packs the range into the fragment
 * arguments, and initEventAndData copies them into fields. The base list fragment calls loadNext,
 * which builds the request that the presenter sends. The presenter answers through
 * getAttendanceWeekMonthFinish, whose list feeds the lazily built adapter, and the same range
 * fields are reused when a row's detail link is clicked.
 */
package com.garlanix.tg.teacher.ui.attendance.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SPUtils
import com.garlanix.tg.teacher.R
import com.garlanix.tg.teacher.base.adapter.BaseAdapter
import com.garlanix.tg.teacher.base.adapter.BaseViewHolder
import com.garlanix.tg.teacher.base.fragment.BaseListFragment
import com.garlanix.tg.teacher.flutter.TGFlutterActivity
import com.garlanix.tg.teacher.http.RequestError
import com.garlanix.tg.teacher.ui.attendance.activity.AttendanceStatisticSupservisorActivity
import com.garlanix.tg.teacher.ui.attendance.bean.ClassStatisticBean
import com.garlanix.tg.teacher.ui.attendance.contract.TeacherStatisticContract
import com.garlanix.tg.teacher.ui.attendance.presenter.TeacherStatisticPresenter

import io.flutter.embedding.android.FlutterFragmentActivity

class TeacherStatisticsFragment : BaseListFragment<TeacherStatisticPresenter>(),TeacherStatisticContract.View {
    companion object {
        @JvmStatic
        fun newInstance(
            isWeek: Boolean,
            startTime: Long,
            endTime: Long
        ): TeacherStatisticsFragment {
            // The keys is_week, startTime and endTime must match the ones read back in
            // initEventAndData.
            return TeacherStatisticsFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("is_week", isWeek)
                    putLong("startTime", startTime)
                    putLong("endTime", endTime)
                }
            }
        }
    }

    /**
     * Sent as pageSize in loadNext, so one request asks for up to 100000 rows.
     */
    override fun getPageSize(): Int {
        return 100000
    }

    override fun addItemDecoration() {
    }


    /**
     * These defaults hold until initEventAndData copies the arguments in, and both loadNext and
     * the detail click read these fields.
     */
    private var isWeek = true
    private var startTime = 0L
    private var endTime = 0L

    override fun getLayoutId(): Int {
        return R.layout.fragment_class_statistics
    }

    /**
     * Built on the first call and cached, so every later getAdapter call returns the same adapter.
     */
    private var mAdapter: BaseAdapter<ClassStatisticBean>? = null
    override fun getAdapter(): BaseAdapter<ClassStatisticBean> {
        if (mAdapter == null) {
            mAdapter = object :
                BaseAdapter<ClassStatisticBean>(R.layout.item_teacher_statistic, null) {
                override fun convert(helper: BaseViewHolder, item: ClassStatisticBean) {
                    // The header parts line1, ll_top and line2 are in every row's layout but shown
                    // only on the row at layout position 0.
                    var index = helper.layoutPosition
                    helper.setVisible(R.id.line1, index == 0)
                    helper.setVisible(R.id.ll_top, index == 0)
                    helper.setVisible(R.id.line2, index == 0)

                    helper.setText(R.id.tv_course_name, item.teacherName)
                    helper.setText(R.id.tv_attendance_count, "${item.attendanceCount}节")
                    // The range fields are read when the link is clicked, not when the row is
                    // bound; the teacher id comes from this row and the school id from SPUtils.
                    helper.setOnClickListener(R.id.tv_detail,View.OnClickListener {
                        val params: HashMap<String, Any> = HashMap()
                        params["isWeek"] = isWeek
                        params["startTime"] = startTime
                        params["endTime"] = endTime
                        params["teacherId"] = item.teacherId
                        params["schoolId"] = SPUtils.getInstance().getLong(AttendanceStatisticSupservisorActivity.SP_TEACHER_SCHOOL_ID)

                        // getParam turns the route and the map into the initial route string, and
                        // each click starts the Flutter activity on a new engine.
                        val par = TGFlutterActivity.getParam("/TeacherAttendanceDetails", params)
                        requireContext().startActivity(
                            FlutterFragmentActivity.NewEngineIntentBuilder(
                                TGFlutterActivity::class.java
                            ).initialRoute(par)
                                .build(requireContext())
                        )
                    })
                    val tv = helper.getView<TextView>(R.id.tv_detail)
                    // Both branches set the colour and the enabled state, so a recycled row never
                    // keeps the look of a previous item; a zero count greys the link and disables
                    // it.
                    if (item.attendanceCount == 0) {
                        tv.setTextColor(ColorUtils.getColor(com.garlanix.tg.teacher.R.color.color_ccc))
                        tv.isEnabled = false
                    }else{
                        tv.setTextColor(ColorUtils.getColor(com.garlanix.tg.teacher.R.color.color_128EED))
                        tv.isEnabled = true
                    }
                }
            }
        }
        return mAdapter!!
    }

    /**
     * Inflated without a parent, so the layout params on the XML root are not applied to this
     * footer.
     */
    override fun getEndView(parent: ViewGroup?): View {
        var view = layoutInflater.inflate(R.layout.layout_task_tetail_bottom, null, false)
        return view

    }

    override fun initEventAndData() {
        super.initEventAndData()

        // These throw if the fragment has no arguments, so it must be created through newInstance.
        isWeek = arguments!!.getBoolean("is_week")
        startTime = arguments!!.getLong("startTime")
        endTime = arguments!!.getLong("endTime")


    }

    override fun initPresenter(): TeacherStatisticPresenter {
        return TeacherStatisticPresenter()
    }

    override fun loadNext(page: Int) {
        var params: HashMap<String, Any?> = HashMap()
        // A week range is sent as type 1 and any other range as type 2.
        params["type"] = if (isWeek) 1 else 2
        params["schoolId"] = SPUtils.getInstance().getLong(AttendanceStatisticSupservisorActivity.SP_TEACHER_SCHOOL_ID)
        params["startTime"] = startTime
        params["endTime"] = endTime
        params["pageSize"] = getPageSize()
        params["page"] = page

        mPresenter.getAttendanceWeekMonth(params)
    }

    override fun getAttendanceWeekMonthFinish(
        isSuccess: Boolean,
        mWeekList: java.util.ArrayList<ClassStatisticBean>?,
        error: RequestError?
    ) {
        // On success the list, which may be null, goes to the base class after onLoadingComplete;
        // on failure only the error is passed on.
        if (isSuccess) {
            onLoadingComplete()
            onLoadingSucceed(mWeekList)
        } else {
            onLoadingFailure(error)
        }
    }


}
