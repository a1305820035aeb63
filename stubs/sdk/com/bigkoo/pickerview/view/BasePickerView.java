/* Stand-in for Android-PickerView's BasePickerView, not served: a bottom dialog with cancel / title / confirm over the picker columns. */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

public abstract class BasePickerView {
    protected final PickerOptions mOptions;
    protected final Dialog mDialog;
    protected final TextView mSubmit;
    protected final LinearLayout mColumns;

    /**
     * Unlike Android-PickerView, which by default adds its layout to the activity's decor view and
     * uses a Dialog only when isDialog is set, this stub always shows a platform Dialog.
     */
    protected BasePickerView(PickerOptions options) {
        mOptions = options;
        LinearLayout root = new LinearLayout(options.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(options.bgColor);
        LinearLayout bar = new LinearLayout(options.context);
        bar.setBackgroundColor(options.titleBgColor);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = barText("取消", options.cancelColor);
        TextView title = barText(options.titleText, options.titleColor);
        title.setGravity(Gravity.CENTER);
        mSubmit = barText("确定", options.submitColor);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(mSubmit);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(44)));
        mColumns = new LinearLayout(options.context);
        mColumns.setGravity(Gravity.CENTER);
        root.addView(mColumns, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mDialog = new Dialog(options.context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
        mDialog.setCanceledOnTouchOutside(options.outSideCancelable);
        Window w = mDialog.getWindow();
        if (w != null) {
            w.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            w.setGravity(options.isDialog ? Gravity.CENTER : Gravity.BOTTOM);
            if (options.outSideColor != -1) w.setDimAmount(Color.alpha(options.outSideColor) / 255f);
        }
        cancel.setOnClickListener(v -> mDialog.dismiss());
        mSubmit.setOnClickListener(v -> {
            onSubmit(v);
            mDialog.dismiss();
        });
    }

    protected abstract void onSubmit(View v);

    private TextView barText(String text, int color) {
        TextView t = new TextView(mOptions.context);
        t.setText(text);
        t.setTextColor(color);
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        t.setPadding(dp(16), 0, dp(16), 0);
        return t;
    }

    protected int dp(float v) {
        return (int) (v * mOptions.context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Gives a column the picker's text size and colour. */
    protected void style(NumberPicker p) {
        if (p == null) return;
        // Before API 29 NumberPicker has no text colour or size setters, so contentSize and
        // textColorCenter are ignored there, while the library's own wheel applies them on every
        // version.
        if (Build.VERSION.SDK_INT >= 29) {
            p.setTextColor(mOptions.textColorCenter);
            p.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, mOptions.contentSize,
                    mOptions.context.getResources().getDisplayMetrics()));
        }
    }

    public void show() {
        mDialog.show();
    }
}
