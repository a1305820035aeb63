/*
 * Collects a teacher's school number, name, ID number and optional homeroom grade and class, and
 * submits them as an application; it can also switch the user into an experience mode for a school
 * picked from a list. onCreate attaches text watchers and checks a stored agreement flag. If the
 * flag is unset, the license dialog's accept action calls init; otherwise init runs at once. init
 * wires the click and focus listeners and may query the application status. mSchoolName is shared
 * state: while set, the school-number field shows the number with the school name appended, so
 * every reader strips it with substringBefore. The picker sets mGradeId and mClassName, and the
 * save action sends them.
 */
package com.garlanix.tg.teacher.ui.experienceVersion.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.view.View
import android.widget.EditText

import androidx.appcompat.widget.Toolbar

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SPUtils
import com.garlanix.tg.teacher.R
import com.garlanix.tg.teacher.base.activity.BaseBindingAct
import com.garlanix.tg.teacher.components.CustomerHelper
import com.garlanix.tg.teacher.databinding.ActivityFillInInfoBinding
import com.garlanix.tg.teacher.face.dialog.UserAgreementPopupWindow
import com.garlanix.tg.teacher.main.activity.MainActivity
import com.garlanix.tg.teacher.ui.commonUI.dialog.UserLicenseDialog
import com.garlanix.tg.teacher.ui.experienceVersion.bean.GradeClassesBean
import com.garlanix.tg.teacher.ui.experienceVersion.util.ExperienceUtil
import com.garlanix.tg.teacher.ui.experienceVersion.viewmodel.FillInInfoVm
import com.garlanix.tg.teacher.ui.experienceVersion.widget.SelectExperienceSchoolDialog
import com.garlanix.tg.teacher.ui.pay.utils.JumpUtil
import com.garlanix.tg.teacher.ui.temporaryClasses.widget.MyTextWatch
import com.garlanix.tg.teacher.utils.ListUtils
import com.garlanix.tg.teacher.utils.MySpUtils
import com.garlanix.tg.teacher.utils.ToastUtil

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import rx.Observable
import rx.android.schedulers.AndroidSchedulers

import timber.log.Timber

class FillInInfoActivity : BaseBindingAct<FillInInfoVm, ActivityFillInInfoBinding>() {
    companion object {

        /**
         * Read by refreshApplyStatus; when true, opening the screen queries the current
         * application status before the user fills anything in.
         */
        const val IS_REFRESH = "is_refresh" // 是否刷新申请状态

        /**
         * Sentinel for the "not a homeroom teacher" entry that initOptionPicker puts at picker
         * index 0. It is also mGradeId's starting value, so saving without using the picker sends
         * -1.
         */
        const val DEFAULT_GRADE_ID: Long = -1

        @JvmStatic
        fun startAct(context: Context) {
            val starter = Intent(context, FillInInfoActivity::class.java)
            context.startActivity(starter)
        }
        @JvmStatic
        fun startAct(context: Context, isRefresh: Boolean) {
            val starter = Intent(context, FillInInfoActivity::class.java)
            starter.putExtra(IS_REFRESH, isRefresh)
            context.startActivity(starter)
        }

    }

    /**
     * 学校名称，附在输入的学校编号之后
     */
    var mSchoolName: String = ""

    /**
     * 年级id
     */
    var mGradeId: Long = DEFAULT_GRADE_ID // 默认我不是班主任


    /**
     * 班级名称
     */
    var mClassName: String? = ""

