/*
 * Runs the login screen, which offers WeChat login through UMShareAPI, carrier one-tap login
 * through PhoneNumberAuthHelper, and a consent check for the user agreements. Unless the
 * WeChat-only extra is set, onCreate leads to initEventAndData and then sdkInit. The
 * environment-check callback then runs accelerateLoginPage, which calls getLoginToken. A token
 * from the auth page is sent through the view model's LiveData in requestOneTapServerLogin and
 * handled by handleOneTapServerResult, which hands off to loginSuccess. A failure before the auth
 * page has appeared goes to openWechatAndFinish instead. EventBus events toggle the loading dialog
 * and close the screen, and the flags authPageShown and coveringOneTap decide how later SDK
 * failures are handled.
 */
package com.garlanix.tg.teacher.ui.login

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.telephony.TelephonyManager
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.blankj.utilcode.util.SPUtils
import com.gyf.immersionbar.ImmersionBar
import com.garlanix.tg.teacher.R
import com.garlanix.tg.teacher.Workbench.bean.ComponentResponseBean
import com.garlanix.tg.teacher.base.activity.BaseVMActivity
import com.garlanix.tg.teacher.face.bean.ShowLoadingBean
import com.garlanix.tg.teacher.face.dialog.UserAgreementPopupWindow
import com.garlanix.tg.teacher.face.viewmodel.LoginVM
import com.garlanix.tg.teacher.getui.PushUtils
import com.garlanix.tg.teacher.main.activity.MainActivity
import com.garlanix.tg.teacher.model.LoginEvent
import com.garlanix.tg.teacher.model.LoginResponse
import com.garlanix.tg.teacher.oauth.WeChatOauthManager
import com.garlanix.tg.teacher.ui.commonUI.dialog.CommonHintDialog
import com.garlanix.tg.teacher.ui.experienceVersion.activity.FillInInfoActivity
import com.garlanix.tg.teacher.ui.experienceVersion.activity.SubmitInfoSuccessActivity
import com.garlanix.tg.teacher.ui.experienceVersion.util.ExperienceUtil
import com.garlanix.tg.teacher.ui.pay.utils.JumpUtil
import com.garlanix.tg.teacher.utils.ActivityUtils
import com.garlanix.tg.teacher.utils.AppUtils
import com.garlanix.tg.teacher.utils.FakeDB
import com.garlanix.tg.teacher.utils.MMKVHelper
import com.garlanix.tg.teacher.utils.MySpUtils
import com.garlanix.tg.teacher.utils.ToastUtil
import com.garlanix.tg.teacher.utils.phoneNumber.BaseUIConfig
import com.garlanix.tg.teacher.utils.phoneNumber.FullPortPrivacyViewConfig
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.PreLoginResultListener
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Both VM-driven server calls (deviceManagement, loginByPhone) go through the LoginVM given by
 * BaseVMActivity. The View.OnClickListener implementation does no routing; every click is wired
 * with a lambda in initEventAndData.
 */
