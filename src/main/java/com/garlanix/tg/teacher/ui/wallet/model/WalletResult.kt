/*
 * Wallet responses count as successful for two codes rather than one.
 */
package com.garlanix.tg.teacher.ui.wallet.model

import com.garlanix.tg.teacher.mvp.Result

class WalletResult<T>:Result<T>() {
    companion object{

        val WALLET_SPECIAL_ERROR_CODE=85786;
    }
    override fun isSuccess(): Boolean {
        errorCode;
        // The check passes for 200 or WALLET_SPECIAL_ERROR_CODE; every other code fails.
        return errorCode==200 || errorCode==WALLET_SPECIAL_ERROR_CODE;
    }





}
