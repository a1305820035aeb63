/*
 * Shows a full-width dialog pinned to the top of the screen, with a title and an optional body
 * text, and closes it when the user taps outside. The title defaults to a fixed prompt and the
 * body to empty. Both values are copied into the views only in onCreate, so changing them after
 * the dialog is first shown does not update it.
 */
package com.garlanix.tg.teacher.common.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.blankj.utilcode.util.StringUtils
import com.garlanix.tg.teacher.R

class PermissionDescDialog @JvmOverloads constructor(context: Context, var title: String = "温馨提示", var content: String  = "") : Dialog(context, R.style.dialog_permission_desc){

    var tvTitle: TextView? = null
    var tvContent: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.dialog_permission_desc);

        val lp = window!!.attributes;
        // Full width plus top gravity makes the dialog a banner across the top edge of the screen.
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window?.setGravity(Gravity.TOP);

        setCanceledOnTouchOutside(true);

        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);
        val line = findViewById<View>(R.id.line);
        // An empty body hides its view entirely instead of leaving a blank gap. The text is still
        // assigned below.
        if(StringUtils.isEmpty(content)){
            tvContent?.visibility = View.GONE;
        }
        tvTitle?.text = title;
        tvContent?.text = content;
    }
}