open class LoginActivity : BaseVMActivity<LoginVM>(), View.OnClickListener {
    private var mPhoneNumberAuthHelper: PhoneNumberAuthHelper? = null
    private var mUIConfig: BaseUIConfig? = null
    /**
     * Listener for auth-page events (page shown, token, failures), set up in getLoginToken. It is
     * detached in onDestroy and after a finished login so that late callbacks reach no destroyed
     * activity.
     */
    private var mTokenResultListener: TokenResultListener? = null
    /**
     * Receives only the result of checkEnvAvailable started in sdkInit.
     */
    private var mCheckListener: TokenResultListener? = null
    private var token: String? = null
    private var rl_wx_login: RelativeLayout? = null
    private var ll_login_phone: LinearLayout? = null
    private var ll_login_one_tap: LinearLayout? = null
    private var wechatOnly = false
    private var sdkAvailable = false
    /**
     * Set once the auth page reports that it is showing. A token failure before this sends the
     * user to the WeChat page; a failure after it only shows a toast and leaves the auth page
     * open.
     */
    private var authPageShown = false
    /**
     * True while another login page opened by openFromOneTap sits on top of the SDK auth page.
     * Token failures reported in that time are ignored.
     */
    private var coveringOneTap = false
    private var oneTapCoverCallback: Application.ActivityLifecycleCallbacks? = null
    /**
     * Holds the LiveData from the last loginByPhone call so its observer can be removed later; it
     * pairs with oneTapLoginObserver.
     */
    private var oneTapLoginData: MutableLiveData<ComponentResponseBean<LoginResponse?>?>? = null
    private var oneTapLoginObserver: Observer<ComponentResponseBean<LoginResponse?>?>? = null
    /**
     * Set only when the WeChat flow starts, so the ShowLoadingBean handler shows the "waiting for
     * authorization" dialog only for this screen's own WeChat request.
     */
    var isCurrentWechatBind = false

