/*
 * Centered alert dialog with a title, a message or a custom view, and up to two buttons, built
 * through its Builder. The Builder only collects text, listeners and the cancelable flag. create
 * inflates the alert layout, fills it from those values, hides any button whose text was not set,
 * and returns the dialog without showing it. show then centres the window and applies the scale
 * animation before displaying it.
 */
package com.garlanix.tg.common.uikit.widget.dialog;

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

import com.garlanix.tg.uikit.R;

public class CommonAlertDialog extends Dialog {

    public CommonAlertDialog(Context context) {
        super(context, R.style.dialog_common);
    }

    public CommonAlertDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void show() {
        // Gravity and window animations are applied on every show, before the window becomes
        // visible.
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(R.style.window_anima_scale);
        }
        super.show();
    }


    public static class Builder {

        private Context context;
        /**
         * Dialogs from this builder ignore back presses and outside taps unless
         * setCancelable(true) is called.
         */
        private boolean cancelable = false;
        private CharSequence title;
        private CharSequence message;
        private View customView;

        private DialogInterface.OnClickListener positiveListener;
        private CharSequence positiveText;
        private DialogInterface.OnClickListener negativeListener;
        private CharSequence negativeText;

        public Builder(Context context) {
            this.context = context;
        }

        public CommonAlertDialog create() {
            final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The button handlers below close over this dialog instance, so callbacks receive it
            // as their DialogInterface.
            final CommonAlertDialog dialog = new CommonAlertDialog(context);
            View layout = inflater.inflate(R.layout.dialog_alert_common, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // set the dialog title
            ((TextView) layout.findViewById(R.id.tv_dialog_title)).setText(title);
            ((TextView) layout.findViewById(R.id.tv_dialog_message)).setText(message);
            // set the confirm button
            if (positiveText != null) {
                ((TextView) layout.findViewById(R.id.tv_dialog_positive)).setText(positiveText);
                // This code attaches no handler when the listener is null, so a tap on the button
                // neither calls back nor dismisses.
                if (positiveListener != null) {
                    layout.findViewById(R.id.tv_dialog_positive).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The callback runs before dismiss, so it still sees the dialog open
                            // and receives BUTTON_POSITIVE as its which value.
                            positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                            dialog.dismiss();
                        }
                    });
                }
            } else {
                // if no confirm button just set the visibility to GONE
                layout.findViewById(R.id.tv_dialog_positive).setVisibility(View.GONE);
                // When the positive button is hidden, the negative one is set activated; with
                // neither text set, both buttons are hidden and both are activated.
                layout.findViewById(R.id.tv_dialog_negative).setActivated(true);
            }
            // set the cancel button
            if (negativeText != null) {
                ((TextView) layout.findViewById(R.id.tv_dialog_negative)).setText(negativeText);
                if (negativeListener != null) {
                    layout.findViewById(R.id.tv_dialog_negative).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Reports BUTTON_NEGATIVE and then dismisses, in the same order as the
                            // positive button.
                            negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                            dialog.dismiss();
                        }
                    });
                }
            } else {
                // if no cancel button just set the visibility to GONE
                layout.findViewById(R.id.tv_dialog_negative).setVisibility(View.GONE);
                // Mirror of the case above: a lone positive button is set activated.
                layout.findViewById(R.id.tv_dialog_positive).setActivated(true);
            }
            // set the content message
            if (message != null) {
                ((TextView) layout.findViewById(R.id.tv_dialog_message)).setText(message);
            } else if (customView != null) {
                // if no message set add the custom view to the dialog
                ((LinearLayout) layout.findViewById(R.id.lly_dialog_content)).removeAllViews();
                ((LinearLayout) layout.findViewById(R.id.lly_dialog_content)).addView(customView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
            }
            dialog.setContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            dialog.setCancelable(cancelable);

            return dialog;
        }

        public Builder setTitle(int title) {
            // Resource variants read the text from the builder's context at once.
            this.title = context.getText(title);
            return this;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Set the Dialog message from a string resource
         *
         * @param message
         * @return
         */
        public Builder setMessage(int message) {
            this.message = context.getText(message);
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        /**
         * Shown only when no message is set; see create.
         */
        public Builder setCustomView(View v) {
            customView = v;
            return this;
        }

        public Builder setPositiveButton(int positiveText, DialogInterface.OnClickListener listener) {
            this.positiveText = context.getText(positiveText);
            this.positiveListener = listener;
            return this;
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(int positiveText, DialogInterface.OnClickListener listener) {
            // Despite the parameter name, this sets the negative button's text and listener.
            this.negativeText = context.getText(positiveText);
            this.negativeListener = listener;
            return this;
        }

        /**
         * Accepts only a String, unlike the CharSequence form of setPositiveButton.
         */
        public Builder setNegativeButton(String positiveText, DialogInterface.OnClickListener listener) {
            this.negativeText = positiveText;
            this.negativeListener = listener;
            return this;
        }
    }
}
