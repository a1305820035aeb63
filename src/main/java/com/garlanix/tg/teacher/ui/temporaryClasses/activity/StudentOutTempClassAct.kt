/*
 * Shows the students of one course, lets the user narrow them by name, toggle them as selected and
 * remove the selected ones from the class. onCreate wires the listeners, attaches the adapter and
 * calls initDatas, which loads the students into mSourceList and mList. mSourceList keeps the full
 * load and mList holds the rows on screen. Both lists share the same StudentBean objects, so a
 * selection made under one search text is still set after the text changes. tempOutClass sends the
 * selected IDs, then returns RESULT_OK and closes the screen.
 */
package com.garlanix.tg.teacher.ui.temporaryClasses.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.StringUtils
import com.garlanix.tg.teacher.R
import com.garlanix.tg.teacher.Workbench.bean.ComponentResponseBean
import com.garlanix.tg.teacher.base.activity.BaseBindingAct
import com.garlanix.tg.teacher.databinding.ActivityStudentOutTempClassBinding
import com.garlanix.tg.teacher.ui.temporaryClasses.adapter.StudentOutTempClassAdaper
import com.garlanix.tg.teacher.ui.temporaryClasses.bean.EditClassesServerBean
import com.garlanix.tg.teacher.ui.temporaryClasses.bean.StudentBean
import com.garlanix.tg.teacher.ui.temporaryClasses.viewmodel.StudentOutTempClassVM
import com.garlanix.tg.teacher.ui.temporaryClasses.widget.MyTextWatch
import com.garlanix.tg.teacher.utils.ListUtils
import com.garlanix.tg.teacher.utils.ToastUtil

class StudentOutTempClassAct :
    BaseBindingAct<StudentOutTempClassVM, ActivityStudentOutTempClassBinding>() {

    companion object {
        @JvmStatic
        fun getIntent(context: Context?, courseId: Long): Intent {
            val intent = Intent()
            intent.setClass(context!!, StudentOutTempClassAct::class.java);
            intent.putExtra("courseId", courseId);
            return intent;
        }

    }

    /**
     * Read once on first use, in initDatas; -1 if the intent carries no courseId.
     */
    val mCourseId by lazy {
        intent.getLongExtra("courseId", -1L)
    }

    /**
     * The adapter is built on this list, so the code below clears and refills it in place and then
     * calls notifyDataSetChanged.
     */
    var mList: ArrayList<StudentBean> = ArrayList()

    //数据源
    var mSourceList: ArrayList<StudentBean> = ArrayList()

    val mAdapter: StudentOutTempClassAdaper by lazy {
        val adaper = StudentOutTempClassAdaper(mList)
        adaper.setOnItemClickListener(object : StudentOutTempClassAdaper.ClickListener {
            // Flips the selection flag on the shared bean, so the same student in mSourceList
            // changes too; a second tap on a row undoes the first.
            override fun onItemClick(pos: Int, data: StudentBean) {
                data.isActivited = !data.isActivited!!
                mList[pos] = data
                adaper.notifyDataSetChanged()
            }

        })
        adaper
    }

    private fun initRv() {
        val manager = LinearLayoutManager(this)
        bindingView.rvOutOfClass.setLayoutManager(manager)
        bindingView.rvOutOfClass.adapter = mAdapter
    }

    /**
     * On success both lists are replaced with the result; an empty or null result leaves both
     * empty. On failure the lists stay as they were and only the error message is shown.
     */
    fun initDatas() {
        showLoadingDialog("")
        val data = viewModel.tempIntoClassStudent(mCourseId);
        data.observe(this, Observer<ComponentResponseBean<ArrayList<StudentBean>>> { bean ->
            dismissLoadingDialog()
            if (bean.isSuccess!!) {
                val result = bean.result
                mSourceList.clear()
                mList.clear()
                if (!ListUtils.isEmpty(result)) {
                    mSourceList.addAll(result!!)
                    mList.addAll(result)
                }
                mAdapter.notifyDataSetChanged()
            } else {
                ToastUtil.showLongToast(bean.e?.message)
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_student_out_temp_class)
        bindingView.ivBack.setOnClickListener { finish() }
        bindingView.etContent.addTextChangedListener(object : MyTextWatch() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                val s1 = s.toString().trim()
                // The shown list is cleared before filtering; an empty search text shows every
                // student again.
                mList.clear()
                // Keeps the students whose name contains the search text
                fun search(s: String?): ArrayList<StudentBean>? {
                    var list: ArrayList<StudentBean>? = null
                    if (mSourceList != null) {
                        list = ArrayList<StudentBean>()
                        for (bean in mSourceList!!) {
                            if (!StringUtils.isEmpty(s) && !StringUtils.isEmpty(bean.studentName) && bean.studentName.contains(
                                    s!!
                                )
                            ) {
                                list.add(bean)
                            }
                        }
                    }
                    return list
                }
                // For example, with students "Li Ming" and "Wang Li", the text "Li" keeps both and
                // "Ming" keeps only the first.
                val list = if (StringUtils.isEmpty(s1)) mSourceList else search(s1)
                if (!ListUtils.isEmpty(list)) {
                    mList.addAll(list!!)
                }
                // The trimmed text is passed to the adapter before the refresh, so the rows redraw
                // with the current search text.
                mAdapter.setStrSearch(s1)
                mAdapter.notifyDataSetChanged()
            }
        })
        bindingView.tvRemoveOffShift.setOnClickListener {
            // Only rows currently in mList count, so the button does nothing when no shown student
            // is selected.
            val list = mList.filter {
               it.isActivited!!

            }
            if (list.isEmpty())
                return@setOnClickListener
            tempOutClass()
        }
        initRv()
        initDatas()
    }


    fun tempOutClass() {
        showLoadingDialog("")
        // Selected students hidden by the current search are not sent. For example, with 3
        // selected and 1 filtered out, 2 IDs are sent and the toast reports 2.
        val list = mList.filter {
            it.isActivited!!
        }
        val bean =
            EditClassesServerBean(mCourseId, list.map { it.studentId }.toCollection(ArrayList()))
        val data = viewModel.tempOutClass(bean)
        data.observe(this, Observer<ComponentResponseBean<Any>> {
            dismissLoadingDialog()
            if (it.isSuccess!!) {
                // The count comes from the list built before the request, not from the server
                // reply.
                ToastUtil.showLongToast("已移除${list.size}名学生出班")
                // RESULT_OK tells the opening screen that students were removed.
                setResult(Activity.RESULT_OK)
                finish()
            } else {
                ToastUtil.showLongToast(it.e?.message)
            }
        })
    }
}
