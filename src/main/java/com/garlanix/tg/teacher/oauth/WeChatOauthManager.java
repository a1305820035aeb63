/*
 * Drives WeChat sign-in for the teacher app. It starts WeChat authorisation and sends the returned
 * code to the server. When the server answers 400, it falls back to one-tap phone-number
 * authentication, or to BindPhoneAct when that helper reports the environment unusable. All
 * outcomes reach the UI as EventBus posts: ShowLoadingBean types 0 and 1 around requests, and
 * LoginEvent, CodeOrPwdBean and the LoginResponse on login. init must run first, because mWXAPI
 * and mOauthApi are set only there. platformUserId, captured in bindWeChat, is then shared by
 * every later binding request and by every BindPhoneAct intent.
 */
package com.garlanix.tg.teacher.oauth;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.util.Log;

import com.garlanix.tg.teacher.api.OauthApi;
import com.garlanix.tg.teacher.face.bean.CodeOrPwdBean;
import com.garlanix.tg.teacher.face.bean.ShowLoadingBean;
import com.garlanix.tg.teacher.http.RxUtil;
import com.garlanix.tg.teacher.model.LoginEvent;
import com.garlanix.tg.teacher.model.LoginResponse;
import com.garlanix.tg.teacher.mvp.Result;
import com.garlanix.tg.teacher.mvp.service.ServiceGenerager;
import com.garlanix.tg.teacher.ui.commonUI.dialog.CommonHintDialog;
import com.garlanix.tg.teacher.ui.login.BindPhoneAct;
import com.garlanix.tg.teacher.utils.ActivityUtils;
import com.garlanix.tg.teacher.utils.GsonUtils;
import com.garlanix.tg.teacher.utils.ToastUtil;
import com.garlanix.tg.teacher.utils.phoneNumber.BaseUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.PreLoginResultListener;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Process-wide singleton. Its fields carry state from one asynchronous callback to the next across
 * the WeChat, phone-auth and server steps.
 */
public class WeChatOauthManager {

    private static final String TAG = WeChatOauthManager.class.getSimpleName();

    /**
     * volatile so the double-checked locking in getInstance never publishes a partly constructed
     * instance to another thread.
     */
    private static volatile WeChatOauthManager sInstance;

    /**
     * Holds at most one live request, because addSubscription clears it before adding each new
     * one.
     */
    private CompositeSubscription mCompositeSubscription;
    /**
     * Last token returned by the phone-auth helper; it is sent to the server as tokenCode.
     */
    private String token;
    private OauthApi mOauthApi;
    private IWXAPI mWXAPI;

    /**
     * Cached dialog, rebuilt when the screen it was built on differs from the caller's context.
     */
    private CommonHintDialog mChangeBindNewWeixinDialog;

    private BaseUIConfig mUIConfig;
    private PhoneNumberAuthHelper mPhoneNumberAuthHelper;
    /**
     * mCheckListener receives the environment check from sdkInit; mTokenResultListener receives
     * auth-page and token results from getLoginToken.
     */
    private TokenResultListener mTokenResultListener, mCheckListener;

    /**
     * Private so that instances come only from getInstance.
     */
    private WeChatOauthManager() {

    }


    /**
     * The first call creates the composite. Later calls clear() it, which in RxJava 1 unsubscribes
     * every held request before the new one is added. So starting a request here cancels a
     * still-pending earlier one: a bindWeChat call still in flight is dropped once relationDialog
     * adds its own.
     */
    private void addSubscription(Subscription subscription) {
        if (this.mCompositeSubscription == null) {
            this.mCompositeSubscription = new CompositeSubscription();
        } else {
            mCompositeSubscription.clear();
        }
        this.mCompositeSubscription.add(subscription);
    }


    /**
     * Double-checked locking: the lock is taken only while the instance is still null, and the
     * second check stops two threads that both saw null from each creating one.
     */
    public static WeChatOauthManager getInstance() {

        if (sInstance == null) {
            synchronized (WeChatOauthManager.class) {
                if (sInstance == null) {
                    sInstance = new WeChatOauthManager();
                }
            }
        }
        return sInstance;
    }


