/*
 * Builds the teacher workbench: a vertical list of titled sections, each holding a four-column
 * grid of shortcut tiles. getFunctionData assembles the sections from the logged-in teacher's
 * flags and from mIsDisplayTempClass, and refreshAll hands them to the adapter through setList.
 * Each bind of a section creates a fresh WorkBenchChildAdapter that receives the current
 * renewCount and workbenchNumBean, which it uses to draw the renew marker and count badges on
 * tiles. A tile tap goes first through an experience-account check that blocks a fixed set of
 * names, then is routed by the tile's displayed name to a Flutter route, an H5 page or a native
 * activity.
 */
package com.garlanix.tg.teacher.main.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garlanix.tg.teacher.R
import com.garlanix.tg.teacher.UserLoginManager
import com.garlanix.tg.teacher.Workbench.activity.WorkbenchSearchActivity
import com.garlanix.tg.teacher.common.permissions.PermissionComponent
import com.garlanix.tg.teacher.face.webview.CommonH5ParentActivity
import com.garlanix.tg.teacher.flutter.TGFlutterActivity
import com.garlanix.tg.teacher.leave.activity.LeaveSchoolActivity
import com.garlanix.tg.teacher.main.bean.WorkBenchBean
import com.garlanix.tg.teacher.main.bean.WorkBenchSubBean
import com.garlanix.tg.teacher.model.WorkbenchNumBean
import com.garlanix.tg.teacher.task.activity.AlarmWorkOrderActivity
import com.garlanix.tg.teacher.task.activity.TaskOverviewActivity
import com.garlanix.tg.teacher.ui.attendance.activity.AttendanceStatisticActivity
import com.garlanix.tg.teacher.ui.attendance.activity.AttendanceStatisticSupservisorActivity
import com.garlanix.tg.teacher.ui.attendance.util.AttendanceUtil
import com.garlanix.tg.teacher.ui.pay.utils.JumpUtil
import com.garlanix.tg.teacher.ui.temporaryClasses.activity.TempClassesManagerActivity
import com.garlanix.tg.teacher.utils.MySpUtils
import com.garlanix.tg.teacher.utils.ToastUtil

import io.flutter.embedding.android.FlutterFragmentActivity

import java.util.ArrayList

