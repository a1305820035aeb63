/*
 * Shows a dialog that cannot be cancelled, asking the user to accept or reject license terms. The
 * message has blue clickable spans over the bracketed agreement titles, each opening its page
 * through JumpUtil. Either button dismisses the dialog and then notifies the optional listener.
 * setTeacherMessage swaps in a teacher title and message with only two links; it uses the bound
 * views, so it works only after onCreate has run.
 */
package com.garlanix.tg.teacher.ui.commonUI.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.ui.pay.utils.JumpUtil;

public class UserLicenseDialog extends Dialog {

    /**
     * Kept for reading the string resources that build the message.
     */
    private Context mContext;

    @BindView(R.id.tv_dialog_title)
    TextView mTvDialogTitle;
    @BindView(R.id.tv_dialog_message)
    TextView mTvDialogMessage;

    public UserLicenseDialog(@NonNull Context context) {
        super(context, R.style.dialog_common);
        mContext = context;
    }

    /**
     * May stay null, in which case the buttons only dismiss the dialog.
     */
    private OnProtocolListener mOnProtocolListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_user_license);
        ButterKnife.bind(this);

        // Both are disabled, so the two buttons are the only way to close the dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        // Without LinkMovementMethod, taps on the text would not reach the ClickableSpan onClick
        // handlers.
        mTvDialogMessage.setMovementMethod(LinkMovementMethod.getInstance());
        mTvDialogMessage.setText(getDialogMessage());
    }


    @OnClick({R.id.tv_dialog_negative, R.id.tv_dialog_positive})
    public void onClick(View view) {
        // Dismisses before notifying, so the listener already sees the dialog closed.
        dismiss();
        if (view.getId() == R.id.tv_dialog_negative) {
            if (mOnProtocolListener != null) {
                mOnProtocolListener.reject();
            }
        } else if (view.getId() == R.id.tv_dialog_positive) {
            if (mOnProtocolListener != null) {
                mOnProtocolListener.accept();
            }
        }
    }

    private CharSequence getDialogMessage() {
        String message = mContext.getString(R.string.user_license_agreement);
        SpannableString spannableString = new SpannableString(message);
        // The resource must contain each title, or indexOf gives -1 and setSpan throws; the length
        // 8 covers the title with its brackets, e.g. a start at 10 spans 10 to 18.
        int start = message.indexOf("《用户服务协议》");
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                JumpUtil.jumpUserAgreenment(getContext());
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // super is not called, so the link gets colour 0xFF01A1ED without the default
                // underline.
                ds.setColor(0xFF01A1ED);
            }
        }, start, start + 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Six characters: the four-character title plus its two brackets.
        start = message.indexOf("《隐私声明》");
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                JumpUtil.jumpPrivacyPolicy(getContext());
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(0xFF01A1ED);
            }
        }, start, start + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        start = message.indexOf("《儿童隐私政策》");
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                JumpUtil.jumpChildAgreenment(getContext());
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(0xFF01A1ED);
            }
        }, start, start + 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Same as getDialogMessage but for the teacher text, with no child privacy link.
     */
    private CharSequence getTeacherDialogMessage() {
        String message = mContext.getString(R.string.teacher_license_agreement);
        SpannableString spannableString = new SpannableString(message);
        int start = message.indexOf("《用户服务协议》");
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                JumpUtil.jumpUserAgreenment(getContext());
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(0xFF01A1ED);
            }
        }, start, start + 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        start = message.indexOf("《隐私声明》");
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                JumpUtil.jumpPrivacyPolicy(getContext());
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(0xFF01A1ED);
            }
        }, start, start + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public void setOnProtocolListener(OnProtocolListener onProtocolListener) {
        mOnProtocolListener = onProtocolListener;
    }

    /**
     * The bound text views are null until onCreate, so call this only after the dialog is shown.
     */
    public void setTeacherMessage() {
        mTvDialogTitle.setText("温馨提示");
        mTvDialogMessage.setText(getTeacherDialogMessage());
    }

    public interface OnProtocolListener {
        void accept();
        void reject();
    }
}
