/*
 * Process-wide application object. It publishes itself and its context in static fields, builds
 * the dependency graph lazily, and starts the third-party SDKs in delaySdk. onCreate runs delaySdk
 * only when the license agreement flag is already stored; otherwise SplashActivity calls it after
 * the user accepts, so no SDK in delaySdk starts before consent. The statistics and crash
 * reporting helpers both read the distribution channel the same way and pass it on.
 */
package com.garlanix.tg.teacher;

import android.app.Application;
import android.content.Context;
import android.os.Process;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.baidu.mobstat.StatService;
import com.blankj.utilcode.util.SPUtils;
import com.igexin.sdk.PushManager;
import com.just.agentweb.AgentWebConfig;
import com.garlanix.tg.common.utils.Utils;
import com.garlanix.tg.teacher.components.CustomerHelper;
import com.garlanix.tg.teacher.di.component.AppComponent;
import com.garlanix.tg.teacher.di.component.DaggerAppComponent;
import com.garlanix.tg.teacher.di.module.AppModule;
import com.garlanix.tg.teacher.di.module.HttpModule;
import com.garlanix.tg.teacher.face.dialog.UserAgreementPopupWindow;
import com.garlanix.tg.teacher.getui.GeTuiIntentService;
import com.garlanix.tg.teacher.http.HttpLibrary;
import com.garlanix.tg.teacher.utils.ActivityUtils;
import com.garlanix.tg.teacher.utils.AppUtils;
import com.garlanix.tg.update.DownloadManager;
import com.meituan.android.walle.ChannelInfo;
import com.meituan.android.walle.WalleChannelReader;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.moor.imkf.utils.YKFUtils;
import com.qiniu.pili.droid.shortvideo.PLShortVideoEnv;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.BuglyStrategy;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mmkv.MMKV;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

import java.util.HashMap;

public class TeacherApplication extends Application {

    /**
     * Built once by getAppComponent and then reused; delaySdk injects this application from it.
     */
    public static AppComponent appComponent;

    private static TeacherApplication sInstance;

    /**
     * Throws NullPointerException if called before onCreate stores sInstance, instead of returning
     * null.
     */
    public static synchronized TeacherApplication getApp() {
        if (sInstance == null) {
            throw new NullPointerException("Application实例为空,请于Applocation的onCreate()方法中将其实例化");
        }
        return sInstance;
    }

    //项目里appComponent的生成，最好放在Application里去做。这样才不会频繁的new出对象。
    public static AppComponent getAppComponent() {
        // AppModule receives sInstance, so the first call must come after onCreate. Otherwise the
        // module is built with null and the cached component keeps it.
        if (appComponent == null) {//避免重复调用
            appComponent = DaggerAppComponent.builder()
                    .appModule(new AppModule(sInstance))
                    .httpModule(new HttpModule())
                    .build();
        }
        return appComponent;
    }

    /**
     * Set in onCreate; null before that.
     */
    public static Context mContext;
    public static Context getContext() {
        return mContext;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed in attachBaseContext, which runs before onCreate and before any SDK classes
        // from secondary dex files are loaded.
        MultiDex.install(this);
    }

    /**
     * Called from onCreate when consent is stored, and from the splash accept handler otherwise.
     * Utils and MMKV are initialised before injection and before the HTTP layer.
     * UserLoginManager.init, which replays a stored login, runs only in the main process, so other
     * processes do not start the IM login from here.
     */
    public void delaySdk() {
        Utils.init(this);
        MMKV.initialize(this);//mmkv
        getAppComponent().inject(this);
        HttpLibrary.init(this);
        initBugly();
        CustomerHelper.init(this);
        AgentWebConfig.DEBUG = true;
        if (AppUtils.isMainProcess(this)) {
            UserLoginManager.getInstance().init();
        }
        PushManager.getInstance().initialize(this);
        PushManager.getInstance().registerPushIntentService(this, GeTuiIntentService.class);
        DownloadManager.getInstance().init(sInstance);
        initTimber();
        com.blankj.utilcode.util.Utils.init( this);//工具类
        initUmeng();//初始化友盟
        initBaiduSdk();//初始化百度统计
        PLShortVideoEnv.init(this);
        initQbSdk();
        YKFUtils.init(this);
        initPhoneNumberLogin();
    }

