/*
 * Shows the confirmation screen after an application is submitted. It displays the school name
 * from the launching intent and offers support contact, logout and entry into an experience mode,
 * while refreshApplyStatus watches for an approved status. Entering experience mode is a chain of
 * three steps: fetch the school list, pick a school in a dialog, then fetch teacher data for that
 * school. On success it stores the login state in MySpUtils and switches to MainActivity after a
 * one-second delay. Both paths end by finishing this activity.
 */
package com.garlanix.tg.teacher.ui.experienceVersion.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.garlanix.tg.teacher.R
import com.garlanix.tg.teacher.base.activity.BaseBindingAct
import com.garlanix.tg.teacher.components.CustomerHelper
import com.garlanix.tg.teacher.databinding.ActivitySubmitInfoSuccessBinding
import com.garlanix.tg.teacher.main.activity.MainActivity
import com.garlanix.tg.teacher.ui.experienceVersion.util.ExperienceUtil
import com.garlanix.tg.teacher.ui.experienceVersion.viewmodel.FillInInfoVm
import com.garlanix.tg.teacher.ui.experienceVersion.widget.SelectExperienceSchoolDialog
import com.garlanix.tg.teacher.utils.ListUtils
import com.garlanix.tg.teacher.utils.MySpUtils
import com.garlanix.tg.teacher.utils.ToastUtil
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class SubmitInfoSuccessActivity : BaseBindingAct<FillInInfoVm, ActivitySubmitInfoSuccessBinding>() {
    /**
     * Filled in onCreate from the STR_SCHOOL_NAME extra, so it becomes null when the launcher
     * passed no name or a null one.
     */
    var mSchoolName: String? = ""
    /**
     * Back does not return to the previous screen; it logs out through ExperienceUtil instead.
     */
    override fun onBackPressed() {
        ExperienceUtil.loginOut(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_submit_info_success)
        setToolBar(bindingView.layout.findViewById<Toolbar>(R.id.toolbar), "申请提交成功")
        mSchoolName = intent.getStringExtra(STR_SCHOOL_NAME)
        bindingView.tvSchoolName.setText(mSchoolName)
        bindingView.tvOnlineCustomer.setOnClickListener { v: View? -> CustomerHelper.login(this) }
        bindingView.tvIntoExperience.setOnClickListener { v: View? ->
            showLoadingDialog("")
            // Each click calls getExperienceSchoolList again and observes the result with this
            // activity as lifecycle owner; the loading dialog is dismissed before either outcome
            // is handled.
            viewModel.getExperienceSchoolList().observe(this, { bean ->
                dismissLoadingDialog()
                if (bean.isSuccess) {
                    val list = bean.result
                    // A null or empty list stops here with a toast, so the indexing below only
                    // runs on a list with at least one school.
                    if (ListUtils.isEmpty(list)) {
                        ToastUtil.showLongToast("没有可以体验的学校")
                        return@observe
                    }
                    // The first school's id becomes the dialog's initial selection.
                    val schoolId = list!![0]!!.schoolId
                    val selectSchoolDialog = SelectExperienceSchoolDialog(this, list, schoolId)
                    selectSchoolDialog.setOkOnclickListener(object : SelectExperienceSchoolDialog.OnOkClickListener {
                        override fun onOkClick(position: Int) {
                            // The position reported by the dialog indexes the same list the dialog
                            // was built from.
                            val currentBean = list[position]
                            showLoadingDialog("")
                            viewModel!!.getTeacherExperience(currentBean!!.schoolId).observe(this@SubmitInfoSuccessActivity) { bean ->
                                if (bean.isSuccess) {
                                    val loginResponse = bean.result
                                    // A successful response without teachers is treated as a
                                    // failure: nothing is saved and the user stays on this screen.
                                    if (ListUtils.isEmpty(loginResponse?.teacherList)) {
                                        dismissLoadingDialog()
                                        ToastUtil.showLongToast("没有老师信息")
                                        return@observe
                                    }
                                    // The timestamp, experience flag and login response are stored
                                    // before the delayed switch, so they are already saved when
                                    // MainActivity is started.
                                    val time = System.currentTimeMillis()
                                    MySpUtils.setExchangeTime(time)
                                    MySpUtils.setExperience(true)
                                    MySpUtils.saveLoginInfo(loginResponse!!)
                                    // The switch to MainActivity waits one second, and the loading
                                    // dialog stays up until then. Only the failure and empty-list
                                    // branches dismiss it earlier.
                                    Observable.timer(1, TimeUnit.SECONDS)
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe { mill ->
                                            dismissLoadingDialog()
                                            startActivity(MainActivity.getIntent(this@SubmitInfoSuccessActivity
                                            ))
                                            finish()
                                        }
                                } else {
                                    dismissLoadingDialog()
                                    // The failure toast shows the error message, which is null
                                    // when bean.e is null.
                                    ToastUtil.showLongToast(bean.e?.message)
                                }
                            }
                        }
                    })
                    selectSchoolDialog.show()
                } else {
                    ToastUtil.showLongToast(bean.e?.message)
                }
            })
        }
        bindingView.tvLoginOut.setOnClickListener { v: View? -> ExperienceUtil.loginOut(this) }
        refreshApplyStatus()
    }

    /**
     * Observes teacherApplyStatusInterval with this activity as owner. Only a successful result
     * with a non-empty teacherList saves login info and jumps to MainActivity. A success with no
     * teachers changes nothing, and a failure only shows a toast.
     */
    fun refreshApplyStatus() {
        val data = viewModel!!.teacherApplyStatusInterval()
        data.observe(this
        ) { bean ->
            if (bean.isSuccess) {
                // The result is force-unwrapped, so a success that carries no result throws here.
                val loginResponse = bean.result!!
                if (!ListUtils.isEmpty(loginResponse.teacherList)) {
                    MySpUtils.saveLoginInfo(loginResponse)
                    startActivity(MainActivity.getIntent(this))
                    finish()
                }
            } else {
                ToastUtil.showLongToast(bean.e?.message)
            }
        }
    }

    companion object {
        /**
         * Extra key read in onCreate for the displayed school name.
         */
        const val STR_SCHOOL_NAME = "school_name"
        /**
         * Extra key for the boolean that the three-argument startAct writes.
         */
        const val IS_REFRESH = "is_refresh"
        @JvmStatic
        fun startAct(context: Context, schoolName: String?) {
            val intent = Intent(context, SubmitInfoSuccessActivity::class.java)
            intent.putExtra(STR_SCHOOL_NAME, schoolName)
            context.startActivity(intent)
        }

        @JvmStatic
        fun startAct(context: Context, schoolName: String?, isRefresh: Boolean) {
            val intent = Intent(context, SubmitInfoSuccessActivity::class.java)
            intent.putExtra(STR_SCHOOL_NAME, schoolName)
            intent.putExtra(IS_REFRESH, isRefresh)
            context.startActivity(intent)
        }
    }
}
