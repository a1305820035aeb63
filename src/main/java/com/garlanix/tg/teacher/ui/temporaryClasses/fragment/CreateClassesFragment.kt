/*
 * Shows one grade's classes in a left list and the chosen class's students in a right list, so the
 * teacher can tick students into a selection held by the activity-scoped CreateClassesVM. The
 * grade is taken from the view model's loaded result at the index passed to newInstance. Tapping a
 * class fetches its students with school and course ids from the host intent. Row taps and the
 * select-all row flip isActivited, pass each changed student to addOrRemove, then refresh the
 * count header and the host's footer, while the view model's refresh and delete signals reload the
 * class or untick a student.
 */
package com.garlanix.tg.teacher.ui.temporaryClasses.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.garlanix.tg.teacher.R
import com.garlanix.tg.teacher.base.activity.BaseActivity
import com.garlanix.tg.teacher.base.activity.BaseBindingFragment
import com.garlanix.tg.teacher.databinding.FragmentCreateClassesBinding
import com.garlanix.tg.teacher.http.RequestErrorFactory
import com.garlanix.tg.teacher.ui.temporaryClasses.activity.CreateClassesStep3Act
import com.garlanix.tg.teacher.ui.temporaryClasses.adapter.ClassesListAdaper
import com.garlanix.tg.teacher.ui.temporaryClasses.adapter.StudentListAdaper
import com.garlanix.tg.teacher.ui.temporaryClasses.bean.StudentBean
import com.garlanix.tg.teacher.ui.temporaryClasses.bean.TempGradeBean
import com.garlanix.tg.teacher.ui.temporaryClasses.viewmodel.CreateClassesVM
import com.garlanix.tg.teacher.utils.DataUtil
import com.garlanix.tg.teacher.utils.ListUtils

private const val PARAM_INDEX = "param_index"

class CreateClassesFragment : BaseBindingFragment<CreateClassesVM, FragmentCreateClassesBinding>() {


    /**
     * Index into the view model's grade list; it is -1 when the argument is missing.
     */
    val mIndex by lazy {
        requireArguments().getInt(PARAM_INDEX, -1)
    }

    var mGradeBean: TempGradeBean? = null
    var mClassList = arrayListOf<String>()
    var mStudentList = arrayListOf<StudentBean>()

    val mSchoolId by lazy {
        requireActivity().intent.getLongExtra(
            "temp_school",
            -1L
        )
    }

    val mCourseId by lazy {
        requireActivity().intent.getLongExtra(
            "param_temp_course_id",
            -1L
        )
    }


