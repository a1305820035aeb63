/*
 * Runs a phone-number login screen: it checks the number and code length, requests an SMS or voice
 * code, and can fall back to a captcha page in a WebView before sending. When the login call
 * succeeds it stores the session, sets the push alias and asks for the WeChat binding status. That
 * status either goes straight to navigation through loginSuccess or offers a WeChat bind, which
 * the WxCodeBean EventBus event then finishes. A shared two-minute Timer controls the resend
 * button, the "no code received" link and isSendVoiceStatus. Fields such as jsBridgeBean,
 * bindingStatus and platformUserId carry state between these asynchronous steps, so the order in
 * which the callbacks fire matters.
 */
package com.garlanix.tg.teacher.ui.login

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.net.http.SslError

import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.garlanix.tg.parent.ui.dialog.PhoneLoginBindWeixinDialog
import com.garlanix.tg.parent.ui.dialog.PhoneMessageDialog
import com.garlanix.tg.teacher.R
import com.garlanix.tg.teacher.UserLoginManager
import com.garlanix.tg.teacher.Workbench.bean.ComponentResponseBean
import com.garlanix.tg.teacher.base.activity.BaseBindingAct
import com.garlanix.tg.teacher.databinding.ActivityLoginPhoneBinding
import com.garlanix.tg.teacher.face.bean.JsBridgeBean
import com.garlanix.tg.teacher.face.bean.TrySendCodeBean
import com.garlanix.tg.teacher.face.bean.WechatBindStatusInfo
import com.garlanix.tg.teacher.face.bean.WxCodeBean
import com.garlanix.tg.teacher.face.dialog.UserAgreementPopupWindow
import com.garlanix.tg.teacher.face.viewmodel.LoginVM
import com.garlanix.tg.teacher.getui.PushUtils
import com.garlanix.tg.teacher.main.activity.MainActivity
import com.garlanix.tg.teacher.model.LoginEvent
import com.garlanix.tg.teacher.model.LoginResponse
import com.garlanix.tg.teacher.model.UserInfo
import com.garlanix.tg.teacher.ui.commonUI.dialog.CommonHintDialog
import com.garlanix.tg.teacher.ui.experienceVersion.activity.FillInInfoActivity
import com.garlanix.tg.teacher.ui.experienceVersion.activity.SubmitInfoSuccessActivity
import com.garlanix.tg.teacher.ui.experienceVersion.util.ExperienceUtil
import com.garlanix.tg.teacher.ui.pay.utils.JumpUtil
import com.garlanix.tg.teacher.utils.AppUtils
import com.garlanix.tg.teacher.utils.DataUtil
import com.garlanix.tg.teacher.utils.FakeDB
import com.garlanix.tg.teacher.utils.MySpUtils
import com.garlanix.tg.teacher.utils.StringUtils
import com.garlanix.tg.teacher.utils.ToastUtil
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import timber.log.Timber

