/*
 * Collects the details needed to bind a bank card through a form of eight text rows, and passes
 * them to the presenter to check the form, send a verification code and save the card. Every row's
 * input shares one TextWatcher that re-runs the presenter's check after each change and shows the
 * result in the add button's selected state. The bank and bank type come from the host activity
 * when it implements BankDetail; otherwise they fall back to null and type 1. initView must run
 * before any listener is attached, because the rows' inputs are lateinit. The presenter reports
 * back through onSendListener, which starts a resend countdown, and onBindListener, which posts a
 * BindCardEvent after a successful bind.
 */
package com.garlanix.tg.teacher.ui.pay.fragment

import android.content.DialogInterface
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.annotation.IdRes
import androidx.appcompat.widget.Toolbar

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.blankj.utilcode.util.KeyboardUtils
import com.garlanix.tg.teacher.R
import com.garlanix.tg.teacher.base.fragment.BaseMVPFragment
import com.garlanix.tg.common.uikit.widget.dialog.CommonAlertDialog
import com.garlanix.tg.teacher.ui.commonUI.dialog.ComponentDialog
import com.garlanix.tg.teacher.ui.pay.contract.BankCardAddContract
import com.garlanix.tg.teacher.ui.pay.model.Bank
import com.garlanix.tg.teacher.ui.pay.model.BankDetail
import com.garlanix.tg.teacher.ui.pay.model.BindCardEvent
import com.garlanix.tg.teacher.ui.pay.model.CertType
import com.garlanix.tg.teacher.ui.pay.presenter.BankCardAddPresenter
import com.garlanix.tg.teacher.upload.DataString

import java.lang.ref.WeakReference
import java.util.Calendar

import org.greenrobot.eventbus.EventBus

class BankCardAddFragment : BaseMVPFragment<BankCardAddPresenter>(), BankCardAddContract.View {

    /**
     * Holds the views of one form row. init looks up a view only when its id is nonzero, so a row
     * with no label, action or container keeps those fields null, and the row's TextWatcher is
     * attached to its input.
     */
    class ListTile {
        var lable: TextView? = null
        lateinit var input: EditText
        var action: View? = null
        var listTile: View? = null
        fun init(view: View, @IdRes input: Int = 0,
                 @IdRes action: Int = 0,
                 @IdRes lable: Int = 0,
                 @IdRes listTile: Int = 0,
                 changed: TextWatcher? = null) {
            if (lable != 0) this.lable = view.findViewById(lable)
            // The non-null assertion throws if the layout has no view with this id.
            if (input != 0) this.input = view.findViewById(input)!!
            if (action != 0) this.action = view.findViewById(action)
            if (listTile != 0) this.listTile = view.findViewById(listTile)
            this.input.addTextChangedListener(changed)
        }
    }

    val name = ListTile()//姓名
    val cert = ListTile()//证件类型
    val certNumb = ListTile()//证件号
    val bankNumb = ListTile()//银行卡号
    val cardValid = ListTile()//有效期
    val cvv = ListTile()//CVV码
    val phone = ListTile()//银行预留手机号
    val verify = ListTile()//银行验证码
    /**
     * Starts as CertType.SFZ. Every presenter call sends its id as a string, or an empty string
     * when it is null.
     */
    var certBean: CertType.Entry? = CertType.SFZ

    lateinit var toolbar: Toolbar
    lateinit var btnAdd: TextView

    /**
     * requireActivity throws if the fragment is not attached, so call this only while the fragment
     * is attached, as the click and text listeners are.
     */
    private fun getBank(): Bank? {

        val activity = requireActivity()
        if (activity is BankDetail)
            return activity.getBank()

        return null
    }

