/*
 * Shows one month of attendance verification records, either confirmed or pending depending on the
 * is_verify flag that newInstance puts in the bundle. The selected month is kept as an offset in
 * indexMonth. The arrow buttons change it, setTimeExchange relabels and broadcasts it, and then
 * onRefresh is called. loadNext(page) sends the school, month, status and page to the presenter.
 * The reply comes back in getAttendanceVerifyFinish, which posts an IsNullBean over EventBus and
 * hands the rows to the list base class, where getAdapter binds them.
 */
package com.garlanix.tg.teacher.ui.attendance.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.SPUtils
import com.garlanix.tg.teacher.R
import com.garlanix.tg.teacher.base.adapter.BaseAdapter
import com.garlanix.tg.teacher.base.adapter.BaseViewHolder
import com.garlanix.tg.teacher.base.fragment.BaseListFragment
import com.garlanix.tg.teacher.face.webview.CommonH5ParentActivity
import com.garlanix.tg.teacher.http.RequestError
import com.garlanix.tg.teacher.http.model.HttpPager
import com.garlanix.tg.teacher.ui.attendance.activity.AttendanceStatisticSupservisorActivity
import com.garlanix.tg.teacher.ui.attendance.bean.AttendanceVerifyBean
import com.garlanix.tg.teacher.ui.attendance.bean.IsNullBean
import com.garlanix.tg.teacher.ui.attendance.bean.TimeBean
import com.garlanix.tg.teacher.ui.attendance.contract.AttendanceVerifyContract
import com.garlanix.tg.teacher.ui.attendance.presenter.AttendanceVerifyPresenter
import com.garlanix.tg.teacher.ui.attendance.util.AttendanceUtil
import com.garlanix.tg.teacher.upload.DataString

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap

import org.greenrobot.eventbus.EventBus

/**
 * 考勤确认列表（已确认/待确认）
 */
