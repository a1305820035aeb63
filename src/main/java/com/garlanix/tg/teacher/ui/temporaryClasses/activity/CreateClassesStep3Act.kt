/*
 * Lets the user pick students by grade, then either creates a temporary class or adds the students
 * to an existing course, depending on whether the course id extra is -1. onCreate sets the title,
 * button label and header from that mode, then initDatas loads grade lists from the view model and
 * builds one CreateClassesFragment tab per grade, or shows the empty layout. The selected students
 * are read back from the view model by setFooterLayout, which refreshes the count row and, through
 * setNext, the submit button. The search icon lays a SearchStudentFragment over the pager, and
 * removeFragment restores the pager and signals liveDataRefresh. Submitting observes a view-model
 * request and finishes with RESULT_OK or toasts the error.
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
import com.garlanix.tg.teacher.databinding.ActivityCreateClassesStep3Binding
import com.garlanix.tg.teacher.http.RequestErrorFactory
import com.garlanix.tg.teacher.ui.commonUI.dialog.ComponentDialog
import com.garlanix.tg.teacher.ui.temporaryClasses.bean.CreateClassesServerBean
import com.garlanix.tg.teacher.ui.temporaryClasses.bean.EditClassesServerBean
import com.garlanix.tg.teacher.ui.temporaryClasses.bean.StudentBean
import com.garlanix.tg.teacher.ui.temporaryClasses.bean.TempGradeBean
import com.garlanix.tg.teacher.ui.temporaryClasses.fragment.CreateClassesFragment
import com.garlanix.tg.teacher.ui.temporaryClasses.fragment.SearchStudentFragment
import com.garlanix.tg.teacher.ui.temporaryClasses.viewmodel.CreateClassesVM
import com.garlanix.tg.teacher.ui.temporaryClasses.widget.SelectStudentlDialog
import com.garlanix.tg.teacher.utils.ListUtils
import com.garlanix.tg.teacher.utils.ToastUtil

/**
 * 当前类是废弃的
 *
 */
@Deprecated("")
class CreateClassesStep3Act: BaseBindingAct<CreateClassesVM, ActivityCreateClassesStep3Binding>() {

    /**
     * Set to true only by setFooterLayout with its default argument; together with
     * viewModel.isChangeSelect() it decides whether back press asks for confirmation.
     */
    var mIsChangeSelect = false
    /**
     * Null until tempGradeClassList succeeds; while it is null or empty the search icon does
     * nothing.
     */
    var mTempGradeBeanArr: ArrayList<TempGradeBean>? = null
    /**
     * Rebuilt from the view model's activated students on every setFooterLayout call; its
     * emptiness gates the next button, the selected-list dialog and submission.
     */
    var mSelectStudentList = ArrayList<StudentBean>()
    /**
     * Kept parallel with mFragments: index i holds the title of grade i and
     * CreateClassesFragment.newInstance(i).
     */
    private val mTitleList = ArrayList<String>()
    private val mFragments: ArrayList<Fragment> = ArrayList()
    /**
     * Created once and reused; later loads only refill the two lists that it reads on each call.
     */
    private var adapter: FragmentStatePagerAdapter? = null
    /**
     * Kept so removeFragment can take the current search fragment out of fl.
     */
    private var mFragment: SearchStudentFragment? = null


    /**
     * 学校id
     */
    val mSchoolId by lazy { intent.getLongExtra("temp_school", -1) }

    /**
     * 班型
     */
    val mType by lazy { intent.getIntExtra("type_classes", -1) }

    /**
     * 创建班级时才存在，班级名称
     */
    val mTitle by lazy { intent?.getStringExtra(PARAM_TEMP_TITLE).toString() }

    /**
     * 添加入班时才存在，班级id
     */
    val mCourseId by lazy { intent.getLongExtra(PARAM_TEMP_COURSE_ID, -1) }


    /**
     * getIntent sets no course id, so mCourseId reads -1 and the screen is in create mode;
     * getIntentEdit sets no type or title, so mType reads -1 there.
     */
    companion object {
        const val PARAM_TEMP_TITLE = "param_temp_title" //班级名称
        const val PARAM_TEMP_COURSE_ID = "param_temp_course_id" //班级id
        @JvmStatic
        fun getIntent(context: Context, schoolId: Long, type: Int, title: String): Intent {
            return Intent(context, CreateClassesStep3Act::class.java).apply {
                putExtra("temp_school", schoolId) //学校id
                putExtra("type_classes", type)
                putExtra(PARAM_TEMP_TITLE, title)
            }
        }

        /**
         * If courseId is left at its default -1, the activity still opens in create mode, because
         * onCreate tests mCourseId == -1L.
         */
        @JvmStatic
        fun getIntentEdit(
            context: Context, schoolId: Long, //学校id
            courseId: Long = -1, //学生入班时需要传递的班级主键
        ): Intent {
            return Intent(context, CreateClassesStep3Act::class.java).apply {
                putExtra("temp_school", schoolId) //学校id
                putExtra(PARAM_TEMP_COURSE_ID, courseId) //学生入班时需要传递的班级主键
            }
        }
    }


