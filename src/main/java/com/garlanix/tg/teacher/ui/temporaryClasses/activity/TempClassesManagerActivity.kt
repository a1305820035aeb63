/*
 * Shows the teacher's temporary classes one page at a time for one school, and lets each row be
 * deleted, edited, opened for attendance or used to manage its students. loadNext asks
 * TempClassesManagerVM for a page using mSchoolId and passes the course list to the base class's
 * paging. It then stores the school list and current school id from the response. Those two fields
 * drive the school switcher row and the create button. Picking a school sets mSchoolId and
 * refreshes. Creating opens the first create step with request code 101, and onActivityResult
 * refreshes when that returns OK.
 */
package com.garlanix.tg.teacher.ui.temporaryClasses.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.garlanix.tg.teacher.R
import com.garlanix.tg.teacher.base.activity.BaseBindingLoadMoretAct
import com.garlanix.tg.teacher.databinding.ActivityTempClassesManagerBinding
import com.garlanix.tg.teacher.http.RequestErrorFactory
import com.garlanix.tg.teacher.ui.temporaryClasses.adapter.ClassesManagerAdaper
import com.garlanix.tg.teacher.ui.temporaryClasses.bean.CourseMode
import com.garlanix.tg.teacher.ui.temporaryClasses.bean.TempSchoolBean
import com.garlanix.tg.teacher.ui.temporaryClasses.util.JumpFlutterUtil
import com.garlanix.tg.teacher.ui.temporaryClasses.viewmodel.TempClassesManagerVM
import com.garlanix.tg.teacher.ui.temporaryClasses.widget.DeleteTempClassesDialog
import com.garlanix.tg.teacher.ui.temporaryClasses.widget.EditTempClassesDialog
import com.garlanix.tg.teacher.ui.temporaryClasses.widget.IntoOutClassDialog
import com.garlanix.tg.teacher.ui.temporaryClasses.widget.SelectTempSchoolDialog
import com.garlanix.tg.teacher.utils.ListUtils
import com.garlanix.tg.teacher.utils.ToastUtil
import com.garlanix.tg.teacher.utils.setRoundRectBg

