/*
 * A bottom-anchored dialog that frames filter content with a title, a confirm button and a cancel
 * button. Builder collects the title, button texts, listeners, content view and cancelable flag,
 * and create() inflates the dialog layout from them. show() then makes the window span the full
 * screen width at the bottom, with content height and a popup animation. Each button listener
 * receives the dialog and the matching DialogInterface button constant, and the dialog dismisses
 * right after the call.
 */
package com.garlanix.tg.common.uikit.widget.filter;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garlanix.tg.common.utils.ScreenUtils;
import com.garlanix.tg.uikit.R;

public class FilterDialog extends Dialog {
    public FilterDialog(@NonNull Context context) {
        super(context, R.style.dialog_common);
    }

    @Override
    public void show() {
        // The window is configured before super.show() on every show, so gravity, size and
        // animation are in place when it appears.
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // Full screen width across, with the height wrapping the content.
            window.setLayout(ScreenUtils.getScreenWidth(), WindowManager.LayoutParams.WRAP_CONTENT);
            window.setWindowAnimations(R.style.popupWindow_animation);
        }
        super.show();
    }

    public static class Builder {
        private Context context;
        private DialogInterface.OnClickListener confirmListener;
        private DialogInterface.OnClickListener cancelListener;

        private CharSequence title;
        private CharSequence confirmText;
        private CharSequence cancelText;

        private View contentView;
        private boolean cancelable = true;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Reads the Builder fields at call time, so all setters must come before create(); setter
         * calls afterwards do not change a dialog already built.
         */
        public FilterDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            final FilterDialog dialog = new FilterDialog(context);
            View view = inflater.inflate(R.layout.dialog_filter, null);
            dialog.addContentView(view, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ((TextView) view.findViewById(R.id.tv_dialog_title)).setText(title);
            // set the confirm button
            if (confirmText != null) {
                ((TextView) view.findViewById(R.id.tv_confirm))
                        .setText(confirmText);
                // With text but no listener, the confirm button shows its text, but no click
                // handler is set here, so a tap neither notifies nor dismisses.
                if (confirmListener != null) {
                    view.findViewById(R.id.tv_confirm).setOnClickListener(
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Passing BUTTON_POSITIVE lets one shared
                                    // DialogInterface.OnClickListener tell confirm apart from
                                    // cancel.
                                    confirmListener.onClick(dialog,
                                            DialogInterface.BUTTON_POSITIVE);
                                    dialog.dismiss();
                                }
                            });
                }
            } else {
                // INVISIBLE rather than GONE, so the hidden button keeps its space in the layout.
                view.findViewById(R.id.tv_confirm).setVisibility(View.INVISIBLE);
            }
            // set the cancel button
            if (cancelText != null) {
                ((TextView) view.findViewById(R.id.tv_cancel))
                        .setText(cancelText);
                if (cancelListener != null) {
                    view.findViewById(R.id.tv_cancel).setOnClickListener(
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    cancelListener.onClick(dialog,
                                            DialogInterface.BUTTON_NEGATIVE);
                                    dialog.dismiss();
                                }
                            });
                }
            } else {
                // Same rule as for confirm: with no cancel text the button is hidden but keeps its
                // space.
                view.findViewById(R.id.tv_cancel).setVisibility(View.INVISIBLE);
            }
            // set the content view
            if (contentView != null) {
                // add the contentView to the dialog body
                ((LinearLayout) view.findViewById(R.id.dialog_container))
                        .removeAllViews();
                ((LinearLayout) view.findViewById(R.id.dialog_container))
                        .addView(contentView, new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.FILL_PARENT,
                                ViewGroup.LayoutParams.FILL_PARENT));
            }
            dialog.setContentView(view);
            // cancelable defaults to true, so the back key dismisses the dialog unless
            // setCancelable(false) was called.
            dialog.setCancelable(cancelable);
            return dialog;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Set the dialog content view
         */
        public Builder setContentView(FilterLayout v) {
            // Only a FilterLayout is accepted. Without one, dialog_container keeps the children it
            // was inflated with.
            this.contentView = v;
            return this;
        }

        /**
         * Set the negative button
         */
        public Builder setCancelButton(String cancelText,
                                       DialogInterface.OnClickListener listener) {
            // A null text hides the cancel button in create(). A null listener leaves it with no
            // click handler.
            this.cancelText = cancelText;
            this.cancelListener = listener;
            return this;
        }

        /**
         * Set the positive button
         */
        public Builder setConfirmButton(CharSequence confirmText,
                                        DialogInterface.OnClickListener listener) {
            // A null text hides the confirm button in create(). A null listener leaves it with no
            // click handler.
            this.confirmText = confirmText;
            this.confirmListener = listener;
            return this;
        }

        /**
         * Set the dialog title
         */
        public Builder setTitle(CharSequence title) {
            // Applied in create() whatever its value, so a null title shows as empty text.
            this.title = title;
            return this;
        }
    }
}
