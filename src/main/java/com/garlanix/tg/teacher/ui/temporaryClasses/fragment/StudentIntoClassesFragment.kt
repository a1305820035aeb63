/*
 * Shows one grade's classes on the left and the chosen class's students on the right, so that
 * students can be ticked for adding. It takes its grade from the activity-scoped
 * StudentIntoClassesVM liveData at the index given to newInstance, fills mClassList, then attaches
 * both lists. Picking a class calls initRightRvData, which loads that class's students into
 * mStudentList. Ticking a student or the select-all row flips isActivited, passes each changed
 * student to addOrRemove, and refreshes the count and the activity footer. The view model can push
 * a refresh, which reloads the current class, or a deletion, which unticks the matching student.
 */
package com.garlanix.tg.teacher.ui.temporaryClasses.fragment

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.garlanix.tg.teacher.R
import com.garlanix.tg.teacher.Workbench.bean.ComponentResponseBean
import com.garlanix.tg.teacher.base.activity.BaseActivity
import com.garlanix.tg.teacher.base.activity.BaseBindingFragment
import com.garlanix.tg.teacher.databinding.FragmentStudentIntoClassesBinding
import com.garlanix.tg.teacher.http.RequestErrorFactory
import com.garlanix.tg.teacher.ui.temporaryClasses.activity.StudentIntoClassesAct
import com.garlanix.tg.teacher.ui.temporaryClasses.adapter.ClassesListAdaper
import com.garlanix.tg.teacher.ui.temporaryClasses.adapter.StudentListAdaper
import com.garlanix.tg.teacher.ui.temporaryClasses.bean.StudentBean
import com.garlanix.tg.teacher.ui.temporaryClasses.bean.TempGradeBean
import com.garlanix.tg.teacher.ui.temporaryClasses.viewmodel.StudentIntoClassesVM
import com.garlanix.tg.teacher.utils.DataUtil
import com.garlanix.tg.teacher.utils.ListUtils

private const val PARAM_INDEX = "param_index"

