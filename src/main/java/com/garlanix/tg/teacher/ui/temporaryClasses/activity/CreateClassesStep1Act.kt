/*
 * First step of the temporary class creation flow: the teacher picks one of three course types,
 * then continues to step two with the school id from the launching intent. Tapping a type stores
 * 1, 2 or 3 in mType and activates both that type's view and the next button. The next button
 * refuses to continue until it is activated, so mType is never -1 when step two starts. Step two
 * is started for result with CODE_CREATE_CLASS, and an OK result with that code is handed back
 * unchanged to this screen's caller before it finishes.
 */
package com.garlanix.tg.teacher.ui.temporaryClasses.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil

import com.garlanix.tg.teacher.R
import com.garlanix.tg.teacher.base.activity.BaseActivity
import com.garlanix.tg.teacher.databinding.ActivityCreateClassesStep1Binding
import com.garlanix.tg.teacher.utils.ToastUtil

@Deprecated("老的班级流程 废弃了")
class CreateClassesStep1Act : BaseActivity() {

    companion object {
        const val TEMP_SCHOOL = "temp_school"


        /**
         * The school id is read back with a default of -1 when step two is launched.
         */
        @JvmStatic
        fun getIntent(context: Context, schoolId: Long) = Intent(context, CreateClassesStep1Act::class.java).putExtra(TEMP_SCHOOL, schoolId)

        /**
         * 创建班级后的返回code
         */
        const val CODE_CREATE_CLASS = 101
    }

    /**
     * The first access also sets the content view, and that first access is the toolbar lookup in
     * onCreate.
     */
    val bindingView: ActivityCreateClassesStep1Binding by lazy { DataBindingUtil.setContentView(this, R.layout.activity_create_classes_step1) as ActivityCreateClassesStep1Binding }


    /**
     * Stays -1 until a type is tapped; noon sets 1, evening 2 and quality 3.
     */
    var mType = -1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolBar(bindingView.include.findViewById<Toolbar>(R.id.toolbar), "创建临时班")

        bindingView.tvEvening.setOnClickListener {
            mType = 2
            setTypeSelect()
        }
        bindingView.tvNoon.setOnClickListener {
            mType = 1
            setTypeSelect()
        }
        bindingView.tvQuality.setOnClickListener {
            mType = 3
            setTypeSelect()
        }


        bindingView.tvNext.setOnClickListener {
            if (!it.isActivated) {
                ToastUtil.showLongToast("请选择临时班课程类型")
                return@setOnClickListener
            }
            startActivityForResult(CreateClassesStep2Act.getIntent(this, intent.getLongExtra(TEMP_SCHOOL, -1), mType), CODE_CREATE_CLASS)
        }
    }

    /**
     * Activates next first, then activates only the view matching mType and clears the other two.
     */
    fun setTypeSelect() {
        bindingView.tvNext.isActivated = true

        when (mType) {
            1 -> {
                bindingView.tvEvening.isActivated = false
                bindingView.tvNoon.isActivated = true
                bindingView.tvQuality.isActivated = false
            }
            2 -> {
                bindingView.tvEvening.isActivated = true
                bindingView.tvNoon.isActivated = false
                bindingView.tvQuality.isActivated = false
            }
            3 -> {
                bindingView.tvEvening.isActivated = false
                bindingView.tvNoon.isActivated = false
                bindingView.tvQuality.isActivated = true
            }
        }
    }

    //接受创建班级 的 返回  将 id返回上一层
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other result, such as a cancel, leaves this screen open so the teacher can pick
        // again.
        if (resultCode == Activity.RESULT_OK && requestCode == CODE_CREATE_CLASS) {
            setResult(Activity.RESULT_OK,data)
            finish()
        }
    }


}
