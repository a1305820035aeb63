/*
 * Activity where a user identified by a platform user id binds a phone number using an SMS or
 * voice verification code, with a web captcha step when the send-code check returns no payload.
 * Text watchers keep the get-code and login buttons enabled only for an 11-character phone and a
 * code of at least 4 characters. Taps go to BindPhonePresenter, and its results come back through
 * the View callbacks. A bind result chooses between logging in, binding again without a code, or a
 * dialog offering to move the phone from another WeChat account; the login paths end in
 * loginSuccess, which posts the login over EventBus and closes the screen. One CountDownTimer
 * locks the get-code button and gates repeat voice-code requests.
 */
package com.garlanix.tg.teacher.ui.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.google.gson.Gson;
import com.garlanix.tg.parent.ui.dialog.PhoneMessageDialog;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.base.activity.MVPActivity;
import com.garlanix.tg.teacher.face.bean.CodeOrPwdBean;
import com.garlanix.tg.teacher.face.bean.JsBridgeBean;
import com.garlanix.tg.teacher.face.viewmodel.LoginVM;
import com.garlanix.tg.teacher.model.LoginEvent;
import com.garlanix.tg.teacher.model.LoginResponse;
import com.garlanix.tg.teacher.mvp.Result;
import com.garlanix.tg.teacher.ui.commonUI.dialog.CommonHintDialog;
import com.garlanix.tg.teacher.ui.login.mvp.BindPhoneContract;
import com.garlanix.tg.teacher.ui.login.mvp.BindPhonePresenter;
import com.garlanix.tg.teacher.ui.login.mvp.BindPhoneViewNotifier;
import com.garlanix.tg.teacher.utils.FakeDB;
import com.garlanix.tg.teacher.utils.StringUtils;
import com.garlanix.tg.teacher.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/*
* 绑定手机号
* */
public class BindPhoneAct extends MVPActivity<BindPhonePresenter> implements  BindPhoneContract.View {
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.tv_not_verify_code)
    TextView tvNotVerifyCode;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.rel_web)
    RelativeLayout relWeb;
    @BindView(R.id.web_view)
    WebView webView;

    /**
     * Read from the intent and sent with the bind, bind-without-code and rebind requests.
     */
    private String platformUserId;
    /**
     * Filled from the "bindingStatus" extra and passed to the presenter as the platform type.
     */
    private String platformType;
    private CommonHintDialog mBindPhoneBackDialog;
    private PhoneMessageDialog mPhoneMessageDialog;
    private CommonHintDialog mChangeBindNewWeixinDialog;
    /**
     * Response from the last successful bindPhone call; the later bind and rebind callbacks copy
     * its teacher list when their own response has none.
     */
    private LoginResponse mLoginResponse;
    private boolean mPasswordShowing;


    /**
     * A single countdown shared by SMS and voice codes; startCountDown replaces it and onDestroy
     * stops it.
     */
    private Timer mTimer;
    LoginVM viewModel;
    /**
     * True from a successful voice-code request until the countdown finishes or is cancelled;
     * while true, the voice-code dialog refuses another request.
     */
    boolean isSendVoiceStatus = false;
    /**
     * Captcha result posted by the web page through JsBridge; it stays null until the page
     * reports, and while null, voice codes are requested without a ticket.
     */
    JsBridgeBean jsBridgeBean = null;
    private WebSettings webSettings;

    /**
     * Builds the launch intent with the two extras that initEventAndData reads back.
     */
    public static Intent getIntent(Context context, String platformUserId, String bindingStatus) {
        Intent result = new Intent();
        result.putExtra("platformUserId", platformUserId);
        result.putExtra("bindingStatus", bindingStatus);
        result.setClass(context, BindPhoneAct.class);
        return result;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        platformUserId = getIntent().getStringExtra("platformUserId");
        platformType = getIntent().getStringExtra("bindingStatus");

        // Both watchers re-run setRlLogin after every edit, so the button states follow the field
        // contents.
        editPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                setRlLogin();
            }
        });
        editCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setRlLogin();
            }
        });

        clickEvent();
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the initial button states from the fields as they are when creation finishes,
        // before any typing triggers the watchers.
        setRlLogin();
    }

    /**
     * Repeats the bind without a code; bindPhoneFinish calls this for bindingStatus 1, and the
     * result arrives in bindWithoutCodeFinsh.
     */
    private void relationDialog() {
        mPresenter.bindWithoutCode(platformUserId, editPhone.getText().toString(), platformType);
    }

    private void clickEvent() {
        // The not-received-code link opens a help dialog whose button requests a voice code
        // instead; the link only becomes visible at the 60-second mark of a countdown.
        tvNotVerifyCode.setOnClickListener(v -> {
            KeyboardUtils.hideSoftInput(BindPhoneAct.this);
            // The dialog is created once and reused, but its callback is set again on each tap.
            if (mPhoneMessageDialog == null) {
                mPhoneMessageDialog = new PhoneMessageDialog(BindPhoneAct.this, "", "1、检查您的手机是否输入正确无误，是否是空号<br>2、检查您的手机是否已停机/关机/没有信号<br>3、检查您的垃圾短信箱，确保短信没有被屏蔽<br>4、点击下方的【语音验证码】进行获取", new String[]{"发送语音验证码"});
            }
            mPhoneMessageDialog.setCancelable2(true);
            mPhoneMessageDialog.setCallback(new PhoneMessageDialog.Callback() {
                @Override
                public void callback() {
                    // The flag blocks a second voice request while the last voice code's countdown
                    // is still running.
                    if (isSendVoiceStatus) {
                        ToastUtil.showLongToast("请过一会儿再试");
                    } else {
                        // Without a captcha ticket the dialog is closed before the request; with
                        // one, it stays open until a successful response dismisses it.
                        if (jsBridgeBean == null || StringUtils.isEmpty(jsBridgeBean.getTicket())) {
                            mPhoneMessageDialog.dismiss();
                            getVoiceCode();
                        } else {
                            getVoiceCode();
                        }

                    }
                }

                @Override
                public void cancel() {

                }
            });
            mPhoneMessageDialog.show();
        });
    }

    @OnClick({R.id.img_back, R.id.tv_get_code, R.id.tv_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                exitDialog();
                break;
            // Get-code checks that the phone is non-empty and exactly 11 characters before asking
            // the presenter; the answer comes back in getTrySendCodeFinish.
            case R.id.tv_get_code:
                String phoneNumber = editPhone.getText().toString();

                if (TextUtils.isEmpty(phoneNumber)) {
                    showToast("请输入手机号码");
                    return;
                }
                if (phoneNumber.length() != 11) {
                    setRlLogin();
                    showToast("手机号格式不正确,请重新输入!");
                    return;
                }

                mPresenter.getTrySendCode(phoneNumber);

                break;
            case R.id.tv_login:
                // Binding requires a non-empty phone and a code of at least 4 characters;
                // otherwise the tap does nothing.
                if (editPhone.getText().toString() == null  || editPhone.getText().toString().equals("") || editCode.getText().toString() == null || editCode.getText().toString().length() < 4) {
                }else{
                    if (mPresenter != null) {
                        mPresenter.bindPhone(platformUserId, editPhone.getText().toString().toString(), platformType, editCode.getText().toString());
                    }
                }
                break;
        }
    }

    /**
     * 处理异常返回
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is replaced by the leave-confirmation dialog, and other keys return false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitDialog();
            return true;
        }
        return false;
    }

    private void exitDialog() {
        // The dialog is created once; its callback() dismisses it and finishes the activity with
        // the phone still unbound.
        if (mBindPhoneBackDialog == null) {
            mBindPhoneBackDialog = new CommonHintDialog(mContext, "", "未完成手机号绑定，是否确定返回？",
                    new String[]{"取消", "确定"});
        }
        mBindPhoneBackDialog.setCallback(new CommonHintDialog.Callback() {
            @Override
            public void callback() {
                mBindPhoneBackDialog.dismiss();
                finish();
            }

            @Override
            public void cancel() {

            }
        });
        mBindPhoneBackDialog.show();
    }


    //再次获取语音验证码
    private void getVoiceCode() {
        showLoadingDialog("");
        // The ticket is optional: before the web captcha has reported, the voice code is requested
        // with a null ticket.
        String ticket = jsBridgeBean != null ? jsBridgeBean.getTicket() : null;
        getViewModel().sendVoiceCode(editPhone.getText().toString(), ticket).observe(this, bean -> {
                    dismissLoadingDialog();
                    if (bean.isSuccess()) {
                        mPhoneMessageDialog.dismiss();
                        ToastUtil.showLongToast("我们将以电话的方式告知你验证码，请注意接听");
                        // isSendVoiceStatus is set after startCountDown because startCountDown
                        // cancels the old timer, and that cancel runs onFinish, which clears the
                        // flag.
                        startCountDown(true);
                        Timber.e("isSendVoiceStatus:1");
                        isSendVoiceStatus = true;
                    } else {
                        // On failure the error's message is shown and the dialog stays open for
                        // another try.
                        ToastUtil.showLongToast(bean.getE().getMessage());
                    }
                }
        );
    }

    /**
     * Cancels any running timer first, so each new code restarts the 120-second countdown, ticking
     * once per second, from the top.
     */
    private void startCountDown(boolean isHaveVerifyCode) {
        cancelTimer();
        mTimer = new Timer(120000L, 1000L, isHaveVerifyCode);
        mTimer.start();
    }

    /**
     * Countdown that shows the seconds left on the get-code button and keeps it disabled while
     * running, then re-enables it as a resend button at the end.
     */
    private class Timer extends CountDownTimer {
        /**
         * Every call in this class passes true, so each countdown reveals the not-received-code
         * link.
         */
        Boolean haveVerifyCode;

        public Timer(long millisInFuture, long countDownInterval, boolean isHaveVerifyCode) {
            super(millisInFuture, countDownInterval);
            haveVerifyCode = isHaveVerifyCode;
        }

        @Override
        public void onFinish() {
            // Views are null-checked because onFinish also runs directly from cancelTimer and
            // onDestroy.
            if (tvGetCode != null) {
                tvGetCode.setText("重新发送");
                tvGetCode.setEnabled(true);
            }
            Timber.e("isSendVoiceStatus:2");
            // Clearing the flag here lets the voice-code dialog send a new request once the
            // countdown ends or is cancelled.
            isSendVoiceStatus = false;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (tvGetCode != null) {
                // Integer division shows whole seconds; for example, 119,500 ms left displays
                // "119s".
                tvGetCode.setText((millisUntilFinished / 1000) + "s");
                tvGetCode.setEnabled(false);
            }
            Timber.e("倒计时" + (millisUntilFinished / 1000) + "," + ((millisUntilFinished / 1000) == 60L));
            // The link appears on a tick whose whole-second value is 60, meaning 60,000 to 60,999
            // ms left, which is halfway through the 120-second countdown.
            if (haveVerifyCode && (millisUntilFinished / 1000) == 60L) {
                if (tvNotVerifyCode != null) {
                    tvNotVerifyCode.setVisibility(View.VISIBLE);
                }
            }


        }
    }

    @Override
    public void captcha(boolean isCaptchaSuccess, String message) {
        // Handling of the captcha outcome is delegated to BindPhoneViewNotifier with this
        // activity.
        BindPhoneViewNotifier.notifyCaptchaResult(this, isCaptchaSuccess, message);
    }

    @Override
    public void bindWithoutCodeFinsh(boolean success, String message, LoginResponse tResult) {
        if (success) {
            // An empty or missing teacher list is filled from mLoginResponse, which
            // bindPhoneFinish stores before relationDialog sends this request.
            if(tResult.getTeacherList()==null||tResult.getTeacherList().size()==0){
                tResult.setTeacherList(mLoginResponse.getTeacherList());
            }

            loginSuccess(tResult);

        } else {
            showToast(message);
        }
    }

    private void loginSuccess(LoginResponse loginResponse) {
        // Posts three events in order (the login flag, a CodeOrPwdBean of type 0, and the login
        // response itself) and then closes this screen.
        EventBus.getDefault().post(new LoginEvent(true));
        CodeOrPwdBean typeBean = new CodeOrPwdBean();
        typeBean.setType(0);
        EventBus.getDefault().post(typeBean);
        EventBus.getDefault().post(loginResponse);

        finish();
    }

    /**
     * Null arguments are skipped, leaving any value already stored under that key in place.
     */
    public void saveAccount(String phoneNumber, String password) {
        if (phoneNumber != null) {
            FakeDB.getInstance().save2DB("phoneNumber", phoneNumber);
        }
        if (password != null) {
            FakeDB.getInstance().save2DB("password", password);
        }
    }

    @Override
    public void getTrySendCodeFinish(boolean success, Result result, String message) {
        // A missing result or payload opens the web captcha; otherwise the server message is
        // shown, the keyboard moves to the code field and the countdown starts.
        if (result == null || result.getResult() == null) {
            setPromotion();
        } else {
            ToastUtil.showLongToast(StringUtils.isEmpty(result.getMessage()) ? "" : result.getMessage());
            KeyboardUtils.showSoftInput(editCode);
            startCountDown(true);
        }
    }

    @Override
    public void onGetAuthCodeSucceed(boolean success, String message) {
        showToast(message);
        if (success) {
            startCountDown(true);
        }
    }

    /**
     * 显示人机验证页面
     */
    private void setPromotion() {
        // Shows the captcha overlay and loads the bundled verification page with JavaScript on and
        // caching off; the page reports back by calling jsBridge.getData.
        relWeb.setVisibility(View.VISIBLE);
        webSettings = webView.getSettings();
        //设置此属性，可任意比例缩放
        webSettings.setUseWideViewPort(true);
        // 背景色
        webView.setBackgroundColor(Color.TRANSPARENT);//不是白色的
        webSettings.setLoadWithOverviewMode(true);
        //加载本地 不缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebViewClient(new WebViewClient() {
            // Links open inside this WebView instead of leaving the app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        webSettings.setJavaScriptEnabled(true);
        // Exposes JsBridge to the page's scripts under the name jsBridge.
        webView.addJavascriptInterface(new JsBridge(), "jsBridge");
        webView.loadUrl("file:///android_asset/verification_code.html");
    }

    /**
     * Receives the captcha result JSON from the verification page.
     */
    public class JsBridge {
        @JavascriptInterface
        public void getData(String result) {
            // JavascriptInterface methods are called off the UI thread, so the view and field work
            // is posted to it.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    relWeb.setVisibility(View.GONE);
                    Gson gson = new Gson();
                    jsBridgeBean = gson.fromJson(result, JsBridgeBean.class);
                    // A missing randstr or one equal to "fail" just hides the overlay; otherwise
                    // the phone, ticket and randstr go to the presenter's captcha call.
                    if (jsBridgeBean.getRandstr() != null && !jsBridgeBean.getRandstr().equals("fail")) {
                        if (mPresenter != null) {
                            mPresenter.captcha(editPhone.getText().toString(), jsBridgeBean.getTicket(), jsBridgeBean.getRandstr(), "1", "1");
                        }
                    }
                }
            });

        }
    }


    /**
     * Get-code is enabled only for an 11-character phone, and login also needs a code of at least
     * 4 characters; for example, a 10-character phone disables both, and an 11-character phone
     * with a 3-character code enables only get-code.
     */
    public void setRlLogin() {
        boolean status = TextUtils.isEmpty(editPhone.getText()) || editPhone.getText().length() != 11;
        boolean loginStatus = status || TextUtils.isEmpty(editCode.getText()) || editCode.getText().length() < 4;
        if (!status) {
            //有可以获取验证码
            tvGetCode.setEnabled(true);
            tvGetCode.setTextColor(Color.parseColor("#0064F4"));
        } else {
            tvGetCode.setEnabled(false);
            tvGetCode.setTextColor(Color.parseColor("#cccccc"));
        }
        // A disabled login button is dimmed to 20% opacity rather than hidden.
        tvLogin.setEnabled(!loginStatus);
        tvLogin.setAlpha(loginStatus ? 0.2f : 1f);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown at destruction and resets its state through onFinish, the same way
        // cancelTimer does.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer.onFinish();
        }
    }

    void cancelTimer() {
        // CountDownTimer.cancel does not call onFinish, so it is called here to reset the button
        // text and clear isSendVoiceStatus.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer.onFinish();
        }
    }

    //-----------------换绑微信--------------------
    @Override
    public void bindPhoneFinish(boolean success, String message, LoginResponse tResult) {
        // The response is kept for later callbacks. changeBindingStatus is checked before
        // bindingStatus, so a phone tied to another WeChat account goes to the rebind dialog, and
        // other status values leave the screen as it is.
        if (success) {
            mLoginResponse = tResult;
            if (tResult.getChangeBindingStatus() == 1) {
                changeBindNewWeixinWithDialog(tResult);
            } else if (tResult.getBindingStatus() == 1) {
                // bindingStatus 1 leads to a bind without a code, and 2 is treated as already
                // bound and logs in.
                relationDialog();
            } else if (tResult.getBindingStatus() == 2) {
                loginSuccess(tResult);
            }
        } else {
            showToast(message);
        }
    }

    private void changeBindNewWeixinWithDialog(LoginResponse loginResponse) {
        if (mChangeBindNewWeixinDialog == null) {
            mChangeBindNewWeixinDialog = new CommonHintDialog(mContext, "", "该手机号已绑定其他微信，是否解除并绑定当前微信？",
                    new String[]{"取消", "解除并绑定"});
        }
        // The callback is reset each time so it captures this call's response; cancel clears both
        // fields, so the user must enter a new phone and code.
        mChangeBindNewWeixinDialog.setCallback(new CommonHintDialog.Callback() {
            @Override
            public void callback() {
                changeBindWeixin(loginResponse);
            }

            @Override
            public void cancel() {
                editPhone.setText("");
                editCode.setText("");
                setRlLogin();
            }
        });
        mChangeBindNewWeixinDialog.show();
    }

    /**
     * 换绑微信
     *
     * @param loginResponse 新绑定微信时，接口调用结果
     */
    private void changeBindWeixin(LoginResponse loginResponse) {
        // The rebind needs the user id from the bind response, and the third argument is passed as
        // null.
        if (loginResponse.getUserId() != null) {
            mPresenter.changeWechatBinding(platformUserId, loginResponse.getUserId().toString(), null);
        } else {
            showToast("用户id不能为空");
        }
    }

    /**
     * 隐藏 换绑新微信 Dialog
     */
    private void disChangeBindNewWeixinDialog() {
        if (mChangeBindNewWeixinDialog != null && mChangeBindNewWeixinDialog.isShowing()) {
            mChangeBindNewWeixinDialog.dismiss();
        }
    }

    /**
     * 换绑微信 接口调用结果
     *
     * @param success       是否调用成功
     * @param loginResponse 用户信息
     */
    @Override
    public void onChangeWechatBinding(boolean success, LoginResponse loginResponse) {
        // Success requires a non-null response with user info, and anything else is reported as a
        // failed rebind.
        if (success && loginResponse != null && loginResponse.getUserInfo() != null) {
            if(loginResponse.getTeacherList()==null||loginResponse.getTeacherList().size()==0){
                loginResponse.setTeacherList(mLoginResponse.getTeacherList());
            }

            disChangeBindNewWeixinDialog();
            showToast("换绑成功");
            loginSuccess(loginResponse);
        } else {
            showToast("换绑失败，请稍后重试");
        }
    }

    LoginVM getViewModel() {
        // Lazily fetches the LoginVM scoped to this activity; ViewModelProvider returns the same
        // instance for this owner on later calls.
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(LoginVM.class);
        }
        return viewModel;
    }
}
