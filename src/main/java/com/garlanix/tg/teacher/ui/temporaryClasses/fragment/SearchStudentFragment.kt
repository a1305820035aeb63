/*
 * Hosted by CreateClassesStep3Act, this fragment lets the user search students by name and toggle
 * them into the class being built. It shares the activity-scoped CreateClassesVM with its host.
 * Taps go through addOrRemove, and removals made elsewhere arrive through liveDataDelete to clear
 * the matching row. A search filters the server results by name, marks any already held in the
 * VM's activated list, and refills the list that mAdapter reads. The host must be
 * CreateClassesStep3Act, since the back and footer calls cast to it.
 */
package com.garlanix.tg.teacher.ui.temporaryClasses.fragment

import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.StringUtils
import com.garlanix.tg.teacher.R
import com.garlanix.tg.teacher.base.activity.BaseActivity
import com.garlanix.tg.teacher.base.activity.BaseBindingFragment
import com.garlanix.tg.teacher.databinding.FragmentSearchStudentBinding
import com.garlanix.tg.teacher.ui.temporaryClasses.activity.CreateClassesStep3Act
import com.garlanix.tg.teacher.ui.temporaryClasses.adapter.SearchStudentListAdaper
import com.garlanix.tg.teacher.ui.temporaryClasses.bean.StudentBean
import com.garlanix.tg.teacher.ui.temporaryClasses.viewmodel.CreateClassesVM
import com.garlanix.tg.teacher.utils.DataUtil
import com.garlanix.tg.teacher.utils.ListUtils
import com.garlanix.tg.teacher.utils.setRoundRectBg
import kotlin.jvm.JvmStatic

class SearchStudentFragment : BaseBindingFragment<CreateClassesVM, FragmentSearchStudentBinding>() {

    /**
     * Read once from the host's intent, falling back to -1 when the extra is absent; that value is
     * passed to the search as is.
     */
    val mSchoolId: Long by lazy {
        requireActivity().intent.getLongExtra("temp_school", -1)
    }
    val mCourseId: Long by lazy {
        requireActivity().intent.getLongExtra("param_temp_course_id", -1)
    }

    /**
     * The adapter is built on this same list object, so searches clear and refill it in place
     * rather than replacing it.
     */
    var mList: ArrayList<StudentBean> = ArrayList();


    /**
     * Lazy, so it is evaluated on first use inside a search; viewModel is set in initViewModel,
     * and if it were still null here this would stay null.
     */
    val mLocalStudentList: ArrayList<StudentBean>? by lazy {
        viewModel?.getStudentListActivited()
    }
    val mAdapter: SearchStudentListAdaper by lazy {
        SearchStudentListAdaper(mList).apply {
            setOnItemClickListener { adapter, _, position ->
                val studentBean = mList[position]
                // Rows whose bean has selected set ignore taps and are never toggled here.
                if (studentBean.selected) {
                    return@setOnItemClickListener
                }
                // The bean is flipped before addOrRemove receives it, and the footer is refreshed
                // after the VM call.
                studentBean.isActivited = !studentBean.isActivited
                notifyItemChanged(position)
                viewModel?.addOrRemove(studentBean)
                setFooterLayout()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_search_student
    }

    override fun initEventAndData() {
        // Gives the search bar a filled background with corner radius 15.
        bindingView.llSearch.setRoundRectBg(ColorUtils.getColor(R.color.color_f4f4f4), 15)
        bindingView.ivDelete.setOnClickListener {
            bindingView.etSearch.setText("")
        }
        bindingView.ivBack.setOnClickListener {
            if (KeyboardUtils.isSoftInputVisible(requireActivity())) {
                KeyboardUtils.hideSoftInput(requireActivity())
            }
            (requireActivity() as CreateClassesStep3Act).removeFragment()
        }
        bindingView.tvSearch.setOnClickListener {
            searchStudent()
        }
        initRv()
        bindingView.etSearch.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
                // Enter and search keys are consumed on both key down and key up, but the search
                // runs only on ACTION_UP, so one press starts one search.
                if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_SEARCH) {
                    if (event?.action == KeyEvent.ACTION_UP) {
                        searchStudent()
                    }
                    return true
                }
                return false
            }
        })
        KeyboardUtils.showSoftInput(bindingView.etSearch)
        // Any change of scroll state hides the soft keyboard if it is showing.
        bindingView.rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (KeyboardUtils.isSoftInputVisible(requireActivity())) {
                    KeyboardUtils.hideSoftInput(requireActivity())
                }
            }
        })
    }

    fun initRv() {
        //设置布局管理器
        bindingView.rv.layoutManager = LinearLayoutManager(context)
        //设置Adapter
        bindingView.rv.adapter = mAdapter

    }

    override fun load() {

    }

    override fun initViewModel() {
        viewModel =
            ViewModelProvider(requireActivity()).get(CreateClassesVM::class.java)

        // Only the first row equal to the deleted bean is cleared; the break stops the loop there.
        viewModel?.liveDataDelete?.observe(this) {
            for (index in 0 until mList.size) {
                val student = mList[index]
                if (DataUtil.isStudentBeanEqual(student, it)) {
                    student.isActivited = false
                    mAdapter.notifyItemChanged(index)
                    break
                }
            }
        }
    }

    fun searchStudent() {
        val str = bindingView.etSearch.text?.trim().toString()
        (requireActivity() as BaseActivity).showLoadingDialog("");
        // Each search observes the LiveData that tempStudentSearch returns, and the loading dialog
        // is dismissed on every emission, whether or not it succeeded.
        viewModel?.tempStudentSearch(mSchoolId, mCourseId, str)
            ?.observe(this) {
                (requireActivity() as BaseActivity).dismissLoadingDialog()
                if (it.isSuccess) {
                    val listData = it.result

                    mList.clear()
                    // An empty query keeps nothing, and contains is case-sensitive: for the query
                    // "Li", "Li Ming" is kept but "li ming" is dropped.
                    val list = listData?.filter {
                        (!StringUtils.isEmpty(str) && !StringUtils.isEmpty(it.studentName) && it.studentName.contains(str))
                    }?.toCollection(kotlin.collections.ArrayList())

                    if (!ListUtils.isEmpty(list)) {
                        //后台返回列表
                        for (index in 0 until list!!.size) {
                            val newItem = list[index]

                            // Beans flagged selected are added unchanged; the rest become
                            // activated when the local list holds an equal bean.
                            if (newItem.selected) {
                                mList.add(newItem)
                            } else {
                                // 本地是否包含
                                val contain = mLocalStudentList?.filter {
                                    DataUtil.isStudentBeanEqual(it, newItem)
                                }?.toCollection(kotlin.collections.ArrayList())
                                if (!ListUtils.isEmpty(contain)) {
                                    newItem.isActivited = true
                                }
                                mList.add(newItem)
                            }
                        }
                    }

                    mAdapter.setStrSearch(str)
                    mAdapter.notifyDataSetChanged()
                    // The count row shows only for a non-blank query, e.g. three matches give
                    // "3名".
                    bindingView.llCount.visibility = if (str.isNullOrBlank()) View.GONE else View.VISIBLE
                    bindingView.tvCount.text = mList.size.toString() + "名"
                }
            }

    }

    /**
     * Forwards to the host so its footer can refresh after the VM selection changes.
     */
    fun setFooterLayout() {
        (requireActivity() as CreateClassesStep3Act).setFooterLayout()
    }

    companion object {
        @JvmStatic
        fun newInstance() =
            SearchStudentFragment()
    }
}
