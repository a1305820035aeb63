/*
 * Shows the banks available for the host activity's bank type and lets the user pick one before
 * moving on to card entry. Each onResume asks the presenter for the list. The presenter then
 * refreshes it through onClearBankList, onLoadBankList and onNotifyBankList, which change the data
 * list that the adapter was built on. The next button starts BankCardAddActivity with the bank
 * type and the adapter's selected bank.
 */
package com.garlanix.tg.teacher.ui.pay.fragment

import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garlanix.tg.teacher.R
import com.garlanix.tg.teacher.base.fragment.BaseMVPFragment
import com.garlanix.tg.teacher.ui.pay.activity.BankCardAddActivity
import com.garlanix.tg.teacher.ui.pay.adapter.BankSelectAdapter
import com.garlanix.tg.teacher.ui.pay.contract.BankSelectContract
import com.garlanix.tg.teacher.ui.pay.model.Bank
import com.garlanix.tg.teacher.ui.pay.model.BankDetail
import com.garlanix.tg.teacher.ui.pay.presenter.BankSelectPresenter

import java.util.ArrayList

class BankSelectFragment : BaseMVPFragment<BankSelectPresenter>(), BankSelectContract.View {

    lateinit var toolbar: Toolbar
    lateinit var btnNext: TextView
    lateinit var listBank: RecyclerView

    /**
     * The adapter is built on this same instance, so updates must change its contents in place
     * rather than replace it.
     */
    val data = ArrayList<Bank>()

    val adapter = BankSelectAdapter(data)

    /**
     * Falls back to 1 when the host does not implement BankDetail.
     */
    private fun getBankType(): Int {

        val activity = requireActivity()
        if (activity is BankDetail)
            return activity.getBankType()

        return 1
    }

    private fun initView() {

        val root = mView
        toolbar = root.findViewById(R.id.toolbar)!!
        btnNext = root.findViewById(R.id.btn_next)!!
        listBank = root.findViewById(R.id.list_bank)!!

        listBank.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        listBank.adapter = adapter

        setToolBar(toolbar, requireContext().getString(R.string.bank_card_bind))
    }

    override fun initEventAndData() {

        initView()

        btnNext.setOnClickListener {

            // The non-null assertion requires the adapter to have a selected bank when the button
            // is tapped.
            startActivity(BankCardAddActivity.Instance
                    .getIntent(
                            requireContext(),
                            getBankType(),
                            adapter.getMSelectBank()!!
                    )
            )
        }
    }

    override fun onClearBankList() {

        data.clear()
    }

    /**
     * Appends rather than replaces, so a reload without a prior onClearBankList would duplicate
     * entries. The adapter is not notified here; onNotifyBankList does that.
     */
    override fun onLoadBankList(data: MutableList<Bank>) {

        this.data.addAll(data)
        adapter.hasSelectBank()
    }

    override fun onNotifyBankList() {

        adapter.notifyDataSetChanged()
    }

    /**
     * Reloads on every resume, including when the user returns from the card-entry screen.
     */
    override fun onResume() {
        super.onResume()

        mPresenter?.getBankList(getBankType())
    }

    override fun initPresenter(): BankSelectPresenter {
        return BankSelectPresenter()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_bank_select
    }

    override fun load() {

    }

    companion object {

        @JvmStatic
        fun newInstance(): BankSelectFragment {

            return BankSelectFragment()
        }
    }
}
