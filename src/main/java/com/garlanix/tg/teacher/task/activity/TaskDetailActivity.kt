/*
 * Shows one task's details, loaded by id through the presenter, and lets the user either fill in
 * and submit a form or jump to a related screen. initEventAndData reads the id from the intent,
 * wires the click listeners and requests the detail. getTaskDetailFinish stores the bean, attaches
 * an adapter chosen by contentType, and fills the shared header views and the submit button. When
 * contentType is 1, form items live in mListProject, are checked by isCanSubmit and are packed
 * into a TaskSubmitBean by submit; otherwise the button opens the bean's jumpUrl and sets
 * canRefresh so that onResume reloads the detail.
 */
package com.garlanix.tg.teacher.task.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.StringUtils
import com.lanlara.PickerManager
import com.garlanix.tg.teacher.R
import com.garlanix.tg.teacher.Workbench.bean.UploadPhotoBean
import com.garlanix.tg.teacher.http.RequestError
import com.garlanix.tg.teacher.task.adapter.RelativeFunctionAdapter
import com.garlanix.tg.teacher.task.adapter.TaskProjectAdapter
import com.garlanix.tg.teacher.task.bean.AssignmentElementModel
import com.garlanix.tg.teacher.task.bean.TaskDetailBean
import com.garlanix.tg.teacher.task.bean.TaskSubmitBean
import com.garlanix.tg.teacher.task.bean.TaskSubmitSubBean
import com.garlanix.tg.teacher.task.bean.TaskSumbitSmallestBean
import com.garlanix.tg.teacher.task.contract.TaskDetailContract
import com.garlanix.tg.teacher.task.dialog.PhoneDialog
import com.garlanix.tg.teacher.task.dialog.TaskHintDialog
import com.garlanix.tg.teacher.task.presenter.TaskDetailPresenter
import com.garlanix.tg.teacher.task.utils.ReadFileX5Util
import com.garlanix.tg.teacher.upload.DataString
import com.garlanix.tg.teacher.utils.ListUtils
import com.garlanix.tg.teacher.utils.RouteParseUtils
import com.garlanix.tg.teacher.utils.ToastUtil
import com.garlanix.tg.teacher.utils.setRoundRectBg

/**
 * Extends BasePhotoUploadActivity, from which it inherits mPresenter, mListUploadPhoto and
 * showUploadDialog, all used by submit.
 */
@Deprecated("点击详情前往H5任务详情")
class TaskDetailActivity : BasePhotoUploadActivity<TaskDetailPresenter>(), TaskDetailContract.View {

