/*
 * Drives a teacher's home task page: a date header, a list of home entries built from one combined
 * server result, and a reminder banner for supervision and to-do items. initEventAndData sets up
 * the header, list, pull-to-refresh, click handlers and the sync-notice check. load() and each
 * refresh call getData, which stores the to-do counts in paramsToDoTemp before getSupervision
 * reads them to fill the badge and banner texts. The banner click handlers share result, beanTemp
 * and the visibility of tvNext and fl to decide which tip is shown next and whether the banner
 * closes.
 */
package com.garlanix.tg.teacher.main.fragment

import android.app.AlertDialog
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garlanix.tg.teacher.R
import com.garlanix.tg.teacher.UserLoginManager
import com.garlanix.tg.teacher.common.permissions.PermissionComponent
import com.garlanix.tg.teacher.components.CustomerHelper
import com.garlanix.tg.teacher.http.RequestErrorFactory
import com.garlanix.tg.teacher.main.adapter.HomeAdapter
import com.garlanix.tg.teacher.main.bean.HomeCombine
import com.garlanix.tg.teacher.main.bean.HomeSupervisionTipBean
import com.garlanix.tg.teacher.main.bean.HomeToDoBean
import com.garlanix.tg.teacher.main.viewmodel.HomeVM
import com.garlanix.tg.teacher.notice.WorkbeanchBean
import com.garlanix.tg.teacher.ui.attendance.util.AttendanceUtil
import com.garlanix.tg.teacher.ui.pay.utils.JumpUtil
import com.garlanix.tg.teacher.ui.temporaryClasses.activity.CreateClassesStep1Act
import com.garlanix.tg.teacher.ui.temporaryClasses.activity.SynchronizationResultsActivity
import com.garlanix.tg.teacher.ui.temporaryClasses.widget.SelectTempSchoolDialog
import com.garlanix.tg.teacher.ui.todayQuality.activity.ScanCodeActivity
import com.garlanix.tg.teacher.upload.DataString
import com.garlanix.tg.teacher.utils.ListUtils
import com.garlanix.tg.teacher.utils.PreferencesUtils
import com.garlanix.tg.teacher.utils.RouteParseUtils
import com.garlanix.tg.teacher.utils.ToastUtil
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import java.text.SimpleDateFormat

import org.greenrobot.eventbus.EventBus

/**
 * Each view property below is lazy, so it reads the inflated bindings only on first access and
 * must not be touched before the layout exists.
 */
class TaskFragment : BaseTaskFragment<HomeVM>() {
    /**
     * To-do counts from the last successful getData; every tip text and the badge read
     * supervisionAgencyCount or tipScount from it and fall back to 0 when it is null.
     */
    var paramsToDoTemp: HomeToDoBean? = null
    /**
     * Tip currently in the banner; the close and "go into" handlers mark its messageId as read and
     * use its typeTemp to pick the route.
     */
    var beanTemp: HomeSupervisionTipBean? = null
    /**
     * Set by getData to 1 when the teacher's roleType is 3, otherwise 2; it starts at 2 before the
     * first load.
     */
    var agencyTemp: Int? = 2
    /**
     * Tip list last passed to getSupervision; the banner handlers only ever read entries 0 and 1
     * from it.
     */
    var result: List<HomeSupervisionTipBean>? = null
    val tvTime: TextView by lazy { headerBinding.tvTime }
    val refreshLayout: SmartRefreshLayout by lazy { bindingView.refreshLayout }
    val rvTodayCourse: RecyclerView by lazy { headerBinding.rvTodayCourse }

    val rl_punch_card: RelativeLayout by lazy { headerBinding.rlPunchCard }

    val ll_supervision: LinearLayout by lazy { headerBinding.llSupervision }

    val tv_cur_todo_num: TextView by lazy { headerBinding.tvCurTodoNum }

    val tv_tip: TextView by lazy { bindingView.tvTip }

    val tv_content: TextView by lazy { bindingView.tvContent }


    val ll_home_tip: LinearLayout by lazy { bindingView.llHomeTip }

