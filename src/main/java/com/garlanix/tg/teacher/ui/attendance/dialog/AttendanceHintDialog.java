/*
 * Shows a non-cancelable hint dialog with a single OK button. The button dismisses the dialog,
 * notifies an optional OnOkClickListener, and then calls MonthStatisticsActivity.startActivity
 * with the context and 1. The layout is set in onCreate before ButterKnife.bind connects the
 * button to onViewClicked.
 */
package com.garlanix.tg.teacher.ui.attendance.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.ui.attendance.activity.MonthStatisticsActivity;

public class AttendanceHintDialog extends Dialog {

    OnOkClickListener mOkListener;
    String mTitle;

    public AttendanceHintDialog(@NonNull Context context) {
        super(context, R.style.dialog_common);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_attendance_hint);
        // Must follow setContentView, because binding searches the decor view for tv_dialog_ok and
        // throws if that view is not there yet.
        ButterKnife.bind(this);
        setCancelable(false);
    }

    @OnClick({ R.id.tv_dialog_ok })
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_dialog_ok:
                dismiss();
                if (mOkListener != null) {
                    mOkListener.onOkClick();
                }

                // Runs after the listener whether or not one was set, so every OK tap reaches this
                // call.
                MonthStatisticsActivity.startActivity(getContext(), 1);
                break;

        }
    }

    public void setOkOnclickListener(AttendanceHintDialog.OnOkClickListener listener) {
        this.mOkListener = listener;
    }

    public interface OnOkClickListener {
        void onOkClick();
    }
}