class AttendanceVerifyFragment : BaseListFragment<AttendanceVerifyPresenter>(),
    AttendanceVerifyContract.View {
    override fun addItemDecoration() {
    }

    /**
     * Chooses confirmed (true) or pending (false) mode. It decides the status sent in loadNext,
     * the date and label on each row, and the IsNullBean that is posted.
     */
    private var isVerify = false
    override fun getLayoutId(): Int = R.layout.fragment_attendance_verify

    override fun getEndView(parent: ViewGroup?): View {
        return this.layoutInflater.inflate(R.layout.layout_task_tetail_bottom, null, false)
    }

    private var mAdapter: BaseAdapter<AttendanceVerifyBean>? = null
    /**
     * These lazy views look up mView the first time they are used, so they must not be touched
     * before the fragment's view exists.
     */
    private val tvTotal by lazy { mView.findViewById<TextView>(R.id.tv_total) }
    private val tvTimeExchange by lazy { mView.findViewById<TextView>(R.id.tv_time_exchange) }
    private val ivArrowLeft by lazy { mView.findViewById<ImageView>(R.id.iv_arrow_left) }
    private val ivArrowRight by lazy { mView.findViewById<ImageView>(R.id.iv_arrow_right) }
    /**
     * Builds the adapter on the first call and returns the cached one after that.
     */
    override fun getAdapter(): BaseAdapter<AttendanceVerifyBean> {
        if (mAdapter == null) {
            mAdapter = object :
                BaseAdapter<AttendanceVerifyBean>(R.layout.item_attendance_verify, null) {
                override fun convert(holder: BaseViewHolder, item: AttendanceVerifyBean) {
                    holder.setText(R.id.id_teacher_name, item.teacherName)
                    // Confirmed rows show when the record was updated, and pending rows show when
                    // it was created.
                    holder.setText(
                        R.id.tv_time,
                        DataString.getYearMonthDayMinuteSecond(if (isVerify) item.updateDate else item.createDate)
                    )
                    holder.setText(R.id.tv_total_Attendance_num, "${item.totalAttendanceNum}次")
                    holder.setText(R.id.tv_total_settlement_amount, "${item.totalSettlementAmount}元")
                    //跳转确认页面
                    holder.setOnClickListener(R.id.ll) {
                        // Opens the H5 confirmation page and passes this record's id as
                        // attendanceVerifyId.
                        CommonH5ParentActivity.startActivity(
                            this@AttendanceVerifyFragment.context,
                            "/#/attendance/supervisionComfiBill?attendanceVerifyId=${item.id}"
                        )
                    }
                    holder.setText(R.id.tv_total_desc, if (isVerify) "已确认金额：" else "待确认金额：")
                }

            }
        }
        return mAdapter!!
    }

    companion object {
        @JvmStatic
        fun newInstance(isVerify: Boolean): AttendanceVerifyFragment {
            val fragment = AttendanceVerifyFragment()
            val bundle = Bundle()
            bundle.putBoolean("is_verify", isVerify)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getAttendanceVerifyFinish(
        isSuccess: Boolean,
        bean: HttpPager<AttendanceVerifyBean>,
        requestError: RequestError?
    ) {
        if (isSuccess) {
            tvTotal.text = "共${bean.total}条记录"
            //通知是否有数据
            if (isVerify) {//已确认
                // Confirmed mode always posts flag 0 with a total of -1. Only pending mode reports
                // the real count.
                EventBus.getDefault().post(IsNullBean(0, isVerify, -1))
            } else {//待确认
                // Pending mode posts flag 0 when total is 0 and flag 1 otherwise. For example, a
                // total of 3 posts IsNullBean(1, false, 3).
                if (bean.total == 0) {
                    EventBus.getDefault().post(IsNullBean(0, isVerify, bean.total))
                } else {
                    EventBus.getDefault().post(IsNullBean(1, isVerify, bean.total))
                }
            }
            onLoadingComplete()
            // A null list is replaced with an empty one, so onLoadingSucceed never receives null.
            if (bean.list == null) {
                bean.list = ArrayList()
            }
            onLoadingSucceed(bean.list)
        } else {
            onLoadingFailure(requestError)
        }
    }

    override fun initPresenter(): AttendanceVerifyPresenter {
        return AttendanceVerifyPresenter()
    }

    fun getYearMonth(timeMillis: Long): String {
        // Formats the time as year, a dash, then a two-digit month, using the default locale and
        // time zone. This is the form sent as the month parameter.
        return SimpleDateFormat("yyyy-MM").format(Date(timeMillis))
    }

    override fun loadNext(page: Int) {
        val monthStart = AttendanceUtil.getMonthStart(indexMonth)
        val param = HashMap<String, Any>()
        // The school id is read from SPUtils on every request.
        param["schoolId"] = ((SPUtils.getInstance().getLong(AttendanceStatisticSupservisorActivity.SP_TEACHER_SCHOOL_ID)))
        param["month"] = getYearMonth(monthStart)
        // Status 1 asks for confirmed records and 0 asks for pending ones.
        param["status"] = if (isVerify) 1 else 0
        param["pageSize"] = getPageSize()
        param["page"] = page
        mPresenter.getAttendanceVerify(param)
    }

    /**
     * Month offset passed to AttendanceUtil.getMonthStart. It starts at -1, the right arrow never
     * moves it above 0, and the left arrow lowers it with no limit.
     */
    private var indexMonth = -1
    private fun setTimeExchange() {
        val monthStart = AttendanceUtil.getMonthStart(indexMonth)
        tvTimeExchange.text = DataString.getYearMonth(monthStart)
        //广播当前选择的月份
        EventBus.getDefault().post(TimeBean(DataString.getYearMonth1(monthStart)))
    }

    override fun initEventAndData() {
        super.initEventAndData()
        // arguments!! throws when the fragment has no bundle, so it must be created through
        // newInstance.
        isVerify = arguments!!.getBoolean("is_verify")
        setTimeExchange()
        //左右箭头按钮
        ivArrowLeft.setOnClickListener {
            // Steps back one month, then relabels, broadcasts and reloads; for example, -1 becomes
            // -2.
            indexMonth--
            setTimeExchange()
            onRefresh()
        }
        ivArrowRight.setOnClickListener {
            // At offset 0 the forward step is refused with a toast. From the starting value of -1,
            // one press reaches 0 and the next press shows the toast.
            if (indexMonth == 0) {
                showToast("不能选择未来的日期")
            } else {
                indexMonth++
                setTimeExchange()
                onRefresh()
            }
        }
    }
}
