/*
 * Shows a non-cancelable notice whose only exit is the tv_dialog_ok button. The button dismisses
 * the dialog and then calls an optional OnOkClickListener. ButterKnife.bind in onCreate, after the
 * layout is set, connects that button to onViewClicked.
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

public class NotInRangeDialog extends Dialog {

    OnOkClickListener mOkListener;

    public NotInRangeDialog(@NonNull Context context) {
        super(context, R.style.dialog_common);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_not_in_range);
        ButterKnife.bind(this);
        setCancelable(false);
    }

    @OnClick({ R.id.tv_dialog_ok })
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_dialog_ok:
                dismiss();
                if (mOkListener != null) {
                    // Called after dismiss, so the listener runs while the dialog is already
                    // closing. With no listener set, a tap only closes the dialog.
                    mOkListener.onOkClick();
                }
                break;
            default:
        }
    }

    public void setOkOnclickListener(OnOkClickListener listener) {
        this.mOkListener = listener;
    }

    public interface OnOkClickListener {
        void onOkClick();
    }
}
