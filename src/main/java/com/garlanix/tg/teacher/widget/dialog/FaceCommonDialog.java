/*
 * Builds a centred message dialog with up to two buttons, using the dialog_common style and a
 * scale window animation. Builder collects a title, a message or a custom content view, the button
 * texts and listeners, and a cancelable flag. create inflates the layout and hides a blank title.
 * It hides any button without text and marks the other one activated, and fills the body with the
 * message or, failing that, the content view. A button listener runs before the dialog dismisses
 * itself.
 */
package com.garlanix.tg.teacher.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlanix.tg.common.utils.StringUtils;
import com.garlanix.tg.teacher.R;

public class FaceCommonDialog extends Dialog {

    public FaceCommonDialog(Context context) {
        super(context, R.style.dialog_common);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void show() {
        Window window = getWindow();
        // getWindow() can return null, so gravity and animation are set only when a window exists;
        // they are reapplied on every show.
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(R.style.window_anima_scale);
        }
        super.show();
    }

    /**
     * Helper class for creating a custom dialog
     */
    public static class Builder {

        private Context context;

        private CharSequence title;

        private CharSequence message;

        private CharSequence positiveText;

        private DialogInterface.OnClickListener positiveListener;

        private CharSequence negativeText;

        private DialogInterface.OnClickListener negativeListener;

        /**
         * is cancelable
         */
        private boolean cancelable = false;

        /**
         * Used only when message is null; a message, once set, always takes priority over this
         * view.
         */
        private View contentView;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Set is cancelable
         *
         * @param cancelable is cancelable
         * @return Builder
         */
        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * create the dialog
         */
        public FaceCommonDialog create() {
            // instantiate the dialog with the custom Theme
            final FaceCommonDialog dialog = new FaceCommonDialog(context);

            // create needs the stored context for its inflater, so the Builder's context must
            // outlive the build.
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // inflate the dialog layout
            View layout = layoutInflater.inflate(R.layout.dialog_face_common, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // set the dialog title
            final TextView tvTitle = (TextView) layout.findViewById(R.id.tv_dialog_title);

            // When StringUtils.isTrimEmpty(title) holds, the title view is hidden instead of showing empty.
            if (StringUtils.isTrimEmpty(title)) {
                tvTitle.setVisibility(View.GONE);
            } else {
                tvTitle.setText(title);
            }

            final TextView tvMessage = (TextView) layout.findViewById(R.id.tv_dialog_message);
            // A null message leaves this view with empty text; TextView treats setText(null) as an
            // empty string.
            tvMessage.setText(message);
            // set the positiveText text and listener
            if (positiveText != null) {
                ((TextView) layout.findViewById(R.id.tv_dialog_positive)).setText(positiveText);
                // A button with text but no listener is shown, but nothing here makes it dismiss
                // the dialog when tapped.
                if (positiveListener != null) {
                    layout.findViewById(R.id.tv_dialog_positive).setOnClickListener(v -> {
                        // The listener receives the dialog and BUTTON_POSITIVE while the dialog is
                        // still showing; dismiss follows.
                        positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                        dialog.dismiss();
                    });
                }
            } else {
                layout.findViewById(R.id.tv_dialog_positive).setVisibility(View.GONE);
                // If positiveText is null, only the negative button stays visible and it is set
                // activated. If both texts are null, both buttons are hidden and both are set
                // activated.
                layout.findViewById(R.id.tv_dialog_negative).setActivated(true);
            }
            // set the negativeText text and listener
            if (negativeText != null) {
                ((TextView) layout.findViewById(R.id.tv_dialog_negative)).setText(negativeText);
                if (negativeListener != null) {
                    layout.findViewById(R.id.tv_dialog_negative).setOnClickListener(v -> {
                        // Same order as the positive button: the listener gets BUTTON_NEGATIVE
                        // first, then the dialog is dismissed.
                        negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                        dialog.dismiss();
                    });
                }
            } else {
                layout.findViewById(R.id.tv_dialog_negative).setVisibility(View.GONE);
                layout.findViewById(R.id.tv_dialog_positive).setActivated(true);
            }
            // A message wins over contentView. With neither set, the body keeps its inflated
            // default with an empty message view. With only contentView set, the body's children
            // are removed and contentView fills the body.
            if (null != message) {
                ((TextView) layout.findViewById(R.id.tv_dialog_message)).setText(message);
            } else if (null != contentView) {
                // if no message set add the contentView to the dialog body
                ((LinearLayout) layout.findViewById(R.id.lly_dialog_content)).removeAllViews();
                ((LinearLayout) layout.findViewById(R.id.lly_dialog_content)).addView(
                        contentView,
                        new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                        )
                );
            }
            dialog.setContentView(layout);
            // Applies the Builder flag, which is false unless setCancelable(true) was called.
            dialog.setCancelable(cancelable);
            return dialog;
        }

        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }


        public Builder setNegativeButton(int negativeText, DialogInterface.OnClickListener listener) {
            // The int overloads resolve string resources through context.getText, which keeps any
            // styling in the resource; an unknown id throws Resources.NotFoundException.
            this.negativeText = context.getText(negativeText);
            this.negativeListener = listener;
            return this;
        }

        public Builder setPositiveButton(int positiveText, DialogInterface.OnClickListener listener) {
            this.positiveText = context.getText(positiveText);
            this.positiveListener = listener;
            return this;
        }

        public Builder setTitle(CharSequence title) {
            // Each setter overwrites the earlier value, so the last setTitle or setMessage call
            // before create wins.
            this.title = title;
            return this;
        }

        public Builder setMessage(int message) {
            this.message = context.getText(message);
            return this;
        }

        public Builder setTitle(int title) {
            this.title = context.getText(title);
            return this;
        }

        /**
         * Set the negativeText button text and click listener
         *
         * @param negativeText   negativeText button text
         * @param negativeListener listener
         * @return this
         */
        public Builder setNegativeButton(String negativeText, DialogInterface.OnClickListener negativeListener) {
            this.negativeText = negativeText;
            this.negativeListener = negativeListener;
            return this;
        }

        public Builder setPositiveButton(CharSequence positiveText,
                                         DialogInterface.OnClickListener positiveListener) {
            this.positiveText = positiveText;
            this.positiveListener = positiveListener;
            return this;
        }

    }

}
