/*
 * Shows a full-screen popup asking the user to accept the user agreement and privacy policy before
 * going on. showPopupWindow inflates the layout, fills the hint with two tappable links built by
 * getRegisterProtocol, dims the activity window and shows the popup at the bottom of the decor
 * view. Confirming calls the optional listener, closes the popup and saves IS_AGREE as true in
 * SharedPreferences through SPUtils; declining closes the popup and exits the app. The dismiss
 * listener undoes the dimming.
 */
package com.garlanix.tg.teacher.face.dialog;

import android.app.Activity;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.face.BrowserNewActivity;
import com.garlanix.tg.teacher.utils.ExpandUtilKt;

/**
 * 用户协议 弹出框
 */
public class UserAgreementPopupWindow {
    public static String IS_AGREE = "is_agree";
    public static String IS_TEACHER_AGREE = "is_teacher_agree";

    public interface OnSelectedListener {
        void onConfirm();
    }

    private OnSelectedListener mListener;

    /**
     * Builds the hint by inserting the two link texts into a format string, then finds each
     * inserted text with indexOf and covers it with a ClickableSpan that opens the matching page
     * in BrowserNewActivity, passing 1 for the agreement and 2 for the policy.
     */
    private CharSequence getRegisterProtocol(Activity activity) {
        String userAgreement = StringUtils.getString(R.string.str_user_agreement);
        String privacyPolicy = StringUtils.getString(R.string.str_privacy_policy);
        String str = StringUtils.getString(R.string.str_user_agreement_hint, userAgreement, privacyPolicy);
        SpannableString spannableString = new SpannableString(str);
        int userAgreementIndex = str.indexOf(userAgreement);

        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                BrowserNewActivity.startActivity(activity, "http://cms.example/teacher-user-agreement/", 1);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Sets only the color without calling super, so the link gets the blue color but
                // no underline.
                ds.setColor(activity.getColor(R.color.color_0064F4));
            }
        }, userAgreementIndex, userAgreementIndex + userAgreement.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        int privacyPolicyIndex = str.indexOf(privacyPolicy);

        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                BrowserNewActivity.startActivity(activity, "http://cms.example/teacher-privacy-policy/", 2);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(activity.getColor(R.color.color_0064F4));
            }
        }, privacyPolicyIndex, privacyPolicyIndex + privacyPolicy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void setBackgroundAlpha(Activity activity, float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Alpha applies to the whole activity window: 0.5 while the popup is shown, 1 to restore
        // it.
        lp.alpha = bgAlpha; //0.0-1.0
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 设置选择监听
     */
    public void setOnSelectedListener(OnSelectedListener listener) {
        mListener = listener;
    }

    public void showPopupWindow(Activity activity) {
        View view = activity.getLayoutInflater().inflate(R.layout.popup_user_agreement, null);
        TextView tvUserAgreementHint = view.findViewById(R.id.tv_user_agreement_hint);
        // Without LinkMovementMethod the TextView does not deliver taps to the ClickableSpans.
        tvUserAgreementHint.setMovementMethod(LinkMovementMethod.getInstance());
        tvUserAgreementHint.setText(getRegisterProtocol(activity));

        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        TextView tvDismiss = view.findViewById(R.id.tv_dismiss);

        ExpandUtilKt.setRoundRectBg(tvConfirm, ColorUtils.getColor(R.color.color_007eff), 21);
        ExpandUtilKt.setRoundRectBg(tvDismiss, ColorUtils.getColor(R.color.color_ddd), 21);

        setBackgroundAlpha(activity, 0.5f);

        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(null);

        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

        // Runs on each dismissal, from either button or an outside touch, and restores full window
        // opacity.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(activity, 1f);
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; the popup still closes and the choice is still saved
                // when none was set.
                if (mListener != null) {
                    mListener.onConfirm();
                }
                popupWindow.dismiss();
                SPUtils.getInstance().put(IS_AGREE, true);
            }
        });
        tvDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // Declining exits the app without writing IS_AGREE.
                AppUtils.exitApp();
            }
        });
    }
}
