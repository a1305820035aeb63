package com.garlanix.tg.teacher.ui.pay.model

import java.io.Serializable

/**
 * Adverts shown on the pay result page.
 */
data class PaymentAdBean(val adList: ArrayList<Advertisement>?) : Serializable