    /**
     * Asks only after at least one selection change went through setFooterLayout and the view
     * model still reports a change; confirming runs super.onBackPressed from the dialog listener.
     */
    override fun onBackPressed() {
        if (mIsChangeSelect && viewModel!!.isChangeSelect()) {
            val componentDialog = ComponentDialog(this, "确认要放弃此次编辑？", "")
            componentDialog.setIClickConfirmListener {
                super.onBackPressed()
            }
            componentDialog.show()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_classes_step3)
        // -1L is the getLongExtra default, meaning no course id was passed: create mode shows
        // llTop and the finish label, add mode hides llTop.
        setToolBar(bindingView!!.toolbar, if (mCourseId == -1L) "创建临时班" else "学生入班")
        bindingView!!.tvNext.text = if (mCourseId == -1L) getString(R.string.str_finish) else "添加入班"
        bindingView!!.llTop.visibility = if (mCourseId == -1L) View.VISIBLE else View.GONE
        // Runs while mSelectStudentList is still empty, so the next button starts inactive.
        setNext()

        bindingView!!.ivSearch.setOnClickListener {
            if (!ListUtils.isEmpty(mTempGradeBeanArr)) {
                initFragment()
            }
        }
        //已选学生列表
        bindingView!!.llSelectCount.setOnClickListener {
            //不可点击
            if (!bindingView!!.tvNext.isActivated) return@setOnClickListener

            if (!ListUtils.isEmpty(mSelectStudentList)) {
                val selectStudentlDialog = SelectStudentlDialog(this@CreateClassesStep3Act, mSelectStudentList)
                // setFooterLayout must run after addOrRemove so it reads the updated list; the
                // removed student is then published on liveDataDelete.
                selectStudentlDialog.iClickListener = { position ->
                    val student = mSelectStudentList[position]
                    student.isActivited = false
                    viewModel!!.addOrRemove(student)
                    setFooterLayout()
                    viewModel!!.liveDataDelete.value = student
                }
                selectStudentlDialog.show()
            }
        }

        bindingView!!.tvNext.setOnClickListener {
            //不可点击
            if (!it.isActivated) return@setOnClickListener
            // Same mode test as onCreate picks the request.
            if (!ListUtils.isEmpty(mSelectStudentList)) {
                if (mCourseId == -1L)
                    createClasses() //创建临时班
                else
                    tempIntoClass() //学生入班
            }
        }

        //初始化数据
        initDatas()
    }

    /**
     * 创建班级
     */
    fun createClasses() {
        // Dismissed in the observer on both success and failure.
        showLoadingDialog("")
        // Passed as the server bean's second field; it is -1 when the type extra is absent.
        val isAudition = mType
        val bean = CreateClassesServerBean(mSchoolId, isAudition,
            mTitle, mSelectStudentList.map { it.studentId })
        // Each click adds a new lifecycle-bound observer on the returned LiveData.
        viewModel!!.tempCourseCreate(bean).observe(this@CreateClassesStep3Act) { bean ->
            dismissLoadingDialog()
            if (bean.isSuccess) {
                //返回上界面
                setResult(Activity.RESULT_OK)
                finish()
            } else {
                ToastUtil.showLongToast(bean.e?.message)
            }
        }
    }

    fun initDatas() {
        onLoadingStart()
        // Failure hands the error to onLoadingFailure; success with a non-empty list builds the
        // pager, refreshes the footer and shows the search icon.
        viewModel!!.tempGradeClassList(mSchoolId, mCourseId).observe(this){
            if (it.isSuccess){
                onLoadingComplete()
                mTempGradeBeanArr = it.result
                if (!ListUtils.isEmpty(mTempGradeBeanArr)) {
                    initViewPagerAndTabLayout()
                    // False leaves mIsChangeSelect untouched and skips setNext, so loading alone
                    // never makes back press prompt.
                    setFooterLayout(false)
                    bindingView!!.ivSearch.visibility = View.VISIBLE

                } else {
                    bindingView!!.layoutEmpty.visibility = View.VISIBLE
                    bindingView!!.layoutEmpty.findViewById<TextView>(R.id.tv_page_empty_msg).text = "当前暂无学生名单~"
                    bindingView!!.ivSearch.visibility = View.GONE
                }
            }else{
                onLoadingFailure(RequestErrorFactory.createRequestError(it.e))
            }
        }
    }

    /**
     * Each call creates a new fragment that replaces the previous one in fl;
     * commitAllowingStateLoss avoids the exception commit throws after state is saved.
     */
    protected fun initFragment() {
        bindingView!!.fl.visibility = View.VISIBLE
        bindingView!!.llCreate.visibility = View.GONE
        val fragmentManager = supportFragmentManager
        mFragment = SearchStudentFragment.newInstance()
        val transaction = fragmentManager.beginTransaction()
        transaction.replace(R.id.fl, mFragment!!)
        transaction.commitAllowingStateLoss()
    }

