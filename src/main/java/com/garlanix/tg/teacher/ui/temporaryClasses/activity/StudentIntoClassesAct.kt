/*
 * Screen where a teacher picks students to join a course's class and submits them. It loads the
 * grade and class list for the course id, then the locked-course list, and builds one pager tab
 * per grade. Selection is held in the view model: each footer refresh rebuilds mSelectStudentList
 * from the view model and re-evaluates the Next button. Next opens a time dialog, then a conflict
 * preview request, then the join request. A successful join finishes the activity with RESULT_OK.
 */
package com.garlanix.tg.teacher.ui.temporaryClasses.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter

import com.blankj.utilcode.util.ColorUtils
import com.garlanix.tg.teacher.R
import com.garlanix.tg.teacher.base.activity.BaseBindingAct
import com.garlanix.tg.teacher.databinding.ActivityStudentIntoClassesBinding
import com.garlanix.tg.teacher.http.RequestErrorFactory
import com.garlanix.tg.teacher.ui.commonUI.dialog.ComponentDialog
import com.garlanix.tg.teacher.ui.temporaryClasses.bean.IntoClassesPreviewServerBean
import com.garlanix.tg.teacher.ui.temporaryClasses.bean.IntoClassesServerBean
import com.garlanix.tg.teacher.ui.temporaryClasses.bean.StudentBean
import com.garlanix.tg.teacher.ui.temporaryClasses.bean.TempGradeBean
import com.garlanix.tg.teacher.ui.temporaryClasses.fragment.SearchStudentIntoClassFragment
import com.garlanix.tg.teacher.ui.temporaryClasses.fragment.StudentIntoClassesFragment
import com.garlanix.tg.teacher.ui.temporaryClasses.viewmodel.StudentIntoClassesVM
import com.garlanix.tg.teacher.ui.temporaryClasses.widget.IntoClasseConflictDialog
import com.garlanix.tg.teacher.ui.temporaryClasses.widget.SelectIntoClassesTimeDialog
import com.garlanix.tg.teacher.ui.temporaryClasses.widget.SelectStudentlDialog
import com.garlanix.tg.teacher.utils.ListUtils
import com.garlanix.tg.teacher.utils.ToastUtil

/**
 * 添加学生入班
 */
class StudentIntoClassesAct : BaseBindingAct<StudentIntoClassesVM, ActivityStudentIntoClassesBinding>() {

    /**
     * getIntentEdit stores the school id under the literal key "temp_school"; if the key is
     * missing this is -1.
     */
    val mSchoolId: Long by lazy { intent.getLongExtra("temp_school", -1) }  //学校id
    val mType: Int by lazy { intent.getIntExtra("type_classes", -1) }
    /**
     * If the title extra is absent, null.toString() gives the text "null" rather than a null
     * value; getIntentEdit never sets this extra.
     */
    val mTitle: String by lazy { intent?.getStringExtra(PARAM_TEMP_TITLE).toString() }//课程名称
    val mCourseId: Long by lazy { intent.getLongExtra(PARAM_TEMP_COURSE_ID, -1) }    //课程id
    /**
     * This is the original class time, and it is handed to the time dialog as its starting point.
     */
    val mTime: Long by lazy { intent.getLongExtra(PARAM_TEMP_TIME, -1) }    //原始上课时间
    /**
     * Stays null until getLockList succeeds, so the time dialog can receive null if Next is
     * pressed before then.
     */
    var mLockList: ArrayList<Long>? = null
    private var adapter: FragmentStatePagerAdapter? = null
    var mTempGradeBeanArr: ArrayList<TempGradeBean>? = null
    /**
     * Holds a copy of the view model's activated students, cleared and refilled on every
     * setFooterLayout call. The preview and join requests take their student ids from it.
     */
    var mSelectStudentList = arrayListOf<StudentBean>()

    private val mTitleList: ArrayList<String> = ArrayList()
    private val mFragments: ArrayList<Fragment> = ArrayList()