class TempClassesManagerActivity :
    BaseBindingLoadMoretAct<TempClassesManagerVM, ActivityTempClassesManagerBinding>() {
    //学校列表
    var mSchoolList: ArrayList<TempSchoolBean>? = null
    /**
     * Built lazily, on first access, so the header and listeners are set up once.
     */
    val mAdapter: ClassesManagerAdaper by lazy {
        val adapter = ClassesManagerAdaper()
        //添加head View
        val headView = layoutInflater.inflate(R.layout.include_create_classes_hint, null, false)
        adapter.addHeaderView(headView)
        adapter.addChildClickViewIds(
            R.id.tv_delete,
            R.id.tv_edit,
            R.id.tv_student_manage,
            R.id.tv_go_attendance
        )
        // Every row is cast to CourseMode, and each action below works on that row's id.
        adapter.setOnItemChildClickListener { _, view, position ->
            //临时班课
            val item = adapter.data[position] as CourseMode
            when (view.id) {
                R.id.tv_delete -> {//删除
                    DeleteTempClassesDialog(this@TempClassesManagerActivity).run {
                        // The delete request runs only after the dialog is confirmed. The loading
                        // dialog is closed on either outcome. Success reloads the list through
                        // onRefresh, and failure shows the error's message as a toast.
                        iClickConfirmListener = {
                            showLoadingDialog("")
                            viewModel.tempClassDelete(item.id).observe(this@TempClassesManagerActivity) {
                                dismissLoadingDialog()
                                if (it.isSuccess) {
                                    onRefresh()
                                } else {
                                    ToastUtil.showLongToast(it.e?.message)
                                }
                            }
                        }
                        show()
                    }
                }
                R.id.tv_edit -> {//编辑
                    EditTempClassesDialog(
                        this@TempClassesManagerActivity,
                        item
                    ).run {
                        // The dialog returns the new name and grade. Note that tempClassModify
                        // takes them in grade, then name order.
                        iClickConfirmListener = { className, gradeEnum ->
                            showLoadingDialog("")
                            viewModel.tempClassModify(item.id, gradeEnum, className)
                                .observe(this@TempClassesManagerActivity) {
                                    dismissLoadingDialog()
                                    if (it.isSuccess) {
                                        onRefresh()
                                    } else {
                                        ToastUtil.showLongToast(it.e?.message)
                                    }
                                }
                        }
                        show()
                    }
                }
                R.id.tv_go_attendance -> {//去考勤
                    JumpFlutterUtil.toTempClassesDetail(
                        this@TempClassesManagerActivity,
                        item.id
                    )
                }
                R.id.tv_student_manage -> {//学生管理
                    IntoOutClassDialog(this@TempClassesManagerActivity, item).show()
                }
            }
        }
        adapter
    }

    companion object {
        @JvmStatic
        fun startIntent(context: Context) {
            context.startActivity(Intent(context, TempClassesManagerActivity::class.java))
        }
    }

    override fun getAdapter(): BaseQuickAdapter<*, *> {
        return mAdapter
    }

    override fun getEmptyView(): View {
        val view = super.getEmptyView()
        view.findViewById<TextView>(R.id.tv_page_empty_msg).text = "您当前暂无临时分班，快去创建一个吧~"
        return view
    }

    /**
     * 切换的学校id
     */
    var mSchoolId = -1L
    override fun loadNext(currentPage: Int) {
        // Until the first response arrives, mSchoolId is -1. After that it holds whatever id the
        // server last reported or the user picked.
        viewModel.tempClassList(mSchoolId, currentPage, pageSize)
            .observe(this@TempClassesManagerActivity) {
                // Paging is updated before the school fields below. On failure the error from the
                // response is turned into a request error for the base class.
                onLoadingSucceed(
                    it.isSuccess,
                    it.result?.courseModelList,
                    RequestErrorFactory.createRequestError(it.e)
                )
                if (it.isSuccess) {
                    // currentSchoolId from the server overwrites mSchoolId, so an id picked in the
                    // switcher is replaced by the id the response reports.
                    it.result?.let { data ->
                        mSchoolList = data.schoolList
                        //切换学校后重新获取的数据
                        mSchoolId = data.currentSchoolId
                    }
                    // Only schools with hasTempCourseData false count for switching. Example:
                    // three schools, two without data, gives a showList of 2, so the row and the
                    // exchange icon are both shown. With one school without data, only the name is
                    // shown. With none, or with a single school, the row is hidden.
                    if (!ListUtils.isEmpty(mSchoolList) && mSchoolList!!.size > 1) {//多个学校
                        //必须存在某个学校没有临时班课数据，才能展示切换学校
                        val showList = ArrayList<TempSchoolBean>()
                        mSchoolList!!.forEach { data ->
                            if (!data.hasTempCourseData) {
                                showList.add(data)
                            }
                        }
                        if (showList.size >= 1) {
                            bindingView.llSchool.visibility = View.VISIBLE
                            //超过1个展示替换，否则只展示名称就可以
                            bindingView.ivExchange.visibility = if (showList.size > 1) View.VISIBLE else View.GONE
                        } else {
                            bindingView.llSchool.visibility = View.GONE
                        }
                    } else {
                        bindingView.llSchool.visibility = View.GONE
                    }
                    // The name is set even when the row is hidden.
                    bindingView.tvSchoolName.text = it.result?.currentSchoolName
                }
            }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 101 is the request code used by the create button below.
        if (resultCode == Activity.RESULT_OK && requestCode == 101) {
            onRefresh()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_temp_classes_manager)
        setToolBar(bindingView.include.findViewById<Toolbar>(R.id.toolbar), "临时班管理")
        // Blue rounded background with radius 21.
        bindingView.llCrate.setRoundRectBg(ColorUtils.getColor(R.color.color_007eff), 21)
        //切换学校
        bindingView.llSchool.setOnClickListener {
            //只有一个学校不进行任何操作获取多个学校时才能切换
            if (ListUtils.isEmpty(mSchoolList)) {
                // A single school passes this check, but it still never opens the picker, because
                // of the size check below.
                return@setOnClickListener
            }
            //必须存在某个学校没有临时班课数据，才能进行切换学校
            val showList = ArrayList<TempSchoolBean>()
            // This is the same filter as in loadNext, so the picker opens only when the exchange
            // icon is visible, that is, when two or more schools lack data.
            mSchoolList!!.forEach { data ->
                if (!data.hasTempCourseData) {
                    showList.add(data)
                }
            }
            if (showList.size > 1) {
                SelectTempSchoolDialog(this, showList, mSchoolId).run {
                    // The callback gives an index into showList, not into mSchoolList. The list is
                    // reloaded for the chosen school.
                    iClickConfirmListener = {
                        val schoolBean = showList[it]
                        mSchoolId = schoolBean.schoolId
                        //切换学校只能重新刷新
                        onRefresh()
                    }
                    show()
                }
            }
        }
        //创建班级
        bindingView.llCrate.setOnClickListener {
            // Creating is blocked until a load has filled mSchoolList. The create step gets the
            // current mSchoolId.
            if (ListUtils.isEmpty(mSchoolList)) {
                ToastUtil.showLongToast("当前没有可用于创建临时班的学校")
                return@setOnClickListener
            }
            startActivityForResult(
                CreateClassesStep1Act.getIntent(this, mSchoolId),
                101
            )
        }
        // Called last, after every click listener is attached, to start the base class's loading.
        onLoadingStart()
    }

}
