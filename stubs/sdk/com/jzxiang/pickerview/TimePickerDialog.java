/* Stand-in for jzxiang TimePickerDialog (com.jzxiang.pickerview), not served: a DialogFragment with hour and minute columns inside a millisecond range. */
package com.jzxiang.pickerview;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.bigkoo.pickerview.view.WheelTime;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Calendar;

/**
 * Builds the picker in code: a bar in the theme colour with cancel, title and confirm texts sits
 * above a bigkoo WheelTime, in a full-width dialog pinned to the bottom of the screen. The Builder
 * writes straight into one dialog's fields, so every setter must run before the dialog is shown. A
 * min, max or current time of zero or less becomes a null Calendar. Confirming passes the wheel's
 * date, in milliseconds, to the listener and then dismisses the dialog.
 */
public class TimePickerDialog extends DialogFragment {
    private Type mType = Type.HOURS_MINS;
    private boolean mCyclic = true;
    private String mTitle = "";
    private int mThemeColor = 0xFFE60012;
    private OnDateSetListener mListener;
    private long mMin, mMax, mCurrent = System.currentTimeMillis();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(requireContext());
        bar.setBackgroundColor(mThemeColor);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = text("取消", density), title = text(mTitle, density), sure = text("确定", density);
        title.setGravity(Gravity.CENTER);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(sure);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * density)));
        LinearLayout row = new LinearLayout(requireContext());
        root.addView(row);
        final WheelTime wheel = new WheelTime(row, mType == Type.HOURS_MINS ? new boolean[]{false, false, false, true, true, false} : null,
                calendar(mMin), calendar(mMax), calendar(mCurrent), mCyclic);
        cancel.setOnClickListener(v -> dismiss());
        sure.setOnClickListener(v -> {
            if (mListener != null) mListener.onDateSet(this, wheel.getDate().getTime());
            dismiss();
        });
        dialog.setContentView(root);
        Window w = dialog.getWindow();
        if (w != null) {
            w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            w.setGravity(Gravity.BOTTOM);
        }
        return dialog;
    }

    private TextView text(String s, float density) {
        TextView t = new TextView(requireContext());
        t.setText(s);
        t.setTextColor(Color.WHITE);
        t.setTextSize(16);
        t.setPadding((int) (16 * density), 0, (int) (16 * density), 0);
        return t;
    }

    private static Calendar calendar(long millis) {
        if (millis <= 0) return null;
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        return c;
    }

    public static class Builder {
        private final TimePickerDialog mDialog = new TimePickerDialog();

        public Builder setType(Type type) { mDialog.mType = type; return this; }

        public Builder setCyclic(boolean cyclic) { mDialog.mCyclic = cyclic; return this; }

        /** The title text. */
        public Builder setTitleStringId(String title) { mDialog.mTitle = title; return this; }

        /** The toolbar colour. */
        public Builder setThemeColor(int color) { mDialog.mThemeColor = color; return this; }

        public Builder setCallBack(OnDateSetListener listener) { mDialog.mListener = listener; return this; }

        public Builder setMinMillseconds(long millis) { mDialog.mMin = millis; return this; }

        public Builder setMaxMillseconds(long millis) { mDialog.mMax = millis; return this; }

        public TimePickerDialog build() { return mDialog; }
    }
}