    /**
     * 手机号已绑定其他微信时的换绑弹框
     */
    private void changeBindNewWeixinWithDialog(final LoginResponse loginResponse, Context context) {

        // The dialog is built again for another screen: the one it was built on may have finished.
        if (mChangeBindNewWeixinDialog == null || ((ContextWrapper) mChangeBindNewWeixinDialog.getContext()).getBaseContext() != context) {
            // Two-button dialog with an empty title; the buttons are cancel first, then
            // unbind-and-bind.
            mChangeBindNewWeixinDialog = new CommonHintDialog(context, "", "该手机号已绑定其他微信，是否解除并绑定当前微信？", new String[]{"取消", "解除并绑定"});
        }

        // The callback is replaced on every call, so confirming always acts on the loginResponse
        // passed this time, even when the dialog instance is reused.
        mChangeBindNewWeixinDialog.setCallback(new CommonHintDialog.Callback() {
            @Override
            public void callback() {
                // The dialog is not dismissed here; disChangeBindNewWeixinDialog runs only after
                // the server reports a successful change.
                changeBindWeixin(loginResponse);
            }

            @Override
            public void cancel() {
            }
        });
        mChangeBindNewWeixinDialog.show();
    }


    /**
     * Moves the WeChat binding to loginResponse's user. It sends userId, the platformUserId
     * captured in bindWeChat, and platformType "wechat".
     */
    private void changeBindWeixin(final LoginResponse loginResponse) {

        if (loginResponse.getUserId() != null) {

            Map<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("userId", loginResponse.getUserId());
            paramsMap.put("platformUserId", platformUserId);
            paramsMap.put("platformType", "wechat");
            Subscription subscription = mOauthApi.changeWechatBinding(generalRequestBody(paramsMap))
                    .compose(RxUtil.rxHttpSchedulerHelper())
                    .subscribe(new Subscriber<Result<LoginResponse>>() {
                        @Override
                        public void onNext(Result<LoginResponse> loginResponseResult) {
                            // Success needs both a successful result and a non-null userInfo on
                            // the local response; otherwise the failure toast shows.
                            if (loginResponseResult.isSuccess() && loginResponse != null && loginResponse.getUserInfo() != null) {

                                // The server's teacher list fills in only when the local one is
                                // null or empty; the local loginResponse, not the server result,
                                // is what gets logged in.
                                if (loginResponse.getTeacherList() == null || loginResponse.getTeacherList().size() == 0) {
                                    loginResponse.setTeacherList(loginResponseResult.getResult().getTeacherList());
                                }
                                disChangeBindNewWeixinDialog();
                                ToastUtil.showToast("换绑成功");
                                loginSuccess(loginResponse);
                            } else {
                                ToastUtil.showToast("换绑失败，请稍后重试");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The type-1 loading event, the same one bindWeChat posts on a
                            // response, ends the loading state that type 0 started.
                            Log.d("这里的数据是", "response=" + e.getMessage());
                            ShowLoadingBean showLoadingBean = new ShowLoadingBean();
                            showLoadingBean.setType(1);
                            EventBus.getDefault().post(showLoadingBean);

                        }

                        @Override
                        public void onCompleted() {


                        }
                    });
            // Cancels any earlier request still pending from this manager.
            addSubscription(subscription);
        } else {
            // No request is made without a user id.
            ToastUtil.showToast("用户id不能为空");

        }

    }

    /**
     * Dismisses only a dialog that exists and is showing, so it is safe to call when none was
     * opened.
     */
    private void disChangeBindNewWeixinDialog() {
        if (mChangeBindNewWeixinDialog != null && mChangeBindNewWeixinDialog.isShowing()) {
            mChangeBindNewWeixinDialog.dismiss();
        }
    }

    /**
     * Set only by a successful bindPhone response in getLoginToken; relationDialog reads its
     * teacher list as a fallback.
     */
    private LoginResponse mLoginResponse;
    /**
     * Starts empty and is set from a 400 result in bindWeChat; changeBindWeixin, relationDialog,
     * bindPhone and each BindPhoneAct intent send it.
     */
    private String platformUserId = "";

    /**
     * Exchanges the given WeChat code with the server. Loading type 0 is posted before the request
     * and type 1 when it ends. A success posts the result; a 400 starts phone binding; any other
     * failure code only ends the loading.
     */
    public void bindWeChat(Context context, String code) {

        ShowLoadingBean showLoadingBean = new ShowLoadingBean();
        showLoadingBean.setType(0);
        EventBus.getDefault().post(showLoadingBean);
        Log.d("这里的数据是", "33333" + code);

        addSubscription(mOauthApi.bindWeChat(code)
                .compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new Subscriber<Result<LoginResponse>>() {
                    @Override
                    public void onNext(Result<LoginResponse> loginResponseResult) {
                        ShowLoadingBean showLoadingBean = new ShowLoadingBean();
                        showLoadingBean.setType(1);
                        Log.d("这里的数据是", "response=" + GsonUtils.toJson(loginResponseResult));
                        EventBus.getDefault().post(showLoadingBean);
                        if (loginResponseResult.isSuccess()) {

                            // Posts the bare LoginResponse, without the LoginEvent and
                            // CodeOrPwdBean that loginSuccess also sends.
                            EventBus.getDefault().post(loginResponseResult.getResult());
                        } else if (loginResponseResult.getCode() == 400) {
                            // A 400 result carries the platformUserId that the whole phone-binding
                            // path sends later.
                            platformUserId = loginResponseResult.getResult().getPlatformUserId();

                            // Builds a new check listener and helper instance on every 400 result
                            // and starts the environment check.
                            sdkInit("YOUR_AUTH_SDK_SECRET_INFO", context);

                            // getLoginToken calls configAuthPage on this config, so it must be set
                            // before the token request below.
                            mUIConfig = BaseUIConfig.init(ActivityUtils.getLastActivity(),
                                    mPhoneNumberAuthHelper, 2, platformUserId);

                            // Reads the flag as it stands now; only the check listener's
                            // onTokenFailed sets it to false, and nothing sets it back to true.
                            if (sdkAvailable) {
                                // Clears earlier pre-fetched data and closes any open auth page
                                // before asking for a new token.
                                mPhoneNumberAuthHelper.clearPreInfo();
                                mPhoneNumberAuthHelper.quitLoginPage();
                                getLoginToken(8000, context);
                            } else {
                                // Fallback shows the server message and opens BindPhoneAct with
                                // the same two extras used by the other fallbacks.
                                ToastUtil.showToast("" + loginResponseResult.getMessage());
                                Intent intent = new Intent(context, BindPhoneAct.class);
                                intent.putExtra("platformUserId", loginResponseResult.getResult().getPlatformUserId());
                                intent.putExtra("bindingStatus", "wechat");

                                context.startActivity(intent);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parse errors only end the loading state; no toast is shown.
                        Log.d("这里的数据是", "response=" + e.getMessage());
                        ShowLoadingBean showLoadingBean = new ShowLoadingBean();
                        showLoadingBean.setType(1);
                        EventBus.getDefault().post(showLoadingBean);

                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }


    /**
     * 登录成功
     */
    private void loginSuccess(LoginResponse loginResponse) {
        // Posts three events in this order: LoginEvent(true), a CodeOrPwdBean of type 0, then the
        // response itself.
        EventBus.getDefault().post(new LoginEvent(true));
        CodeOrPwdBean codeOrPwdBean = new CodeOrPwdBean();
        codeOrPwdBean.setType(0);
        EventBus.getDefault().post(codeOrPwdBean);
        EventBus.getDefault().post(loginResponse);
    }

    /**
     * 直接登录接口
     *
     * @param phone
     */
    private void relationDialog(String phone) {
        // Binds the captured platformUserId to phone without a verification code, through
        // bindWithoutCode.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("phone", phone);
        paramsMap.put("platformUserId", platformUserId);
        paramsMap.put("platformType", "wechat");

        Subscription subscription = mOauthApi.bindWithoutCode(generalRequestBody(paramsMap))
                .compose(RxUtil.rxHttpSchedulerHelper())
                .subscribe(new Subscriber<Result<LoginResponse>>() {
                    @Override
                    public void onNext(Result<LoginResponse> loginResponseResult) {
                        if (loginResponseResult.isSuccess()) {

                            // When the returned teacher list is null or empty, the one from
                            // mLoginResponse is used, which the bindPhone response set before this
                            // call.
                            if (loginResponseResult.getResult().getTeacherList() == null || loginResponseResult.getResult().getTeacherList().size() == 0) {
                                loginResponseResult.getResult().setTeacherList(mLoginResponse.getTeacherList());
                            }

                            loginSuccess(loginResponseResult.getResult());
                        } else {
                            // On failure only the server's message is shown; no login events are
                            // posted.
                            ToastUtil.showToast(loginResponseResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("这里的数据是", "response=" + e.getMessage());
                        ShowLoadingBean showLoadingBean = new ShowLoadingBean();
                        showLoadingBean.setType(1);
                        EventBus.getDefault().post(showLoadingBean);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
        addSubscription(subscription);


    }


    /**
     * Must run before doOauthLogin or bindWeChat; it creates the WeChat API with signature
     * checking off, registers appId and builds the OAuth service.
     */
    public void init(Context context, String appId) {
        mWXAPI = WXAPIFactory.createWXAPI(context, appId, false);
        mWXAPI.registerApp(appId);
        mOauthApi = ServiceGenerager.createOauthApi();

    }

    /**
     * Serialises params to a JSON body. For example, a map holding platformType "wechat" becomes
     * {"platformType":"wechat"} with type application/json; charset=utf-8. HashMap leaves the key
     * order undefined.
     */
    public RequestBody generalRequestBody(Map<String, Object> params) {
        String content = GsonUtils.toJson(params);
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        return RequestBody.create(JSON, content);
    }


    /**
     * Asks the WeChat app for authorisation. Its answer comes back through handleIntent to the
     * caller's handler, which then passes the code to bindWeChat.
     */
    public void doOauthLogin() {
        SendAuth.Req req = new SendAuth.Req();
        //应用授权作用域，如获取用户个人信息则填写snsapi_userinfo
        req.scope = "snsapi_userinfo";
        //用于保持请求和回调的状态，授权请求后原样带回给第三方
        //该参数可用于防止csrf攻击（跨站请求伪造攻击），建议第三方带上该参数，
        // 可设置为简单的随机数加session进行校验
        req.state = "jtg_teacher_login";
        // Needs init to have set mWXAPI.
        mWXAPI.sendReq(req);
    }

    /**
     * Does nothing before init, so an intent that arrives early is ignored.
     */
    public void handleIntent(Intent intent, IWXAPIEventHandler iwxapiEventHandler) {
        if (mWXAPI != null) {
            mWXAPI.handleIntent(intent, iwxapiEventHandler);
        }
    }


    /**
     * Starts true and is only ever cleared, by the environment check failing.
     */
    private boolean sdkAvailable = true;

    /**
     * Gets the helper instance bound to a fresh check listener, enables its logging, sets the
     * secret and starts the environment check. A passing check pre-fetches with a timeout of 8000.
     */
    public void sdkInit(String secretInfo, Context context) {

        mCheckListener = new TokenResultListener() {

            @Override
            public void onTokenFailed(String s) {
                sdkAvailable = false;
            }

            @Override
            public void onTokenSuccess(String s) {
                try {
                    TokenRet tokenRet = TokenRet.fromJson(s);
                    // 环境检查通过
                    if ("600024".equals(tokenRet.getCode())) {
                        //预取号
                        accelerateLoginPage(8000, context);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(context, mCheckListener);
        mPhoneNumberAuthHelper.getReporter().setLoggerEnable(true);
        mPhoneNumberAuthHelper.setAuthSDKInfo(secretInfo);
        mPhoneNumberAuthHelper.checkEnvAvailable(2);
    }

    /**
     * Pre-fetches phone data so the auth page opens faster. Success is only logged; failure closes
     * the page and opens BindPhoneAct instead.
     */
    public void accelerateLoginPage(int timeOut, final Context context) {
        PreLoginResultListener preLoginResultListener = new PreLoginResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                Log.e(TAG, "预取号成功: " + s);
            }

            @Override
            public void onTokenFailed(String s, String s1) {
                mPhoneNumberAuthHelper.quitLoginPage();
                Intent intent = new Intent(context, BindPhoneAct.class);
                intent.putExtra("platformUserId", platformUserId);
                intent.putExtra("bindingStatus", "wechat");

                context.startActivity(intent);
            }
        };

        mPhoneNumberAuthHelper.accelerateLoginPage(timeOut, preLoginResultListener);
    }

    /**
     * Needs mUIConfig, which bindWeChat sets just before calling. Registers mTokenResultListener,
     * then asks for a token. On the success code it sends the token to bindPhone and branches on
     * the returned flags.
     */
    public void getLoginToken(int timeOut, final Context context) {

        mUIConfig.configAuthPage();
        mTokenResultListener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(String resultJson) {
                try {
                    TokenRet tokenRet = TokenRet.fromJson(resultJson);
                    // 唤起授权页成功
                    if ("600001".equals(tokenRet.getCode())) {
                        Log.i(TAG, "唤起授权页成功：" + resultJson);
                    }
                    // 获取token成功
                    if ("600000".equals(tokenRet.getCode())) {
                        Log.i(TAG, "获取token成功");

                        // The page is closed before the server call, so its result is shown on the
                        // underlying screen.
                        mPhoneNumberAuthHelper.quitLoginPage();

                        token = tokenRet.getToken();

                        Map<String, Object> paramsMap = new HashMap<>();
                        paramsMap.put("platformUserId", platformUserId);
                        paramsMap.put("platformType", "wechat");
                        paramsMap.put("tokenCode", token);


                        Subscription subscription = mOauthApi.bindPhone(generalRequestBody(paramsMap))
                                .compose(RxUtil.rxHttpSchedulerHelper())
                                .subscribe(new Subscriber<Result<LoginResponse>>() {
                                    @Override
                                    public void onNext(Result<LoginResponse> loginResponseResult) {

                                        if (loginResponseResult.isSuccess()) {
                                            // changeBindingStatus 1 opens the change dialog first.
                                            // Otherwise bindingStatus 1 binds by phone and 2 logs
                                            // in; any other value does nothing.
                                            mLoginResponse = loginResponseResult.getResult();
                                            if (mLoginResponse.getChangeBindingStatus() == 1) {
                                                //换绑微信
                                                changeBindNewWeixinWithDialog(mLoginResponse, context);
                                            } else if (mLoginResponse.getBindingStatus() == 1) {
                                                //绑定
                                                relationDialog(mLoginResponse.getPhone());
                                            } else if (mLoginResponse.getBindingStatus() == 2) {
                                                //登录
                                                loginSuccess(mLoginResponse);
                                            }
                                        } else {
                                            ToastUtil.showToast(loginResponseResult.getMessage());
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        Log.d("这里的数据是", "response=" + e.getMessage());
                                        ShowLoadingBean showLoadingBean = new ShowLoadingBean();
                                        showLoadingBean.setType(1);
                                        EventBus.getDefault().post(showLoadingBean);
                                    }

                                    @Override
                                    public void onCompleted() {

                                    }
                                });
                        addSubscription(subscription);
                        // Detached right after the request starts, so later auth callbacks no
                        // longer reach this listener.
                        mPhoneNumberAuthHelper.setAuthListener(null);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTokenFailed(String resultJson) {

                // Hides the auth page's loading before acting on the failure.
                mPhoneNumberAuthHelper.hideLoginLoading();

                try {
                    TokenRet tokenRet = TokenRet.fromJson(resultJson);
                    // 用户主动取消时不跳转绑定手机页
                    if (!"700000".equals(tokenRet.getCode())) {
                        // Every failure code except user cancel leads to manual phone binding; a
                        // result that fails to parse skips the navigation.
                        Intent intent = new Intent(context, BindPhoneAct.class);
                        intent.putExtra("platformUserId", platformUserId);
                        intent.putExtra("bindingStatus", "wechat");

                        context.startActivity(intent);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Runs after any failure, parsed or not, so the page always closes and the
                // listener is removed.
                mPhoneNumberAuthHelper.quitLoginPage();
                mPhoneNumberAuthHelper.setAuthListener(null);

            }
        };

        // Set before getLoginToken so that no result arrives without a listener.
        mPhoneNumberAuthHelper.setAuthListener(mTokenResultListener);
        mPhoneNumberAuthHelper.getLoginToken(context, timeOut);
    }

}