class WorkBenchAdapter :
    BaseQuickAdapter<WorkBenchBean, BaseViewHolder>(R.layout.item_work_bench, null) {

    lateinit var mIClickName: (String) -> Unit
    /**
     * Counts for the tile badges. They are read only when a section is bound, so after assigning
     * this field call refreshAll, or otherwise rebind, for the tiles to show the new numbers. Null
     * hides every badge.
     */
    var workbenchNumBean: WorkbenchNumBean? = null
    /**
     * Checked only inside getFunctionData, so it must be set before refreshAll. When true, the
     * 班级管理 section gets the str_task_6 tile, placed after any str_task_11 tile and before 教师学院.
     */
    var mIsDisplayTempClass = false
    /**
     * Passed to each child adapter on bind. Only the value 1 shows the renew marker on the
     * str_task_11 tile; any other value hides it.
     */
    var renewCount = 0

    /**
     * Returns exactly three sections in this order: 督导功能 for roleType 3, or 常用功能 for any other
     * roleType or no teacher; then 考勤打卡; then 班级管理. Tiles are matched later by name, so a label
     * added here needs a matching branch in the click handler's when before tapping it does
     * anything.
     */
    fun getFunctionData(): ArrayList<WorkBenchBean> {
        val arrayList = arrayListOf<WorkBenchBean>()
        val teacherListBean = UserLoginManager.getInstance().teacherListBean
        // A null teacher gives a null gradeFlag, which is not 1 and so selects the longer
        // supervisor list. That list is then dropped anyway, because a null teacher gets 常用功能.
        val gradeFlag = teacherListBean?.gradeFlag
        var workBenchBean: WorkBenchBean
        // A gradeFlag of 1 yields six supervisor tiles. Any other value yields eight, adding
        // str_attendance_verify and str_task_9 among them.
        if (gradeFlag == 1) {
            workBenchBean = WorkBenchBean(
                "督导功能", arrayListOf(
                    WorkBenchSubBean(StringUtils.getString(R.string.str_stu_attentance_1), R.mipmap.ic_stu_attentance_1),
                    WorkBenchSubBean(StringUtils.getString(R.string.str_attendance_statistic), R.mipmap.wodekaoqing_icon),
                    WorkBenchSubBean("补卡审批", R.mipmap.approval_icon),
                    WorkBenchSubBean(StringUtils.getString(R.string.str_task_11), R.mipmap.icon_stu_apply_situation),
                    WorkBenchSubBean(StringUtils.getString(R.string.str_dinnder_manage), R.mipmap.icon_dinner_manage),
                    WorkBenchSubBean("素质课名单", R.mipmap.ic_task_class)
                )
            )
        } else {
            workBenchBean = WorkBenchBean(
                "督导功能", arrayListOf(
                    WorkBenchSubBean(StringUtils.getString(R.string.str_stu_attentance_1), R.mipmap.ic_stu_attentance_1),
                    WorkBenchSubBean(StringUtils.getString(R.string.str_attendance_statistic), R.mipmap.wodekaoqing_icon),
                    WorkBenchSubBean("补卡审批", R.mipmap.approval_icon),
                    WorkBenchSubBean(StringUtils.getString(R.string.str_task_11), R.mipmap.icon_stu_apply_situation),
                    WorkBenchSubBean(StringUtils.getString(R.string.str_attendance_verify), R.mipmap.ic_attendance_vefiry),
                    WorkBenchSubBean(StringUtils.getString(R.string.str_dinnder_manage), R.mipmap.icon_dinner_manage),
                    WorkBenchSubBean(StringUtils.getString(R.string.str_task_9), R.mipmap.ic_task_9),
                    WorkBenchSubBean("素质课名单", R.mipmap.ic_task_class)
                )
            )
        }
        val workBenchBean1 = WorkBenchBean(
            "常用功能", arrayListOf(
                WorkBenchSubBean(StringUtils.getString(R.string.str_task_1), R.mipmap.ic_task_1),
                WorkBenchSubBean(StringUtils.getString(R.string.str_attendance_1), R.mipmap.ic_attendance_1),
                WorkBenchSubBean("收入确认", R.mipmap.querenshouru_icon)
            )
        )
        // Head teachers (headTeacherFlag 1) get a str_task_11 tile appended as the fourth tile of
        // 常用功能.
        if (teacherListBean != null) {
            if (teacherListBean.headTeacherFlag == 1) {//是班主任有
                workBenchBean1.workBenchSubBean.add(
                    WorkBenchSubBean(
                        StringUtils.getString(R.string.str_task_11),
                        R.mipmap.icon_stu_apply_situation
                    )
                )
            }
        }

        val workBenchBean2 = WorkBenchBean(
            "考勤打卡", arrayListOf(
                WorkBenchSubBean(StringUtils.getString(R.string.str_attendance_1), R.mipmap.ic_attendance_1),
                WorkBenchSubBean("我的课表", R.mipmap.ic_stu_attentance_3),
                WorkBenchSubBean("补卡记录", R.mipmap.card_replacement_icon),
                WorkBenchSubBean("收入确认", R.mipmap.querenshouru_icon),
                WorkBenchSubBean(StringUtils.getString(R.string.str_order_menu), R.mipmap.ic_order_menu),
                WorkBenchSubBean(
                    StringUtils.getString(R.string.str_order_action_todo),
                    R.mipmap.icon_attendance_clock
                )
            )
        )
        val workBenchBean3 =
            WorkBenchBean(
                "班级管理",
                arrayListOf(
                    WorkBenchSubBean(StringUtils.getString(R.string.str_task_1), R.mipmap.ic_task_1),
                    WorkBenchSubBean("代报名/缴费", R.mipmap.jiaona_icon),
                    WorkBenchSubBean(StringUtils.getString(R.string.str_task_12), R.mipmap.ic_apply_invite)
                )

            )
        if (teacherListBean != null) {
            // Here the extra tile also requires a roleType other than 3. A supervisor who is also
            // a head teacher therefore sees str_task_11 only in the 督导功能 section.
            if (teacherListBean.roleType != 3 && teacherListBean.headTeacherFlag == 1) { //非督导的班主任有
                workBenchBean3.workBenchSubBean.add(
                    WorkBenchSubBean(StringUtils.getString(R.string.str_task_11), R.mipmap.icon_stu_apply_situation)
                )
            }
        }
        if (mIsDisplayTempClass) {
            workBenchBean3.workBenchSubBean.add(
                WorkBenchSubBean(
                    StringUtils.getString(R.string.str_task_6),
                    R.mipmap.ic_task_6
                )
            )
        }
        // Appended last, so 教师学院 is always the final tile of 班级管理. For example, a non-supervisor
        // head teacher with temp classes enabled gets six tiles: the three fixed ones,
        // str_task_11, str_task_6 and 教师学院.
        workBenchBean3.workBenchSubBean.add(WorkBenchSubBean("教师学院", R.mipmap.icon_teacher_collage))
        // Only one of the first two sections is ever shown; roleType 3 picks the supervisor list.
        if (teacherListBean != null) {
            if (teacherListBean.roleType == 3) {
                arrayList.add(workBenchBean)
            } else {
                arrayList.add(workBenchBean1)
            }
        } else {
            arrayList.add(workBenchBean1)
        }

        arrayList.add(workBenchBean2)
        arrayList.add(workBenchBean3)
        return arrayList
    }

    /**
     * Binds one section: its title, a fresh four-column grid and a new child adapter built from
     * the current renewCount and workbenchNumBean, so those values are captured at bind time.
     */
    override fun convert(holder: BaseViewHolder, item: WorkBenchBean) {
        holder.setText(R.id.tv_title, item.title)
        val recyclerView = holder.getView<RecyclerView>(R.id.recyclerView)
        // A new GridLayoutManager is set on every bind, replacing any one left on a recycled view.
        recyclerView.layoutManager = GridLayoutManager(context, 4)

        val workBenchChildAdapter = WorkBenchChildAdapter(item.workBenchSubBean, renewCount, workbenchNumBean)
        workBenchChildAdapter.setOnItemClickListener { _, _, position ->
            val teacherListBean = UserLoginManager.getInstance().teacherListBean
            // The position comes from the child adapter's own list, so indexData is the tapped
            // tile of this section.
            val indexData = workBenchChildAdapter.getItem(position)
            // Tile names that an experience account may not open. Matching is by exact label text,
            // so an entry here must equal the label built in getFunctionData.
            val permisstList = arrayListOf(
                StringUtils.getString(R.string.str_stu_attentance_2),
                StringUtils.getString(R.string.str_task_7),
                StringUtils.getString(R.string.str_task_6),
                "代报名/缴费",
                StringUtils.getString(R.string.str_order_menu),
                StringUtils.getString(R.string.str_task_8),
                StringUtils.getString(R.string.str_task_11),
                StringUtils.getString(R.string.str_dinnder_manage),
                StringUtils.getString(R.string.str_task_9),
                StringUtils.getString(R.string.str_task_12),
                "教师学院"
            )

            //体验账号不可操作
            if (MySpUtils.isExperience() && permisstList.contains(indexData.name)
            ) {
                // A blocked tap shows a toast and never reaches the routing below.
                ToastUtil.showLongToast(context.getString(R.string.str_no_support_experience))
            } else {

            // Routing is by label text. A tile that appears in two sections, such as str_task_11,
            // opens the same target from both, and a label with no branch does nothing.
            when (indexData.name) {
                StringUtils.getString(R.string.str_stu_attentance_1) -> {
                    // getParam turns the route into the initial route for TGFlutterActivity, and
                    // the intent builder starts that activity on a new Flutter engine on each tap.
                    val param = TGFlutterActivity.getParam("/superviseEverydayCourse")
                    context.startActivity(
                        FlutterFragmentActivity.NewEngineIntentBuilder(TGFlutterActivity::class.java)
                            .initialRoute(param).build(context)
                    )
                }
                "我的课表" -> {
                    val param = TGFlutterActivity.getParam("/teacherEverydayCourse")
                    context.startActivity(
                        FlutterFragmentActivity.NewEngineIntentBuilder(TGFlutterActivity::class.java)
                            .initialRoute(param).build(context)
                    )
                }
                StringUtils.getString(R.string.str_stu_attentance_2) -> {
                    //提交离校申请
                    PermissionComponent.getCameraPermisstion(
                        context
                    ) { allGranted: Boolean, granted: List<String>, deniedForever: List<String>, denied: List<String> ->
                        if (allGranted) {
                            // Reached only when every requested permission was granted. Any
                            // denial, including a permanent one, shows the toast instead.
                            context.startActivity(LeaveSchoolActivity.getIntent(context))
                        } else {
                            ToastUtil.showLongToast("请允许摄像头权限后再使用")
                        }
                    }
                }
                StringUtils.getString(R.string.str_task_1) -> {
                    // JumpUtil.jumpFlutter opens the given Flutter route; most tiles below go
                    // through it.
                    JumpUtil.jumpFlutter(context, "/dynamicFeedback")
                }
                StringUtils.getString(R.string.str_task_2) -> {
                    context.startActivity(WorkbenchSearchActivity.getIntent(context))
                }
                StringUtils.getString(R.string.str_task_3) -> {
                    context.startActivity(TaskOverviewActivity.getIntent(context))
                }
                StringUtils.getString(R.string.str_task_4) -> {
                    context.startActivity(AlarmWorkOrderActivity.getIntent(context))
                }
                StringUtils.getString(R.string.str_attendance_1) -> {
                    AttendanceUtil.startAttendanceAct(context)
                }
                StringUtils.getString(R.string.str_attendance_2) -> { //考勤统计
                    // CommonH5ParentActivity receives a hash route, so this opens an H5 page
                    // rather than a Flutter or native screen.
                    CommonH5ParentActivity.startActivity(context, "/#/attendance/statistics")
                }
                // These labels are matched only to swallow the tap.
                StringUtils.getString(R.string.str_attendance_3), StringUtils.getString(R.string.str_attendance_4), StringUtils.getString(R.string.str_attendance_5) -> {
                    // 不做处理
                }
                "补卡审批"->{
                    JumpUtil.jumpFlutter(context, "/approvalRecordSupervision")
                }
                "补卡记录"->{
                    JumpUtil.jumpFlutter(context, "/cardReplacementRecord")
                }
                StringUtils.getString(R.string.str_task_11) -> {
                    JumpUtil.jumpFlutter(context, "/urgePayment")
                }
                "收入确认"->{
                    CommonH5ParentActivity.startActivity(context, "/#/attendance/teacherAttendance")
                }
                "待办事项"->{
                    JumpUtil.jumpFlutter(context, "/todoList")
                }
                "教师学院"->{
                    JumpUtil.jumpFlutter(context, "/teachersCollege")
                }
                StringUtils.getString(R.string.str_attendance_statistic) -> { //考勤统计
                    val account = UserLoginManager.getInstance().teacherListBean
                    AttendanceStatisticSupservisorActivity.startActivity(context)
                }
                StringUtils.getString(R.string.str_attendance_verify) -> {
                    JumpUtil.jumpFlutter(context, "/teacherAttendanceConfirmation")
                }
                "我的考勤" -> {
                        AttendanceStatisticActivity.startActivity(context)
                }
                StringUtils.getString(R.string.str_task_6) -> {
                    TempClassesManagerActivity.startIntent(context)
                }
                StringUtils.getString(R.string.str_order_menu) -> {
                    // Meal ordering has its own JumpUtil entry point rather than a route string.
                    JumpUtil.jumpOrderMeal(context)
                }
                "代报名/缴费" -> {
                    JumpUtil.jumpFlutter(context, "/replaceSignupPay")
                }
                StringUtils.getString(R.string.str_task_8) -> {
                    JumpUtil.jumpFlutter(context, "/approvalRecord")
                }
                StringUtils.getString(R.string.str_task_9) -> {
                    JumpUtil.jumpFlutter(context, "/teacherManage")
                }
                StringUtils.getString(R.string.str_dinnder_manage) -> {
                    JumpUtil.jumpFlutter(context, "/mealManage")
                }
                StringUtils.getString(R.string.str_task_12) -> {
                    JumpUtil.jumpFlutter(context, "/applyInvite")
                }
                "素质课名单" -> {
                    JumpUtil.jumpFlutter(context, "/courseStatistics")
                }
                }

            }
        }
        // The adapter is attached after its click listener is set, so taps are handled from the
        // first layout.
        recyclerView.adapter = workBenchChildAdapter
    }

    /**
     * Draws one section's tiles: label, icon, a renew marker on the str_task_11 tile, and a count
     * badge on three tiles (str_order_action_todo, 补卡审批 and str_task_9). renewCount and
     * workBenchBean hold the values taken when the parent section was bound.
     */
    class WorkBenchChildAdapter(
        list: ArrayList<WorkBenchSubBean>,
        var renewCount: Int,
        var workBenchBean: WorkbenchNumBean?
    ) :
        BaseQuickAdapter<WorkBenchSubBean, BaseViewHolder>(R.layout.item_work_bench_sub, list) {

        /**
         * Every early return below repeats the Glide.with(...) call, because returning skips the call
         * at the end of this method. A new early return without it leaves the icon unset.
         */
        override fun convert(holder: BaseViewHolder, item: WorkBenchSubBean) {
            val iv_img = holder.getView<ImageView>(R.id.iv_img)
            val tv_title = holder.getView<TextView>(R.id.tv_title)
            val iv_renew = holder.getView<ImageView>(R.id.iv_renew)
            val tvTipNum = holder.getView<TextView>(R.id.tv_tip_num)
            tv_title.text = item.name
            // Both branches set visibility explicitly because the view holder is reused. For
            // example, a renewCount of 1 shows the marker on str_task_11, a renewCount of 0 or 2
            // hides it, and every other tile always hides it.
            if (StringUtils.getString(R.string.str_task_11) == item.name) {
                if (renewCount == 1) {
                    iv_renew.visibility = View.VISIBLE
                }else{
                    iv_renew.visibility = View.GONE
                }
            } else {
                iv_renew.visibility = View.GONE
            }

            if (workBenchBean != null) {
                if (StringUtils.getString(R.string.str_order_action_todo) == item.name|| "补卡审批" == item.name || StringUtils.getString(R.string.str_task_9) == item.name){
                    if (StringUtils.getString(R.string.str_order_action_todo) == item.name){
                        if (workBenchBean?.toDoQuantity!! > 0){
                            tvTipNum.visibility = View.VISIBLE
                        }else{
                            tvTipNum.visibility = View.GONE
                            Glide.with(context).load(item.drawableId).into(iv_img)
                            return
                        }
                    }else if ("补卡审批" == item.name){
                        if (workBenchBean?.supplementaryCardCount!! > 0){
                            tvTipNum.visibility = View.VISIBLE
                        }else{
                            tvTipNum.visibility = View.GONE
                            Glide.with(context).load(item.drawableId).into(iv_img)
                            return
                        }
                    }else{
                        if (workBenchBean?.teacherManagementCount!! > 0){
                            tvTipNum.visibility = View.VISIBLE
                        }else{
                            tvTipNum.visibility = View.GONE
                            Glide.with(context).load(item.drawableId).into(iv_img)
                            return
                        }
                    }
                }else{
                    // Tiles without a badge hide the text, so a badge left on a recycled view by
                    // another tile does not stay visible.
                    tvTipNum.visibility = View.GONE
                    Glide.with(context).load(item.drawableId).into(iv_img)
                    return
                }
                tvTipNum.visibility = View.VISIBLE
                // Reached only for one of the three badge names with a positive count, so exactly
                // one branch matches and writes its count.
                when (item.name) {
                    StringUtils.getString(R.string.str_order_action_todo) -> {
                        tvTipNum.text = workBenchBean?.toDoQuantity!!.toString()
                    }
                    "补卡审批" -> {
                        tvTipNum.text = workBenchBean?.supplementaryCardCount!!.toString()
                    }
                    StringUtils.getString(R.string.str_task_9) -> {
                        tvTipNum.text = workBenchBean?.teacherManagementCount!!.toString()
                    }
                }
            }else{
                // With no count data every badge is hidden, while the renew marker above still
                // follows renewCount.
                tvTipNum.visibility = View.GONE
            }
            Glide.with(context).load(item.drawableId).into(iv_img)
        }
    }

    /**
     * 更新全部数据
     */
    fun refreshAll() {
        // Rebuilds the sections from the current teacher and mIsDisplayTempClass. setList replaces
        // the data and rebinds, which also passes the latest renewCount and workbenchNumBean into
        // new child adapters.
        setList(getFunctionData())
    }
}