    /**
     * TBS settings are applied before initX5Environment. Downloading the core is allowed without
     * Wi-Fi, and both callbacks only log their result.
     */
    void initQbSdk() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);

        QbSdk.initTbsSettings(map);
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean arg0) {
                Log.e("腾讯app", " >>>>>>>>>>>>onViewInitFinished is " + arg0);
            }

            @Override
            public void onCoreInitFinished() {
                Log.e("腾讯app", " onCoreInitFinished true");
            }
        };
        QbSdk.setDownloadWithoutWifi(true);

        QbSdk.initX5Environment(getApplicationContext(), cb);

    }

    /**
     * Share platform keys are set in the constructor, before attachBaseContext and onCreate, so
     * they are set even without license consent.
     */
    public TeacherApplication() {
        //友盟分享微信分享
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setWXFileProvider("com.garlanix.tg.teacher.fileprovider");
    }

    public void initUmeng() {
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "umeng", UMConfigure.DEVICE_TYPE_PHONE, "");
    }

    private void initBaiduSdk() {
        StatService.setAuthorizedState(this, true);
        StatService.setDebugOn(false);

        // With no channel info, the channel name stays an empty string.
        ChannelInfo channelInfo = WalleChannelReader.getChannelInfo(getApplicationContext());
        String channelId = "";
        if (channelInfo != null) {
            channelId = channelInfo.getChannel();
        }

        StatService.setAppChannel(getApplicationContext(), channelId,
                true); //设置渠道名
        StatService.autoTrace(this, true, true);
    }

    private void initBugly() {
        ChannelInfo channelInfo = WalleChannelReader.getChannelInfo(getApplicationContext());
        String channelId = "";
        if (channelInfo != null) {
            channelId = channelInfo.getChannel();
        }

        // Crash reports carry the channel, plus the version name and package id from BuildConfig.
        BuglyStrategy strategy = new CrashReport.UserStrategy(this);
        strategy.setAppChannel(channelId);  //设置渠道
        strategy.setAppVersion(BuildConfig.VERSION_NAME);
        strategy.setAppPackageName(BuildConfig.APPLICATION_ID);
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false, strategy);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        mContext = this;
        if (SPUtils.getInstance().getBoolean(UserAgreementPopupWindow.IS_AGREE, false)) {
            delaySdk();
        }
    }

    /**
     * Finishes the activities tracked by ActivityUtils before killing the current process.
     */
    public static void exitApp() {
        ActivityUtils.removeAllActivity();
        Process.killProcess(Process.myPid());
        System.exit(0);
    }

    /**
     * Registers a token listener that only logs success or failure. If a helper is returned, it
     * turns on the helper's logger and sets the SDK info string; a null helper is only logged.
     */
    private void initPhoneNumberLogin() {
        // 获取认证助手实例并设置相关参数
        PhoneNumberAuthHelper mAlicomAuthHelper  = PhoneNumberAuthHelper.getInstance(this, new TokenResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                Log.d("MyApplication", "Token success");
            }

            @Override
            public void onTokenFailed(String s) {
                Log.e("MyApplication", "Token failed: " + s);
            }
        });

        if (mAlicomAuthHelper != null) {
            mAlicomAuthHelper.getReporter().setLoggerEnable(true);
            mAlicomAuthHelper.setAuthSDKInfo("YOUR_AUTH_SDK_INFO"); // 控制台复制的AUTH_SDK_INFO值
        } else {
            Log.e("MyApplication", "PhoneNumberAuthHelper 初始化失败");
        }
    }

    private void initTimber() {
    }

}
