/*
 * View extensions that give a view a new GradientDrawable background in one fill color with
 * rounded corners and, in two variants, a stroke border. Each call builds a fresh drawable and
 * assigns it, replacing any earlier background; sizes in dp pass through SizeUtils.dp2px to become
 * pixels.
 */
package com.garlanix.tg.teacher.utils

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import com.blankj.utilcode.util.SizeUtils

fun View.setRoundRectBg(color: Int = Color.WHITE, cornerRadius: Float) {
    val bg = GradientDrawable()
    bg.setColor(color)
    bg.cornerRadius = SizeUtils.dp2px(cornerRadius).toFloat()
    background = bg
}

/**
 * This Int overload lets callers pass a whole dp radius such as 8 without writing 8f.
 */
fun View.setRoundRectBg(
    color: Int = Color.WHITE,
    cornerRadius: Int
) {
    val bg = GradientDrawable()
    bg.setColor(color)
    bg.cornerRadius = SizeUtils.dp2px(cornerRadius.toFloat()).toFloat()
    background = bg
}

fun View.setRoundRectBgArr(
    color: Int = Color.WHITE,
    cornerRadiusArr: FloatArray,
    strokeWidth: Double = 0.0,
    strokeColor: Int = Color.WHITE
) {
    val bg = GradientDrawable()
    bg.setColor(color)
    // These radii are used as given, not passed through SizeUtils.dp2px like the stroke;
    // GradientDrawable expects eight values, an x and y radius per corner.
    bg.cornerRadii = cornerRadiusArr
    // dp2px yields whole pixels, so the Double width is narrowed to Float first.
    bg.setStroke(SizeUtils.dp2px(strokeWidth.toFloat()), strokeColor)
    background = bg
}

fun View.setRoundRectBg(
    color: Int = Color.WHITE,
    cornerRadius: Float,
    strokeWidth: Double,
    strokeColor: Int = Color.WHITE
) {
    val bg = GradientDrawable()
    bg.setColor(color)
    bg.cornerRadius = SizeUtils.dp2px(cornerRadius).toFloat()
    bg.setStroke(SizeUtils.dp2px(strokeWidth.toFloat()), strokeColor)
    background = bg
}
