/*
 * Second step of the temporary class creation flow: the teacher names the class, then goes on to
 * step three with the school id, the type from step one and the trimmed name. On every text
 * change, the next button is activated only when the trimmed name has at least two characters, and
 * a counter shows the length out of 10. The click handler checks the same rules again and shows a
 * toast instead of continuing. The name field gets focus with the keyboard shown when the screen
 * opens. As in step one, an OK result with CODE_CREATE_CLASS is forwarded to the caller and this
 * screen finishes.
 */
package com.garlanix.tg.teacher.ui.temporaryClasses.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager

import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil

import com.garlanix.tg.teacher.R
import com.garlanix.tg.teacher.base.activity.BaseActivity
import com.garlanix.tg.teacher.databinding.ActivityCreateClassesStep2Binding
import com.garlanix.tg.teacher.ui.temporaryClasses.widget.MyTextWatch
import com.garlanix.tg.teacher.utils.ToastUtil

@Deprecated("老的班级流程 废弃了")
class CreateClassesStep2Act : BaseActivity() {
    companion object {
        const val TYPE_CLASSES = "type_classes"
        @JvmStatic
        fun getIntent(context: Context, schoolId: Long, type: Int) = Intent(context, CreateClassesStep2Act::class.java).putExtra(CreateClassesStep1Act.TEMP_SCHOOL, schoolId).putExtra(TYPE_CLASSES, type)

    }

    val bindingView: ActivityCreateClassesStep2Binding by lazy { DataBindingUtil.setContentView(this, R.layout.activity_create_classes_step2) as ActivityCreateClassesStep2Binding }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolBar(bindingView.include.findViewById<Toolbar>(R.id.toolbar), "创建临时班")
        bindingView.ivDelete.setOnClickListener {
            bindingView.etName.setText("")
        }
        // Runs once before the watcher is added, so the button state matches the initial text.
        setNext()

        bindingView.etName.addTextChangedListener(object : MyTextWatch() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                setNext()
                // Counts trimmed characters, so " ab " shows 2/10.
                bindingView.tvNum.text = "${s.toString().trim().length}/10"
            }
        })
        bindingView.tvNext.setOnClickListener {
            var name = bindingView.etName.text.toString().trim()
            if (name.isBlank()) {
                ToastUtil.showLongToast("请输入临时班名称")
                return@setOnClickListener
            }
            // Blank input was rejected above, so this only catches a single character such as "A".
            if (name.length <= 1) {
                ToastUtil.showLongToast("班级名称不可少于2个字")
                return@setOnClickListener
            }
            // Reuses step one's request code, so onActivityResult below recognises the result from
            // step three.
            startActivityForResult(CreateClassesStep3Act.getIntent(this, intent.getLongExtra(CreateClassesStep1Act.TEMP_SCHOOL, -1), intent.getIntExtra(TYPE_CLASSES, 0), name), CreateClassesStep1Act.CODE_CREATE_CLASS)

        }
        bindingView.etName.requestFocus()
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
    }

    fun setNext() {
        val name = bindingView.etName.text.toString().trim()
        // After trimming, a blank name is empty, so this is the same two-character rule the click
        // handler applies.
        if (name.isBlank() || name.length <= 1) {
            bindingView.tvNext.isActivated = false
        } else {
            bindingView.tvNext.isActivated = true
        }
    }

    //接受创建班级 的 返回  将 id返回上一层
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == CreateClassesStep1Act.CODE_CREATE_CLASS) {
            setResult(Activity.RESULT_OK,data)
            finish()
        }
    }


}
