/*
 * Checks the WeChat app pay parameters in the "wxAppEnt" map, passes them to the WeiXinPay SDK
 * with the caller's listener, then shows the same confirm-or-repay dialog as the mini program
 * strategy. The parameters go from the map to a JSON string through Gson and then into a
 * JSONObject, so every field is read as a string. State lives in singleton fields: the listener
 * and result from the latest startPay, the dialog behind a soft reference, and payAgain, which
 * isPayAgain reads. release drops the listener and closes the dialog.
 */
package com.garlanix.tg.parent.ui.pay.stratege

import android.app.Activity
import android.text.TextUtils

import com.google.gson.Gson
import com.renlatro.JPay
import com.renlatro.weixin.WeiXinPay
import com.garlanix.tg.teacher.ui.commonUI.dialog.ComponentDialog

import java.lang.ref.SoftReference

import org.json.JSONException
import org.json.JSONObject

/**
 * Intro 微信app策略
 */
object WxStratege : PayStratege {
    var listener: JPay.JPayListener? = null
    var result: Map<*, *>? = null
    var dialogRef: SoftReference<ComponentDialog>? = null
    var payAgain = false           // 是否需要重新支付

    override fun startPay(context: Activity, result: Map<*, *>?, lister: JPay.JPayListener) {
        listener = lister
        this.result = result
        val wxpay = result?.get("wxAppEnt") as Map<*, *>?
        val wx: String? = Gson().toJson(wxpay)
        if (wx != null) {
            var wxApp: JSONObject
            // optString returns an empty string for a missing key, so absent and empty fields are
            // rejected by the same check below.
            try {
                wxApp = JSONObject(wx)
            } catch (e: JSONException) {
                e.printStackTrace()
                listener?.onPayError(102, "参数异常")
                return// json转化出异常
            }

            // The six required fields are checked in order, and the first empty one reports error
            // 102 and stops before the SDK call; for example, a map with appid and partnerid but
            // no prepayid fails at the third check.
            if (TextUtils.isEmpty(wxApp.optString("appid"))) {
                listener?.onPayError(102, "参数异常")
                return
            } else if (TextUtils.isEmpty(wxApp.optString("partnerid"))) {
                listener?.onPayError(102, "参数异常")
                return
            } else if (TextUtils.isEmpty(wxApp.optString("prepayid"))) {
                listener?.onPayError(102, "参数异常")
                return
            } else if (TextUtils.isEmpty(wxApp.optString("noncestr"))) {
                listener?.onPayError(102, "参数异常")
                return
            } else if (TextUtils.isEmpty(wxApp.optString("timestamp"))) {
                listener?.onPayError(102, "参数异常")
                return
            } else if (TextUtils.isEmpty(wxApp.optString("sign"))) {
                listener?.onPayError(102, "参数异常")
                return
            }

            // The same listener becomes the SDK's callback, besides being called by the dialog
            // buttons below.
            WeiXinPay.getInstance(context)
                .startWXPay(
                    wxApp.optString("appid"),
                    wxApp.optString("partnerid"),
                    wxApp.optString("prepayid"),
                    wxApp.optString("noncestr"),
                    wxApp.optString("timestamp"),
                    wxApp.optString("sign"),
                    listener //支付回调
                )
            val componentDialog = ComponentDialog(
                context,
                "请确认是否支付完成",
                "如果您已支付，请点击“我已支付”按钮",
                "重新支付", "我已支付"
            )
            componentDialog.setAutoCancel(false)
            // Either button reports success; only "重新支付" leaves payAgain true.
            componentDialog.setIClickCancelListener {
                listener?.onPaySuccess()
                payAgain = true
            }
            componentDialog.setIClickConfirmListener {
                listener?.onPaySuccess()
                payAgain = false
            }
            dialogRef = SoftReference(componentDialog)
            // Unlike the mini program strategy, this starts as true, so isPayAgain reads true
            // until the user taps "我已支付".
            this.payAgain = true
            componentDialog.show()
        } else
            listener?.onPayError(102, "参数异常")
    }

    override fun isPayAgain(): Boolean {
        return payAgain;
    }

    override fun dismissDialog() {
        dialogRef?.get()?.takeIf { it.isShowing }?.dismiss()
        dialogRef = null
    }

    override fun release() {
        // The listener is cleared before the dialog is closed, so the caller no longer receives
        // callbacks through this object.
        listener = null
        dismissDialog()
    }
}