    /**
     * Set by toFinish only when a target screen is actually started, and consumed once in
     * onResume, so the detail reloads after returning from that screen and not on every resume.
     */
    private var canRefresh: Boolean = false
    /**
     * Hides the soft keyboard on any scroll state change. initRecyclerview2 attaches it only for
     * the form list, where item rows may take text input.
     */
    private val mKeyboardScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (KeyboardUtils.isSoftInputVisible(this@TaskDetailActivity)) {
                KeyboardUtils.hideSoftInput(this@TaskDetailActivity)
            }
        }
    }
    private val mToolbar: Toolbar by lazy { findViewById(R.id.toolbar) }
    /**
     * Inflated without a parent. Both adapters add these same two instances as header and footer,
     * so whichever adapter is attached shows the texts filled in getTaskDetailFinish.
     */
    private val layoutTop: View by lazy { layoutInflater.inflate(R.layout.layout_task_tetail_top, null, false) }
    private val layoutBottom: View by lazy { layoutInflater.inflate(R.layout.layout_task_tetail_bottom, null, false) }

    private val tvStatus: TextView by lazy { layoutTop.findViewById<TextView>(R.id.tv_status) }
    private val tvTaskName: TextView by lazy { layoutTop.findViewById<TextView>(R.id.tv_task_name) }
    private val tvTeacherName: TextView by lazy { layoutTop.findViewById<TextView>(R.id.tv_teacher_name) }
    private val ivPhone: ImageView by lazy { layoutTop.findViewById<ImageView>(R.id.iv_phone) }
    private val tvDeadLine: TextView by lazy { layoutTop.findViewById<TextView>(R.id.tv_deadline) }
    private val tvTaskFile: TextView by lazy { layoutTop.findViewById<TextView>(R.id.tv_task_file) }
    private val tvTaskDesc: TextView by lazy { layoutTop.findViewById<TextView>(R.id.tv_task_desc) }
    private val tvReduction: TextView by lazy { layoutTop.findViewById<TextView>(R.id.tv_reduction) }
    private val recyclerViewProject: RecyclerView by lazy { findViewById<RecyclerView>(R.id.recyclerView_finish_project) }
    /**
     * The first access applies the blue rounded background. getTaskDetailFinish later repaints it
     * blue or gray depending on editable().
     */
    private val tvSubmit: TextView by lazy {
        findViewById<TextView>(R.id.tv_submit).also {
            it.setRoundRectBg(ColorUtils.getColor(R.color.color_007eff), 24)
        }
    }

    /**
     * Stays -1 when the intent carries no TASK_ID extra, and is passed to the presenter unchanged.
     */
    var mTaskId: Long = -1
    var mTaskDetailBean: TaskDetailBean? = null

    /**
     * Wraps mListProject itself, so getTaskDetailFinish refills that list in place and must call
     * notifyDataSetChanged afterwards.
     */
    val mAdapterProject by lazy {
        TaskProjectAdapter(mListProject).also {
            it.addHeaderView(layoutTop)
            it.addFooterView(layoutBottom)
        }
    }
    val mListProject = arrayListOf<AssignmentElementModel>()
    /**
     * Holds at most one element, the detail bean itself, and only when its related function type
     * is one of the five types listed in getTaskDetailFinish.
     */
    val mListRelativeFun = arrayListOf<TaskDetailBean>()
    val mAdapterRelativeFunction by lazy {
        RelativeFunctionAdapter(mListRelativeFun).also {
            it.addHeaderView(layoutTop)
            it.addFooterView(layoutBottom)
        }
    }


    /**
     * Does nothing when no detail is loaded or when RouteParseUtils returns no intent for jumpUrl.
     */
    private fun toFinish() {
        mTaskDetailBean?.let {
            var intent = RouteParseUtils.getTargetIntent(this, it.jumpUrl)
            if (intent != null) {
                canRefresh = true
                startActivity(intent)
            }
        }
    }

    /**
     * When the permission is missing, checkReadPermission starts a request and returns false;
     * onRequestPermissionsResult then calls this again once it is granted. For status descriptions
     * 4 and 5 the dialog lists the finished contacts, for any other status the executor contacts.
     */
    fun call() {
        if (checkReadPermission(Manifest.permission.CALL_PHONE, 101)) {
            mTaskDetailBean?.let {
                if (it.statusDesc() == StringUtils.getString(R.string.str_assignment_status_4) || it.statusDesc() == StringUtils.getString(R.string.str_assignment_status_5)) {
                    PhoneDialog(this, it.finishedLinkmanList).show()
                } else {
                    PhoneDialog(this, it.executorLinkmanList).show()
                }
            }
        }
    }

    /**
     * Returns true only if the permission is already held. A false result means a request was sent
     * and its answer arrives later in onRequestPermissionsResult with request_code.
     */
    fun checkReadPermission(string_permission: String, request_code: Int): Boolean {
        var flag = true
        //判断是否已有该权限，没有则申请
        if (ContextCompat.checkSelfPermission(this, string_permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(string_permission), request_code)
            flag = false
        }
        return flag
    }

    fun getTaskDetail() {
        mPresenter.getTaskDetail(mTaskId)
    }

    /**
     * A failed request only reports through onLoadingFailure. On success the adapter is attached
     * first via initRecyclerview2, then the header, status, deadline and button are filled from
     * the bean.
     */
    override fun getTaskDetailFinish(isSuccess: Boolean, taskDetailBean: TaskDetailBean?, requestError: RequestError?) {
        if (isSuccess) {
            onLoadingComplete()
            this.mTaskDetailBean = taskDetailBean
            initRecyclerview2()
            taskDetailBean?.let {
                if (it.owner == 0) {
                    tvSubmit.visibility = View.GONE
                } else {
                    tvSubmit.visibility = View.VISIBLE
                }
                // The template link shows only for a non-null, non-empty URL. INVISIBLE keeps the
                // view's space in the header layout.
                if (it.assignmentTemplateFileUrl != null && it.assignmentTemplateFileUrl != "") {
                    tvTaskFile.visibility = View.VISIBLE
                } else {
                    tvTaskFile.visibility = View.INVISIBLE
                }
                tvStatus.text = it.statusDesc()
                // Each of five status descriptions is compared with its string resource and given
                // its own text and badge colors. A description matching none of them keeps the
                // colors the view already had, including those from an earlier load.
                if (it.statusDesc() == StringUtils.getString(R.string.str_assignment_status_5)) {
                    tvStatus.setTextColor(Color.parseColor("#0DC100"))
                    tvStatus.setRoundRectBg(Color.parseColor("#F3FFF4"), 4)
                }
                if (it.statusDesc() == StringUtils.getString(R.string.str_assignment_status_3)) {
                    tvStatus.setTextColor(Color.parseColor("#FFF2F2"))
                    tvStatus.setRoundRectBg(Color.parseColor("#FA2F2F"), 4)
                }
                if (it.statusDesc() == StringUtils.getString(R.string.str_assignment_status_1)) {
                    tvStatus.setTextColor(Color.parseColor("#FFA818"))
                    tvStatus.setRoundRectBg(Color.parseColor("#FFFAF0"), 4)
                }

                if (it.statusDesc() == StringUtils.getString(R.string.str_assignment_status_2)) {
                    tvStatus.setTextColor(Color.parseColor("#FF007EFF"))
                    tvStatus.setRoundRectBg(Color.parseColor("#EFF7FF"), 4)
                }

                if (it.statusDesc() == StringUtils.getString(R.string.str_assignment_status_4)) {
                    tvStatus.setTextColor(Color.parseColor("#0DC100"))
                    tvStatus.setRoundRectBg(Color.parseColor("#F3FFF4"), 4)
                }

                tvTaskName.text = it.nameAndClassName()
                Log.d("这个的名字是什么", it.teacherName+"haha")
                // The teacher line is written only when owner is 0, with a role suffix for
                // teacherRole 1, 2 or 3. Any other role leaves the previous text in place, and the
                // next line hides the view if that text is blank.
                if (it.owner == 0) {
                    when (it.teacherRole) {
                        1 -> {
                            tvTeacherName.text = it.teacherName + "·" + it.schoolName + "·老师"
                        }
                        2 -> {
                            tvTeacherName.text = it.teacherName + "·" + it.schoolName + "·助教"
                        }
                        3 -> {
                            tvTeacherName.text = it.teacherName + "·" + it.schoolName + "·督导"
                        }
                    }
                }
                tvTeacherName.visibility = if (StringUtils.isEmpty(tvTeacherName.text.toString().trim())) View.GONE else View.VISIBLE
                ivPhone.visibility = if (it.owner == 1) View.GONE else View.VISIBLE
                // For status descriptions 4 and 5 this shows who finished the task and when; for
                // any other status it shows the end time.
                if (it.statusDesc() == StringUtils.getString(R.string.str_assignment_status_4) ||
                        it.statusDesc() == StringUtils.getString(R.string.str_assignment_status_5)) {
                    tvDeadLine.text = it.finishedTeacherName + "于 " + DataString.getYearMonthDayMinuteSecond(it.finishTime) + " 完成"
                } else {
                    tvDeadLine.text = "截止时间: " + DataString.getYearMonthDayMinuteSecond(it.endTime)
                }
                tvReduction.visibility = if (it.deductedLogStatus == 1) View.VISIBLE else View.GONE
                // The text is set even when the view is hidden, so it is ready if a later load has
                // deductedLogStatus 1.
                tvReduction.text = getString(R.string.str_reduction, it.deductedPoint())

                tvTaskDesc.text = it.des
                tvSubmit.isEnabled = it.editable()
                // After this line the button is visible only when owner is 1. editable() decides
                // whether it is enabled and whether it is blue or gray.
                tvSubmit.visibility = if (it.owner == 1) View.VISIBLE else View.GONE
                if (it.editable()) {
                    tvSubmit.setRoundRectBg(ColorUtils.getColor(R.color.color_007eff), 24)
                } else {
                    tvSubmit.setRoundRectBg(ColorUtils.getColor(R.color.color_ddd), 24)
                }
                // Form mode keeps only items whose itemType is TYPE_TASK1 to TYPE_TASK6; for
                // example, five elements with one of another type give four rows. Clearing first
                // stops a reload after submit from duplicating rows. An empty result hides the
                // whole list, header and footer included.
                if (taskDetailBean.contentType == 1) {
                    mListProject.clear()
                    var listType = listOf(TaskProjectAdapter.TYPE_TASK1,
                            TaskProjectAdapter.TYPE_TASK2, TaskProjectAdapter.TYPE_TASK3,
                            TaskProjectAdapter.TYPE_TASK4, TaskProjectAdapter.TYPE_TASK5,
                            TaskProjectAdapter.TYPE_TASK6)
                    var listProject = it.assignmentElementModelList.filter { listType.contains(it.itemType) }
                    if (listProject.isEmpty()) {
                        recyclerViewProject.visibility = View.GONE
                    } else {
                        recyclerViewProject.visibility = View.VISIBLE
                        mListProject.addAll(listProject)
                    }
                    mAdapterProject.setTaskDetaiBean(it)
                    mAdapterProject.notifyDataSetChanged()
                    // The button label changes only when submitDesc is non-empty; otherwise the
                    // text from the layout or an earlier load remains.
                    if (!StringUtils.isEmpty(it.submitDesc())){
                        tvSubmit.text = it.submitDesc()
                    }
                } else {
                    // Type 14 gets a different label once the status description is 4 or 5; every
                    // other case uses the same "go finish" label.
                    var type = it.assignmentRelatedFunctionModel.attributeType
                    if (type == RelativeFunctionAdapter.TYPE_RELATIVE_FUNCTION_14) {
                        if (it.statusDesc() == StringUtils.getString(R.string.str_assignment_status_4) || it.statusDesc() == StringUtils.getString(R.string.str_assignment_status_5)) {
                            tvSubmit.text = "查看签到情况"

                        } else {
                            tvSubmit.text = "去完成"
                        }
                    } else {
                        tvSubmit.text = "去完成"
                    }

                    mListRelativeFun.clear()
                    // Types 11 to 15 show the bean as the single row. Any other type leaves the
                    // list empty, so only the header and footer are displayed.
                    if (listOf(RelativeFunctionAdapter.TYPE_RELATIVE_FUNCTION_11, RelativeFunctionAdapter.TYPE_RELATIVE_FUNCTION_12,
                                    RelativeFunctionAdapter.TYPE_RELATIVE_FUNCTION_13, RelativeFunctionAdapter.TYPE_RELATIVE_FUNCTION_14,
                                    RelativeFunctionAdapter.TYPE_RELATIVE_FUNCTION_15).contains(it.assignmentRelatedFunctionModel.attributeType)
                    ) {
                        mListRelativeFun.add(it)
                    }
                    mAdapterRelativeFunction.setTaskDetaiBean(it)
                    mAdapterRelativeFunction.notifyDataSetChanged()
                }
            }
        } else {
            onLoadingFailure(requestError)
        }
    }

    /**
     * PickerManager keeps selected files in a singleton, so clearing them here stops earlier picks
     * from reaching this form. The detail is requested last, after all listeners are attached.
     */
    override fun initEventAndData() {
        super.initEventAndData()
        KeyboardUtils.fixSoftInputLeaks(this)
        PickerManager.getInstance().selectedFiles.clear()
        this.setToolBar(mToolbar, "任务详情")
        mTaskId = intent.getLongExtra(TASK_ID, -1)
        tvTaskFile.setOnClickListener {
            mTaskDetailBean?.let {
                ReadFileX5Util.downloadUrl(this, it.assignmentTemplateFileUrl)
            }
        }
        // contentType 1 submits the filled form; any other value opens the related screen through
        // toFinish.
        tvSubmit.setOnClickListener {
            mTaskDetailBean?.let {
                if (it.contentType == 1) {
                    submit()
                } else {
                    toFinish()
                }
            }
        }
        ivPhone .setOnClickListener {
            call()
        }
        getTaskDetail()
    }

    /**
     * Runs on every successful load and replaces the layout manager and adapter. The scroll
     * listener is removed before it is added so that repeated loads never register it twice.
     */
    fun initRecyclerview2() {
        mTaskDetailBean?.let {
            if (it.contentType == 1) {
                var layoutManager = GridLayoutManager(this, 1)
                recyclerViewProject.layoutManager = layoutManager
                recyclerViewProject.adapter = mAdapterProject
                recyclerViewProject.removeOnScrollListener(mKeyboardScrollListener)
                recyclerViewProject.addOnScrollListener(mKeyboardScrollListener)
            } else {
                var layoutManager = GridLayoutManager(this, 1)
                recyclerViewProject.layoutManager = layoutManager
                recyclerViewProject.adapter = mAdapterRelativeFunction
            }
        }
    }

    /**
     * Walks mListProject in order and checks required items only. Text types need non-empty
     * customText, choice types at least one activated option, and photo types at least one image
     * entry. It stops at the first failure and shows one hint naming that item; for example, a
     * required empty text item followed by a required choice item with nothing chosen yields a
     * hint for the text item alone.
     */
    fun isCanSubmit(): Boolean {
        var isSubmit = true
        for (item in mListProject) {
            // only required items are checked
            if (item.viewRequiredFlag != 1) {
                continue
            }
            when(item.itemType) {
                TaskProjectAdapter.TYPE_TASK1, TaskProjectAdapter.TYPE_TASK6 -> {
                    if (StringUtils.isEmpty(item.customText)) {
                        isSubmit = false
                    }
                }
                TaskProjectAdapter.TYPE_TASK2 -> {
                    if (item.assignmentElementOptionModelList.filter { it.isActivited }.size <= 0) {
                        isSubmit = false
                    }
                }
                TaskProjectAdapter.TYPE_TASK3 -> {
                    if (item.assignmentElementOptionModelList.filter { it.isActivited }.size <= 0) {
                        isSubmit = false
                    }
                }
                TaskProjectAdapter.TYPE_TASK4 -> {
                    if (ListUtils.isEmpty(item.listUploadPhoto().filter { it.type == UploadPhotoBean.TYPE_IMAGE })) {
                        isSubmit = false
                    }
                }
                TaskProjectAdapter.TYPE_TASK5 -> {
                    if (ListUtils.isEmpty(item.listUploadPhoto().filter { it.type == UploadPhotoBean.TYPE_IMAGE })) {
                        isSubmit = false
                    }
                }
            }
            if (!isSubmit) {
                TaskHintDialog(this, item.attributeName).show()
                break
            }
        }
        return isSubmit
    }

    /**
     * Results are always forwarded to the project adapter, even in related-function mode, so that
     * pickers started from form rows can deliver their data.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        mAdapterProject.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // call() runs again only when the permission was actually granted.
        if (requestCode == 101) {//打电话权限
            // An empty grantResults array counts as a denial and only shows the toast.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                call()
            } else {
                ToastUtil.showToast("请允许拨号权限后再试")
            }
        }
    }


    /**
     * The flag is reset before reloading, so returning to this screen again without a new jump
     * does not refetch.
     */
    override fun onResume() {
        super.onResume()
        if (canRefresh) {
            canRefresh = false
            getTaskDetail()
        }
    }

    /**
     * Builds one TaskSubmitSubBean per item, keyed by item id. Text items carry customText, choice
     * items one entry per activated option id, and photo items one entry per image with its URL
     * and descriptions. If any image is not yet uploaded, the upload dialog opens and nothing is
     * sent; for example, three images with two uploaded show the dialog. With no images at all,
     * only the text and choice items are submitted.
     */
    override fun submit() {
        mTaskDetailBean?.let {
            if (!isCanSubmit()) return@let
            var listBean = arrayListOf<TaskSubmitSubBean>()

            mListProject.filter { it.itemType == TaskProjectAdapter.TYPE_TASK1 || it.itemType == TaskProjectAdapter.TYPE_TASK6 }
                    .forEach {
                        var listSmallBean = arrayListOf<TaskSumbitSmallestBean>()
                        listSmallBean.add(TaskSumbitSmallestBean(it.customText))
                        listBean.add(TaskSubmitSubBean(listSmallBean, it.id))
                    }
            mListProject.filter { it.itemType == TaskProjectAdapter.TYPE_TASK2 || it.itemType == TaskProjectAdapter.TYPE_TASK3 }
                    .forEach {
                        var listSmallBean = arrayListOf<TaskSumbitSmallestBean>()
                        it.assignmentElementOptionModelList.filter { it.isActivited }
                                .forEach {
                                    listSmallBean.add(TaskSumbitSmallestBean(it.id.toString()))
                                }
                        listBean.add(TaskSubmitSubBean(listSmallBean, it.id))
                    }

            var listPhoto = mListProject.filter { it.itemType == TaskProjectAdapter.TYPE_TASK4 || it.itemType == TaskProjectAdapter.TYPE_TASK5 }
            // The inherited list is rebuilt from scratch on each attempt, so it reflects only the
            // current image entries of the photo items.
            mListUploadPhoto.clear()
            for (project in listPhoto) {
                var mListUploadPhotoBean = project.listUploadPhoto().filter { it.type == UploadPhotoBean.TYPE_IMAGE }
                mListUploadPhoto.addAll(mListUploadPhotoBean)
            }
            var finishList = mListUploadPhoto.filter { it.isUpload==true }
            if (mListUploadPhoto.size>0){
                if (mListUploadPhoto.size==finishList.size){
                    for (photo in listPhoto) {
                        var listSmallBean = arrayListOf<TaskSumbitSmallestBean>()
                        var mListUploadPhotoBean = photo.listUploadPhoto().filter { it.type == UploadPhotoBean.TYPE_IMAGE  }
                        for (item in mListUploadPhotoBean) {
                            listSmallBean.add(TaskSumbitSmallestBean(item.upUrl, item.dataValueDes, item.otherDataValue))
                        }
                        listBean.add(TaskSubmitSubBean(listSmallBean, photo.id))
                    }
                    mPresenter.taskSumbit(TaskSubmitBean(listBean, it.id))
                }else{
                    showUploadDialog()
                }
            }else{
                mPresenter.taskSumbit(TaskSubmitBean(listBean, it.id))
            }
        }
    }

    /**
     * A successful submit reloads the detail so that the status and the button's editable state
     * reflect the new submission.
     */
    override fun taskSumbitFinish(isSuccess: Boolean, requestError: RequestError?) {
        if (isSuccess) {
            onLoadingComplete()
            ToastUtil.showLongToast("提交成功")
            getTaskDetail()
        }
    }

    override fun initPresenter(): TaskDetailPresenter {
        return TaskDetailPresenter()
    }

    override fun getLayout(): Int {
        return R.layout.activity_task_detail
    }

    override fun onLoadingSucceed(obj: Any?) {
    }

    /**
     * TASK_ID is the extra key written by both builders and read by initEventAndData; without it
     * the id stays -1.
     */
    companion object {
        val TASK_ID = "task_id"

        @JvmStatic
        fun getIntent(context: Context, task_id: Long): Intent {
            var intent = Intent(context, TaskDetailActivity::class.java)
            intent.putExtra(TASK_ID, task_id)
            return intent
        }

        @JvmStatic
        fun startActivity(context: Context, task_id: Long) {
            var intent = Intent(context, TaskDetailActivity::class.java)
            intent.putExtra(TASK_ID, task_id)
            context.startActivity(intent)
        }
    }
}
