/*
 * Serializable per-child deduction line; child id and name may be null.
 */
package com.garlanix.tg.teacher.ui.pay.model

import java.io.Serializable

data class DeductionDetailModel(
    val childId: Number?,
    val childName: String?,
    val deductionAmount: Double
) : Serializable
