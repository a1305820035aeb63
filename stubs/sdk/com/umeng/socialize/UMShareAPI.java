/* Stand-in for Umeng share (com.umeng.socialize), whose share/auth modules are not served. WeChat
 * authorisation sends WeChat's auth request through the WeChat open SDK with the app id given to
 * PlatformConfig.setWeixin; WeChat answers the app's wxapi.WXEntryActivity, which goes on with the
 * code itself. Otherwise it reports, on the main thread, the SDK's error "2008" (client not
 * installed) when the client is absent and a plain failure else. */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    static final int ACTION_GET_PROFILE = 2;
    private final Context context;

    private UMShareAPI(Context context) {
        this.context = context.getApplicationContext();
    }

    public static UMShareAPI get(Context context) {
        return new UMShareAPI(context);
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        IWXAPI wechat = WXAPIFactory.createWXAPI(context, PlatformConfig.weixinAppId, false);
        boolean toWechat = platform == SHARE_MEDIA.WEIXIN && wechat.isWXAppInstalled();
        Throwable error = failure(context, platform);
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onStart(platform);
            if (toWechat) {
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                wechat.sendReq(req);
            } else {
                listener.onError(platform, ACTION_GET_PROFILE, error);
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** "2008" is the SDK's code for a platform client that is not installed. */
    static Throwable failure(Context context, SHARE_MEDIA platform) {
        String pkg = platform == SHARE_MEDIA.QQ || platform == SHARE_MEDIA.QZONE ? "com.tencent.mobileqq" : "com.tencent.mm";
        try {
            context.getPackageManager().getPackageInfo(pkg, 0);
            return new Throwable("share module not available");
        } catch (PackageManager.NameNotFoundException e) {
            return new Throwable("2008");
        }
    }
}
