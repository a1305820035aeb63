/*
 * Holds three wallet flags, and isOpenWallet reports true when at least one of them is set.
 */
package com.garlanix.tg.teacher.ui.wallet.model

import java.io.Serializable

data class WalletType(val abcChencunWallet: Boolean,val abcXinfengWallet: Boolean,val pinganWallet: Boolean):Serializable{

    fun isOpenWallet():Boolean{
        return abcChencunWallet || abcXinfengWallet || pinganWallet;
    }
}
