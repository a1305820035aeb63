/*
 * Runs a login screen that takes a phone number and an SMS code, with a resend countdown, a
 * voice-code fallback and a web captcha step. Tapping send asks the view model for a code. A null
 * result opens a bundled HTML captcha in a WebView, and the JsBridge callback passes its ticket
 * and random string back to the view model before the countdown starts. The Timer inner class
 * drives the send button's label, reveals the "no code received" link and clears isSendVoiceStatus
 * when it finishes; startCountDown keeps at most one Timer alive. Login requires the agreement
 * checkbox, then routes to one of three screens by the user's experience state.
 */
package com.garlanix.tg.teacher.ui.login

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.http.SslError
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import com.garlanix.tg.common.utils.StringUtils
import com.garlanix.tg.teacher.R
import com.garlanix.tg.teacher.UserLoginManager
import com.garlanix.tg.teacher.base.activity.BaseBindingAct
import com.garlanix.tg.teacher.databinding.ActivityLoginOldBinding
import com.garlanix.tg.teacher.face.BrowserNewActivity
import com.garlanix.tg.teacher.face.bean.JsBridgeBean
import com.garlanix.tg.teacher.face.dialog.UserAgreementPopupWindow
import com.garlanix.tg.teacher.face.viewmodel.LoginVM
import com.garlanix.tg.teacher.getui.PushUtils
import com.garlanix.tg.teacher.main.activity.MainActivity
import com.garlanix.tg.teacher.ui.commonUI.dialog.ComponentDialog
import com.garlanix.tg.teacher.ui.experienceVersion.activity.FillInInfoActivity
import com.garlanix.tg.teacher.ui.experienceVersion.activity.SubmitInfoSuccessActivity
import com.garlanix.tg.teacher.ui.experienceVersion.util.ExperienceUtil
import com.garlanix.tg.teacher.ui.pay.utils.JumpUtil
import com.garlanix.tg.teacher.utils.ActivityUtils
import com.garlanix.tg.teacher.utils.DataUtil
import com.garlanix.tg.teacher.utils.FaceLogger
import com.garlanix.tg.teacher.utils.FakeDB
import com.garlanix.tg.teacher.utils.MySpUtils
import com.garlanix.tg.teacher.utils.ToastUtil
import com.umeng.socialize.UMShareAPI

import kotlin.system.exitProcess

import timber.log.Timber

/**
 * 老的登录样式
 */