    val mAdapterRight by lazy {
        val adaper = StudentListAdaper(mStudentList)
        adaper.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Students with selected set are locked: taps on them are ignored, yet
                // setSelectAllLayout still counts them as chosen.
                val it = mStudentList[position]
                if (it.selected) {
                    return
                }
                // The tick is flipped before the same object goes to addOrRemove, so each tap
                // makes exactly one call.
                it.isActivited = !it.isActivited
                adaper.notifyItemChanged(position)
                viewModel?.addOrRemove(it)
                setSelectAllLayout()
                setFooterLayout()
            }
        })

        adaper
    }

    val mAdapterLeft by lazy {
        val adaper = ClassesListAdaper(mClassList)
        adaper.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // mPositionSelect is what load later uses to re-fetch the current class;
                // notifyDataSetChanged redraws every row so the old highlight clears.
                adaper.mPositionSelect = position
                adaper.mPositionSelect = position
                adaper.notifyDataSetChanged()

                val item = mClassList[position]
                initRightRvData(item)
            }
        })

        adaper
    }


    override fun getLayoutId(): Int = R.layout.fragment_create_classes

    override fun initEventAndData() {
        // This is null if the view model's list has not loaded yet, and then no lists are set up.
        mGradeBean = viewModel?.liveData?.value?.result?.get(mIndex)?.let {
            it
        }

        // initRecyclerview runs only when the grade has at least one class name, so adapters and
        // the select-all listener stay unset otherwise.
        mGradeBean?.classNameList?.let {
            if (!it.isNullOrEmpty()) {
                mClassList.addAll(it)
                initRecyclerview()
            }
        }
    }

    fun initRecyclerview() {
        bindingView.rvLeft.layoutManager = LinearLayoutManager(context)
        bindingView.rvLeft.adapter = mAdapterLeft

        bindingView.rvRight.layoutManager = LinearLayoutManager(context)
        bindingView.rvRight.adapter = mAdapterRight

        bindingView.llSelectAll.setOnClickListener {
            // The target state is the opposite of the select-all icon, so an active icon
            // (everything chosen) means untick all.
            val flag = !bindingView.ivSelectAll.isActivated
            it.isActivated = flag
            // Only students whose state actually changes are sent to addOrRemove; e.g. with 5
            // students, 1 locked and 2 ticked, selecting all makes 2 calls.
            val actionList = arrayListOf<StudentBean>()
            for (i in mStudentList.indices) {
                val it = mStudentList[i]
                if (it.selected) {
                    continue
                }
                if (it.isActivited != flag) {
                    actionList.add(it)
                }
                it.isActivited = flag
            }
            for (i in actionList.indices) {
                viewModel?.addOrRemove(actionList[i])
            }

            mAdapterRight.notifyDataSetChanged()
            setSelectAllLayout()
            setFooterLayout()
        }

    }

    fun initRightRvData(classesName: String) {
        (requireActivity() as BaseActivity).showLoadingDialog("")
        onLoadingStart()
        // Each fetch observes a fresh LiveData from tempStudentList; mGradeBean is non-null here
        // because the class names came from it.
        viewModel?.tempStudentList(
            mSchoolId,
            mCourseId,
            mGradeBean!!.gradeId,
            classesName
        )?.also {
            it.observe(
                this,
                Observer {
                    (requireActivity() as BaseActivity).dismissLoadingDialog()
                    if (it.isSuccess) {
                        onLoadingComplete()
                        // The list is cleared only on success, so a failed request leaves the
                        // previous students on screen.
                        mStudentList.clear()
                        it.result?.let { list ->
                            if (!list.isNullOrEmpty()) {
                                mStudentList.addAll(list)
                            }
                        }
                        mAdapterRight.notifyDataSetChanged()
                        setSelectAllLayout()
                    } else {
                        onLoadingFailure(RequestErrorFactory.createRequestError(it.e))
                    }
                }
            )
        }
    }

    override fun initViewModel() {
        // Scoping to the activity gives this fragment the same CreateClassesVM instance as the
        // host and the other grade fragments.
        viewModel = ViewModelProvider(requireActivity()).get(CreateClassesVM::class.java)
        viewModel?.liveDataRefresh?.observe(this, Observer {
            if (it) {
                load()
            }
        })

        // The first student matching the deleted one by DataUtil.isStudentBeanEqual is unticked;
        // the loop stops there.
        viewModel?.liveDataDelete?.observe(this, Observer {
            for (index in mStudentList.indices) {
                val student = mStudentList[index]
                if (DataUtil.isStudentBeanEqual(student, it)) {
                    student.isActivited = false
                    mAdapterRight.notifyItemChanged(index)
                    break
                }
            }
            setSelectAllLayout()
        })
    }

    override fun load() {
        if (!ListUtils.isEmpty(mClassList)) {
            // Reloads whichever class the left list currently has selected.
            initRightRvData(mClassList[mAdapterLeft.mPositionSelect])
        }
    }

    /**
     * The fragment must be hosted by CreateClassesStep3Act, or this cast throws.
     */
    fun setFooterLayout() {
        (requireActivity() as CreateClassesStep3Act).setFooterLayout()
    }

    fun setSelectAllLayout() {
        // Locked and ticked students both count; e.g. 1 locked plus 2 ticked of 5 shows "(3/5)"
        // and leaves the icon inactive.
        val selectList = mStudentList.filter {
            it.isActivited || it.selected
        }

        val count = selectList.size
        bindingView.tvCount.text = "(${count}/${mStudentList.size})"
        bindingView.ivSelectAll.isActivated = (count == mStudentList.size)
    }

    companion object {

        @JvmStatic
        fun newInstance(index: Int) =
            CreateClassesFragment().apply {
                // The index stored here is what mIndex reads back through requireArguments.
                arguments = Bundle().apply {
                    putInt(PARAM_INDEX, index)
                }
            }
    }
}