    /**
     * Set only by initFragment and removed by removeFragment.
     */
    private var mFragment: SearchStudentIntoClassFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_student_into_classes)
        setToolBar(bindingView.toolbar, "学生入班")

        // The selection is still empty here, so this leaves Next deactivated and the arrow hidden.
        setNext()
        // The search overlay opens only once a non-empty grade list has loaded.
        bindingView.ivSearch.setOnClickListener {
            if (!ListUtils.isEmpty(mTempGradeBeanArr)) {
                initFragment()
            }
        }

        bindingView.llSelectCount.setOnClickListener {
            // An activated Next implies a non-empty selection that the view model reports as
            // changed; only then does tapping the count open the selection dialog.
            if (bindingView.tvNext.isActivated) {
                if (!ListUtils.isEmpty(mSelectStudentList)) {
                    val selectStudentlDialog = SelectStudentlDialog(this, mSelectStudentList)
                    // The callback gets an index into mSelectStudentList. It clears that student's
                    // flag, toggles it in the view model and rebuilds the footer. It then
                    // publishes the removed student on liveDataDelete.
                    selectStudentlDialog.iClickListener = {
                        val remove = mSelectStudentList[it]
                        remove.isActivited = false
                        viewModel.addOrRemove(remove)
                        setFooterLayout()
                        viewModel.liveDataDelete.setValue(remove)
                    }
                    selectStudentlDialog.show()
                }
            }
        }

        bindingView.tvNext.setOnClickListener {
            if (it.isActivated) {
                nextOnclick()
            }
        }

        initDatas()


    }


    /**
     * 获取所以年级的班级 （判断班级 是否设置非有序入班） 获取选择锁定课程列表
     */
    fun initDatas() {
        onLoadingStart()
        // The lock list is requested only after this call succeeds. onLoadingComplete is called
        // only in getLockList, so loading ends when the second request returns.
        viewModel.gradeClassList(mCourseId).observe(this) { bean ->
            if (bean.isSuccess) {
                getLockList()
                // The hint shows only when nonOrderClassSetting is exactly 0; a null result hides
                // it.
                bindingView.tvHint.visibility = if (bean.result?.nonOrderClassSetting == 0) View.VISIBLE else View.GONE
                mTempGradeBeanArr = bean.result?.gradeClassList
                if (!ListUtils.isEmpty(mTempGradeBeanArr)) {
                    initViewPagerAndTabLayout()
                    // false fills the count without marking the screen as edited or re-running
                    // setNext.
                    setFooterLayout(false)
                    bindingView.ivSearch.visibility = View.VISIBLE
                } else {
                    bindingView.layoutEmpty.visibility = View.VISIBLE
                    bindingView.layoutEmpty.findViewById<TextView>(R.id.tv_page_empty_msg).text = "当前暂无学生名单~"
                    bindingView.ivSearch.visibility = View.GONE
                }
            } else {
                onLoadingFailure(RequestErrorFactory.createRequestError(bean.e))
            }
        }
    }

    fun getLockList() {
        // Each call registers a new observer on whatever LiveData lockList returns.
        viewModel.lockList(mCourseId).observe(this) { bean ->
            if (bean.isSuccess) {
                onLoadingComplete()
                mLockList = bean.result
            } else {
                onLoadingFailure(RequestErrorFactory.createRequestError(bean.e))
            }
        }
    }

    fun initViewPagerAndTabLayout() {
        if (ListUtils.isEmpty(mTempGradeBeanArr)) {
            return
        }
        mFragments.clear()
        mTitleList.clear()
        // Each page fragment gets only its grade index; the tab title is that grade's grade text.
        for (i in mTempGradeBeanArr!!.indices) {
            val bean = mTempGradeBeanArr!![i]
            mTitleList.add(bean.grade)
            mFragments.add(StudentIntoClassesFragment.newInstance(i))
        }
        // The adapter is built once; later calls reuse it, since it reads the refilled lists.
        if (adapter == null) {
            adapter = object : FragmentStatePagerAdapter(supportFragmentManager) {
                override fun getCount(): Int {
                    return mFragments.size
                }

                override fun getItem(position: Int): Fragment {
                    return mFragments[position] as Fragment

                }

                override fun getPageTitle(position: Int): CharSequence? {
                    return mTitleList[position]
                }
            }
        }
        // Keeps every grade page alive; for example, 4 grades gives a limit of 4, so no page is
        // destroyed while swiping.
        bindingView.viewpager.offscreenPageLimit = mFragments.size
        bindingView.viewpager.adapter = adapter
        bindingView.tabLayout.setViewPager(bindingView.viewpager)
    }

    /**
     * 设置底部课程相关
     */
    var mIsChangeSelect = false
    fun setFooterLayout(isChangeSelect: Boolean = true) {
        mSelectStudentList.clear()
        val studentListActivited = viewModel.getStudentListActivited()
        if (!ListUtils.isEmpty(studentListActivited)) {
            mSelectStudentList.addAll(studentListActivited)
        }
        // For example, 3 selected students show "3名" in blue with the arrow visible.
        bindingView.tvSelectCount.text = mSelectStudentList.size.toString() + "名"
        if (mSelectStudentList.size > 0) {
            bindingView.tvSelectCount.setTextColor(ColorUtils.getColor(R.color.color_007eff))
            bindingView.ivArrowDown.visibility = View.VISIBLE
        } else {
            bindingView.tvSelectCount.setTextColor(ColorUtils.getColor(R.color.color_999))
            bindingView.ivArrowDown.visibility = View.GONE
        }
        // Only user-driven refreshes mark the edit and re-check the Next state.
        if (isChangeSelect) {
            mIsChangeSelect = true
            setNext()
        }

    }

    /**
     * 更改 下一步 布局
     */
    fun setNext() {
        // Both conditions must hold. With 2 students selected but no change reported by the view
        // model, Next stays inactive and the count text turns grey again.
        if (!ListUtils.isEmpty(mSelectStudentList) && viewModel.isChangeSelect()) {
            bindingView.tvNext.isActivated = true
            bindingView.ivArrowDown.visibility = View.VISIBLE
        } else {
            bindingView.tvNext.isActivated = false
            bindingView.tvSelectCount.setTextColor(ColorUtils.getColor(R.color.color_999))
            bindingView.ivArrowDown.visibility = View.GONE
        }
    }

    /**
     * 下一步
     */
    fun nextOnclick() {
        if (!ListUtils.isEmpty(mSelectStudentList)) {
            // The dialog receives the original time and the locked list, and its confirm callback
            // returns the chosen time as a Long.
            val selectTimeDialog = SelectIntoClassesTimeDialog(this, mTime, mLockList)
            selectTimeDialog.iClickConfirmListener = {
                intoClassesPreview(it)
            }
            selectTimeDialog.show()
        }
    }

    /**
     *  显示 Fragment
     */
    protected fun initFragment() {
        // A new search fragment replaces whatever is in fl on each tap, and the create area is
        // hidden while it shows.
        bindingView.fl.visibility = View.VISIBLE
        bindingView.llCreate.visibility = View.GONE
        val mFragmentManager = supportFragmentManager
        mFragment = SearchStudentIntoClassFragment.newInstance()
        val mFragmentTransaction = mFragmentManager.beginTransaction()
        mFragmentTransaction.replace(R.id.fl, mFragment!!)
        mFragmentTransaction.commitAllowingStateLoss()
    }

    /**
     * 隐藏 Fragment
     */
    fun removeFragment() {
        bindingView.fl.visibility = View.GONE
        bindingView.llCreate.visibility = View.VISIBLE
        // The refresh signal is posted before the search fragment is removed.
        viewModel.liveDataRefresh.setValue(true)
        if (mFragment != null) {
            val fragmentManager = supportFragmentManager
            val fragmentTransaction = fragmentManager.beginTransaction()
            fragmentTransaction.remove(mFragment!!).commit()
        }
    }

    /**
     *   添加学生 预览
     */
    fun intoClassesPreview(time: Long) {
        showLoadingDialog("")
        // The preview sends only the course id and student ids; the chosen time is kept for the
        // join request.
        val intoClassesPreviewServerBean = IntoClassesPreviewServerBean(mCourseId, mSelectStudentList.map { it.studentId })
        viewModel.intoClassesPreview(intoClassesPreviewServerBean).observe(this) { bean ->
            dismissLoadingDialog()
            if (bean.isSuccess) {
                // A null or empty conflict list submits at once. Otherwise the dialog lists the
                // conflicts, and confirming it still submits.
                if (ListUtils.isEmpty(bean.result?.conflictStudentList)) {
                    intoClasses(time)
                } else {
                    val dialog = IntoClasseConflictDialog(this, bean.result?.conflictStudentList!!)
                    dialog.iClickConfirmListener = {
                        intoClasses(time)
                    }
                    dialog.show()
                }
            } else {
                ToastUtil.showLongToast(bean.e?.message)
            }
        }
    }

    /**
     * 添加学生入班
     */
    fun intoClasses(time: Long) {
        showLoadingDialog("")
        val intoClassesServerBean = IntoClassesServerBean(mCourseId, time, mSelectStudentList.map { it.studentId })
        viewModel.intoClasses(intoClassesServerBean).observe(this) { bean ->
            dismissLoadingDialog()
            if (bean.isSuccess) {
                // The caller receives RESULT_OK only after the join request succeeds.
                setResult(Activity.RESULT_OK)
                finish()
            } else {
                ToastUtil.showLongToast(bean.e?.message)
            }
        }

    }

    override fun onBackPressed() {
        // The discard prompt appears only if the user changed the selection and the view model
        // still reports a change; confirming it performs the normal back action.
        if (mIsChangeSelect && viewModel.isChangeSelect()) {
            val dailog = ComponentDialog(this, "确认要放弃此次编辑？", "")
            dailog.setIClickConfirmListener { super.onBackPressed() }
            dailog.show()
        } else {
            super.onBackPressed()
        }
    }

    companion object {
        const val PARAM_TEMP_TITLE = "param_temp_title"
        const val PARAM_TEMP_COURSE_ID = "param_temp_course_id"
        const val PARAM_TEMP_TIME = "param_temp_time"
        const val PARAM_LOCK_STATUS = "param_lock_status"

        /**
         * Builds the launch intent with the school id, course id (default -1) and original time.
         * It sets no title or type extras.
         */
        @JvmStatic
        fun getIntentEdit(
            context: Context,
            schoolId: Long,
            courseId: Long = -1,
            dateTime: Long
        ): Intent {
            val intent = Intent(context, StudentIntoClassesAct::class.java)
            intent.putExtra("temp_school", schoolId)
            intent.putExtra(PARAM_TEMP_COURSE_ID, courseId)
            intent.putExtra(PARAM_TEMP_TIME, dateTime)
            return intent
        }
    }
}
