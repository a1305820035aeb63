/*
 * A small fixed-size popup offering two actions for a course. Each action closes the popup and
 * starts an activity for result with request code 101. The move-out action is hidden when the
 * course has no students.
 */
package com.garlanix.tg.teacher.ui.temporaryClasses.widget

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.SizeUtils
import com.garlanix.tg.teacher.R
import com.garlanix.tg.teacher.databinding.DialogInOutClassBinding
import com.garlanix.tg.teacher.ui.temporaryClasses.activity.CreateClassesStep3Act
import com.garlanix.tg.teacher.ui.temporaryClasses.activity.StudentOutTempClassAct
import com.garlanix.tg.teacher.ui.temporaryClasses.bean.CourseMode

class IntoOutClassDialog @JvmOverloads constructor(val activity: Activity, val bean : CourseMode) : Dialog(activity, R.style.dialog_common) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding= DialogInOutClassBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Width and height are fixed at 269 × 154 dp, converted to pixels, instead of following
        // the layout's own size.
        window?.setLayout(SizeUtils.dp2px(269f), SizeUtils.dp2px(154f));
        setCanceledOnTouchOutside(true)

        binding.llIntoClass.setOnClickListener {
            cancel()
            // Both actions use request code 101, so the caller's onActivityResult cannot tell them
            // apart by code alone.
            activity.startActivityForResult(CreateClassesStep3Act.getIntentEdit(context, bean.schoolId, bean.id), 101)
        }
        // A studentCount of 0 hides the move-out row. Any other value, including negatives, keeps
        // it visible.
        binding.llOutClass.visibility = if (bean.studentCount == 0) View.GONE else View.VISIBLE
        binding.llOutClass.setOnClickListener {
            cancel()
            activity.startActivityForResult(StudentOutTempClassAct.getIntent(context, bean.id), 101)
        }
    }
}
