package com.garlanix.tg.teacher.dynamic.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garlanix.tg.teacher.R;

/**
 * Confirmation dialog with a title, a text and two buttons; Builder.create() shows it.
 */
public class HintDialog extends Dialog {

    /**
     * Always uses the dialog_common style.
     */
    public HintDialog(Context context) {
        super(context, R.style.dialog_common);
    }

    public static class Builder {

        public interface LeftAndRightAble {
            void onLeftClick(HintDialog dialog);

            void onRightClick(HintDialog dialog);
        }

        private final Context mContext;
        private String mTitle;
        private String mContent;
        /**
         * Default button labels. Only setLeftAndRight with three arguments replaces them, together
         * with the listener.
         */
        private String mLeft = "取消";
        private String mRight = "确定";
        /**
         * False by default, so only the content text shows unless isTitleShow(true) is called.
         */
        private boolean mTitleShow;
        private LeftAndRightAble mListener;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setTitle(String title) {
            mTitle = title;
            return this;
        }

        public Builder setContent(String content) {
            mContent = content;
            return this;
        }

        public Builder setLeftAndRight(String left, String right, LeftAndRightAble listener) {
            mLeft = left;
            mRight = right;
            mListener = listener;
            return this;
        }

        public Builder isTitleShow(boolean show) {
            mTitleShow = show;
            return this;
        }

        /**
         * Builds and shows the dialog in one call, so mContext must be able to host a window, such
         * as an Activity. A null mContent leaves the content line empty.
         */
        public HintDialog create() {
            final HintDialog dialog = new HintDialog(mContext);
            dialog.setContentView(R.layout.dialog_hint);
            TextView tvTitle = dialog.findViewById(R.id.tv_title);
            tvTitle.setText(mTitle);
            // The title text is set even when hidden, so isTitleShow alone decides whether it
            // appears.
            tvTitle.setVisibility(mTitleShow ? View.VISIBLE : View.GONE);
            ((TextView) dialog.findViewById(R.id.tv_content)).setText(mContent);
            TextView tvLeft = dialog.findViewById(R.id.tv_cancel);
            TextView tvRight = dialog.findViewById(R.id.tv_commit);
            tvLeft.setText(mLeft);
            tvRight.setText(mRight);
            // mListener is read from the Builder at click time. Without a listener the button only
            // dismisses, and with one the dialog stays open until the listener closes it.
            tvLeft.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onLeftClick(dialog);
                } else {
                    dialog.dismiss();
                }
            });
            tvRight.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onRightClick(dialog);
                } else {
                    dialog.dismiss();
                }
            });
            dialog.show();
            return dialog;
        }
    }
}