class LoginByPhoneActivity : BaseBindingAct<LoginVM, ActivityLoginPhoneBinding>(),
    View.OnClickListener {
    /**
     * Makes sure the agreement popup check in onWindowFocusChanged runs only on the first time the
     * window gains focus in this instance.
     */
    private var isFirst = true
    private var mMobile: EditText? = null
    private var mVerifyCode: EditText? = null
    private var mSendVerifyCode: TextView? = null
    private var mLogin: RelativeLayout? = null
    var mCheckBox: CheckBox? = null
    private var mTvRegisterProtocol: TextView? = null
    /**
     * Holds the number captured when the captcha page is opened; it is not read again in this
     * class.
     */
    private var account: String? = null
    /**
     * The running countdown, replaced by startCountDown and stopped by cancelTimer; it is null
     * until the first code request.
     */
    private var mTimer: Timer? = null

    private var webView: WebView? = null
    private var relWeb: RelativeLayout? = null
    /**
     * The last captcha result parsed from the WebView; its ticket is reused by getVoiceCode.
     */
    var jsBridgeBean: JsBridgeBean? = null
    private var webSettings: WebSettings? = null
    /**
     * When set, the next successful captcha requests a voice code instead of an SMS code, and
     * getData clears it again.
     */
    var isGetVoiceCode = false
    var changeBindingPhone: String? = null
    /**
     * Comes from the binding status check and is replaced when the bind response carries a new
     * one; changeBindWeixin sends it.
     */
    private var platformUserId: String? = null
    private var weixinCode: String? = null
    /**
     * A value of 2 makes checkBindStatus offer the WeChat bind, and it is the only value for which
     * onGetWxCodeBean acts.
     */
    private var bindingStatus: Int? = null
    /**
     * Created on first use in changeBindNewWeixinWithDialog and kept so it can be dismissed later.
     */
    private var mChangeBindNewWeixinDialog: CommonHintDialog? = null

    private val btnTextName by lazy {
        arrayOf("暂不", "去绑定")
    }

    /**
     * Offers the WeChat bind after login; initEventAndData wires its buttons to start the bind or
     * skip it.
     */
    private val phoneLoginBindWeixinDialog: PhoneLoginBindWeixinDialog by lazy {
        PhoneLoginBindWeixinDialog(this, "", "", btnTextName)
    }

    private var mUserLoginInfo: UserInfo? = null


    /**
     * Lists tips for a missing SMS and has one button that asks for a voice code; its callback is
     * set in clickEvent.
     */
    private val mPhoneMessageDialog by lazy {
        PhoneMessageDialog(
            this,
            "",
            "1、检查您的手机是否输入正确无误，是否是空号<br>2、检查您的手机是否已停机/关机/没有信号<br>3、检查您的垃圾短信箱，确保短信没有被屏蔽<br>4、点击下方的【语音验证码】进行获取",
            arrayOf("发送语音验证码")
        )
    }
    private var tvServiceAddress: TextView? = null
    private var relChangeUrl: RelativeLayout? = null

    private val btnArrementTextName by lazy {
        arrayOf("不同意", "同意并登录")
    }
    /**
     * The agreement dialog shown when the checkbox is unchecked; login fills in its content each
     * time it is shown.
     */
    private val commonHintDialog by lazy {
        CommonHintDialog(
            this,
            "用户协议及隐私政策",
            "",
            btnArrementTextName
        )
    }

    /**
     * Returns false because onCreate sets up the status bar itself with ImmersionBar.
     */
    override fun isUseBaseImmersionBar(): Boolean {
        return false
    }

    companion object {
        /**
         * Sets FLAG_ACTIVITY_NEW_TASK so the intent can be started from a context that is not an
         * Activity.
         */
        @JvmStatic
        fun getInstance(context: Context?): Intent {
            val intent = Intent(context, LoginByPhoneActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            return intent
        }

        /**
         * Starts the screen with a plain intent, so the caller should be an Activity context.
         */
        @JvmStatic
        fun startAct(context: Context) {
            context.startActivity(Intent(context, LoginByPhoneActivity::class.java))
        }
    }

    /**
     * Stops with a toast when WeChat is not installed; otherwise it starts the platform
     * authorization that reports to authListener1.
     */
    private fun bindWeixinAuth() {
        if (!AppUtils.isWeixinAvilible(this)) {
            ToastUtil.showLongToast("未安装应用")
            return
        }
        UMShareAPI.get(this)
            .getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener1)
    }

    /**
     * Receives the result of the WeChat authorization; each callback only shows a toast.
     */
    var authListener1: UMAuthListener = object : UMAuthListener {
        override fun onStart(platform: SHARE_MEDIA) {

        }

        override fun onComplete(platform: SHARE_MEDIA, action: Int, data: Map<String, String>) {
            // 授权数据含令牌，不写入日志
            Log.d("打印QQ的数据", "$action")
            ToastUtil.showToast("成功了$data")
        }

        // Picks the toast by comparing the error message text, so a change in the SDK's message
        // format changes which branch runs.
        override fun onError(
            platform: SHARE_MEDIA,
            action: Int,
            t: Throwable
        ) {
            t.message.toString()
            if (t.message.toString() == "2008") {
                ToastUtil.showToast("未安装应用")
            } else {
                ToastUtil.showToast("失败：" + t.message)
            }
        }

        override fun onCancel(platform: SHARE_MEDIA, action: Int) {
            ToastUtil.showToast("已取消授权")
        }
    }

    /**
     * The confirm button re-binds WeChat to this account, and cancel skips the bind and continues
     * the login. The content text is set only when the dialog is first created, but the callback
     * is replaced on every call.
     */
    private fun changeBindNewWeixinWithDialog(bindStatusInfo: WechatBindStatusInfo?) {
        if (mChangeBindNewWeixinDialog == null) {
            val num = StringUtils.getNumber(bindStatusInfo?.changeBindingPhone, 3, 4, "*")
            mChangeBindNewWeixinDialog =
                CommonHintDialog(this, "", "", arrayOf("取消", "解除并绑定"))
            mChangeBindNewWeixinDialog!!.tv_content!!.text = StringUtils.getBindWechat(num)
        }
        mChangeBindNewWeixinDialog?.setCallback(object : CommonHintDialog.Callback {
            override fun callback() {
                changeBindWeixin(bindStatusInfo)
            }

            override fun cancel() {
                disPhoneLoginBindWeixinDialog()
                loginSuccess()
            }

        })
        mChangeBindNewWeixinDialog?.show()
    }

    /**
     * Sends the platformUserId from the status check together with the current user id. On success
     * it closes both dialogs and navigates; on failure it only hides the loading dialog, so the
     * user stays on the bind prompt.
     */
    private fun changeBindWeixin(wechatBindStatusInfo: WechatBindStatusInfo?) {
        showLoadingDialog("")
        viewModel.changeWechatBinding(
            platformUserId,
            "${UserLoginManager.getInstance().userInfo.userId}",
            wechatBindStatusInfo?.bindingTypes
        ).observe(this) {
            if (it.isSuccess) {
                disChangeBindNewWeixinDialog()
                disPhoneLoginBindWeixinDialog()
                ToastUtil.showToast("换绑成功")
                loginSuccess()
            }
            dismissLoadingDialog()
        }
    }

    /**
     * 检查微信绑定状态
     */
    private fun checkBindStatus() {
        // A failed request or a null result still calls loginSuccess, so the status check never
        // blocks login; only bindingStatus 2 stops to offer the bind.
        viewModel.wechatBindStatus("${mUserLoginInfo?.userId}").observe(this) {
            if (it.isSuccess && (null != it.result)) {
                bindingStatus = it.result?.bindingStatus
                platformUserId = it.result?.platformUserId
                if ((bindingStatus == 2)) {
                    if (phoneLoginBindWeixinDialog != null) {
                        phoneLoginBindWeixinDialog?.show()
                    }
                } else {
                    loginSuccess()
                }
            } else {
                loginSuccess()
            }
        }
    }

    /**
     * Dismisses only when the dialog exists and is showing, so it is safe to call when it was
     * never opened.
     */
    private fun disChangeBindNewWeixinDialog() {
        if (mChangeBindNewWeixinDialog != null) {
            if (mChangeBindNewWeixinDialog!!.isShowing) {
                mChangeBindNewWeixinDialog?.dismiss()
            }
        }
    }


    private fun disPhoneLoginBindWeixinDialog() {
        if (phoneLoginBindWeixinDialog != null) {
            if (phoneLoginBindWeixinDialog.isShowing) {
                phoneLoginBindWeixinDialog.dismiss()
            }
        }
    }

    /**
     * An unchecked agreement box opens the agreement dialog, and agreeing there continues the
     * login. The LinkMovementMethod is needed for the clickable spans to react to taps.
     */
    private fun login() {
        if (!mCheckBox!!.isChecked) {
            val tvContent = commonHintDialog.tv_content
            tvContent?.movementMethod = LinkMovementMethod.getInstance()
            tvContent?.text =
                registerProtocol(getString(R.string.user_register_protocol))
            commonHintDialog.show()
        } else {
            doBindWeixin()
        }
    }

    /**
     * Turns each policy title in str into a link. Each title searched for must appear in str,
     * because indexOf returns -1 when it is missing and setSpan rejects a negative start. The
     * fixed length 8 matches the eight characters, brackets included, of 《用户服务协议》 and of 《儿童隐私政策》.
     */
    private fun registerProtocol(str: String): CharSequence {
        val spannableString = SpannableString(str)
        var indexS = str.indexOf("《用户服务协议》", 0, false)
        spannableString.setSpan(
            object :
                ClickableSpan() {
                override fun onClick(widget: View) {
                    JumpUtil.jumpUserAgreenment(this@LoginByPhoneActivity)
                }

                // Does not call super, so the link gets the colour but no underline.
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = resources.getColor(R.color.login_primary)
                }
            }, indexS, indexS + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        //隐私政策\隐私声明
        val privacyName = if (str.contains("《隐私政策》")) {
            "《隐私政策》"
        } else {
            "《隐私声明》"
        }
        // "《隐私政策》" is not matched inside "《儿童隐私政策》", because there the character before 隐 is 童 and
        // not 《, so the two spans do not overlap.
        indexS = str.indexOf(privacyName, 0, false)
        spannableString.setSpan(
            object :
                ClickableSpan() {
                override fun onClick(widget: View) {
                    JumpUtil.jumpPrivacyPolicy(this@LoginByPhoneActivity)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = resources.getColor(R.color.login_primary)
                }
            }, indexS, indexS + privacyName.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        //儿童隐私政策
        indexS = str.indexOf("《儿童隐私政策》", 0, false)
        spannableString.setSpan(
            object :
                ClickableSpan() {
                override fun onClick(widget: View) {
                    JumpUtil.jumpChildAgreenment(this@LoginByPhoneActivity)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = resources.getColor(R.color.login_primary)
                }
            }, indexS, indexS + 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        return spannableString
    }

    /**
     * Registered as "jsBridge" in setPromotion; the captcha page calls getData with a JSON result.
     */
    inner class JsBridge {
        @JavascriptInterface
        fun getData(data: String?) {
            // JavascriptInterface methods run on a WebView thread, so the view changes and
            // LiveData observation must be moved to the main thread.
            runOnUiThread {
                relWeb!!.visibility = View.GONE
                jsBridgeBean = Gson().fromJson(data, JsBridgeBean::class.java)

                // A missing randstr or the text "fail" hides the page without sending anything, so
                // the user has to tap send again.
                if (jsBridgeBean?.randstr != null && jsBridgeBean?.randstr != "fail") {
                    // After the captcha passes, an SMS code is requested with the ticket and
                    // randstr, and success starts the countdown with the "no code received" link
                    // enabled.
                    if (isGetVoiceCode) {
                        isGetVoiceCode = false
                        getVoiceCode()
                    } else {
                        showLoadingDialog("")
                        viewModel.captcha(
                            mMobile!!.text.toString(),
                            jsBridgeBean?.ticket,
                            jsBridgeBean?.randstr,
                            "1",
                            "3"
                        ).observe(this@LoginByPhoneActivity) {
                            dismissLoadingDialog()
                            if (it.isSuccess) {
                                startCountDown(true)
                            } else {
                                ToastUtil.showLongToast(it.e?.message ?: "验证码获取失败")
                            }
                        }
                    }

                }
            }
        }
    }

    /**
     * Opens the captcha page only when a number has been typed, and needs webView and relWeb from
     * initEventAndData. Each call sets up the client, the settings and the bridge again before
     * loading the local asset page.
     */
    private fun setPromotion() {
        hideIme(this)
        account = mMobile!!.text.toString()
        if (TextUtils.isEmpty(account)) {
            ToastUtil.showToast("请输入手机号码")
            return
        }
        relWeb!!.visibility = View.VISIBLE
        //初始化webview
        webView!!.webViewClient = object : WebViewClient() {
            // Cancels the load on any certificate error instead of proceeding.
            override fun onReceivedSslError(
                views: WebView,
                handler: SslErrorHandler,
                error: SslError
            ) {
                handler.cancel() // 证书无效时不继续加载
            }

            // Loads every navigation inside the same WebView instead of handing it to another app.
            override fun shouldOverrideUrlLoading(views: WebView, url: String): Boolean {
                // 自己处理url的跳转
                views.loadUrl(url)
                return true
            }
        }
        webSettings = webView!!.settings
        webSettings?.setUseWideViewPort(true) // 将图片调整到适合webView的大小

        webView!!.setBackgroundColor(Color.TRANSPARENT) // 设置背景色

        webSettings?.setLoadWithOverviewMode(true) // 缩放至屏幕的大小

        webSettings?.setCacheMode(WebSettings.LOAD_NO_CACHE)


        //启用JavaScript，供jsBridge回调
        webSettings?.setJavaScriptEnabled(true)

        //传递类
        webView!!.addJavascriptInterface(JsBridge(), "jsBridge")
        webView!!.loadUrl("file:///android_asset/verification_code.html")
    }

    /**
     * Must run after setContentView, since every view is looked up here; onCreate keeps that
     * order.
     */
    protected fun initEventAndData() {
        relWeb = findViewById(R.id.rel_web)
        webView = findViewById(R.id.web_view)
        mMobile = findViewById(R.id.et_phone)
        mVerifyCode = findViewById(R.id.et_verify_code)
        mSendVerifyCode = findViewById(R.id.tv_send_verify_code)
        mTvRegisterProtocol = findViewById(R.id.tv_register_protocol)
        mSendVerifyCode!!.setOnClickListener(this)
        mLogin = findViewById(R.id.rl_login)
        mLogin!!.setOnClickListener(this)
        mLogin!!.isEnabled = false
        // The last used account is filled in before the text watchers are attached, so this
        // setText does not call setRlLogin.
        mMobile?.setText(UserLoginManager.getInstance().lastLoginAccount)
        mCheckBox = findViewById(R.id.checkbox_agree)
        mTvRegisterProtocol!!.movementMethod = LinkMovementMethod.getInstance()
        val registerProtocol: CharSequence =
            registerProtocol(getString(R.string.login_protocol_text))
        mTvRegisterProtocol!!.text = registerProtocol
        val mLlJtgLogo = findViewById<ImageView>(R.id.mLlJtgLogo)
        val ivDxLogo = findViewById<ImageView>(R.id.iv_dx_logo)
        // Shows one of the two logos; only the exact string "true" selects ivDxLogo.
        val isDx = SPUtils.getInstance().getString("isDx", "")
        if ("true" == isDx) {
            ivDxLogo.visibility = View.VISIBLE
            mLlJtgLogo.visibility = View.GONE
        } else {
            ivDxLogo.visibility = View.GONE
            mLlJtgLogo.visibility = View.VISIBLE
        }
        findViewById<View>(R.id.ll_other_divider)?.visibility = View.GONE
        findViewById<View>(R.id.ll_other_methods)?.visibility = View.GONE
        val ivLoginBack = findViewById<View>(R.id.iv_login_back)
        if (ivLoginBack != null) {
            ivLoginBack.visibility = View.VISIBLE
            ivLoginBack.setOnClickListener { finish() }
        }
        // Both alternative logins go through LoginRouter with "phone" as the origin, and one-tap
        // is offered only when LoginActivity.canUseOneTap allows it.
        findViewById<LinearLayout>(R.id.ll_login_wechat).setOnClickListener {
            LoginRouter.open(this, "wechat", "phone")
        }
        findViewById<LinearLayout>(R.id.ll_login_one_tap).setOnClickListener {
            if (LoginActivity.canUseOneTap(this)) {
                LoginRouter.open(this, "one_tap", "phone")
            } else {
                ToastUtil.showLongToast("当前手机没有SIM卡")
            }
        }
        relChangeUrl = findViewById(R.id.rel_change_url)
        relChangeUrl!!.setOnClickListener {
            DataUtil.setChange(this)
        }
        tvServiceAddress = findViewById(R.id.tv_service_address)
        // Both fields call setRlLogin after every edit, so the button states always follow the
        // current text.
        mVerifyCode!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {}
            override fun afterTextChanged(editable: Editable) {
                setRlLogin()
            }
        })
        mMobile!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {}
            override fun afterTextChanged(editable: Editable) {
                setRlLogin()
            }
        })
        // Sets the initial button states for the pre-filled number, because no watcher fired for
        // it.
        setRlLogin()
        clickEvent()
        // Agreeing checks the box and goes on with the same login call as the login button;
        // refusing does nothing.
        commonHintDialog?.setCallback(object : CommonHintDialog.Callback {
            override fun callback() {
                mCheckBox?.isChecked = true
                commonHintDialog.dismiss()
                doBindWeixin()
            }

            override fun cancel() {

            }
        })
        // "Bind" starts the WeChat authorization, and "not now" navigates on without binding.
        phoneLoginBindWeixinDialog?.setCallback(object : PhoneLoginBindWeixinDialog.Callback {
            override fun callback() {
                //去绑定
                bindWeixinAuth()
            }

            override fun cancel() {
                loginSuccess()//暂不绑定，直接登录

            }

        })
    }

    /**
     * True from a successful voice code request until the countdown ends, and it blocks a second
     * voice request in that time.
     */
    var isSendVoiceStatus = false
    /**
     * Uses bindingView, unlike the findViewById lookups used elsewhere, to attach the "no code
     * received" handler that opens mPhoneMessageDialog.
     */
    fun clickEvent() {
        bindingView!!.tvNotVerifyCode.setOnClickListener { v ->
            KeyboardUtils.hideSoftInput(this)
            mPhoneMessageDialog.setCancelable2(true)
            mPhoneMessageDialog.setCallback(object : PhoneMessageDialog.Callback {

                override fun callback() {
                    if (isSendVoiceStatus) {
                        ToastUtil.showLongToast("请过一会儿再试")
                    } else {
                        // Without a stored captcha ticket the dialog is closed first, but
                        // getVoiceCode is still called, with a null ticket.
                        if (StringUtils.isEmpty(jsBridgeBean?.ticket)) {
                            mPhoneMessageDialog.dismiss()
                        }
                        getVoiceCode()
                    }
                }

                override fun cancel() {


                }
            })
            mPhoneMessageDialog.show()
        }
    }

    /**
     * Logs in with the typed phone and code. On success it stores the account and login data, sets
     * the push alias from the user id, and then leaves navigation to checkBindStatus. On failure
     * it shows the error and stays on the screen.
     */
    fun doBindWeixin() {
        val phone = mMobile!!.text.toString()
        val inputVcode = mVerifyCode!!.text.toString()
        showLoadingDialog("正在登录")
        viewModel.login(phone, inputVcode).observe(
            this
        ) { loginResponseBaseBean: ComponentResponseBean<LoginResponse> ->
            dismissLoadingDialog()
            if (loginResponseBaseBean.isSuccess) {
                mUserLoginInfo = loginResponseBaseBean.result?.userInfo
                LogUtils.d("login success")
                // Saved under "key_login_account" so the number can be filled in next time.
                FakeDB.getInstance().save2DB("key_login_account", phone)
                //将登录信息存储起来
                MySpUtils.saveLoginInfo(loginResponseBaseBean.result!!)
                //设置别名
                PushUtils.setPushAlias("${loginResponseBaseBean.result.userInfo.userId}")
                //微信绑定状态
                checkBindStatus()

            } else {
                ToastUtil.showLongToast(loginResponseBaseBean.e?.message)
            }
        }
    }

    /***
     * 登录跳转
     */
    fun loginSuccess() {
        //根据用户状态跳转
        if (ExperienceUtil.isTeacher()) {
            // Teachers get a LoginEvent and the main screen; users with an application in progress
            // see the submitted page with the school name from the saved login response; everyone
            // else goes to the info form. Every branch finishes this activity.
            EventBus.getDefault().post(LoginEvent(true))
            startActivity(MainActivity.getIntent(this))
            finish()
        } else {
            if (ExperienceUtil.isApplying()) {
                SubmitInfoSuccessActivity.startAct(
                    this,
                    MySpUtils.getLoginResponse().applySchoolName
                )
                finish()
            } else {
                FillInInfoActivity.startAct(this)
                finish()
            }
        }
    }

    /**
     * 获取语音验证码
     */
    fun getVoiceCode() {
        // Sends the phone number with the last captcha ticket. Success closes the tips dialog,
        // starts the countdown and sets isSendVoiceStatus; failure only shows the error.
        showLoadingDialog("")
        viewModel.sendVoiceCode(mMobile!!.text.toString(), jsBridgeBean?.getTicket())
            .observe(this) { bean: ComponentResponseBean<*> ->
                dismissLoadingDialog()
                if (bean.isSuccess) {
                    mPhoneMessageDialog.dismiss()
                    ToastUtil.showLongToast("我们将以电话的方式告知你验证码，请注意接听")
                    startCountDown(true)
                    isSendVoiceStatus = true
                    Timber.e("isSendVoiceStatus:1")
                } else {
                    ToastUtil.showLongToast(bean.e?.message)
                }
            }
    }

    /**
     * A countdown tied to this activity's views; haveVerifyCode decides whether the "no code
     * received" link appears halfway through.
     */
    private inner class Timer internal constructor(
        millisInFuture: Long, countDownInterval: Long,
        isHaveVerifyCode: Boolean,
    ) :
        CountDownTimer(millisInFuture, countDownInterval) {
        private val haveVerifyCode: Boolean

        /**
         * Shows whole seconds left and keeps the resend button disabled; for example l = 95400
         * shows "95s".
         */
        override fun onTick(l: Long) {
            if (mSendVerifyCode != null) {
                mSendVerifyCode!!.text = (l / 1000).toString() + "s"
                mSendVerifyCode!!.isEnabled = false
            }
//            时间，是否60s
            Timber.e("倒计时${l / 1000},${l / 1000 == 60L}")
            // With 120000 ms total and 1000 ms ticks, a tick with l between 60000 and 60999 gives
            // 60, so the link appears about one minute after sending, and only when haveVerifyCode
            // is true.
            if (haveVerifyCode && l / 1000 == 60L) {
                bindingView!!.tvNotVerifyCode.visibility = View.VISIBLE
            }
        }

        /**
         * Re-enables the resend button and clears isSendVoiceStatus, which allows another voice
         * request.
         */
        override fun onFinish() {
            if (mSendVerifyCode != null) {
                mSendVerifyCode!!.text = "重新发送"
                mSendVerifyCode!!.isEnabled = true
            }
            Timber.e("isSendVoiceStatus:2")
            isSendVoiceStatus = false
        }

        init {
            this.haveVerifyCode = isHaveVerifyCode
        }
    }

    /**
     * Stops any running countdown first so that two timers never update the button together, then
     * starts a fresh 2 × 60 × 1000 = 120000 ms countdown with one-second ticks.
     */
    internal fun startCountDown(isHaveVerifyCode: Boolean = false) {
        cancelTimer()
        mTimer = Timer((2 * 60 * 1000).toLong(), 1000, isHaveVerifyCode)
        mTimer!!.start()
    }

    /**
     * Safe to call before any countdown has started, because of the null check.
     */
    fun cancelTimer() {
        if (mTimer != null) {
            mTimer!!.cancel()
            // cancel() does not call onFinish itself, so it is called here to reset the button
            // text and isSendVoiceStatus.
            mTimer!!.onFinish()
        }
    }

    /**
     * The send-code branch asks the server first whether a code can be sent directly; the login
     * branch delegates to login().
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.tv_send_verify_code -> {
                val phone = mMobile!!.text.toString().trim()
                if (StringUtils.isEmpty(phone)) {
                    ToastUtil.showToast("请输入手机号码")
                    return
                }
                showLoadingDialog("请等待……")
                viewModel.getTrySendCode(phone).observe(this) { bean: ComponentResponseBean<TrySendCodeBean> ->
                    dismissLoadingDialog()
                    // A successful response with a null result means a captcha is needed, so the
                    // WebView check runs before any code is sent.
                    if (bean.isSuccess) {
                        if (null != bean.result) {
                            ToastUtil.showLongToast(bean.message ?: "")
                            KeyboardUtils.showSoftInput(mVerifyCode!!)
                            startCountDown(true)
                        } else {
                            setPromotion()
                        }
                    } else {
                        ToastUtil.showLongToast(bean.e?.message ?: "请求失败")
                    }
                }


            }
            R.id.rl_login -> login()
        }
    }

    /**
     * Shows the agreement popup once per instance, and only if the IS_AGREE preference is still
     * false.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus && isFirst) {
            isFirst = false
            if (!SPUtils.getInstance().getBoolean(UserAgreementPopupWindow.IS_AGREE, false)) {
                val userAgreementPopupWindow = UserAgreementPopupWindow()
                userAgreementPopupWindow.showPopupWindow(this)
            }
        }
    }

    override fun onBackPressed() {
        finish()
    }

    /**
     * The send button needs exactly 11 characters in the number field. For example, 10 characters
     * disable it and grey it out, while 11 characters enable it.
     */
    fun setRlLogin() {
        val phoneValid: Boolean =
            !TextUtils.isEmpty(mMobile?.getText()) && mMobile?.getText()?.length == 11

        if (phoneValid) {
            mSendVerifyCode!!.setEnabled(true)
            mSendVerifyCode!!.setTextColor(Color.parseColor("#0866F5"))
        } else {
            mSendVerifyCode!!.setEnabled(false)
            mSendVerifyCode!!.setTextColor(Color.parseColor("#cccccc"))
        }
        // Login also needs at least 4 characters of code: 11 characters plus "123" gives a
        // disabled button at 0.2 alpha, and 11 plus "1234" gives an enabled button at full alpha.
        val b = (phoneValid
                && (!TextUtils.isEmpty(mVerifyCode?.getText())
                && mVerifyCode?.getText().toString().length >= 4))
        if (mLogin != null) {
            mLogin?.setEnabled(b)
        }
        if (mLogin != null) {
            mLogin?.setAlpha(if (b) 1.0f else 0.2f)
        }
    }

    /**
     * Release builds hide the server switch; debug builds show the stored service URL each time
     * the screen returns, so a change made through DataUtil.setChange appears on return.
     */
    override fun onResume() {
        super.onResume()
        if (!com.blankj.utilcode.util.AppUtils.isAppDebug()) {
            relChangeUrl!!.visibility = View.GONE
        } else {
            if (MySpUtils.getServiceUrl() != null) {
                tvServiceAddress?.text = MySpUtils.getServiceUrl()
            }
        }
    }

    /**
     * Unregisters to match the register call in onCreate and cancels the countdown so its ticks no
     * longer touch this activity's views.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        cancelTimer()
    }

    /**
     * Registers with EventBus before the views are set up, so onGetWxCodeBean can receive events
     * for as long as the activity lives.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)

        setContentView(R.layout.activity_login_phone)
        ImmersionBar.with(this)!!.transparentStatusBar()!!.statusBarDarkFont(true)!!.init()
        initEventAndData()
    }

    /**
     * Passes the result on to UMShareAPI, which the WeChat authorization started in bindWeixinAuth
     * relies on.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Delivered on the main thread; it does nothing unless checkBindStatus recorded bindingStatus
     * 2.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetWxCodeBean(message: WxCodeBean?) {
        if (null == message) {
            return
        }
//        微信code
        weixinCode = message.code
        if (bindingStatus == 2) {
            //用户绑定微信接口
            viewModel.wechatBindingByUserId(
                "${UserLoginManager.getInstance().userInfo?.userId}",
                weixinCode
            ).observe(this) {
                // Hides the loading dialog even though this handler does not show one.
                dismissLoadingDialog()
                if (!StringUtils.isEmpty(it.result?.platformUserId)) {
                    LogUtils.d("--onWechatBindingByUserId--旧platformUserId=${platformUserId}")
                    platformUserId = it.result?.platformUserId
                    LogUtils.d("--onWechatBindingByUserId--换绑定新的platformUserId=${platformUserId}")
                }
                // Status 1 means the WeChat account is bound elsewhere: a known other phone number
                // opens the confirm dialog, otherwise it is re-bound directly. changeBindingPhone
                // keeps any earlier value when the response has none.
                if ((it.result?.changeBindingStatus == 1)) {
                    if (!StringUtils.isEmpty(it.result?.changeBindingPhone)) {
                        changeBindingPhone = it.result?.changeBindingPhone

                    }
                    //如果信息里有新手机号（那就是弹窗显示）
                    if (!StringUtils.isEmpty(changeBindingPhone)) {
                        changeBindNewWeixinWithDialog(it.result)
                    } else {
                        changeBindWeixin(it.result)
                    }
                } else {
                    // Any other status counts as a completed bind: it records the user's own phone
                    // and continues to the next screen.
                    changeBindingPhone = UserLoginManager.getInstance().userInfo!!.phone
                    ToastUtil.showToast("绑定成功")
                    loginSuccess()
                }
            }
        }

    }
}
