/*
 * A LinearLayoutCompat that caps its measured width and height at limits read from its max_width
 * and max_height attributes or set later in code. While measuring, any incoming size above a limit
 * is replaced by the limit with the measure mode kept, and then the parent measures as usual.
 * After that, the background bounds are stretched to the measured size. The limits start unbounded
 * at Float.MAX_VALUE, and each setter calls requestLayout so a new limit applies on the next pass.
 */
package com.garlanix.tg.teacher.ui.pay.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.LinearLayoutCompat

import com.garlanix.tg.teacher.R

class LimitLinearLayout : LinearLayoutCompat {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        val sizeWidth = MeasureSpec.getSize(widthMeasureSpec)
        val modeWidth = MeasureSpec.getMode(widthMeasureSpec)
        val sizeHeight = MeasureSpec.getSize(heightMeasureSpec)
        val modeHeight = MeasureSpec.getMode(heightMeasureSpec)

        // Float.MAX_VALUE converted to Int becomes Int.MAX_VALUE, so an unset limit never shrinks
        // a spec.
        val tempMaxW=mMaxWidth.toInt()
        val tempMaxH=mMaxHeight.toInt()

        var newW=widthMeasureSpec
        var newH=heightMeasureSpec
        // Example: a 1200 px AT_MOST width with an 800 px limit becomes 800 px AT_MOST, and
        // EXACTLY stays EXACTLY at the smaller size.
        if (sizeWidth > tempMaxW) {
            newW = MeasureSpec.makeMeasureSpec(tempMaxW, modeWidth)
        }
        if (sizeHeight > tempMaxH) {
            newH = MeasureSpec.makeMeasureSpec(tempMaxH, modeHeight)
        }
        super.onMeasure(newW, newH)

        // The single reused Rect keeps left and top at 0, so the background covers the whole
        // measured area.
        val background = background
        val bound = mBackgroundBound
        bound.right = measuredWidth
        bound.bottom = measuredHeight
        background?.bounds = bound

        setMeasuredDimension(measuredWidth, measuredHeight)
    }

    private var mMaxWidth = Float.MAX_VALUE
    private var mMaxHeight = Float.MAX_VALUE
    private val mBackgroundBound = Rect()


    constructor(context: Context,attrs: AttributeSet?):this(context,attrs,0)

    constructor(context: Context):this(context, null)

    /**
     * Attributes not present in the XML are skipped by the index loop, so their limits stay
     * unbounded.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
        // 获取自定义属性
        val array=context.obtainStyledAttributes(attrs, R.styleable.LimitLinearLayout,defStyleAttr,0)
        for(i in 0 until array.indexCount){
            val attr=array.getIndex(i)
            when(attr){
                //将数值单位从dp转换到px
                R.styleable.LimitLinearLayout_max_height ->mMaxHeight = array.getDimension(attr, Float.MAX_VALUE)

                R.styleable.LimitLinearLayout_max_width ->mMaxWidth = array.getDimension(attr, Float.MAX_VALUE)
            }
        }

        array.recycle()
    }

    fun setMaxSize(mW:Float,mH:Float) {
        mMaxWidth=mW
        mMaxHeight=mH
        // 当需求改变时，重新在目标线程中执行onMeasure 和 onLayout,图像渲染
        requestLayout()
    }


    fun setMaxWidth(max:Float){
        mMaxWidth=max
        // 当需求改变时，重新在目标线程中执行onMeasure 和 onLayout,图像渲染
        requestLayout()
    }

    fun setMaxHeight(max:Float){
        mMaxHeight=max
        // 当需求改变时，重新在目标线程中执行onMeasure 和 onLayout,图像渲染
        requestLayout()
    }
}
