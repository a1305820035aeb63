/*
 * Singleton factory function that builds a new, empty AdapterBalance each time it is invoked.
 */
package com.garlanix.tg.teacher.ui.pay.activity

import com.garlanix.tg.teacher.ui.pay.adapter.AdapterBalance

internal object AdapterBalanceProvider : () -> AdapterBalance {
    override fun invoke(): AdapterBalance {
        return AdapterBalance()
    }
}
