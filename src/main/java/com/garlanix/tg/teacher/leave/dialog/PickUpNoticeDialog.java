/*
 * Builds and shows a centered information dialog with a title, a sub-title and a close icon. The
 * Builder setters only record text, and build then applies it. build inflates the layout and fills
 * the sub-title with a fixed three-point default. It then replaces the title or sub-title with any
 * text the caller set, sizes the window and shows the dialog. Tapping the close icon dismisses the
 * dialog and then notifies the ADListener, if one is set.
 */
package com.garlanix.tg.teacher.leave.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlanix.tg.common.utils.ScreenUtils;
import com.garlanix.tg.teacher.R;

public class PickUpNoticeDialog extends Dialog {
    public PickUpNoticeDialog(@NonNull Context context) {
        super(context, R.style.custom_dialog_style);
    }

    public PickUpNoticeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected PickUpNoticeDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Setters only record values, so they take effect only if called before build; later calls do
     * not change a dialog that is already showing.
     */
    public static class Builder {

        private Context mContext;
        private TextView mTvSubTitle;
        private TextView mTvTitle;
        private ImageView ivClose;
        private ADListener listener;
        private String mThumb, mSubTitle, mTitle;
        LinearLayout mLlTitle;

        public Builder(Context context) {
            this.mContext = context;
        }

        public PickUpNoticeDialog build() {
            final PickUpNoticeDialog dialog = new PickUpNoticeDialog(mContext);
            // Touches outside are ignored; only the back key or the close icon dismiss the dialog.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.dialog_notice);
            ivClose = dialog.findViewById(R.id.iv_close);
            mLlTitle = dialog.findViewById(R.id.ll_title);
            mTvTitle = dialog.findViewById(R.id.tv_title);
            mTvSubTitle = dialog.findViewById(R.id.tv_sub_title);
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Dismissal happens before onClose, so the listener runs after the dialog has
                    // already closed.
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onClose();
                    }
                }
            });
            // The sub-title defaults to this fixed three-point text unless the caller set one.
            mTvSubTitle.setText("1、收到接退通知后，可在此处进行接退确认处理。\n\n" +
                    "2、若学生长时间未被接退，可尝试致电联系该学生的家长了解情况。\n\n" +
                    "3、若有特殊情况，可在待接退处为学生办理离校，点击办理离校可留言给家长说明具体情况。");
            // A null title leaves whatever title text the layout defines, while an empty string
            // still replaces it with blank text.
            if (mTitle != null) {
                mTvTitle.setText(mTitle);
            }
            // This runs after the default is written, so any non-null sub-title, even an empty
            // one, overrides the default text.
            if (mSubTitle != null) {
                mTvSubTitle.setText(mSubTitle);
            }
            // Gravity and size are set on the window's attributes and applied before show, so the
            // dialog appears at its final size.
            Window window = dialog.getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            window.setGravity(Gravity.CENTER);
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // The width is 80% of ScreenUtils.getScreenWidth(), for example 1000 → 800, and the height wraps
            // the content.
            attributes.width = (int) (ScreenUtils.getScreenWidth() * 0.8);
            window.setAttributes(attributes);
            // build shows the dialog itself and returns it already visible.
            dialog.show();
            return dialog;
        }

        public Builder setImgText(String text) {
            mThumb = text;
            return this;
        }

        public Builder setTitleText(String title) {
            mTitle = title;
            return this;
        }

        public Builder setSubTitleText(String subTitle) {
            mSubTitle = subTitle;
            return this;
        }

        public Builder setADListener(ADListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * onClose is invoked after the close icon has dismissed the dialog.
         */
        public interface ADListener {
            void onClick(PickUpNoticeDialog dialog);

            void onClose();
        }
    }
}
