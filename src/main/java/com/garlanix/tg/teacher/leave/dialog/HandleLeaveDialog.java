/*
 * Builds and shows a centered dialog in which a teacher picks a leave reason from a drop-down
 * popup, types a message, and hands both to a caller's listener on confirm. Builder.build creates
 * the dialog, wires the reason row and the two button handlers, sizes the window and shows it. The
 * chosen reason lives in the static mReason field, which the popup callback writes and the confirm
 * handler reads. The listener must be set before confirm is pressed for the result to reach the
 * caller. build shows the dialog itself, so no separate show call is needed.
 */
package com.garlanix.tg.teacher.leave.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlanix.tg.common.utils.ScreenUtils;
import com.garlanix.tg.common.utils.StringUtils;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.http.utils.LogUtils;
import com.garlanix.tg.teacher.leave.widget.HandleLeavePopupWindow;
import com.garlanix.tg.teacher.utils.ToastUtil;

public class HandleLeaveDialog extends Dialog {
    /**
     * Static, so it is shared by every dialog built; build() clears it so each new dialog starts
     * with no reason picked.
     */
    private static String mReason;

    public HandleLeaveDialog(@NonNull Context context) {
        super(context, R.style.custom_dialog_style);
    }

    public HandleLeaveDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected HandleLeaveDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Keeps the context and listener; build fills the view fields, and the click handlers read
     * those fields later.
     */
    public static class Builder {
        private EditText mEtMessage;
        private Button mBtCancel, mBtConfirm;
        private RelativeLayout mRlLeaveReason;
        private TextView mTvLeaveReason;
        private Context mContext;
        private onClickListener listener;

        public Builder(Context context) {
            this.mContext = context;
        }

        public HandleLeaveDialog build() {
            final HandleLeaveDialog dialog = new HandleLeaveDialog(mContext);
            mReason = null;
            // Touches outside the dialog are ignored; only the back key, the cancel button or a
            // valid confirm close it.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.dialog_handle_leave);
            mRlLeaveReason = dialog.findViewById(R.id.rl_leave_reason);
            mTvLeaveReason = dialog.findViewById(R.id.tv_leave_reason);
            mEtMessage = dialog.findViewById(R.id.et_message);
            mBtCancel = dialog.findViewById(R.id.bt_cancel);
            mBtConfirm = dialog.findViewById(R.id.bt_confirm);
            mRlLeaveReason.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A new popup is created on each tap of the reason row and is dismissed as
                    // soon as an item is picked.
                    HandleLeavePopupWindow window = new HandleLeavePopupWindow(mContext);
                    window.setOnIListener(new HandleLeavePopupWindow.IListener() {
                        @Override
                        public void onClick(int position, String content) {
                            mReason = content;
                            // When StringUtils.isTrimEmpty(content) holds, the label is cleared rather than
                            // showing content.
                            mTvLeaveReason.setText(StringUtils.isTrimEmpty(content) ? "" : content);
                            // The label turns dark grey once any item is picked, even an empty
                            // one.
                            mTvLeaveReason.setTextColor(Color.parseColor("#FF333333"));
                            window.dismiss();
                        }
                    });
                    // Anchors the popup directly below the reason row with no offset.
                    window.showAsDropDown(mRlLeaveReason, 0, 0);
                }
            });
            mBtConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LogUtils.debugInfo("Message:" + mEtMessage.getText().toString() + "mReason:" + mReason);
                    // A null, blank or placeholder reason is rejected; a reason equal to the
                    // prompt text shown in the toast counts as no choice.
                    if (StringUtils.isTrimEmpty(mReason) || "请选择离校原因".equals(mReason)) {
                        ToastUtil.showToast("请选择离校原因");
                        return;
                    }
                    // The message is checked only after the reason passes, so the user sees one
                    // toast at a time; whitespace-only text counts as empty.
                    if (StringUtils.isTrimEmpty(mEtMessage.getText().toString())) {
                        ToastUtil.showToast("请填写留言");
                        return;
                    }
                    // With no listener set, a valid confirm still just closes the dialog.
                    if (listener != null) {
                        // The message is passed untrimmed, exactly as typed.
                        listener.onClick(dialog, mEtMessage.getText().toString(), mReason);
                    }
                    // Dismissal happens after the listener returns, so the listener can still use
                    // the dialog it receives.
                    dialog.dismiss();
                }
            });

            mBtCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            // The size and gravity changes go into the window's attribute object and are written
            // back with setAttributes before show.
            Window window = dialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            window.setGravity(Gravity.CENTER);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // The width is 80% of ScreenUtils.getScreenWidth(); for example, 1080 gives 864. The height wraps
            // the content.
            lp.width = (int) (ScreenUtils.getScreenWidth() * 0.8);
            window.setAttributes(lp);
            // The returned dialog is already visible.
            dialog.show();
            return dialog;
        }

        public Builder setImgText(String text) {
            return this;
        }

        /**
         * Called only when the reason and the message both pass the confirm checks, with the
         * dialog, the message text and the chosen reason.
         */
        public interface onClickListener {
            void onClick(HandleLeaveDialog dialog, String message, String reason);
        }

        public Builder setonClickListener(onClickListener listener) {
            this.listener = listener;
            return this;
        }
    }
}
