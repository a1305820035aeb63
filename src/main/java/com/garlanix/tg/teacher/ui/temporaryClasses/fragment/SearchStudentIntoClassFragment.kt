/*
 * Searches students by name for one course and lets the user toggle matching students in or out of
 * a selection held by a view model shared with the host activity. A search takes the query typed
 * into the text field and sends it with the course id to the view model. It then rebuilds mList,
 * the adapter's only backing list, from the reply. Item clicks and removals signalled through
 * liveDataDelete both change isActivited on beans in mList, so the list and the shared selection
 * stay in step. viewModel is read lazily by mLocalStudentList and by the click handler, so
 * initViewModel must have run before either is used.
 */
package com.garlanix.tg.teacher.ui.temporaryClasses.fragment

import android.view.KeyEvent
import android.view.View

import androidx.lifecycle.Observer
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
import com.garlanix.tg.teacher.ui.temporaryClasses.activity.StudentIntoClassesAct
import com.garlanix.tg.teacher.ui.temporaryClasses.adapter.SearchStudentListAdaper
import com.garlanix.tg.teacher.ui.temporaryClasses.bean.StudentBean
import com.garlanix.tg.teacher.ui.temporaryClasses.viewmodel.StudentIntoClassesVM
import com.garlanix.tg.teacher.utils.DataUtil
import com.garlanix.tg.teacher.utils.setRoundRectBg
import com.garlanix.tg.teacher.utils.ListUtils

import java.util.ArrayList

class SearchStudentIntoClassFragment : BaseBindingFragment<StudentIntoClassesVM, FragmentSearchStudentBinding>() {
    companion object{
        @JvmStatic
        fun newInstance():SearchStudentIntoClassFragment{
            return SearchStudentIntoClassFragment()
        }
    }

    /**
     * Falls back to -1 when the intent has no such extra, and that value is passed unchanged to
     * studentSearch.
     */
    val mCourseId by lazy { requireActivity().intent.getLongExtra("param_temp_course_id",-1) }

    var mList: ArrayList<StudentBean> = arrayListOf()

    /**
     * Computed once, on first access during a search, and cached from then on; if viewModel is
     * still null at that moment, this stays null.
     */
    val mLocalStudentList by lazy {
        viewModel?.getStudentListActivited()
    }

    val mAdapter : SearchStudentListAdaper by lazy {
        SearchStudentListAdaper(mList).apply {
            // Rows whose selected flag is set ignore clicks; any other row flips isActivited,
            // passes the same bean to addOrRemove and refreshes the activity footer.
            setOnItemClickListener { adapter, view, position ->
                val bean = mList[position]
                // Already selected students cannot be toggled
                if (bean.selected){
                    return@setOnItemClickListener
                }
                bean.isActivited = !bean.isActivited
                notifyItemChanged(position)
                viewModel?.addOrRemove(bean)
                setFooterLayout()
            }
        }
    }
    override fun getLayoutId(): Int {
        return R.layout.fragment_search_student
    }

    override fun initEventAndData() {
        bindingView.llSearch.setRoundRectBg(ColorUtils.getColor(R.color.color_f4f4f4),15)
        bindingView.ivDelete.setOnClickListener {
            bindingView.etSearch.setText("")
        }
        bindingView.ivBack.setOnClickListener {
            if(KeyboardUtils.isSoftInputVisible(requireActivity())) KeyboardUtils.hideSoftInput(requireActivity())
            (requireActivity() as StudentIntoClassesAct).removeFragment()
        }
        bindingView.tvSearch.setOnClickListener {
            searchStudent()
        }

        initRv()
        // Both key-down and key-up of Enter or Search are consumed, so the field does not act on
        // them itself, but the search runs only on ACTION_UP, so one press runs one search.
        bindingView.etSearch.setOnKeyListener(View.OnKeyListener() { view, keyCode, event ->
            return@OnKeyListener when (keyCode) {
                KeyEvent.KEYCODE_ENTER, KeyEvent.KEYCODE_SEARCH ->{
                    if (event.action == KeyEvent.ACTION_UP) searchStudent()
                    true
                }
                else -> false
            }
        })
        KeyboardUtils.showSoftInput(bindingView.etSearch)

        // Any change in scroll state hides a visible soft keyboard.
        bindingView.rv.addOnScrollListener(object :RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (KeyboardUtils.isSoftInputVisible(requireActivity()))KeyboardUtils.hideSoftInput(requireActivity())
            }
        })
    }

    fun initRv() {
        bindingView.rv.layoutManager = LinearLayoutManager(context)
        bindingView.rv.adapter = mAdapter
    }

    override fun load() {

    }

    override fun initViewModel() {
        viewModel = ViewModelProvider(requireActivity()).get(StudentIntoClassesVM::class.java)
        // When the shared selection reports a removed student, the first row equal to it by
        // DataUtil.isStudentBeanEqual is unchecked and redrawn; the loop stops after that first
        // match.
        viewModel?.liveDataDelete?.observe(this, {
           val size = mList.size
            for (i in 0 until  size){
                val bean = mList[i]
                if (DataUtil.isStudentBeanEqual(bean,it)){
                    bean.isActivited = false
                    mAdapter.notifyItemChanged(i)
                    break
                }
            }
        })
    }

    fun searchStudent() {
        val string = bindingView.etSearch.text?.trim().toString()
        (requireActivity() as BaseActivity).showLoadingDialog("")
        // Each search attaches a new observer to the LiveData it returns. The loading dialog is
        // dismissed whether or not the call succeeds, and on failure mList keeps the previous
        // results.
        viewModel?.studentSearch(mCourseId,string)?.observe(this, Observer {
            val activity = requireActivity() as BaseActivity
            activity.dismissLoadingDialog()
            if (!it.isSuccess){
                return@Observer
            }
            val listBean = it.result
            // Cleared before rebuilding, so a null result leaves an empty list.
            mList.clear()
            // Only names containing the trimmed query are kept, compared case-sensitively, so "Li"
            // keeps "Li Ming" but drops "li ming"; an empty query keeps nothing.
            listBean?.let { beans ->
                val filterList = beans.filterTo(arrayListOf()) { item ->
                    !StringUtils.isEmpty(string) && !StringUtils.isEmpty(item.studentName) && item.studentName.contains(string)
                }
                if (!ListUtils.isEmpty(filterList)){
                    filterList.forEach { studentBean ->
                        if (studentBean.selected){
                            mList.add(studentBean)
                        }
                        else{
                            // A result that is not selected is shown as activated if any entry in
                            // the locally activated list equals it.
                            val filterList1 = mLocalStudentList?.filterTo(arrayListOf()) { stuBean ->
                                DataUtil.isStudentBeanEqual(stuBean, studentBean)
                            }
                            if (!ListUtils.isEmpty(filterList1)){
                                studentBean.isActivited = true
                            }
                            mList.add(studentBean)
                        }
                    }
                }
            }
            // The count row is hidden for a blank query; otherwise it shows the number of rows
            // followed by 名.
            bindingView.llCount.visibility =if (string.isBlank()) View.GONE else View.VISIBLE
            bindingView.tvCount.text = mList.size.toString() + "名"
            // The query goes to the adapter with the rows, and the whole list is refreshed because
            // mList was replaced.
            mAdapter.setStrSearch(string)
            mAdapter.notifyDataSetChanged()
        })
    }

    /**
     * The cast throws if the fragment is hosted by any activity other than StudentIntoClassesAct.
     */
    fun setFooterLayout(){
        (requireActivity() as StudentIntoClassesAct).setFooterLayout()
    }
}
