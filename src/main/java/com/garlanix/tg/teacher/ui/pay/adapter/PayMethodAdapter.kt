/*
 * Binds one row per ChannelModel into the single item layout and switches between two sections of
 * that layout by the model's itemType. The bank-card channel shows a nested list of bound cards
 * through BankAdapter. Every other channel shows a logo, title, check mark and a background chosen
 * by bg_type. Tapping a usable card calls the listener set through setSelectListener, then moves
 * the selection flags in the models and redraws the whole list.
 */
package com.garlanix.tg.teacher.ui.pay.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garlanix.tg.common.utils.ListUtils
import com.garlanix.tg.teacher.R
import com.garlanix.tg.teacher.ui.pay.dialog.BankCardTypeDialog
import com.garlanix.tg.teacher.ui.pay.model.BankAccountModel
import com.garlanix.tg.teacher.ui.pay.model.ChannelModel
import com.garlanix.tg.teacher.ui.pay.model.PaymentMethodModel
import com.garlanix.tg.teacher.utils.GlideUtil

class PayMethodAdapter(var list: ArrayList<ChannelModel>) :
    BaseQuickAdapter<ChannelModel, BaseViewHolder>(R.layout.item_type_not_bank, list) {
    /**
     * Codes matched against ChannelModel.itemType through getDefItemViewType; this adapter only
     * branches on TYPE_HJ_BANK, and every other value takes the non-bank path.
     */
    companion object {
        //微信
        val TYPE_WX: Int = 1

        //支付宝
        val TYPE_ALI: Int = 2

        //银行卡
        val TYPE_HJ_BANK: Int = 3

        //汇聚小程序
        val TYPE_HJ_MINIPROGRAM: Int = 4

        //汇聚支付宝h5
        const val TYPE_HJ_ALI_H5: Int = 5

        //小程序
        const val TYPE_JTG_MINIPROGRAM: Int = 6
        //农行聚合支付
        const val TYPE_ABC: Int = 7

        //快捷支付
        const val TYPE_QUICK_PAY = 8
        //支付宝小程序
        const val TYPE_APPLET_ALIPAY = 9
    }

    /**
     * Gets the tapped card's index inside the channel's bankAccountList, not the adapter position,
     * and the bank channel that owns that card; while null, taps skip it.
     */
    var mlistener: ((Int, ChannelModel) -> Unit)? = null


    /**
     * bg_type 1 to 4 picks all-round corners, top corners, bottom corners or plain white, so
     * neighbouring rows can look like one card; any other value leaves the current background
     * unchanged.
     */
    fun setNotBankData(holder: BaseViewHolder, model: ChannelModel) {
        GlideUtil.glide(holder.getView<ImageView>(R.id.iv_logo), model.logo)
        holder.setText(R.id.tv_name, model.title)
        holder.getView<ImageView>(R.id.iv_select).isSelected = model.isSelect

        val iv_bg: LinearLayout = holder.getView(R.id.ll_bg)
        when (model.bg_type) {
            1 -> {
                iv_bg.setBackgroundResource(R.drawable.bg_radius_item)
            }
            2 -> {
                iv_bg.setBackgroundResource(R.drawable.shape_top_radius_8_white)
            }
            3 -> {
                iv_bg.setBackgroundResource(R.drawable.shape_bottom_radius_8_white)
            }
            4 -> {
                iv_bg.setBackgroundColor(ColorUtils.getColor(R.color.white_color))
            }
            else -> {
            }
        }
    }

    fun setSelectListener(listener: (Int, ChannelModel) -> Unit) {
        this.mlistener = listener;
    }

    /**
     * This refills the list passed in, which may not be this adapter's data, and it does not
     * notify. The caller must refresh the adapter afterwards. When ListUtils.isEmpty(model.channelList)
     * holds, the list is left empty.
     */
    fun updateData(mList: ArrayList<ChannelModel>, model: PaymentMethodModel) {
        mList.clear()
        if (!ListUtils.isEmpty(model.channelList))
            mList.addAll(model.channelList!!)
    }


    /**
     * Copies each model's itemType into the holder's itemViewType, which convert reads to choose
     * the bank section or the plain row.
     */
    override fun getDefItemViewType(position: Int): Int = data[position].itemType

    override fun convert(helper: BaseViewHolder, bean: ChannelModel) {
        // setGone(id, true) hides a view, so here the plain row is hidden and the bank section
        // shown.
        if (helper.itemViewType == TYPE_HJ_BANK) {
            helper.setGone(R.id.ll_bg, true)
            helper.setGone(R.id.ll_bank, false)

            val bankAccountList = bean.bankAccountList
            val union_pay: View = helper.getView(R.id.btn_union_pay)
            val btn_other: View = helper.getView(R.id.btn_other)
            val mListBank: RecyclerView = helper.getView(R.id.list_bank_card)
            // With no bound cards this row is the union pay choice and opens the card type dialog;
            // once cards exist the click does nothing and btn_other opens the dialog instead.
            union_pay.setOnClickListener {
                if (ListUtils.isEmpty(bankAccountList))
                    BankCardTypeDialog.showTypeDialog(context)
            }

            // The two visibility rules are opposite, so for any card list exactly one of the union
            // pay check mark and btn_other is shown.
            helper.getView<ImageView>(R.id.iv_select_unionpay).visibility =
                if (ListUtils.isEmpty(bankAccountList)) View.VISIBLE else View.GONE
            btn_other.visibility = if (!ListUtils.isEmpty(bankAccountList)) View.VISIBLE else View.GONE
            btn_other.setOnClickListener {
                BankCardTypeDialog.showTypeDialog(context)
            }

            // A new layout manager and BankAdapter are built on every bind, which is how the
            // notifyDataSetChanged below also refreshes the nested card list.
            mListBank.layoutManager =
                LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            val bankAdapter = BankAdapter(bankAccountList)
            mListBank.adapter = bankAdapter

            bankAdapter.setOnItemClickListener { _, _, i ->
                val model: BankAccountModel = bankAccountList.get(i)
                // Cards with isCanClick false ignore taps: no listener call and no selection
                // change. Example: with A selected, tapping B calls mlistener(1, bean), clears A,
                // marks B, clears every channel, then redraws.
                if (!model.isCanClick) return@setOnItemClickListener

                mlistener?.invoke(i, bean)
                for (j in 0 until bankAccountList.size)
                    bankAccountList[j].isSelect = false

                model.isSelect = true
                // Clearing every channel's flag stops a non-bank channel from staying checked once
                // a card is chosen; this loop's i hides the card index only inside the loop.
                for (i in 0 until data.size)
                    data[i].isSelect = false
                notifyDataSetChanged()
            }
        } else {
            helper.setGone(R.id.ll_bg, false)
            helper.setGone(R.id.ll_bank, true)
            setNotBankData(helper, bean)
        }
    }

    //银行卡列表适配器
    class BankAdapter(data: MutableList<BankAccountModel>) :
        BaseQuickAdapter<BankAccountModel, BaseViewHolder>(R.layout.item_pay_bank_card, data) {
        /**
         * The single-payment limit is checked first, so a card over both limits shows only the
         * per-payment message; the else branch resets text colour and tv_over because holders are
         * reused for other cards.
         */
        override fun convert(helper: BaseViewHolder, bean: BankAccountModel) {
            if (data == null) return

            val tv_name: TextView = helper.getView(R.id.tv_name)
            val tv_over: TextView = helper.getView(R.id.tv_over)
            GlideUtil.glide(helper.getView<ImageView>(R.id.iv_logo), bean.bankLogo)

            tv_name.text = "${bean.bankName}(${bean.accountNoLast})"
            helper.getView<ImageView>(R.id.iv_select).isSelected = bean.isSelect

            //overSingleQuota：是否超过单笔限额，1已超
            if (bean.overSingleQuota == 1) {
                tv_name.setTextColor(ColorUtils.getColor(R.color.color_ccc))
                tv_over.visibility = View.VISIBLE
                tv_over.text = "超出该卡最大支付限额（￥${bean.singleQuota}/笔）"
            }//overDailyQuota：是否超过日累限额，1已超
            else if (bean.overDailyQuota == 1) {
                tv_name.setTextColor(ColorUtils.getColor(R.color.color_ccc))
                tv_over.visibility = View.VISIBLE
                tv_over.text = "超出该卡最大支付限额（￥${bean.dailyQuota}/天）"
            } else {
                tv_over.visibility = View.GONE
                tv_name.setTextColor(ColorUtils.getColor(R.color.color_333))
            }
        }
    }

}