    /**
     * Uses the same fallback of 1 as the hidden-row rule in initView, so a host that does not
     * implement BankDetail gets the shorter form.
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
        btnAdd = root.findViewById(R.id.btn_add)!!



        name.init(root, R.id.et_name, changed = mTextWatcher)
        cert.init(root, R.id.et_cert_type, changed = mTextWatcher)
        certNumb.init(root, R.id.et_cert_numb, changed = mTextWatcher)
        bankNumb.init(root, R.id.et_bank_numb, changed = mTextWatcher)
        cardValid.init(root, R.id.et_card_valid,
                listTile = R.id.listtile_valid, changed = mTextWatcher)
        cvv.init(root, R.id.et_cvv, R.id.btn_cvv_warn,
                listTile = R.id.listtile_cvv, changed = mTextWatcher)
        phone.init(root, R.id.et_phone, R.id.btn_phone_warn, changed = mTextWatcher)
        verify.init(root, R.id.et_verify, R.id.btn_send, changed = mTextWatcher)

        // For bank type 1 the validity and CVV rows are hidden.
        if (getBankType() == 1) {
            cardValid.listTile?.visibility = View.GONE
            cvv.listTile?.visibility = View.GONE
        }

        setToolBar(toolbar, requireContext().getString(R.string.bank_card_bind))

    }

    override fun initEventAndData() {

        // Must come first, because every listener below reads row fields that initView assigns.
        initView()

        // The CVV row's action is the warning button, which shows a tip dialog built from a
        // separate layout.
        cvv.action?.setOnClickListener {

            CommonAlertDialog.Builder(requireContext())
                    .setTitle("CVV码")
                    .setCustomView(
                            View.inflate(requireContext(), R.layout.dialog_view_bank_card_tips, null)
                    )
                    .setPositiveButton("确定", { dialog: DialogInterface, _: Int -> dialog.dismiss() })
                    .create()
                    .show()
        }

        phone.action?.setOnClickListener {

            ComponentDialog(
                    requireContext(),
                    "手机号",
                    "银行预留手机号是在银行办卡时填写的手机号，若遗忘、换号可联系银行客服电话处理",
                    "",
                    "确定"
            )
                    .show()
        }

        // Sends the raw text of all eight rows, including the hidden validity and CVV rows, and
        // leaves validation to the presenter. The result comes back through onBindListener.
        btnAdd.setOnClickListener {

            mPresenter?.saveBankCard(
                    getBank(),
                    getBankType(),
                    name = name.input.text.toString(),
                    cert = certBean?.id?.toString() ?: "",
                    certNumb = certNumb.input.text.toString(),
                    bankNumb = bankNumb.input.text.toString(),
                    cardValid = cardValid.input.text.toString(),
                    cvv = cvv.input.text.toString(),
                    phone = phone.input.text.toString(),
                    verify = verify.input.text.toString()
            )
        }

        // Sends the same arguments as the save call, so the presenter can check the form before
        // asking for a code. The result comes back through onSendListener.
        verify.action?.setOnClickListener {

            mPresenter?.sendVerifyCode(
                    getBank(),
                    getBankType(),
                    name = name.input.text.toString(),
                    cert = certBean?.id?.toString() ?: "",
                    certNumb = certNumb.input.text.toString(),
                    bankNumb = bankNumb.input.text.toString(),
                    cardValid = cardValid.input.text.toString(),
                    cvv = cvv.input.text.toString(),
                    phone = phone.input.text.toString(),
                    verify = verify.input.text.toString()
            )
        }

        cardValid.input.setOnClickListener {

            // Hides the keyboard first so it does not cover the picker.
            if (KeyboardUtils.isSoftInputVisible(mActivity)) {
                KeyboardUtils.hideSoftInput(mActivity)
            }

            //选择日期
            val selectedDate = Calendar.getInstance()
            // The picker shows only year and month. It writes the choice as the year string
            // without its first two characters, then a slash, then the month string, so a
            // four-digit year becomes its last two digits.
            val startDate = Calendar.getInstance()

            // Despite its name, this is the upper bound of the range. If the current date falls in
            // month M of year Y, choices run from now up to day 1 of month M in year Y+20.
            startDate.set(selectedDate.get(Calendar.YEAR) + 20, selectedDate.get(Calendar.MONTH), 1)
            //时间选择器
            val pvTime = TimePickerBuilder(context,
                    { date, v ->
                        //选中事件回调
                        cardValid.input.setText(
                                DataString.getYear(date.time).substring(2) + "/" +
                                        DataString.getMonth(date.time)
                        )
                    })
                    .setType(booleanArrayOf(true, true, false, false, false, false))
                    .setTitleText("信用卡有效期")
                    .setRangDate(selectedDate, startDate)
                    .build()
            pvTime.show()
        }
    }

    /**
     * A single instance is shared by every row, and only onTextChanged does any work.
     */
    private val mTextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {

        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            // Runs on every keystroke in any row. isShowToast = false is passed to check. Only the
            // selected state changes, so the button stays clickable.
            btnAdd.isSelected = mPresenter.check(
                    bank = getBank(),
                    bankType = getBankType(),
                    name = name.input.text.toString(),
                    cert = certBean?.id?.toString() ?: "",
                    certNumb = certNumb.input.text.toString(),
                    bankNumb = bankNumb.input.text.toString(),
                    cardValid = cardValid.input.text.toString(),
                    cvv = cvv.input.text.toString(),
                    phone = phone.input.text.toString(),
                    verify = verify.input.text.toString(),
                    isShowToast = false
            )
        }
    }

    /**
     * On success the send button stops responding to clicks, and a 120000 ms countdown ticks every
     * 1000 ms. On failure nothing changes, and the button stays clickable.
     */
    override fun onSendListener(isOk: Boolean) {

        if (isOk) {
            verify.action?.isClickable = false
            val countDownTimer = CountDown(120 * 1000, 1000, verify.action as TextView?)
            countDownTimer.start()
        }
    }

    /**
     * Holds the button through a WeakReference, so a running timer does not keep the view alive.
     */
    private class CountDown(millisInFuture: Long,
                            countDownInterval: Long,
                            tv: TextView?)
        : CountDownTimer(millisInFuture, countDownInterval) {

        private val viewRef = WeakReference(tv)

        /**
         * Restores the original label and makes the button clickable again.
         */
        override fun onFinish() {
            viewRef.get()?.text = "发送验证码"
            viewRef.get()?.isClickable = true
        }

        override fun onTick(millisUntilFinished: Long) {
            // If the view has already been collected, this cancels the timer so it stops ticking.
            viewRef.get() ?: cancel()
            // Rounds the remaining seconds up. With 119990 ms left, 119 + 1 shows 120; with 500 ms
            // left, 0 + 1 shows 1.
            viewRef.get()?.text = "重新发送(${(millisUntilFinished / 1000 + 1)})"
        }
    }

    /**
     * Posts only on success, on the default EventBus. A failed bind posts nothing.
     */
    override fun onBindListener(isBind: Boolean) {

        if (isBind) {
            EventBus.getDefault().post(BindCardEvent())
        }
    }

    override fun initPresenter(): BankCardAddPresenter {
        return BankCardAddPresenter()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_bank_card_add
    }

    override fun load() {

    }

    companion object {

        /**
         * Takes no arguments, because the bank and bank type are read from the host activity.
         */
        @JvmStatic
        fun newInstance(): BankCardAddFragment {

            return BankCardAddFragment()
        }
    }
}
