/*
 * Starts a token-based payment by launching a bank app through BankABCCaller, and reports a
 * not-installed error to the listener when that app is unavailable. One instance is shared
 * process-wide and keeps the Activity it was first created with.
 */
package com.renlatro.bankabc;

import android.app.Activity;

import com.example.caller.BankABCCaller;
import com.renlatro.JPay;

/**
 * 手机银行支付 (农行)
 */
public class BankABCPay {
    private static BankABCPay instance;
    private Activity activity;

    public static final int ERROR_NOT_INSTALLED = 1; //没有安装

    public static final int STATUS_SUCCESS = 2; //支付成功
    public static final int STATUS_FAILED = 3; //支付失败

    private JPay.JPayListener listener;

    private BankABCPay(Activity context) {
        this.activity = context;
    }

    /**
     * Double-checked locking creates the instance once; the context passed on later calls is
     * ignored.
     */
    public static BankABCPay getInstance(Activity context) {
        if (instance == null) {
            synchronized (BankABCPay.class) {
                if (instance == null) {
                    instance = new BankABCPay(context);
                }
            }
        }
        return instance;
    }

    /**
     * 支付接口
     *
     * @param tokenID 支付令牌
     */
    public void pay(String tokenID, JPay.JPayListener listener) {
        this.listener = listener;

        if (BankABCCaller.isBankABCAvaiable(activity)) {
            // Launches the bank app with fixed package and activity class names, the "pay"
            // argument and the token.
            BankABCCaller.startBankABC(activity, "com.garlanix.tg.parent", "com.garlanix.tg.parent.ui.h5.BankABCPayMoneyActivity", "pay", tokenID);
        } else {
            if (listener != null) {
                listener.onPayError(ERROR_NOT_INSTALLED, "未安装微信或者微信版本过低");
            }
        }
    }

}