    /**
     * 加载ViewPager和TabLayout
     */
    fun initViewPagerAndTabLayout() {
        //先清空fragment和标题
        mFragments.clear()
        mTitleList.clear()
        val size = mTempGradeBeanArr!!.size
        // Example: grades [G1, G2] give titles [G1, G2] and fragments built with indexes 0 and 1.
        for (i in 0 until size) {
            val bean = mTempGradeBeanArr!![i]
            mTitleList.add(bean.grade)
            mFragments.add(CreateClassesFragment.newInstance(i))
        }
        // The adapter reads mFragments and mTitleList on each call, so a reused adapter sees the
        // refilled lists.
        if (adapter == null) {
            adapter = object : FragmentStatePagerAdapter(
                supportFragmentManager
            ) {
                override fun getCount(): Int {
                    return mFragments.size
                }

                override fun getItem(position: Int): Fragment {
                    return mFragments[position]
                }

                /**
                 * 重写这个方法，将设置每个Tab的标题
                 * @param position
                 * @return
                 */
                override fun getPageTitle(position: Int): CharSequence? {
                    return mTitleList[position]
                }
            }
        }
        val viewpager = bindingView!!.viewpager
        // A limit equal to the page count keeps every grade page alive, e.g. 3 grades give a limit
        // of 3.
        viewpager.offscreenPageLimit = mFragments.size
        viewpager.adapter = adapter
        bindingView!!.tabLayout.setViewPager(viewpager)
    }

    /**
     * 去除Fragment
     */
    fun removeFragment() {
        // Reverses the visibility set by initFragment.
        bindingView!!.fl.visibility = View.GONE
        bindingView!!.llCreate.visibility = View.VISIBLE

        // The refresh signal is posted before the fragment is removed; mFragment is not cleared,
        // so it keeps the last instance.
        viewModel!!.liveDataRefresh.value = true
        if (mFragment != null) {
            val fragmentManager = supportFragmentManager
            val transaction = fragmentManager.beginTransaction()
            transaction.remove(mFragment!!).commit()
        }
    }


    /**
     * Example: 3 activated students give "3名" in blue with the arrow; 0 gives "0名" in grey with
     * the arrow hidden.
     */
    fun setFooterLayout(isChangeSelect: Boolean = true) {
        mSelectStudentList.clear()
        val studentListActivited = viewModel!!.getStudentListActivited()
        if (!ListUtils.isEmpty(studentListActivited)) {
            mSelectStudentList.addAll(studentListActivited)
        }
        bindingView!!.tvSelectCount.text = mSelectStudentList.size.toString() + "名"
        if (mSelectStudentList.size > 0) {
            bindingView!!.tvSelectCount.setTextColor(ColorUtils.getColor(R.color.color_007eff))
            bindingView!!.ivArrowDown.visibility = View.VISIBLE
        } else {
            bindingView!!.tvSelectCount.setTextColor(ColorUtils.getColor(R.color.color_999))
            bindingView!!.ivArrowDown.visibility = View.GONE
        }
        // setNext may override the colours just set, turning them grey when the view model reports
        // no change even with a non-empty list.
        if (isChangeSelect) {
            mIsChangeSelect = true
            setNext()
        }
    }

    /**
     * 设置下一步按钮状态
     */
    fun setNext() {
        // Needs both a non-empty selection and a change reported by the view model.
        if (!ListUtils.isEmpty(mSelectStudentList) && viewModel!!.isChangeSelect()) {
            bindingView!!.tvNext.isActivated = true
            bindingView!!.tvSelectCount.setTextColor(ColorUtils.getColor(R.color.color_007eff))
            bindingView!!.ivArrowDown.visibility = View.VISIBLE
        } else {
            bindingView!!.tvNext.isActivated = false
            bindingView!!.tvSelectCount.setTextColor(ColorUtils.getColor(R.color.color_999))
            bindingView!!.ivArrowDown.visibility = View.GONE
        }
    }

    /**
     * 学生入班
     */
    fun tempIntoClass() {
        showLoadingDialog("")
        val courseId = mCourseId
        // Student ids are sent in the order of mSelectStudentList.
        val list = mSelectStudentList.map { it.studentId }
        val bean = EditClassesServerBean(courseId, list)
        viewModel!!.tempIntoClass(bean).observe(this@CreateClassesStep3Act) { bean ->
            dismissLoadingDialog()
            if (bean.isSuccess) {
                // The count is read from mSelectStudentList when the response arrives.
                ToastUtil.showLongToast("已添加" + mSelectStudentList.size + "名学生入班")
                //返回上界面
                setResult(Activity.RESULT_OK)
                finish()
            } else {
                ToastUtil.showLongToast(bean.e?.message)
            }
        }
    }

}
