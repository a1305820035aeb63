/*
 * An image view that lets the parent class measure first, then overrides the result so its height
 * is always 0.56 of the width it was offered.
 */
package com.garlanix.tg.teacher.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView

/**
 * 默认16:9比例
 */
class PreferImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        initView()
    }


    private fun initView() {
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)

        // Truncates toward zero, for example width 1080 gives 604.
        val heightSize = (width * 0.56).toInt()
        //重新设置自定义视图的大小
        setMeasuredDimension(width, heightSize)
    }

}
