/*
 * Serializable value holding optional Channel and Jpfastpay details plus the payment order id.
 */
package com.garlanix.tg.teacher.ui.pay.model

import java.io.Serializable

data class UnionPayOrder(
    var channel: Channel?,
    var jpfastpay: Jpfastpay?,
    var payOrderId: Int
) : Serializable
