/*
 * Starts a WeChat app payment through a process-wide instance that creates and registers the
 * IWXAPI on the first call. It checks that WeChat is installed and new enough, checks that every
 * supplied parameter is non-empty, and then sends a PayReq. Failures before or during sending
 * reach the listener's onPayError with one of the three codes; the payment's own outcome never
 * arrives here.
 */
package com.renlatro.weixin;

import android.content.Context;
import android.text.TextUtils;

import com.renlatro.JPay;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat app pay: builds a PayReq from the server's sign parameters and sends it through IWXAPI.
 * The outcome comes back to the app's WXPayEntryActivity; here only start failures are reported.
 */
public class WeiXinPay {
    /** WeChat is not installed. */
    public static final int NO_OR_LOW_WX = 1;
    /** Parameters are missing. */
    public static final int ERROR_PAY_PARAM = 2;
    /** The request could not be sent. */
    public static final int ERROR_PAY = 3;

    private static WeiXinPay mWeiXinPay;
    private final Context mContext;
    private IWXAPI mWXApi;

    private WeiXinPay(Context context) {
        // Only the application context is kept, so the singleton holds no activity.
        mContext = context.getApplicationContext();
    }

    public static WeiXinPay getInstance(Context context) {
        if (mWeiXinPay == null) {
            synchronized (WeiXinPay.class) {
                if (mWeiXinPay == null) {
                    mWeiXinPay = new WeiXinPay(context);
                }
            }
        }
        return mWeiXinPay;
    }

    public void startWXPay(String appId, String partnerId, String prepayId, String nonceStr, String timeStamp,
                           String sign, JPay.JPayListener listener) {
        if (mWXApi == null) {
            // Created with the appId of the first call only; later calls with another appId reuse
            // this same API object.
            mWXApi = WXAPIFactory.createWXAPI(mContext, appId, true);
            mWXApi.registerApp(appId);
        }
        // The install and version check comes first, so when WeChat is missing, empty parameters
        // still report NO_OR_LOW_WX.
        if (!mWXApi.isWXAppInstalled() || mWXApi.getWXAppSupportAPI() < Build.PAY_SUPPORTED_SDK_INT) {
            if (listener != null) {
                listener.onPayError(NO_OR_LOW_WX, "未安装微信或者微信版本过低");
            }
            return;
        }
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(partnerId) || TextUtils.isEmpty(prepayId)
                || TextUtils.isEmpty(nonceStr) || TextUtils.isEmpty(timeStamp) || TextUtils.isEmpty(sign)) {
            if (listener != null) {
                listener.onPayError(ERROR_PAY_PARAM, "支付参数错误");
            }
            return;
        }
        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.packageValue = "Sign=WXPay";
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp;
        req.sign = sign;
        // A false return from sendReq is reported as ERROR_PAY; a true return only means the
        // request was handed on.
        if (!mWXApi.sendReq(req) && listener != null) {
            listener.onPayError(ERROR_PAY, "微信支付调起失败");
        }
    }
}