class OldLoginActivity : BaseBindingAct<LoginVM, ActivityLoginOldBinding>(), View.OnClickListener,
    TextWatcher {

    private var private_tip: TextView? = null
    private var mMobile: EditText? = null
    private var mVerifyCode: EditText? = null
    private var mSendVerifyCode: TextView? = null
    private var mLogin: Button? = null
    /**
     * The countdown now running, or null before the first send. startCountDown cancels the old one
     * before it creates the next.
     */
    private var mTimer: Timer? = null
    var mCheckBox: CheckBox? = null
    private var tvUserAgreement: TextView? = null
    private var tvPrivacyAgreement: TextView? = null
    private var tv_child_privacy_policy: TextView? = null
    private var relChangeUrl: RelativeLayout? = null
    private var tvServiceAddress: TextView? = null

    private var relWeb: RelativeLayout? = null
    private var webSettings: WebSettings? = null
    private var webView: WebView? = null
    private var account: String? = null
    private var isFirst = true
    /**
     * The last parsed captcha reply. Its ticket is also sent with voice-code requests.
     */
    var jsBridgeBean: JsBridgeBean? = null

    /**
     * Builds the agreement line with one clickable span per bracketed title. Each span's range
     * comes from indexOf, so every title must appear verbatim in the text. Here the prefix is 6
     * characters and the titles are 8, 6 and 8 characters, so the spans cover 6 to 14, 14 to 20
     * and 20 to 28.
     */
    private fun getDialogMessage(): CharSequence {
        val text = "已阅读并同意《用户服务协议》《隐私声明》《儿童隐私政策》"
        val str = SpannableString(text)

        val textAgree = "《用户服务协议》"
        val userAgreementStart = text.indexOf(textAgree)
        str.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    JumpUtil.jumpUserAgreenment(this@OldLoginActivity)
                }

                // Sets only the colour without calling super, so the default link underline from
                // ClickableSpan is not applied.
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = -0xfe5e13
                }
            }, userAgreementStart, userAgreementStart + textAgree.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val privacyPolicyText = "《隐私声明》"
        val privacyPolicyStart = text.indexOf(privacyPolicyText)
        str.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    JumpUtil.jumpPrivacyPolicy(this@OldLoginActivity)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = -0xfe5e13
                }
            }, privacyPolicyStart, privacyPolicyStart + privacyPolicyText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val childPrivacyPolicyText = "《儿童隐私政策》"
        val childPrivacyPolicyStart = text.indexOf(childPrivacyPolicyText)
        str.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    JumpUtil.jumpChildAgreenment(this@OldLoginActivity)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = -0xfe5e13
                }
            }, childPrivacyPolicyStart, childPrivacyPolicyStart + childPrivacyPolicyText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return str
    }

    /**
     * True from a successful voice-code request until the running Timer finishes. While it is set,
     * the dialog's confirm button only shows a "try again later" toast.
     */
    var isSendVoiceStatus = false

    /**
     * Wires the "can't receive code" link to a dialog. Its confirm button requests a voice code
     * for the typed number and passes the ticket from the last captcha reply, if there is one.
     */
    fun clickEvent() {
        bindingView.tvNotVerifyCode.setOnClickListener {
            KeyboardUtils.hideSoftInput(this@OldLoginActivity)
            val call = ComponentDialog(
                this@OldLoginActivity,
                "收不到验证码",
                "1、检查您的手机是否输入正确无误，是否是空号\n2、检查您的手机是否已停机/关机/没有信号\n3、检查您的垃圾短信箱，确保短信没有被屏蔽\n4、点击下方的【语音验证码】进行获取",
                "",
                "发送语音验证码"
            )
            call.setMIsCancleOnTouchOutside(true)
            call.setIClickConfirmListener {
                if (isSendVoiceStatus) {
                    ToastUtil.showLongToast("请过一会儿再试")
                } else {
                    showLoadingDialog("")
                    viewModel.sendVoiceCode(
                        mMobile!!.text.toString(),
                        jsBridgeBean?.ticket
                    )
                        .observe(this@OldLoginActivity) { comp ->
                            dismissLoadingDialog()
                            if (comp.isSuccess) {
                                ToastUtil.showLongToast("我们将以电话的方式告知你验证码，请注意接听")
                                // startCountDown calls cancelTimer, which runs onFinish on any old
                                // Timer and clears isSendVoiceStatus. The flag therefore has to be
                                // set after this call, or it would be reset to false at once.
                                startCountDown(true)
                                Timber.e("isSendVoiceStatus:1")
                                isSendVoiceStatus = true
                            } else {
                                ToastUtil.showLongToast(comp.e?.message)
                            }
                        }
                }
            }
            call.show()

        }
    }

    /**
     * Looks up the views and attaches listeners. The text watcher is added before the last login
     * account is filled in, so that setText already re-evaluates the login button, which stays
     * disabled while the code field is empty.
     */
    protected fun initEventAndData() {
        relWeb = findViewById(R.id.rel_web)
        webView = findViewById(R.id.web_view)
        mMobile = findViewById(R.id.et_account)
        mVerifyCode = findViewById(R.id.et_verify_code)
        mSendVerifyCode = findViewById(R.id.tv_send_verify_code)
        private_tip = findViewById(R.id.private_tip)
        tvUserAgreement = findViewById(R.id.tv_user_agreement)
        tvPrivacyAgreement = findViewById(R.id.tv_privacy_agreement)
        tv_child_privacy_policy = findViewById(R.id.tv_child_privacy_policy)
        mSendVerifyCode!!.setOnClickListener(this)
        mLogin = findViewById(R.id.btn_login)
        mLogin!!.setOnClickListener(this)
        mLogin!!.isEnabled = false
        mMobile!!.addTextChangedListener(this)
        mVerifyCode!!.addTextChangedListener(this)
        mMobile?.setText(UserLoginManager.getInstance().lastLoginAccount)
        mCheckBox = findViewById(R.id.checkbox_agree)
        // LinkMovementMethod makes the ClickableSpans respond to taps. Without it the text renders
        // but clicks do nothing.
        private_tip!!.movementMethod = LinkMovementMethod.getInstance()
        private_tip!!.text = getDialogMessage()
        tvUserAgreement!!.setOnClickListener {
            BrowserNewActivity.startActivity(
                this@OldLoginActivity,
                "http://cms.example/user-agreement/",
                1
            )
        }
        tvPrivacyAgreement!!.setOnClickListener {
            BrowserNewActivity.startActivity(
                this@OldLoginActivity, "http://cms.example/privacy-policy/", 2
            )
        }
        tv_child_privacy_policy!!.setOnClickListener {
            BrowserNewActivity.startActivity(
                this@OldLoginActivity, "http://cms.example/child-privacy-policy/", 3
            )
        }
        relChangeUrl = findViewById(R.id.rel_change_url)
        // This row is reachable only in debug builds, because onResume hides it otherwise.
        relChangeUrl!!.setOnClickListener {
            DataUtil.setChange(this@OldLoginActivity)
        }
        tvServiceAddress = findViewById(R.id.tv_service_address)
        clickEvent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE keeps this screen out of screenshots and off non-secure displays.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        setContentView(R.layout.activity_login_old)
        initEventAndData()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards every activity result to UMShareAPI as well as to the base class.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    /**
     * CountDownTimer.cancel does not invoke onFinish, so it is called by hand. This re-enables the
     * send button with its "get again" label and clears isSendVoiceStatus.
     */
    fun cancelTimer() {
        if (mTimer != null) {
            mTimer!!.cancel()
            mTimer!!.onFinish()
        }
    }

    /**
     * Counts down the resend wait. isHaveVerifyCode marks countdowns started after a code was sent
     * and turns on the mid-way reveal of the no-code link.
     */
    private inner class Timer(
        millisInFuture: Long,
        countDownInterval: Long,
        private val isHaveVerifyCode: Boolean
    ) :
        CountDownTimer(millisInFuture, countDownInterval) {

        fun getHaveVerifyCode(): Boolean {
            return isHaveVerifyCode
        }

        override fun onFinish() {
            mSendVerifyCode?.let {
                it.text = "重新获取"
                it.isEnabled = true
            }
            Timber.e("isSendVoiceStatus:2")
            isSendVoiceStatus = false
        }

        override fun onTick(millisUntilFinished: Long) {
            mSendVerifyCode?.let {
                // Shows whole seconds left, truncated: with 45300 ms remaining the label reads
                // (45s), and the button stays disabled while ticks continue.
                it.text = "(" + millisUntilFinished / 1000 + "s)"
                it.isEnabled = false
            }
            val second = millisUntilFinished / 1000
            Timber.e("倒计时$second,${second == 60L}")
            // With the 120-second countdown from startCountDown, second reaches 60 about one
            // minute in. The no-code link therefore appears only after the user has waited that
            // long, and nothing here hides it again.
            if (isHaveVerifyCode) {
                if (second == 60L) {
                    bindingView.tvNotVerifyCode.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Replaces any running Timer with a fresh one of 2 × 60 × 1000 = 120000 ms that ticks every
     * 1000 ms. Cancelling first stops two timers from writing to the button at once.
     */
    internal fun startCountDown(isHaveVerifyCode: Boolean = false) {
        cancelTimer()
        mTimer = Timer((2 * 60 * 1000).toLong(), 1000, isHaveVerifyCode)

        mTimer!!.start()
    }

    /**
     * Blocks login until the agreement box is checked, then submits the phone and code. On success
     * it stores the account and the login response and sets the push alias to the user id before
     * routing.
     */
    private fun login() {
        if (!mCheckBox!!.isChecked) {
            ToastUtil.showToast(
                "请阅读并同意" + getString(R.string.str_user_agreement) +
                        getString(R.string.str_privacy_policy) +
                        getString(R.string.str_child_privacy_policy)
            )
            return
        }
        val account = mMobile!!.text.toString()
        val passwd = mVerifyCode!!.text.toString()
        showLoadingDialog("正在登录")
        viewModel.login(account, passwd).observe(this@OldLoginActivity) { bean ->
            dismissLoadingDialog()
            if (bean.isSuccess) {
                FaceLogger.e("login success")
                FakeDB.getInstance().save2DB("key_login_account", account)
                MySpUtils.saveLoginInfo(bean.result!!)
                PushUtils.setPushAlias("" + bean.result.userInfo.userId)
                // Teachers go to the main screen, applicants still in process go to the submitted
                // screen with their school name, and everyone else goes to the info form. Each
                // path finishes this activity.
                if (ExperienceUtil.isTeacher()) {
                    startActivity(MainActivity.getIntent(this@OldLoginActivity))
                    finish()
                } else if (ExperienceUtil.isApplying()) {
                    SubmitInfoSuccessActivity.startAct(
                        this@OldLoginActivity,
                        MySpUtils.getLoginResponse().applySchoolName
                    )
                    finish()
                } else {
                    FillInInfoActivity.startAct(this@OldLoginActivity)
                    finish()
                }
            } else {
                ToastUtil.showLongToast(bean.e?.message)
            }
        }
    }


    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // isFirst limits the agreement check to the first time the window gains focus, so
        // returning from other screens does not show it again. The popup appears only if the
        // stored agree flag is false.
        if (hasFocus && isFirst) {
            isFirst = false
            val isAgree = SPUtils.getInstance().getBoolean(UserAgreementPopupWindow.IS_AGREE, false)
            if (!isAgree) {
                UserAgreementPopupWindow().showPopupWindow(this@OldLoginActivity)
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_login -> login()
            // The send path needs a non-empty phone number before any request is made.
            R.id.tv_send_verify_code -> {
                val phone = mMobile!!.text.toString()
                if (StringUtils.isEmpty(phone)) {
                    ToastUtil.showToast("请输入手机号码")
                    return
                }
                showLoadingDialog("请等待……")
                viewModel.getTrySendCode(phone).observe(this@OldLoginActivity) { bean ->
                    dismissLoadingDialog()
                    // A successful reply with a result means a code was sent, so the countdown
                    // starts. A successful reply with a null result means a captcha must be passed
                    // first, which setPromotion begins.
                    if (bean.isSuccess) {
                        if (bean.result != null) {
                            ToastUtil.showLongToast(bean.message ?: "")
                            startCountDown(true)
                        } else {
                            setPromotion()
                        }
                    } else {
                        ToastUtil.showLongToast(bean.e?.message ?: "请求失败")
                    }

                }
            }

            else -> {
            }
        }
    }

    /**
     * Shows the captcha overlay and loads the bundled HTML page in the WebView with JavaScript on
     * and caching off. The page reports back through the jsBridge object. The phone is read and
     * checked again here and stored in account.
     */
    private fun setPromotion() {
        hideIme(this@OldLoginActivity)
        account = mMobile!!.text.toString()
        if (TextUtils.isEmpty(account)) {
            ToastUtil.showToast("请输入手机号码")
            return
        }
        relWeb!!.visibility = View.VISIBLE
        webSettings = webView!!.settings
        webSettings?.useWideViewPort = true
        webView!!.setBackgroundColor(Color.TRANSPARENT)
        webSettings?.loadWithOverviewMode = true
        webSettings?.cacheMode = WebSettings.LOAD_NO_CACHE
        webView!!.webViewClient = object : WebViewClient() {
            override fun onReceivedSslError(
                view: WebView,
                handler: SslErrorHandler,
                error: SslError
            ) {
                // Reject pages whose certificate can't be verified
                handler.cancel()
            }

            // Loads every link inside this WebView and returns true, so navigation stays here
            // instead of opening another app.
            override fun shouldOverrideUrlLoading(
                view: WebView,
                url: String
            ): Boolean {
                view.loadUrl(url)
                return true
            }
        }
        webSettings?.javaScriptEnabled = true
        webView!!.addJavascriptInterface(JsBridge(), "jsBridge")
        webView!!.loadUrl("file:///android_asset/verification_code.html")
    }

    /**
     * Exposed to the captcha page under the name jsBridge. Its getData reply drives the code
     * request.
     */
    inner class JsBridge {

        @JavascriptInterface
        fun getData(data: String?) {
            // JavascriptInterface methods are called on a WebView background thread, so the view
            // and view-model work is moved to the UI thread.
            runOnUiThread {
                relWeb!!.visibility = View.GONE
                jsBridgeBean = Gson().fromJson(
                    data,
                    JsBridgeBean::class.java
                )
                // With a missing randstr or the value "fail", the overlay still closes but no code
                // request is made. jsBridgeBean keeps the parsed reply either way.
                if (jsBridgeBean?.randstr != null && jsBridgeBean!!.randstr != "fail") {
                    showLoadingDialog("")
                    viewModel.captcha(
                        mMobile!!.text.toString(), jsBridgeBean?.ticket,
                        jsBridgeBean?.randstr, "1", "3"
                    ).observe(this@OldLoginActivity) { bean ->
                        dismissLoadingDialog()
                        // Success only starts the countdown; the ticket stays in jsBridgeBean for
                        // a later voice-code request.
                        if (bean.isSuccess) {
                            startCountDown(true)
                        } else {
                            ToastUtil.showLongToast(bean.e?.message ?: "验证码获取失败")
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // When AppUtils.isAppDebug() is false the rel_change_url row is hidden. Reading the URL in onResume
        // refreshes the label each time the screen comes back to the front.
        if (!AppUtils.isAppDebug()) {
            relChangeUrl!!.visibility = View.GONE
        } else {
            val mySpUtils = MySpUtils
            if (mySpUtils.getServiceUrl() != null && tvServiceAddress != null) {
                tvServiceAddress!!.text = mySpUtils.getServiceUrl()
            }
        }
    }

    /**
     * Back closes every tracked activity and ends the process instead of returning to an earlier
     * screen.
     */
    override fun onBackPressed() {
        ActivityUtils.removeAllActivity()
        finishAffinity()
        exitProcess(0)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the ticks once the screen is gone. cancelTimer also runs onFinish one last time.
        cancelTimer()
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

    }

    /**
     * Enables login only when both the phone and code fields are non-empty. Both fields share this
     * watcher, so an edit to either one rechecks both.
     */
    override fun afterTextChanged(s: Editable) {
        mLogin!!.isEnabled = (!StringUtils.isEmpty(mMobile!!.text.toString())
                && !StringUtils.isEmpty(mVerifyCode!!.text.toString()))
    }

    companion object {
        @JvmStatic
        fun getInstance(context: Context?): Intent {
            val intent = Intent(context, OldLoginActivity::class.java)
            // NEW_TASK lets a context that is not an activity start this screen.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            return intent
        }

        fun startAct(context: Context) {
            // Starts with no extra flags, so the given context must be able to start activities on
            // its own.
            val starter = Intent(context, OldLoginActivity::class.java)
            context.startActivity(starter)
        }
    }
}