class StudentIntoClassesFragment :
    BaseBindingFragment<StudentIntoClassesVM, FragmentStudentIntoClassesBinding>() {
    override fun getLayoutId(): Int = R.layout.fragment_student_into_classes

    var mGradeBean: TempGradeBean? = null
    /**
     * Position within gradeClassList, set only through newInstance; it is -1 if the argument is
     * absent.
     */
    val mIndex: Int by lazy { requireArguments().getInt(PARAM_INDEX, -1) }

    var mClassList = ArrayList<String>()
    /**
     * The right adapter holds this same list, so it is cleared and refilled in place rather than
     * replaced.
     */
    var mStudentList = arrayListOf<StudentBean>()
    /**
     * Read from the host activity's intent, not from the fragment arguments, so every grade page
     * uses the same course id.
     */
    val mCourseId: Long by lazy { requireActivity().intent.getLongExtra("param_temp_course_id", -1) }

    val mAdapterRight: StudentListAdaper by lazy {
        StudentListAdaper(mStudentList).apply {
            setOnItemClickListener { _, _, position ->
                val studentBean = mStudentList[position]
                // Students marked selected are already in a class: they count toward the total but
                // cannot be toggled.
                if (studentBean.selected) {
                    return@setOnItemClickListener
                }
                studentBean.isActivited = !studentBean.isActivited
                this.notifyItemChanged(position)

                // Called once for each flip, so the view model hears about each change once.
                viewModel?.addOrRemove(studentBean)

                //全选状态
                setSelectAllLayout()

                setFooterLayout()
            }
        }
    }

    override fun initEventAndData() {
        viewModel?.liveData?.run {
            var componentResponseBean = value
            // Needs the shared liveData to already hold the grade list when this runs, because
            // initRightRvData later dereferences mGradeBean with !!.
            mGradeBean = componentResponseBean?.result?.gradeClassList?.get(mIndex)
            val classNameList = mGradeBean?.classNameList
            if (!ListUtils.isEmpty(classNameList)) {
                classNameList.apply {
                    mClassList.addAll(classNameList!!)
                    // The lists are attached only when the grade has classes; with none, neither
                    // adapter is set.
                    initRecyclerview()
                }
            }
        }


    }

    fun initRecyclerview() {
        bindingView.rvLeft.layoutManager = LinearLayoutManager(context)
        bindingView.rvLeft.adapter = mAdapterLeft
        bindingView.rvRight.layoutManager = LinearLayoutManager(context)
        bindingView.rvRight.adapter = mAdapterRight

        //全选监听
        bindingView.llSelectAll.setOnClickListener {
            // The row's new state is the opposite of the icon's state: if every student is counted
            // (icon on), this unticks them all, otherwise it ticks them all.
            it.isActivated = !bindingView.ivSelectAll.isActivated

            var mList = arrayListOf<StudentBean>()

            for (studentBean in mStudentList) {
                if (studentBean.selected){
                    //班级中已经添加的不处理
                    continue
                }
                // Only students whose state actually changes are collected, so addOrRemove runs
                // just for real changes.
                if (studentBean.isActivited != it.isActivated) {
                    mList.add(studentBean)
                }
                studentBean.isActivited = it.isActivated
            }

            for (studentBean in mList) {
                viewModel?.addOrRemove(studentBean)
            }

            mAdapterRight.notifyDataSetChanged()

            setSelectAllLayout()

            setFooterLayout()

        }
    }

    /**
     * 切换到某页重新加载列表数据
     */
    override fun load() {
        if (!ListUtils.isEmpty(mClassList)) {
            // Reloads the class highlighted on the left; mPositionSelect indexes mClassList.
            initRightRvData(mClassList[mAdapterLeft.mPositionSelect])
        }
    }

    fun setFooterLayout(){
        (requireActivity() as StudentIntoClassesAct).setFooterLayout()
    }

    val mAdapterLeft: ClassesListAdaper by lazy {
        ClassesListAdaper(mClassList).apply {
            this.setOnItemClickListener { _, _, position ->
                //刷新左边列表
                this.mPositionSelect = position
                // A full refresh redraws both the old highlight and the new one.
                this.notifyDataSetChanged()

                //刷新右边列表
                val className = mClassList[position]
                initRightRvData(className)

            }
        }
    }

    fun initRightRvData(classesName: String) {
        (requireActivity() as BaseActivity).showLoadingDialog("")
        onLoadingStart()
        viewModel?.run {
            studentList(
                mCourseId,
                mGradeBean!!.gradeId,
                classesName
            )?.observe(this@StudentIntoClassesFragment, Observer {
                val bean = it as ComponentResponseBean<ArrayList<StudentBean>>
                (requireActivity() as BaseActivity).dismissLoadingDialog()
                if (bean.isSuccess) {
                    onLoadingComplete()
                    // Cleared before the result is checked, so an empty or null result leaves an
                    // empty list.
                    mStudentList.clear()
                    if (!ListUtils.isEmpty(bean.result)) {
                        mStudentList.addAll(bean.result!!)
                    }
                    mAdapterRight.notifyDataSetChanged()
                    //刷新全选状态
                    setSelectAllLayout()
                } else {
                    onLoadingFailure(RequestErrorFactory.createRequestError(bean.e))

                }
            })
        }
    }

    /**
     * 设置底部全选 标签，显示选择人数
     */
    fun setSelectAllLayout() {
        var selectList = arrayListOf<StudentBean>()
        for (studentBean in mStudentList) {
            // Counts ticked students plus students already added. For example, 2 ticked and 1
            // already added out of 5 shows (3/5) and leaves the icon off. With no students it
            // shows (0/0), and the icon is on because both sizes are 0.
            if (studentBean.isActivited || studentBean.selected) {
                selectList.add(studentBean)
            }
        }
        bindingView.tvCount.text = "(${selectList.size}/${mStudentList.size})"
        bindingView.ivSelectAll.isActivated = selectList.size == mStudentList.size

    }

    companion object {

        @JvmStatic
        fun newInstance(index: Int) =
            StudentIntoClassesFragment().apply {
                arguments = Bundle().apply {
                    putInt(PARAM_INDEX, index)
                }
            }
    }

    override fun initViewModel() {
        // Scoped to the activity, so every grade page and the activity share one view model and
        // its liveData.
        viewModel = ViewModelProvider(requireActivity()).get(StudentIntoClassesVM::class.java)
        viewModel?.liveDataRefresh?.observe(this@StudentIntoClassesFragment, Observer {
            if (it as Boolean) {
                load()
            }
        })
        viewModel?.liveDataDelete?.observe(this@StudentIntoClassesFragment, Observer {
            var studentBean = it as StudentBean
            // Matches with DataUtil.isStudentBeanEqual rather than by identity and stops at the
            // first match; if the student is not in the current list, only the count is refreshed.
            for ((i, bean) in mStudentList.withIndex()) {
                if(DataUtil.isStudentBeanEqual(bean,studentBean)){
                    bean.isActivited = false
                    mAdapterRight.notifyItemChanged(i)
                    break
                }
            }
            setSelectAllLayout()
        })

    }
}
