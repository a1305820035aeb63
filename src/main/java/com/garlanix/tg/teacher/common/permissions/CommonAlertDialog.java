/*
 * Shows an alert dialog centered on screen with a scale animation, built through the nested
 * Builder. The Builder collects title, message, button texts and listeners, layout id, optional
 * content view and flags. create() then inflates the layout and fills its title and message views.
 * It wires each button that has text, hides each button that has none and marks the other one
 * activated, then sets cancelability. Each create() makes a new dialog, and getDialog returns the
 * last one made, or null before the first create().
 */
package com.garlanix.tg.teacher.common.permissions;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlanix.tg.teacher.R;

public class CommonAlertDialog extends Dialog {

    public CommonAlertDialog(Context context) {
        // Without a theme argument the dialog uses the dialog_common style.
        super(context, R.style.dialog_common);
    }

    public CommonAlertDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void show() {
        // getWindow can be null, so gravity and animation are set only when a window exists. They
        // are reapplied on every show, before super.show.
        Window window = getWindow();
        if (null != window) {
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(R.style.window_anima_scale);
        }
        super.show();
    }


    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Setters return the builder for chaining, except setAutoDismiss, which returns void.
     */
    public static class Builder {
        private Context context;
        private CharSequence message;
        private CommonAlertDialog dialog;
        private CharSequence positiveText;
        private DialogInterface.OnClickListener positiveListener;
        private CharSequence negativeText;
        private DialogInterface.OnClickListener negativeListener;
        /**
         * Defaults to false, so unless setCancelable(true) is called the back key does not cancel
         * the dialog.
         */
        private boolean cancelable;
        /**
         * A default title is shown unless replaced. Setting null or an empty string hides the
         * title view in create().
         */
        private CharSequence title = "提示";
        /**
         * autoSubmit affects only the positive button, which closes the dialog only when both
         * autoSubmit and autoDismiss are true. The negative button needs only autoDismiss.
         */
        private boolean autoSubmit = true;
        private boolean autoDismiss = true;
        /**
         * A layout passed to layoutId must contain the same view ids that create() looks up and
         * casts, or create() fails.
         */
        private int mLayoutId = R.layout.dialog_alert_common;
        private View contentView;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public void setAutoDismiss(boolean autoDismiss) {
            this.autoDismiss = autoDismiss;
        }

        public Builder layoutId(int layoutId) {
            mLayoutId = layoutId;
            return this;
        }

        /**
         * 添加dialog中要显示的内容
         */
        public Builder setContentView(View v) {
            contentView = v;
            return this;
        }

        public Builder setAutoSubmit(boolean autoSubmit) {
            this.autoSubmit = autoSubmit;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setMessage(int message) {
            // Resource ids are resolved right away through the builder's context, not at create()
            // time.
            this.message = context.getText(message);
            return this;
        }

        public Builder setTitle(int title) {
            this.title = context.getText(title);
            return this;
        }

        public Builder setPositiveButton(CharSequence positiveText, final DialogInterface.OnClickListener listener) {
            this.positiveText = positiveText;
            this.positiveListener = listener;
            return this;
        }

        public Builder setPositiveButton(int positiveText, DialogInterface.OnClickListener listener) {
            this.positiveText = context.getText(positiveText);
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(int negativeText, DialogInterface.OnClickListener listener) {
            this.negativeText = context.getText(negativeText);
            this.negativeListener = listener;
            return this;
        }

        public Builder setNegativeButton(String negativeText, DialogInterface.OnClickListener listener) {
            this.negativeText = negativeText;
            this.negativeListener = listener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public CommonAlertDialog create() {
            final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            dialog = new CommonAlertDialog(context);
            // Inflated with no parent, so the root's XML layout params are not applied. They come
            // from the WRAP_CONTENT params in the next line.
            View rootView = inflater.inflate(mLayoutId, null);
            dialog.addContentView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ((TextView) rootView.findViewById(R.id.tv_dialog_title)).setText(title);
            ((TextView) rootView.findViewById(R.id.tv_dialog_message)).setText(message);
            // TextUtils.isEmpty treats null and "" alike, so either one hides the title view.
            if (TextUtils.isEmpty(title)){
                ((TextView) rootView.findViewById(R.id.tv_dialog_title)).setVisibility(View.GONE);
            }else {
                ((TextView) rootView.findViewById(R.id.tv_dialog_title)).setVisibility(View.VISIBLE);
            }
            // set the confirm button
            if (positiveText != null) {
                ((TextView) rootView.findViewById(R.id.tv_dialog_positive)).setText(positiveText);
                // A button with text but no listener stays visible, but gets no click handler
                // here, so tapping it neither calls back nor closes the dialog.
                if (positiveListener != null) {
                    rootView.findViewById(R.id.tv_dialog_positive).setOnClickListener(v -> {
                        positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                        // Example: with setAutoSubmit(false), a positive tap runs the listener and
                        // leaves the dialog open, so the listener decides whether to close it.
                        if (autoDismiss && autoSubmit) {
                            dialog.dismiss();
                        }
                    });
                }
            } else {
                // With no positive text, only the negative button remains, and it is marked
                // activated so state-list styling in the layout can match the single-button case.
                rootView.findViewById(R.id.tv_dialog_positive).setVisibility(View.GONE);
                rootView.findViewById(R.id.tv_dialog_negative).setActivated(true);
            }
            // set the cancel button
            if (negativeText != null) {
                ((TextView) rootView.findViewById(R.id.tv_dialog_negative)).setText(negativeText);
                if (negativeListener != null) {
                    rootView.findViewById(R.id.tv_dialog_negative).setOnClickListener(v -> {
                        negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                        // The negative button ignores autoSubmit. Example: autoSubmit false and
                        // autoDismiss true still closes the dialog on a negative tap.
                        if (autoDismiss) {
                            dialog.dismiss();
                        }
                    });
                }
            } else {
                // Mirrors the positive case: with no negative text the positive button is the only
                // one left and is marked activated.
                rootView.findViewById(R.id.tv_dialog_negative).setVisibility(View.GONE);
                rootView.findViewById(R.id.tv_dialog_positive).setActivated(true);
            }

            // A message takes priority. Example: with both setMessage("x") and setContentView(v),
            // v is never added. Without a message, v replaces every child of lly_dialog_content.
            if (message != null) {
                ((TextView) rootView.findViewById(R.id.tv_dialog_message)).setText(message);
            } else if (contentView != null) {
                ((LinearLayout) rootView.findViewById(R.id.lly_dialog_content)).removeAllViews();
                ((LinearLayout) rootView.findViewById(R.id.lly_dialog_content)).addView(contentView,
                        new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT));
            }
            dialog.setContentView(rootView);
            // Applied last, from the builder's flag, which is false by default.
            dialog.setCancelable(cancelable);
            return dialog;
        }

        /**
         * Returns null until create() runs, then the most recently created dialog.
         */
        public CommonAlertDialog getDialog() {
            return dialog;
        }
    }
}