    /**
     * Parallel lists for the two picker wheels: options2Items[i] is the class-name list of grade
     * options1Items[i]. Both are cleared and rebuilt each time the picker opens.
     */
    private val options1Items = ArrayList<GradeClassesBean>()
    private val options2Items = ArrayList<ArrayList<String>>()
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fill_in_info)
        setToolBar(bindingView.layout.findViewById<Toolbar>(R.id.toolbar), "完善老师信息")
        // All three required fields get the same watcher, so tvSave's activated state is
        // recomputed after an edit to any of them.
        isConfirmEnable(bindingView.etSchoolNumber)
        isConfirmEnable(bindingView.etTeacherName)
        isConfirmEnable(bindingView.etTeacherIdentity)
        // Masks the ID number as password text.
        bindingView.etTeacherIdentity.inputType =
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        // 未勾选同意按钮
        val teacherAgree = SPUtils.getInstance()
            .getBoolean(UserAgreementPopupWindow.IS_TEACHER_AGREE, false)
        // In this activity the agreement flag is written true only after a successful submission.
        // Until the user accepts the dialog, init has not run, so none of the click or focus
        // listeners exist yet.
        if (!teacherAgree) {
            showUserLicenseDialog()
        } else {
            init()
        }
    }

    fun init() {
        bindingView.etSchoolNumber.apply {

            // Gaining focus removes the appended school name so the user edits the bare number.
            // Losing focus looks the number up and appends the name. Example: number "1234" and
            // name "XYZ" display as "1234XYZ" and return to "1234" on focus. substringBefore
            // returns the whole text when the name is not found.
            onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    Timber.e("获取焦点")
                    val inputNumber = bindingView.etSchoolNumber.text.toString()
                    if (!mSchoolName.isEmpty()) {
                        val schoolNumber = inputNumber.substringBefore(mSchoolName)
                        bindingView.etSchoolNumber.setText(schoolNumber)
                        mSchoolName = ""
                    }
                } else {
                    Timber.e("失去焦点")
                    var schoolNumber = bindingView.etSchoolNumber.text.toString().trim()
                    if (!schoolNumber.isEmpty()) {
                        // If a name is still attached, it is stripped first, so the lookup is sent
                        // only the number.
                        if (!mSchoolName.isEmpty()) {
                            schoolNumber = schoolNumber.substringBefore(mSchoolName)
                            bindingView.etSchoolNumber.setText(schoolNumber)
                        }
                        // Each focus loss with non-empty text starts a new request and registers a
                        // new observer on its result.
                        viewModel.getSchoolInfo(schoolNumber).observe(this@FillInInfoActivity) { body ->
                            if (body.isSuccess) {
                                val schoolName = body.result?.name
                                if (!schoolName.isNullOrEmpty()) {
                                    // The field text and mSchoolName change together, which keeps
                                    // the later substringBefore calls able to find the name again.
                                    mSchoolName = schoolName
                                    bindingView.etSchoolNumber.setText(schoolNumber + schoolName)
                                }
                            } else {
                                ToastUtil.showLongToast(body.e?.message)
                            }
                        }
                    }
                }
            }
        }

        bindingView.tvUserProtocol.apply {
            setOnClickListener {
                JumpUtil.jumpUserAgreenment(this@FillInInfoActivity)
            }
        }
        bindingView.tvUserPrivate.apply {
            setOnClickListener {
                JumpUtil.jumpPrivacyPolicy(this@FillInInfoActivity)
            }
        }


        bindingView.tvOnlineCustomer.apply {
            setOnClickListener {
                CustomerHelper.login(this@FillInInfoActivity)
            }
        }
        bindingView.tvGradeClasses.apply {
            setOnClickListener {
                // Hides the soft keyboard before the picker opens, so it does not cover the
                // wheels.
                if (KeyboardUtils.isSoftInputVisible(this@FillInInfoActivity)) {
                    KeyboardUtils.hideSoftInput(this@FillInInfoActivity)
                }
                initOptionPicker()
            }

        }
        bindingView.tvIntoExperience.apply {
            setOnClickListener {
                showLoadingDialog("")
                // Fetches the schools that offer the experience. The dialog preselects the first
                // school's id, and OK requests experience access for the school at the chosen
                // position.
                viewModel.getExperienceSchoolList().observe(this@FillInInfoActivity) {
                    dismissLoadingDialog()
                    it.apply {
                        if (isSuccess) {
                            // A null or empty result returns early, so the non-null assertion
                            // below runs only with at least one school.
                            if (ListUtils.isEmpty(result)) {
                                ToastUtil.showLongToast("没有可以体验的学校")
                                return@observe
                            }
                            val list = result!!
                            SelectExperienceSchoolDialog(this@FillInInfoActivity,
                                list, list[0].schoolId).apply {

                                setOkOnclickListener(object :
                                    SelectExperienceSchoolDialog.OnOkClickListener {
                                    override fun onOkClick(position: Int) {
                                        val schoolInfo = list[position]
                                        showLoadingDialog("")
                                        viewModel.getTeacherExperience(schoolInfo.schoolId)
                                            .observe(this@FillInInfoActivity) { body ->
                                                body.apply {
                                                    if (isSuccess) {
                                                        // On success it stores the current time, sets the
                                                        // experience flag and saves the returned login info.
                                                        // It then waits one second on the main thread before
                                                        // closing the loader, opening MainActivity and
                                                        // finishing this screen.
                                                        val exchangeTime =
                                                            System.currentTimeMillis()
                                                        MySpUtils.setExchangeTime(exchangeTime)
                                                        MySpUtils.setExperience(true)
                                                        MySpUtils.saveLoginInfo(result!!)
                                                        Observable.timer(
                                                            1,
                                                            TimeUnit.SECONDS
                                                        )
                                                            .observeOn(AndroidSchedulers.mainThread())
                                                            .subscribe {
                                                                dismissLoadingDialog()
                                                                startActivity(
                                                                    MainActivity.getIntent(
                                                                        this@FillInInfoActivity
                                                                    )
                                                                )
                                                                this@FillInInfoActivity.finish()
                                                            }
                                                    } else {
                                                        dismissLoadingDialog()
                                                        ToastUtil.showLongToast(e?.message)
                                                    }
                                                }
                                            }
                                    }
                                })
                                show()

                            }
                        } else {
                            ToastUtil.showLongToast(e?.message)
                        }
                    }
                }
            }
        }

        bindingView.tvSave.apply {
            // isActivated comes from isConfirmEnable. While it is false, a toast names the first
            // missing item and the handler returns, so nothing is submitted.
            setOnClickListener {
                var schoolNumber = bindingView.etSchoolNumber.text.toString().trim()
                val teacherName = bindingView.etTeacherName.text.toString().trim()
                val gradeText = bindingView.tvGradeClasses.text.toString().trim()
                val idCardNumber = bindingView.etTeacherIdentity.text.toString().trim()
                bindingView.etTeacherIdentity.inputType
                if (!isActivated) {
                    if (schoolNumber.isEmpty() || teacherName.isEmpty()) {
                        ToastUtil.showLongToast("请输入必填项")
                        return@setOnClickListener
                    }
                    if (idCardNumber.isEmpty()) {
                        ToastUtil.showLongToast("请输入身份证号")
                        return@setOnClickListener
                    }
                    return@setOnClickListener
                }

                showLoadingDialog("")
                // Strips the displayed school name so only the number is submitted; "1234XYZ"
                // becomes "1234".
                if (!mSchoolName.isEmpty()) {
                    schoolNumber = schoolNumber.substringBefore(mSchoolName)
                }
                showLoadingDialog("")
                // gradeText is whatever tvGradeClasses shows: the label built in the picker
                // callback, or the view's initial text if the picker was never used.
                viewModel.teacherApplyCreate(
                    schoolNumber,
                    teacherName,
                    gradeText,
                    mGradeId,
                    mClassName,
                    idCardNumber,
                ).observe(this@FillInInfoActivity) {
                    dismissLoadingDialog()
                    // Storing the agreement flag means a later visit skips the license dialog and
                    // calls init directly. The success screen receives the school name returned by
                    // the server.
                    if (it.isSuccess) {
                        SPUtils.getInstance()
                            .put(UserAgreementPopupWindow.IS_TEACHER_AGREE, true)

                        SubmitInfoSuccessActivity.startAct(this@FillInInfoActivity, it.result?.schoolName)
                        this@FillInInfoActivity.finish()

                    } else {
                        ToastUtil.showLongToast(it.e?.message)
                    }
                }

            }
        }
        // Runs after every listener is attached; it returns at once unless the IS_REFRESH extra
        // was true.
        refreshApplyStatus()

    }

    /**
     * Each watcher reads all three fields, not only et, so save becomes active only when every
     * field is non-empty after trimming. The school field counts as filled even while it holds
     * only an appended name.
     */
    fun isConfirmEnable(et: EditText) {
        et.addTextChangedListener(object : MyTextWatch() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                val schoolNumber = bindingView.etSchoolNumber.text.toString().trim()
                val teacherName = bindingView.etTeacherName.text.toString().trim()
                val userIdentity = bindingView.etTeacherIdentity.text.toString().trim()
                bindingView.tvSave.isActivated =
                    !(schoolNumber.isEmpty() || teacherName.isEmpty() || userIdentity.isEmpty())
            }

        })
    }

    /**
     * 选择老师所负责的班级，单选
     */
    private fun initOptionPicker() {
        // The grade list depends on the school, so a school number is required. The appended name
        // is removed before the lookup.
        val schoolNumber = bindingView.etSchoolNumber.text.toString().trim()
        if (schoolNumber.isEmpty()) {
            ToastUtil.showLongToast("请输入学校编号")
            return
        }
        var number = schoolNumber
        if (mSchoolName.isNotEmpty()) {
            number = number.substringBefore(mSchoolName)
        }
        viewModel.getGradeClassesInfo(number).observe(this) {
            it.apply {
                if (isSuccess) {
                    val list = result
                    if (ListUtils.isEmpty(list)) {
                        ToastUtil.showLongToast("没有负责的班级")
                        return@observe
                    }
                    // Puts the sentinel grade first, with a single class entry, ahead of the
                    // server's grades. Picker index 0 therefore always means "not a homeroom
                    // teacher".
                    options1Items.clear()
                    options1Items.add(
                        GradeClassesBean(
                            DEFAULT_GRADE_ID,
                            "我不是班主任",
                            arrayListOf("我不是班主任")
                        )
                    ) // 默认我不是班主任

                    options1Items.addAll(list!!)
                    options2Items.clear()
                    // Builds the second-level lists in the same order as options1Items; a grade
                    // whose classNameList is null gets an empty list.
                    for (i in options1Items.indices) {
                        options2Items.add(options1Items[i].classNameList
                            ?: ArrayList())
                    }
                    val optionsPickerView =
                        OptionsPickerBuilder(this@FillInInfoActivity) { options1, option2, _, _
                            ->
                            mGradeId = options1Items[options1].gradeId
                            mClassName = options2Items[options1][option2]
                            if (mGradeId == DEFAULT_GRADE_ID) {
                                bindingView.tvGradeClasses.text = "我不是班主任"
                            } else {
                                val label =
                                    (options1Items[options1].pickerViewText
                                            + options2Items[options1][option2])
                                bindingView.tvGradeClasses.text = label
                            }


                        }
                            .apply {
                                setTitleText("请选择负责班级")
                                setContentTextSize(20)
                                setDividerColor(Color.LTGRAY)
                                setSelectOptions(0, 1)
                                setBgColor(Color.WHITE)
                                setTitleBgColor(Color.parseColor("#f5f5f5"))
                                setTitleColor(Color.BLACK)
                                setCancelColor(
                                    ColorUtils.getColor(R.color.color_0064F4)
                                )
                                setSubmitColor(
                                    ColorUtils.getColor(R.color.color_0064F4)
                                )
                                setTextColorCenter(Color.BLACK)
                                isRestoreItem(true)
                                isCenterLabel(false)
                                setLabels("", "", "")
                                setOutSideColor(0)

                            }
                            .build<GradeClassesBean>()
                            .apply {
                                // Links the wheels: the second wheel shows options2Items[i] for
                                // the selected grade i.
                                setPicker(options1Items, options2Items)
                            }
                    optionsPickerView.show()
                } else {
                    ToastUtil.showLongToast(e?.message)
                }

            }
        }

    }

    /**
     * Only runs when IS_REFRESH was passed as true. On success, a non-empty teacherList saves the
     * login info and opens MainActivity. If not, applyStatus equal to 1 saves the info and opens
     * the success screen. Any other result leaves the form open.
     */
    fun refreshApplyStatus() {
        val refresh = intent.getBooleanExtra(IS_REFRESH, false)
        if (!refresh) return
        showLoadingDialog("")
        viewModel.teacherApplyStatus().observe(this) {
            dismissLoadingDialog()
            it.apply {
                if (isSuccess) {
                    val schoolInfoBean = result!!
                    if (!ListUtils.isEmpty(schoolInfoBean.teacherList)) {
                        MySpUtils.saveLoginInfo(schoolInfoBean)
                        startActivity(MainActivity.getIntent(this@FillInInfoActivity))
                        this@FillInInfoActivity.finish()
                        return@apply
                    }
                    if (schoolInfoBean.applyStatus == 1) {
                        MySpUtils.saveLoginInfo(schoolInfoBean)
                        SubmitInfoSuccessActivity.startAct(this@FillInInfoActivity, schoolInfoBean.applySchoolName)
                        this@FillInInfoActivity.finish()
                        return@apply
                    }

                } else {
                    dismissLoadingDialog()
                    ToastUtil.showLongToast(e?.message)
                }

            }
        }
    }

    /**
     * super is not called, so Back does not just close the screen; it goes to
     * ExperienceUtil.loginOut instead.
     */
    override fun onBackPressed() {
        ExperienceUtil.loginOut(this)
    }

    /**
     * 展示用户协议对话框
     */
    private fun showUserLicenseDialog() {
        // Accept closes the dialog and runs init. Reject closes it and calls
        // ExperienceUtil.loginOutNoDialog, so init never runs and the form's listeners stay unset.
        val dialog = UserLicenseDialog(this@FillInInfoActivity)
        dialog.setOnProtocolListener(object : UserLicenseDialog.OnProtocolListener {
            override fun accept() {
                dialog.dismiss()
                init()
            }

            override fun reject() {
                dialog.dismiss()
                ExperienceUtil.loginOutNoDialog(this@FillInInfoActivity)
            }
        })
        dialog.show()
        // setTeacherMessage is called only after show().
        dialog.setTeacherMessage()

    }
}
