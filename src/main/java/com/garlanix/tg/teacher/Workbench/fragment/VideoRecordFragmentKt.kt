@file:JvmName("VideoRecordFragmentKt")

package com.garlanix.tg.teacher.Workbench.fragment

/**
 * This is the Bundle key shared by newInstance and onCreate; both must use this constant.
 */
internal const val ARG_PARAM1 = "param1"