    val linearLayoutManager = LinearLayoutManager(context)
    /**
     * Backing list handed to the adapter; getData clears and refills it in place, then calls
     * notifyDataSetChanged, so the adapter keeps the same list instance.
     */
    private val mList = mutableListOf<HomeCombine>()
    /**
     * Built on first use; a tap on an item's ll_add child starts the temporary-class flow in
     * addTempClasses.
     */
    val mAdapter: HomeAdapter by lazy {
        val v = HomeAdapter(mList,this)
        v.addChildClickViewIds(R.id.ll_add)
        v.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.ll_add) {
                addTempClasses()
            }
        }
        return@lazy v
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_task
    }

    override fun isCanLoadX(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 根据偏好设置切换页面灰度显示
        val paint = Paint()
        val cm = ColorMatrix()
        // A stored value of "1" gives saturation 0 (grayscale) and any other value gives 1 (normal
        // colour); the paint goes on the activity's decor view layer, so the whole window is
        // filtered, not just this fragment.
        if (PreferencesUtils(context, "changeColor").getValueString("color").equals("1")) {
            cm.setSaturation(0f)
        } else {
            cm.setSaturation(1f)
        }
        paint.colorFilter = ColorMatrixColorFilter(cm)
        activity?.window?.decorView?.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun initEventAndData() {
        super.initEventAndData()
        // Text is month, "月", day, "日", then the week text in brackets, which is the layout
        // setDataFormart expects when it locates its spans.
        tvTime.text = setDataFormart(SimpleDateFormat("M月d日").format(System.currentTimeMillis()) + " (" + DataString.getWeek() + ")")
        rvTodayCourse.layoutManager = linearLayoutManager
        rvTodayCourse.adapter = mAdapter

        // The refresh indicator is finished right away, before the request in getData returns;
        // load-more is off because the page has no paging.
        refreshLayout.setOnRefreshListener {
            getData()
            refreshLayout.finishRefresh(true)
        }
        refreshLayout.setEnableLoadMore(false)

        onViewClicked()
        getNotifyTeacher()
    }

    /**
     * Sizes the date by character index: for "3月15日 (x)", 月 is at 1 and 日 at 4, so [0,1) and [2,4)
     * get size 100, [5,end) gets size 35 in color_666, and the 月 and 日 characters keep the default
     * size. It also sets the asset font on tvTime as a side effect.
     */
    private fun setDataFormart(dateString: String): SpannableString {
        val s = SpannableString(dateString)
        s.setSpan(AbsoluteSizeSpan(100), 0, dateString.indexOf("月"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        s.setSpan(AbsoluteSizeSpan(100), dateString.indexOf("月") + 1, dateString.indexOf("日"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        s.setSpan(AbsoluteSizeSpan(35), dateString.indexOf("日") + 1, s.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        s.setSpan(activity?.resources?.let { ForegroundColorSpan(it.getColor(R.color.color_666)) }, dateString.indexOf("日") + 1, s.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val aBeeZeeTypeFace: Typeface = Typeface.createFromAsset(activity?.assets, "fonts/order_lisy.ttf")
        tvTime.setTypeface(aBeeZeeTypeFace, Typeface.NORMAL)

        return s
    }

    /**
     * desc:同步数据
     */
    private fun synchronousDataDialog(teacherName: String, name: String, id: String) {
        val dialogView = View.inflate(context, R.layout.synchronous_data_dialog, null)
        val tv_greet_message: TextView = dialogView.findViewById(R.id.tv_greet_message)
        val tv_content: TextView = dialogView.findViewById(R.id.tv_content)
        val tv_confirm: TextView = dialogView.findViewById(R.id.tv_confirm)
        val img_delete: ImageView = dialogView.findViewById(R.id.img_delete)
        tv_greet_message!!.text = "${teacherName}老师工作辛苦了！"
        // The school name is put in a font tag so Html.fromHtml shows it in blue inside the fixed
        // message.
        tv_content.text = Html.fromHtml("本学期<font color='#007EFF'>$name</font>的临时班已全部更改为正式班，学生及教师的临时考勤记录也一并同步至正式班中了，如您对同步的结果存在疑问，可与平台客服联系。")
        val mDialog = AlertDialog.Builder(context, R.style.TransparentDialog).create()
        // Zero spacing lets the custom layout fill the transparent dialog style with no frame
        // padding.
        mDialog.setView(dialogView, 0, 0, 0, 0)
        tv_confirm.setOnClickListener {
            activity?.startActivity(SynchronizationResultsActivity.getIntent(context,id))
            mDialog.dismiss()
        }
        img_delete!!.setOnClickListener {
            mDialog.dismiss()
        }
        mDialog.show()
    }

    /**
     * Fetches the temporary-school list behind a loading dialog: an empty list does nothing, a
     * single school goes straight to step 1 with request code 101, and more than one opens a
     * picker whose callback gives the chosen index.
     */
    fun addTempClasses() {
        showLoadingDialog("")
        viewModel.getTempSchoolList().observe(this) { req ->
            dismissLoadingDialog()
            if (req.isSuccess) {
                val result = req.result
                if (!ListUtils.isEmpty(result)) {
                    if (result!!.size == 1) {
                        val bean = result[0]
                        startActivityForResult(CreateClassesStep1Act.getIntent(requireContext(), bean.schoolId), 101)
                    } else {
                        val selectTempSchoolDialog = SelectTempSchoolDialog(requireContext(), result)
                        selectTempSchoolDialog.iClickConfirmListener = {
                            val bean = result[it]
                            startActivityForResult(CreateClassesStep1Act.getIntent(requireContext(), bean.schoolId), 101)
                        }
                        selectTempSchoolDialog.show()
                    }
                }
            } else {
                ToastUtil.showLongToast(req.e?.message)
            }
        }
    }

    /**
     * Wires every click handler once; the banner handlers rely on the state that getSupervision
     * and dealSupervisionTip leave in result, beanTemp, tvNext and fl.
     */
    fun onViewClicked() {
        bindingView.tvFankui.setOnClickListener {
            CustomerHelper.login(requireActivity())
        }

        headerBinding.llMessageNow.setOnClickListener {
            context?.let {
                JumpUtil.jumpFlutter(it, "/supervisorToDoList");
            }
        }

        headerBinding.rlPunchCard.setOnClickListener {
            AttendanceUtil.startAttendanceAct(requireContext())
        }
        headerBinding.rlPunchCard2.setOnClickListener {
            AttendanceUtil.startAttendanceAct(requireContext())
        }
        // Close button: marks the shown tip read and hides the banner without moving to any other
        // tip.
        bindingView.fl.setOnClickListener {
            beanTemp?.let {
                viewModel.getReadToDoTip(it.messageId)
            }
            bindingView.llHomeTip.visibility = View.GONE

        }
        // Marks the shown tip read and opens the list for its type; the banner stays open only
        // when tvNext is visible, which means a second tip is still waiting.
        bindingView.tvGointo.setOnClickListener {
            beanTemp?.let {

                viewModel.getReadToDoTip(it.messageId)

                when (beanTemp!!.typeTemp) {
                    1 -> {
                        JumpUtil.jumpFlutter(requireContext(), "/supervisorToDoList");
                        // This check reads tvNext before the block below sets it to GONE, so the
                        // order of the two blocks matters.
                        if (bindingView.tvNext.visibility == View.GONE) {
                            bindingView.llHomeTip.visibility = View.GONE
                        } else {
                            bindingView.llHomeTip.visibility = View.VISIBLE
                        }
                    }
                    2 -> {
                        JumpUtil.jumpFlutter(requireContext(), "/todoList");
                        if (bindingView.tvNext.visibility == View.GONE) {
                            bindingView.llHomeTip.visibility = View.GONE
                        } else {
                            bindingView.llHomeTip.visibility = View.VISIBLE
                        }
                    }
                    else -> {
                    }
                }


            }
            // With two tips where the second is to be shown, the banner switches to the second tip
            // and swaps the next button for the close button. Example: size 2, it[1].typeTemp 2,
            // tipScount 5 gives the to-do title with a count of 5.
            result?.let {
                if (it.size >= 2) {
                    if (it[1].showTemp == 1) {
                        beanTemp = it[1]
                        when (it[1].typeTemp) {
                            1 -> tv_tip.text = "督办事项提醒"
                            2 -> tv_tip.text = "待办处理提醒"
                        }
                        val str = when (it[1].typeTemp) {
                            1 -> {
                                val ss = paramsToDoTemp?.supervisionAgencyCount ?: 0
                                "您负责的学校中有<font color='#FA6400'>${it[1].schoolIdCount}个</font>学校共<font color='#FA6400'>$ss" + "条</font>待办未完成，为避免影响工资核算，请及时督促老师处理"
                            }
                            2 -> {
                                val ss = paramsToDoTemp?.tipScount ?: 0
                                "您有<font color='#FA6400'>${ss}条</font>待办未处理，为避免影响工资核算，请及时处理"
                            }
                            else -> {
                                ""
                            }
                        }
                        tv_content.text = Html.fromHtml(str)
                        bindingView.tvNext.visibility = View.GONE
                        bindingView.fl.visibility = View.VISIBLE
                    }
                }
            }

            // With zero or one tip there is nothing left to show after entering, so the banner is
            // hidden.
            result?.let {
                if (it.size <= 1) {
                    bindingView.llHomeTip.visibility = View.GONE
                }
            }


        }
        // Moves from the first tip to the second: marks entry 0 read, makes entry 1 the current
        // tip and fills title and text from it, then shows the close button instead of next.
        bindingView.tvNext.setOnClickListener {
            result?.let {
                if (it.size >= 2) {
                    beanTemp = it[1]
                    viewModel.getReadToDoTip(it[0].messageId)
                    when (it[1].typeTemp) {
                        1 -> tv_tip.text = "督办事项提醒"
                        2 -> tv_tip.text = "待办处理提醒"
                    }
                    val str = when (it[1].typeTemp) {
                        1 -> {
                            val ss = paramsToDoTemp?.supervisionAgencyCount ?: 0
                            "您负责的学校中有<font color='#FA6400'>${it[1].schoolIdCount}个</font>学校共<font color='#FA6400'>$ss" + "条</font>待办未完成，为避免影响工资核算，请及时督促老师处理"
                        }
                        2 -> {
                            val ss = paramsToDoTemp?.tipScount ?: 0
                            "您有<font color='#FA6400'>${ss}条</font>待办未处理，为避免影响工资核算，请及时处理"
                        }
                        else -> {
                            ""
                        }
                    }
                    tv_content.text = Html.fromHtml(str)
                    bindingView.tvNext.visibility = View.GONE
                    bindingView.fl.visibility = View.VISIBLE
                }
            }

        }

        headerBinding.ivQrCode.setOnClickListener {
            // The scanner opens only if the camera permission callback reports success; otherwise
            // a toast asks for the permission.
            PermissionComponent.getCameraPermisstion(requireContext()) { isSuccess, grantedList, deniedForeverList, deniedList ->
                if (isSuccess) {
                    ScanCodeActivity.startIntent(requireContext())
                } else {
                    ToastUtil.showLongToast("请允许摄像头权限后再使用")
                }
            }
        }

    }


    override fun load() {
        getData()
    }

    /**
     * Role type 3 swaps the punch-card row for the supervision panel and sets agencyTemp to 1; any
     * other role, or no teacher data, shows punch card and sets 2.
     */
    fun getData() {
        val teacherListBean = UserLoginManager.getInstance().teacherListBean
        if (teacherListBean != null && teacherListBean.roleType == 3) {
            rl_punch_card.visibility = View.GONE
            ll_supervision.visibility = View.VISIBLE
            agencyTemp = 1
        } else {
            rl_punch_card.visibility = View.VISIBLE
            ll_supervision.visibility = View.GONE
            agencyTemp = 2
        }

        showLoadingDialog("")
        viewModel.getData().observe(this) {
            dismissLoadingDialog()
            if (it.isSuccess) {
                // mList ends with at most one entry: a copy of the whole result tagged itemType 1,
                // added only when paramsHomeBean exists. paramsToDoTemp is stored before
                // getSupervision so its badge and texts use these counts.
                it.result?.let { item ->
                    onLoadingComplete()
                    mList.clear()
                    if (item.paramsHomeBean != null) {
                        val parReport = item.copy()
                        parReport.itemType = 1
                        mList.add(parReport)
                    }
                    mTodoListApply = item.paramsHomeBean?.todoList
                    val todo = item.paramsToDo
                    paramsToDoTemp = todo
                    dealToDo(todo)
                    it.result!!.paramsTempClass?.let { isDisplay ->
                        mAdapter.setMIsDisplayTempClass(isDisplay)
                    }
                    it.result!!.paramsSupervisionTip?.let { data ->
                        getSupervision(data)
                    }
                }
                // Runs on every successful load, even when result is null, so the weekly or
                // monthly popup can show again after each refresh.
                getPopupsGet()
                mAdapter.notifyDataSetChanged()


            } else {
                onLoadingFailure(RequestErrorFactory.createRequestError(it.e))
            }
        }

        // Independent of the home data request; the workbench total is broadcast through EventBus
        // as a WorkbeanchBean, and failures are ignored.
        viewModel.getWorkbenchNum().observe(this) { it ->
            if (it.isSuccess) {
                it.result?.let { item ->
                    EventBus.getDefault().post(WorkbeanchBean(item.totalCount))
                }
            }

        }

    }

    /**
     * desc:教师工作辛苦了接口
     */
    fun getNotifyTeacher() {
        // The sync dialog appears only when notifyFlag is 0, and it needs teacherName, schoolName
        // and id to be non-null.
        viewModel.getNotifyTeacher().observe(this) { bean ->
            if (bean.isSuccess) {
                val result = bean.result
                if (result != null) {
                    if (result.notifyFlag == 0) {
                        synchronousDataDialog(result.teacherName!!, result.schoolName!!, result.id!!)
                    }
                }
            } else {
                ToastUtil.showLongToast(bean.e?.message)
            }
        }
    }

    /**
     *desc:周报/月报弹窗
     */
    fun getPopupsGet() {
        // A type of 0 means no popup. For any other type, "see now" routes through openUrl and
        // closes the dialog, even if no intent comes back, while a null or empty URL shows a toast
        // and leaves the dialog open.
        viewModel.getPopupsGet().observe(this) { it ->
            if (it.isSuccess) {
                val bean = it.result
                if (bean != null) {
                    if (bean.type != 0) {
                        val dialogView = View.inflate(context, R.layout.home_week_or_mouth_dialog, null)
                        val tv_type: TextView = dialogView.findViewById(R.id.tv_type)
                        val tv_name: TextView = dialogView.findViewById(R.id.tv_name)
                        val tv_to_see_now: TextView = dialogView.findViewById(R.id.tv_to_see_now)
                        val img_delete: ImageView = dialogView.findViewById(R.id.img_delete)
                        val mDialog = AlertDialog.Builder(context, R.style.TransparentDialog).create()
                        mDialog.setView(dialogView, 0, 0, 0, 0)
                        tv_name!!.text = bean.reportUserName + "老师工作辛苦了！"
                        tv_type.text = bean.title
                        tv_to_see_now.setOnClickListener {
                            if (bean.openUrl != null && bean.openUrl != "") {
                                val intent = RouteParseUtils.getTargetIntent(context, bean.openUrl)
                                intent?.let { it1 -> startActivity(it1) }
                                mDialog.dismiss()
                            } else {
                                Toast.makeText(context, "链接为空", Toast.LENGTH_SHORT).show()
                            }
                        }
                        img_delete!!.setOnClickListener {
                            mDialog.dismiss()
                        }
                        mDialog.show()
                    }
                }
            } else {
                ToastUtil.showLongToast(it.e?.message)
            }
        }
    }


    /**
     * desc:督办事项提醒
     */
    fun getSupervision(resultTemp: List<HomeSupervisionTipBean>) {
        // Badge first: the loop stops at the first typeTemp 1 entry and hides the badge for each
        // earlier entry. The block after it then sets the badge again from supervisionAgencyCount
        // alone: 0 hides it, 42 shows "42" on the round background, and 150 shows "99+" on the
        // rectangular one with 10px side padding.
        result = resultTemp


        for (i in 0..result!!.lastIndex) {
            if (result!![i].typeTemp == 1) {
                val ss = paramsToDoTemp?.supervisionAgencyCount ?: 0
                if (ss > 99) {
                    tv_cur_todo_num.text = "99+"
                    tv_cur_todo_num.background = resources.getDrawable(R.drawable.bg_red_rect_wirte_border)
                    tv_cur_todo_num.setPadding(10, 0, 10, 0)
                } else {
                    tv_cur_todo_num.text = "$ss"
                    tv_cur_todo_num.background = resources.getDrawable(R.drawable.bg_red_write_border)
                    tv_cur_todo_num.setPadding(0, 0, 0, 0)
                    if (ss <= 0) {
                        tv_cur_todo_num.visibility = View.GONE
                    }
                }
                break
            } else {
                tv_cur_todo_num.visibility = View.GONE
            }
        }
        val ss = paramsToDoTemp?.supervisionAgencyCount ?: 0
        tv_cur_todo_num.visibility = View.VISIBLE
        if (ss <= 0) {
            tv_cur_todo_num.visibility = View.GONE
        } else if (ss > 99) {
            headerBinding.tvCurTodoNum.text = "99+"
            headerBinding.tvCurTodoNum.background = resources.getDrawable(R.drawable.bg_red_rect_wirte_border)
            headerBinding.tvCurTodoNum.setPadding(10, 0, 10, 0)
        } else {
            headerBinding.tvCurTodoNum.text = "$ss"
            headerBinding.tvCurTodoNum.background = resources.getDrawable(R.drawable.bg_red_write_border)
            headerBinding.tvCurTodoNum.setPadding(0, 0, 0, 0)
        }

        // The banner starts hidden and the first entry with showTemp 1 is shown. An empty list
        // runs no loop pass, so the banner stays hidden.
        bindingView.llHomeTip.visibility = View.GONE
        for (i in 0..result!!.lastIndex) {
            if (result != null && !result!!.isEmpty()) {
                if (result!![i].showTemp == 1) {
                    dealSupervisionTip(result!!.get(i))
                    break
                }
            }
        }



        // Two visible tips show the next button instead of close. One tip, or two where not both
        // show, gets the close button. Other sizes leave both views unchanged.
        when (result!!.size) {
            2 -> {
                if (result!![0].showTemp == 1 && result!![1].showTemp == 1) {
                    bindingView.tvNext.text = "下一条"
                    bindingView.fl.visibility = View.GONE
                    bindingView.tvNext.visibility = View.VISIBLE
                } else {
                    bindingView.tvNext.visibility = View.GONE
                    bindingView.fl.visibility = View.VISIBLE
                }

            }
            1 -> {
                bindingView.tvNext.visibility = View.GONE
                bindingView.fl.visibility = View.VISIBLE
            }
        }

    }

    /**
     * Stores the bean as current even when showTemp is not 1 and the banner is hidden. A typeTemp
     * other than 1 or 2 keeps the old title and sets empty content.
     */
    fun dealSupervisionTip(bean: HomeSupervisionTipBean?) {
        if (bean != null) {
            beanTemp = bean
            if (bean.showTemp == 1) {
                when (bean.typeTemp) {
                    1 -> {
                        tv_tip.text = "督办事项提醒"
                    }
                    2 -> {
                        tv_tip.text = "待办处理提醒"
                    }
                }
                val str = when (bean.typeTemp) {
                    1 -> {
                        // The supervision text combines the bean's own schoolIdCount with the
                        // global supervisionAgencyCount from the last load.
                        val ss = paramsToDoTemp?.supervisionAgencyCount ?: 0
                        "您负责的学校中有<font color='#FA6400'>${bean.schoolIdCount}个</font>学校共<font color='#FA6400'>$ss" + "条</font>待办未完成，为避免影响工资核算，请及时督促老师处理"
                    }
                    2 -> {
                        val ss = paramsToDoTemp?.tipScount ?: 0
                        "您有<font color='#FA6400'>${ss}条</font>待办未处理，为避免影响工资核算，请及时处理"
                    }
                    else -> {
                        ""
                    }
                }


                tv_content.text = Html.fromHtml(str)
                bindingView.llHomeTip.visibility = View.VISIBLE
            } else {
                bindingView.llHomeTip.visibility = View.GONE
            }
        }
    }
}
