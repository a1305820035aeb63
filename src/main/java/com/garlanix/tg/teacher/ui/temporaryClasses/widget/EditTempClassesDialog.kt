/*
 * Dialog for renaming a temporary class and choosing its type, prefilled from the given
 * `CourseMode`. Three option views set `mType` (2, 1 or 3) and `setTypeSelect` highlights the
 * matching one. A text watcher keeps the length counter and the confirm button's look in step with
 * the trimmed name. On confirm, the trimmed name must be non-blank and at least two characters.
 * Only then does the dialog close and pass name and type to `iClickConfirmListener`.
 */
package com.garlanix.tg.teacher.ui.temporaryClasses.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.ColorUtils
import com.garlanix.tg.teacher.R
import com.garlanix.tg.teacher.ui.temporaryClasses.bean.CourseMode
import com.garlanix.tg.teacher.utils.ToastUtil
import com.garlanix.tg.teacher.utils.setRoundRectBg

class EditTempClassesDialog(
    context: Context,
    var courseMode: CourseMode
) : Dialog(context, R.style.dialog_common) {

    var iClickCancelListener: (() -> Unit)? = null
    var iClickConfirmListener: ((content: String, type: Int) -> Unit)? = null

    /**
     * Looked up lazily on first use, so these views only resolve after `setContentView` in
     * `onCreate`.
     */
    val tvEvening : TextView by lazy { findViewById<TextView>(R.id.tv_evening) }
    val tvNoon : TextView by lazy { findViewById<TextView>(R.id.tv_noon) }
    val tvQuality : TextView by lazy { findViewById<TextView>(R.id.tv_quality) }
    val ivDelete : ImageView by lazy { findViewById<ImageView>(R.id.iv_delete) }
    val etName : EditText by lazy { findViewById<EditText>(R.id.et_name) }
    val tvNum: TextView by lazy { findViewById<TextView>(R.id.tv_num) }

    /**
     * Stays `-1` until `onCreate` copies `courseMode.type`; after that it changes only on option
     * clicks.
     */
    var mType = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_edit_temp_classes)
        setCanceledOnTouchOutside(false)
        val tvCancel = findViewById<TextView>(R.id.tv_cancel)
        val tvConfirm = findViewById<TextView>(R.id.tv_confirm)

        tvCancel.setRoundRectBg(Color.WHITE, 21f, 0.5, ColorUtils.getColor(R.color.color_ddd))
        mType = courseMode.type

        tvCancel.setOnClickListener {
            cancel()
            iClickCancelListener?.invoke()
        }
        tvConfirm.setOnClickListener {
            val tempClassName = etName.text.toString().trim()
            // The name is trimmed first, so `"   "` becomes empty and is rejected here.
            if (tempClassName.isBlank()) {
                ToastUtil.showLongToast("请输入临时班名称")
                return@setOnClickListener
            }
            // A single visible character such as `" a "` trims to length 1 and is rejected.
            if (tempClassName.length <=1){
                ToastUtil.showLongToast("班级名称不可少于2个字")
                return@setOnClickListener
            }
            // Runs only when both checks pass; otherwise the dialog stays open.
            cancel()
            iClickConfirmListener?.invoke(tempClassName, mType)
        }

        tvEvening.setOnClickListener {
            mType = 2
            setTypeSelect()
        }
        tvNoon.setOnClickListener {
            mType = 1
            setTypeSelect()
        }
        tvQuality.setOnClickListener {
            mType = 3
            setTypeSelect()
        }
        // Highlights the current type at start. A type outside 1–3 highlights nothing and is
        // passed on unchanged unless the user picks an option.
        setTypeSelect()

        // Clearing the text fires the watcher, so the counter drops to `0/10` and confirm turns
        // inactive.
        ivDelete.setOnClickListener { etName.setText("") }

        // The watcher is added after this `setText`, so the counter and button state below are set
        // by hand once.
        etName.setText(courseMode.title)
        tvNum.text = "${courseMode.title.length}/10"
        etName.addTextChangedListener(object : MyTextWatch() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                // Counts trimmed text, e.g. `"ab "` shows `2/10`.
                tvNum.text = "${s.toString().trim().length}/10"
                setConfirmBtn(tvConfirm)
            }
        })
        setConfirmBtn(tvConfirm)

    }

    /**
     * Toggles only `isActivated`, not `isEnabled`, so the button stays clickable; its click
     * handler still does the real validation.
     */
    fun setConfirmBtn(tvConfirm: TextView) {
        val str = etName.text.toString().trim()
        tvConfirm.isActivated = !str.isBlank()
    }

    /**
     * For 1, 2 or 3, exactly one option is activated. Any other value leaves all three states as
     * they were.
     */
    fun setTypeSelect() {
        when (mType) {
            1 -> {
                tvEvening.isActivated = false
                tvNoon.isActivated = true
                tvQuality.isActivated = false
            }
            2 -> {
                tvEvening.isActivated = true
                tvNoon.isActivated = false
                tvQuality.isActivated = false
            }
            3 -> {
                tvEvening.isActivated = false
                tvNoon.isActivated = false
                tvQuality.isActivated = true
            }
        }
    }
}
