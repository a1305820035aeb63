/*
 * Shows a centered, full-width dialog with a title, a message and an optional balance row, and
 * passes confirm clicks to a registered callback. Views are bound once in init, so setShowData and
 * setCallback work at any point after construction.
 */
package com.garlanix.tg.teacher.ui.pay.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.blankj.utilcode.util.StringUtils
import com.garlanix.tg.teacher.R

/**
 * Desc     余额扣除dialog
 */
class BalanceDeductionDialog(context: Context) : Dialog(context,R.style.dialog_common) {

    protected var tv_title : TextView?=null
    protected var tv_content : TextView?=null
    protected var tv_balance : TextView?=null
    protected var tv_confirm : TextView?=null
    protected var ll_my_balance : LinearLayout?=null
    private var callback: Callback? = null

    interface Callback {
        fun callback()
    }

    init {
        setCanceledOnTouchOutside(false)
        setContentView(R.layout.dialog_my_balance_deduction)
        tv_title=findViewById(R.id.tv_title)
        tv_content=findViewById(R.id.tv_content)
        tv_balance=findViewById(R.id.tv_balance)
        tv_confirm=findViewById(R.id.tv_confirm)
        ll_my_balance=findViewById(R.id.ll_my_balance)
        initListener()
    }

    private fun initListener(){
       // The click reads the callback field when tapped, so a callback set later is still used;
       // the dialog does not dismiss itself here.
       tv_confirm?.setOnClickListener({
            callback?.callback()
        })
    }

    override fun onStart() {
        super.onStart()
        window!!.apply {
            setGravity(Gravity.CENTER)

            val dm = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(dm)
            // Width becomes the full screen width in pixels, while the height keeps the value
            // already in the window attributes.
            setLayout(dm.widthPixels, attributes.height)
            setBackgroundDrawable(ColorDrawable(0x1000000))
        }
    }

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    /**
     * A null or empty title or content leaves the layout text as it is. The balance row gets a yen
     * prefix, so "12.50" shows as "¥12.50", only when balance is non-empty and isShhowBalance is
     * true. Otherwise the row is hidden, and no later call makes it visible again.
     */
    fun setShowData(title: String?=null,content:String?=null,balance:String?=null,isShhowBalance:Boolean?=false) {
      if(!StringUtils.isEmpty(title)){
          tv_title?.text=title
      }
      if(!StringUtils.isEmpty(content)){
          tv_content?.text=content
      }
      if(!StringUtils.isEmpty(balance) && isShhowBalance==true){
          tv_balance?.text="¥"+balance
      }else{
          ll_my_balance?.visibility=View.GONE
      }
    }
}
