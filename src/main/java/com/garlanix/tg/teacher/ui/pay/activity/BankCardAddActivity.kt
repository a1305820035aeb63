/*
 * Hosts BankCardAddFragment to add or edit a bank card, and answers the fragment's BankDetail
 * queries with the card and its type. Callers build the launch intent with getIntent, which stores
 * the Bank as a JSON string. onCreate reads the type and parses that JSON back into mBank.
 */
package com.garlanix.tg.teacher.ui.pay.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.gyf.immersionbar.ImmersionBar
import com.garlanix.tg.teacher.R
import com.garlanix.tg.teacher.base.activity.SingleFragmentActivity
import com.garlanix.tg.teacher.ui.pay.fragment.BankCardAddFragment
import com.garlanix.tg.teacher.ui.pay.model.Bank
import com.garlanix.tg.teacher.ui.pay.model.BankDetail
import com.garlanix.tg.teacher.utils.GsonUtils

/**
 * description ：提现账户管理
 * use : 新增or编辑银行卡
 */
class BankCardAddActivity : SingleFragmentActivity(), BankDetail {
    var mBankType = 1
    /**
     * Assigned only in onCreate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBank:Bank
    companion object Instance{
        const val ACTION_CLEAR_TOP = "action_clear_top"
        const val KEY_BANK_TYPE = "key_bank_type"
        const val KEY_BANK = "key_bank"
        /**
         * type defaults to 1. bank is required and is carried as JSON text, not as a Parcelable.
         */
        fun getIntent(ctx: Context,type: Int = 1,bank: Bank): Intent {
            return Intent(ctx, BankCardAddActivity::class.java).apply {
                putExtra(KEY_BANK_TYPE, type)
                putExtra(KEY_BANK,GsonUtils.toJson(bank))
            }
        }
    }

    override fun getBank(): Bank? {
        return mBank
    }

    override fun getBankType(): Int {
        return mBankType
    }

    fun initImmersionBar() {
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).navigationBarColor(R.color.white).init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to 1 when the extra is absent, the same default getIntent uses.
        mBankType = intent.getIntExtra(KEY_BANK_TYPE, 1)
        // orEmpty turns a missing extra into an empty string, so both missing and empty JSON end
        // the launch with a NullPointerException.
        intent.getStringExtra(KEY_BANK).orEmpty().run {
            if(isEmpty()){
                throw java.lang.NullPointerException("bank is null")
            }else{
                mBank = GsonUtils.gson2Bean(this,Bank::class.java)
            }
        }
    }

    override fun onCreateFragment(): Fragment {
        return BankCardAddFragment.newInstance()
    }
}
