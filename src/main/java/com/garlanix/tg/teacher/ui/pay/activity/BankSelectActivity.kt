/*
 * Hosts BankSelectFragment for choosing a bank, and answers its BankDetail queries with the launch
 * type and no card. getIntent puts the type into the intent, and onCreate copies it into
 * mBankType, using 1 when the extra is absent.
 */
package com.garlanix.tg.teacher.ui.pay.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.gyf.immersionbar.ImmersionBar
import com.garlanix.tg.teacher.R
import com.garlanix.tg.teacher.base.activity.SingleFragmentActivity
import com.garlanix.tg.teacher.ui.pay.fragment.BankSelectFragment
import com.garlanix.tg.teacher.ui.pay.model.Bank
import com.garlanix.tg.teacher.ui.pay.model.BankDetail

import kotlin.jvm.JvmStatic

class BankSelectActivity : SingleFragmentActivity(),BankDetail {
    var mBankType = 1

    companion object{
        const val KEY_BANK_TYPE = "key_bank_type"
        /**
         * JvmStatic lets Java call BankSelectActivity.getIntent directly. The default type 1
         * matches the fallback read in onCreate.
         */
        @JvmStatic
        fun getIntent(ctx: Context,type: Int = 1): Intent {
            return Intent(ctx,BankSelectActivity::class.java).apply {
                putExtra(KEY_BANK_TYPE,type)
            }
        }
    }

    override fun getBankType(): Int {
        return mBankType
    }

    /**
     * No existing card is edited on this screen, so this always returns null.
     */
    override fun getBank(): Bank?  = null

    fun initImmersionBar() {
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).navigationBarColor(R.color.white).init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBankType = intent.getIntExtra(KEY_BANK_TYPE, 1)
    }

    override fun onCreateFragment(): Fragment {
        return BankSelectFragment.newInstance()
    }
}