    /**
     * Callback passed to getPlatformInfo in doBindWeixin. Each outcome here only shows a toast;
     * the login itself is finished through the EventBus handlers further down.
     */
    var authListener1: UMAuthListener = object : UMAuthListener {
        override fun onStart(media: SHARE_MEDIA) {

        }

        //授权完成
        override fun onComplete(platform: SHARE_MEDIA, action: Int, data: Map<String, String>) {
            Log.d("打印QQ的数据", data.keys.toString() + ";" + action)

            ToastUtil.showToast("成功了" + data)
        }

        // The error code is found by matching the whole exception message against "2008", so a
        // message with any other text falls to the generic failure toast.
        override fun onError(platform: SHARE_MEDIA, action: Int, t: Throwable) {
            // 2008：未安装对应客户端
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

    override fun isUseBaseImmersionBar(): Boolean {
        return false
    }

    /**
     * The UMShare SDK gets its authorization result only through this forwarding. Without it the
     * WeChat flow would never reach authListener1.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //发起授权后会在相应的activity生命周期监听回调中统一调用UMShareAPI.get(this).onActivityResult
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    /**
     * EventBus is registered first so loading and login events posted during setup are not lost.
     * The status bar is set here because isUseBaseImmersionBar turns off the base class setup.
     * WeChat-only mode shows the content at once; otherwise a loading dialog covers the screen
     * until the SDK check decides between one-tap and WeChat.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        setContentView(R.layout.activity_login_new)
        WeChatOauthManager.getInstance().init(this, "app_id")
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true)
            .init()
        wechatOnly = intent.getBooleanExtra(EXTRA_WECHAT_ONLY, false)
        if (wechatOnly) {
            val contentView = findViewById<View?>(R.id.ll_login_content)
            if (contentView != null) {
                contentView.setVisibility(View.VISIBLE)
            }
        } else {
            showLoadingDialog("")
        }
        initEventAndData()
        // A stored token with a stored timestamp triggers a device-management request when there
        // is no timestamp or when the current millis, compared as a string, sorts at or after it.
        val helper = MMKVHelper
        var phone = helper.getTxToken()

        // 之前存过有值
        if (phone != "") {
            var timeStamp = helper.getTxTokenTimestamp()
            if (timeStamp == "" || System.currentTimeMillis().toString().compareTo(timeStamp.toString()) >= 0) {
                viewModel.deviceManagement(helper.getTxToken()!!)
            }
        }

    }


    /**
     * Starts the WeChat user-info request only when the WeChat app is installed, and marks the
     * request as this screen's own so the loading dialog may show.
     */
    public fun doBindWeixin() {
        if (AppUtils.isWeixinAvilible(this)) {
            isCurrentWechatBind = true
            val umShareAPI = UMShareAPI.get(this)
            umShareAPI.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener1)
        } else {
            ToastUtil.showToast("未安装应用")
        }

    }

    /**
     * Finds the views and wires all click handlers. In WeChat-only mode it stops before sdkInit,
     * so the one-tap SDK is never started for that screen.
     */
    protected fun initEventAndData() {
        rl_wx_login = findViewById(R.id.rl_wx_login)
        ll_login_phone = findViewById(R.id.ll_login_phone)
        ll_login_one_tap = findViewById(R.id.ll_login_one_tap)
        mIvDxLogo = findViewById(R.id.iv_dx_logo)
        mLLJtgLogo = findViewById(R.id.mLlJtgLogo)
        // The logo shown depends on a stored string "isDx": only the exact value "true" shows the
        // iv_dx_logo image, and any other value, including none, shows mLlJtgLogo.
        if ("true" == SPUtils.getInstance().getString("isDx", "")) {
            mIvDxLogo?.visibility = View.VISIBLE
            mLLJtgLogo?.visibility = View.GONE
        } else {
            mIvDxLogo?.visibility = View.GONE
            mLLJtgLogo?.visibility = View.VISIBLE
        }
        //快捷登录
        if (rl_wx_login != null) {
            // mCheckBox is assigned further down in this method, but the listener reads it only on
            // click, after the assignment. Without consent the dialog is shown with clickable
            // agreement links; with consent WeChat auth starts at once.
            rl_wx_login!!.setOnClickListener { v: View? ->
                if (!mCheckBox!!.isChecked()) {
                    val textView = commonHintDialog!!.tv_content

                    if (textView != null) {
                        textView.setMovementMethod(LinkMovementMethod.getInstance()) //设置textview 可以设置超链接
                    }
                    if (textView != null) {
                        val str = getString(R.string.user_register_protocol)
                        textView.text = registerProtocol(str) //设置内容
                    }

                    commonHintDialog!!.show()
                } else {
                    doBindWeixin()
                }
            }
        }


        //登录、注册协议
        mCheckBox = findViewById(R.id.checkbox_agree)
        tv_login_protocol = findViewById(R.id.tv_login_protocol)
        // Both entries clear isCurrentWechatBind so a later ShowLoadingBean from another screen
        // does not show this page's dialog. They pass the chosen method and "wechat" to
        // LoginRouter.open.
        if (ll_login_one_tap != null) {
            ll_login_one_tap!!.setOnClickListener {
                isCurrentWechatBind = false
                LoginRouter.open(this, "one_tap", "wechat")
            }
        }
        if (ll_login_phone != null) {
            ll_login_phone!!.setOnClickListener {
                isCurrentWechatBind = false
                LoginRouter.open(this, "phone", "wechat")
            }
        }
        if (tv_login_protocol != null) {
            tv_login_protocol!!.setMovementMethod(LinkMovementMethod.getInstance()) //设置textview 可以设置超链接
        }
        if (tv_login_protocol != null) {
            val str = getString(R.string.login_protocol_text)
            tv_login_protocol!!.text = registerProtocol(str) //设置内容
        }
        // The dialog's agree button counts as consent: it ticks the checkbox, closes the dialog
        // and continues straight into the WeChat flow. Cancel only closes the dialog.
        commonHintDialog!!.setCallback(object : CommonHintDialog.Callback {
            override fun callback() {

                if (mCheckBox != null) {
                    mCheckBox!!.isChecked = true
                }
                commonHintDialog!!.dismiss()
                doBindWeixin()
            }

            override fun cancel() {
            }
        })
        // When "login_from" is "one_tap", the divider and other-method rows are hidden and a back
        // button that just finishes is shown. Otherwise only the one-tap entry is hidden. Both
        // paths return before sdkInit.
        if (wechatOnly) {
            if ("one_tap" == intent.getStringExtra("login_from")) {
                val dividerView = findViewById<View?>(R.id.ll_other_divider)
                if (dividerView != null) {
                    dividerView.setVisibility(View.GONE)
                }
                val otherMethodsView = findViewById<View?>(R.id.ll_other_methods)
                if (otherMethodsView != null) {
                    otherMethodsView.setVisibility(View.GONE)
                }
                val backView = findViewById<View?>(R.id.iv_login_back)
                if (backView != null) {
                    backView.setVisibility(View.VISIBLE)
                    backView.setOnClickListener { v: View? -> finish() }
                }
            } else {
                if (ll_login_one_tap != null) {
                    ll_login_one_tap!!.setVisibility(View.GONE)
                }
            }
            return
        }
        sdkInit("YOUR_AUTH_SDK_SECRET_INFO")
    }

    /**
     * Fallback used on every SDK failure before the auth page appears: it clears the loading
     * dialog started in onCreate, opens the WeChat page from LoginRouter.page, and closes this
     * screen.
     */
    private fun openWechatAndFinish() {
        dismissLoadingDialog()
        startActivity(LoginRouter.page(this, "wechat", null))
        finish()
    }

    /**
     * 注册用户协议
     */
    private fun registerProtocol(str: String): CharSequence {
        // Turns each agreement title inside str into a link coloured login_primary. Each title
        // searched for must be in str; otherwise indexOf gives -1 and setSpan gets a negative
        // start.
        val ss = SpannableString(str)
        //setSpan() 设置具体的文字点击事件的范围，从最后一个参数的标志位可以看出是前闭后开区间
        var i = str.indexOf("《用户服务协议》", 0, false)
        // The end is the start plus 8, the length of 《用户服务协议》. For example, if str is
        // "同意《用户服务协议》", the title starts at 2 and the span covers [2, 10).
        ss.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    JumpUtil.jumpUserAgreenment(this@LoginActivity)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.setColor(getResources().getColor(R.color.login_primary))
                }
            },
            i,
            i + 8,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The privacy link uses 《隐私政策》 when present and otherwise 《隐私声明》, so one helper serves
        // both the login text and the dialog text. Either title opens the same privacy page.
        if (str.contains("《隐私政策》", false)) {
            i = str.indexOf("《隐私政策》", 0, false)
            ss.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        JumpUtil.jumpPrivacyPolicy(this@LoginActivity)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.setColor(getResources().getColor(R.color.login_primary))
                    }
                },
                i,
                i + "《隐私政策》".length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } else {
            i = str.indexOf("《隐私声明》", 0, false)
            ss.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        JumpUtil.jumpPrivacyPolicy(this@LoginActivity)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.setColor(getResources().getColor(R.color.login_primary))
                    }
                },
                i,
                i + "《隐私声明》".length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // The span again ends at start plus 8, the length of 《儿童隐私政策》.
        i = str.indexOf("《儿童隐私政策》", 0, false)
        ss.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    JumpUtil.jumpChildAgreenment(this@LoginActivity)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.setColor(getResources().getColor(R.color.login_primary))
                }
            },
            i,
            i + 8,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return ss
    }

    /**
     * Makes the agreement popup in onWindowFocusChanged run only on the first focus gain.
     */
    private var isFirst = true
    private var mCheckBox: CheckBox? = null

    /**
     * Sets up the one-tap SDK and starts the environment check. Its result reaches mCheckListener
     * and decides whether the screen goes on to one-tap or falls back to WeChat.
     */
    fun sdkInit(secretInfo: String?) {
        mCheckListener = object : TokenResultListener {
            override fun onTokenSuccess(s: String) {
                try {
                    val fromJson = TokenRet.fromJson(s)
                    // Only the code "600024" counts as usable. The shared flag oneTapAvailable is
                    // then set for canUseOneTap, and the auth page is preloaded with an 8000 ms
                    // timeout. Any other code falls back to WeChat.
                    if ("600024" == fromJson.code) {
                        sdkAvailable = true
                        oneTapAvailable = true
                        accelerateLoginPage(8000)
                    } else {
                        sdkAvailable = false
                        oneTapAvailable = false
                        openWechatAndFinish()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    openWechatAndFinish()
                }

            }

            override fun onTokenFailed(s: String) {
                Log.d(("TAG"), "onTokenFailed: $s")
                sdkAvailable = false
                oneTapAvailable = false
                openWechatAndFinish()
            }
        }
        // The helper is created with the check listener, given logging and the secret, and a
        // BaseUIConfig is built for mode 1 before the check starts, because getLoginToken later
        // calls configAuthPage on it.
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(this, mCheckListener)
        mPhoneNumberAuthHelper!!.getReporter().setLoggerEnable(true) // 设置日志
        mPhoneNumberAuthHelper!!.setAuthSDKInfo(secretInfo) // 设置秘钥
        mUIConfig = BaseUIConfig.init(this, mPhoneNumberAuthHelper, 1)
        mPhoneNumberAuthHelper!!.checkEnvAvailable(PhoneNumberAuthHelper.SERVICE_TYPE_LOGIN) // 检测当前验证方案是否可用
    }


    /**
     * Preloads the auth page. When preloading succeeds, the page is requested unless the activity
     * is already finishing. When it fails, any page is quit and the screen falls back to WeChat.
     */
    fun accelerateLoginPage(timeout: Int) {
        mPhoneNumberAuthHelper!!.accelerateLoginPage(timeout, object : PreLoginResultListener {
            override fun onTokenSuccess(vendor: String) {
                if (isFinishing) {
                    return
                }
                getLoginToken(8000)
            }

            override fun onTokenFailed(vendor: String, ret: String) {
                sdkAvailable = false
                oneTapAvailable = false
                mPhoneNumberAuthHelper!!.quitLoginPage()
                openWechatAndFinish()
            }
        })
    }

    /**
     * Applies the UI config, installs the auth listener, and then asks for the token. The listener
     * must be set first so that the page-shown and token events reach this activity.
     */
    fun getLoginToken(timeout: Int) {
        mUIConfig!!.configAuthPage()
        mTokenResultListener = object : TokenResultListener {
            override fun onTokenSuccess(s: String) {
                // Both callbacks switch to the UI thread before touching dialogs, the SDK page or
                // finish().
                runOnUiThread {
                    try {
                        val ret = TokenRet.fromJson(s)
                        //授权页启动的时候  唤起授权页
                        if ("600001" == ret.code) {
                            authPageShown = true
                            dismissLoadingDialog()
                        }
                        if ("600000" == ret.code) {
                            token = ret.token
                            requestOneTapServerLogin(token ?: "")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            override fun onTokenFailed(s: String) {
                runOnUiThread {
                    // While another login page covers the auth page, failure reports are dropped
                    // so the auth page and this activity stay open.
                    if (coveringOneTap) {
                        return@runOnUiThread
                    }
                    mPhoneNumberAuthHelper?.hideLoginLoading()
                    // A code of "700000" closes the result loading, detaches the listener, quits
                    // the auth page and finishes this activity. A body that cannot be parsed is
                    // treated as a different failure.
                    val isOneTapCancel = try {
                        TokenRet.fromJson(s)?.code == "700000"
                    } catch (e: Exception) {
                        false
                    }
                    if (isOneTapCancel) {
                        dismissOneTapResultLoading()
                        mPhoneNumberAuthHelper?.setAuthListener(null)
                        mPhoneNumberAuthHelper?.quitLoginPage()
                        finish()
                        return@runOnUiThread
                    }
                    // Falls back to WeChat only if the auth page never appeared; otherwise the
                    // user stays on the page with a hint to try another method.
                    if (!authPageShown) {
                        openWechatAndFinish()
                        return@runOnUiThread
                    }
                    ToastUtil.showLongToast("请尝试其他登录方式")
                    dismissOneTapResultLoading()
                    mPhoneNumberAuthHelper?.hideLoginLoading()
                }

            }
        }

        //设置授权页的监听包括授权页点击回调、checkbox状态监听
        mPhoneNumberAuthHelper!!.setAuthListener(mTokenResultListener)
        mPhoneNumberAuthHelper!!.getLoginToken(this, timeout)
    }

    override fun onClick(v: View) {
        val id = v.id
    }

    /**
     * 微信授权时显示或关闭等待框
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetMessage(event: ShowLoadingBean) {
        if (event.type == 0 && isCurrentWechatBind) {
            showLoadingDialog("等待授权中")
        } else {
            dismissLoadingDialog()
        }

    }

    /**
     * 收到登录结果后完成登录
     *
     * @param loginResponse
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetMessage(loginResponse: LoginResponse?) {
        // A null result is ignored, so the screen stays open.
        if (loginResponse != null) {
            loginSuccess(loginResponse)
        }
    }

    /**
     * 其他页面登录成功后关闭本页
     *
     * @param loginResponse
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetMessage(loginResponse: LoginEvent) {
        // Another screen reports a finished login with flag true, and this screen closes. A false
        // flag is ignored.
        if (loginResponse.flag) {
            finish()
        }
    }

    /**
     * 注册完成后
     */
    fun loginSuccess() {
        // Used by the one-tap path after handleOneTapServerResult has saved the login data.
        // Posting LoginEvent(true) also reaches this activity's own LoginEvent handler. The next
        // page is MainActivity for a teacher, otherwise the application-submitted page while an
        // application is pending, otherwise the info form.
        if (ExperienceUtil.isTeacher()) {
            //如果已有账号，直接跳转主界面
            EventBus.getDefault().post(LoginEvent(true))
            startActivity(MainActivity.getIntent(this))
            finish()
        } else {
            //判断是否申请了体验版
            if (ExperienceUtil.isApplying()) {
                //申请中
                SubmitInfoSuccessActivity.startAct(this, MySpUtils.getLoginResponse().applySchoolName)
                finish()
            } else {
                //没有申请
                FillInInfoActivity.startAct(this)
                finish()
            }
        }
    }

    /**
     * Used for logins delivered by EventBus. It stores the phone under "key_login_account", saves
     * the login response, and sets the push alias to the user id before routing the same way as
     * loginSuccess(). Unlike loginSuccess() it posts no LoginEvent.
     */
    fun loginSuccess(response: LoginResponse) {
        FakeDB.getInstance().save2DB("key_login_account", response.userInfo.phone)
        MySpUtils.saveLoginInfo(response)
        PushUtils.setPushAlias(response.userInfo.userId.toString() + "")
        if (ExperienceUtil.isTeacher()) {
            //如果已有账号，直接跳转主界面
            startActivity(MainActivity.getIntent(this))
            finish()
        } else {
            //判断是否申请了体验版
            if (ExperienceUtil.isApplying()) {
                //申请中
                SubmitInfoSuccessActivity.startAct(this, MySpUtils.getLoginResponse().applySchoolName)
                finish()
            } else {
                //没有申请
                FillInInfoActivity.startAct(this)
                finish()
            }
        }
    }

    /**
     * Back on this screen closes every tracked activity and the task, then ends the process.
     */
    override fun onBackPressed() {
        ActivityUtils.removeAllActivity()
        finishAffinity()
        System.exit(0)
    }

    /**
     * Shows a no-SIM toast unless the SDK check passed and a SIM is ready. When a helper exists,
     * it clears pre-fetched data and quits any old auth page before asking again, so a fresh page
     * is opened.
     */
    private fun showOneTapIfAvailable() {
        if (!canUseOneTap(this)) {
            ToastUtil.showLongToast("当前手机没有SIM卡")
            return
        }
        if (mPhoneNumberAuthHelper != null) {
            showLoadingDialog("")
            mPhoneNumberAuthHelper!!.clearPreInfo()
            mPhoneNumberAuthHelper!!.quitLoginPage()
            getLoginToken(8000)
        }
    }

    /**
     * Marks the auth page as covered before opening the other login page on top of it (method with
     * origin "one_tap"), so failures reported by the SDK in that time do not close this screen.
     */
    fun openFromOneTap(method: String) {
        coveringOneTap = true
        watchOneTapCover()
        startActivity(LoginRouter.page(this, method, "one_tap"))
    }

    /**
     * Watches every activity in the app until the SDK's LoginAuthActivity resumes again, which
     * means the covering page has gone. The flag is then cleared and the watcher removes itself. A
     * second call while watching does nothing.
     */
    private fun watchOneTapCover() {
        if (oneTapCoverCallback != null) {
            return
        }
        oneTapCoverCallback = object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) {
                if (activity.javaClass.getName() == "com.mobile.auth.gatewayauth.LoginAuthActivity") {
                    coveringOneTap = false
                    stopWatchOneTapCover()
                }
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            }

            override fun onActivityStarted(activity: Activity) {
            }

            override fun onActivityPaused(activity: Activity) {
            }

            override fun onActivityStopped(activity: Activity) {
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }

            override fun onActivityDestroyed(activity: Activity) {
            }
        }
        application.registerActivityLifecycleCallbacks(oneTapCoverCallback)
    }

    private fun stopWatchOneTapCover() {
        if (oneTapCoverCallback != null) {
            application.unregisterActivityLifecycleCallbacks(oneTapCoverCallback)
            oneTapCoverCallback = null
        }
    }

    /**
     * The previous observer is removed first, so only the latest token's result is handled.
     * observeForever is not tied to the lifecycle, so the observer must be removed by hand: it
     * removes itself on the first value, and onDestroy removes it too.
     */
    private fun requestOneTapServerLogin(token: String) {
        clearOneTapLoginObserver()
        val data = viewModel.loginByPhone(token)
        oneTapLoginData = data
        val observer = Observer<ComponentResponseBean<LoginResponse?>?> { response ->
            clearOneTapLoginObserver()
            handleOneTapServerResult(response)
        }
        oneTapLoginObserver = observer
        data?.observeForever(observer)
    }

    /**
     * Only the observer is reset; the LiveData reference stays until the next request replaces it.
     */
    private fun clearOneTapLoginObserver() {
        val data = oneTapLoginData
        val observer = oneTapLoginObserver
        if (data != null && observer != null) {
            data.removeObserver(observer)
        }
        oneTapLoginObserver = null
    }

    /**
     * Success needs isSuccess and a non-null result. The auth page is then closed and its listener
     * detached before the login data is saved, the push alias set and routing done. On failure the
     * toast uses the response message, or the exception message when that is empty, or an empty
     * string. The auth page stays open so the user can retry.
     */
    private fun handleOneTapServerResult(response: ComponentResponseBean<LoginResponse?>?) {
        if (response != null && response.isSuccess && response.result != null) {
            dismissOneTapResultLoading()
            mPhoneNumberAuthHelper?.hideLoginLoading()
            mPhoneNumberAuthHelper?.quitLoginPage()
            mPhoneNumberAuthHelper?.setAuthListener(null)
            MySpUtils.saveLoginInfo(response.result!!)
            PushUtils.setPushAlias(response.result!!.userInfo.userId.toString() + "")
            loginSuccess()
            return
        }
        var message = response?.message
        if (TextUtils.isEmpty(message) && response?.e != null) {
            message = response.e?.message
        }
        ToastUtil.showLongToast(message ?: "")
        dismissOneTapResultLoading()
        mPhoneNumberAuthHelper?.hideLoginLoading()
    }

    /**
     * Only a FullPortPrivacyViewConfig has a result loading to dismiss; with any other config, or
     * none, this does nothing.
     */
    private fun dismissOneTapResultLoading() {
        (mUIConfig as? FullPortPrivacyViewConfig)?.dismissOneTapResultLoading()
    }

    override fun onResume() {
        super.onResume()
    }

    companion object{
        @Volatile
        var oneTapAvailable = false

        public fun canUseOneTap(context: Context): Boolean {
            return oneTapAvailable && hasSimCard(context)
        }

        /**
         * Returns true if the default SIM is ready. On API 26 and above it also checks each slot.
         * For example, with two slots where slot 0 is empty and slot 1 is ready, the default state
         * is not ready but the loop finds slot 1 and returns true. Below API 26 only the default
         * state counts.
         */
        fun hasSimCard(context: Context): Boolean {
            val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
                ?: return false
            if (telephonyManager.simState == TelephonyManager.SIM_STATE_READY) {
                return true
            }
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                return false
            }
            val phoneCount = telephonyManager.phoneCount
            var slotIndex = 0
            while (slotIndex < phoneCount) {
                if (telephonyManager.getSimState(slotIndex) == TelephonyManager.SIM_STATE_READY) {
                    return true
                }
                slotIndex++
            }
            return false
        }


        /**
         * FLAG_ACTIVITY_NEW_TASK lets a non-activity context, such as the application, start this
         * screen.
         */
        @JvmStatic
        fun getInstance(activity: Context?): Intent {
            val intent = Intent(activity, LoginActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            return intent
        }

        //启动方法
        fun startAct(context: Context){
            context.startActivity(Intent(context, LoginActivity::class.java))
        }

        /**
         * CLEAR_TOP with SINGLE_TOP reuses an existing login screen, which then gets the extra in
         * onNewIntent and opens one-tap again instead of going through onCreate.
         */
        fun startOneTap(context: Context) {
            val intent = Intent(context, LoginActivity::class.java)
            intent.putExtra(EXTRA_SHOW_ONE_TAP, true)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            context.startActivity(intent)
        }

        const val EXTRA_WECHAT_ONLY = "extra_wechat_only"
        const val EXTRA_SHOW_ONE_TAP = "extra_show_one_tap"
        const val NO_SIM_TOAST = "当前手机没有SIM卡"
    }

    private var mLLJtgLogo: ImageView? = null

    private var tv_login_protocol: TextView? = null
    private var mIvDxLogo: ImageView? = null
    private val btnTextName by lazy { arrayOf("不同意", "同意并登录") }
    /**
     * Built on first use with the title and the two button labels; initEventAndData sets its
     * callback on first access.
     */
    private val commonHintDialog: CommonHintDialog by lazy {
        CommonHintDialog(this,  "用户协议及隐私政策", "", btnTextName)
    }


    /**
     * Removes the lifecycle watcher, the forever-observer and the SDK listener before
     * super.onDestroy, so none of them calls into this activity after it is gone. EventBus is
     * unregistered last.
     */
    override fun onDestroy() {
        stopWatchOneTapCover()
        clearOneTapLoginObserver()
        dismissOneTapResultLoading()
        mPhoneNumberAuthHelper?.setAuthListener(null)
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * setIntent makes later getIntent calls see the new extras rather than the ones the activity
     * was created with.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        if (intent?.getBooleanExtra(EXTRA_SHOW_ONE_TAP, false) == true) {
            showOneTapIfAvailable()
        }
    }

    /**
     * 弹出同意协议Popupwindow
     * @param hasFocus
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        // On the first focus gain only, the agreement popup is shown if IS_AGREE has never been
        // stored as true.
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus && isFirst) {
            isFirst = false
            val aBoolean = SPUtils.getInstance().getBoolean(UserAgreementPopupWindow.IS_AGREE, false)
            if (!aBoolean) {
                val userAgreementPopupWindow: UserAgreementPopupWindow = UserAgreementPopupWindow()
                userAgreementPopupWindow.showPopupWindow(this)
            }
        }
    }

}
