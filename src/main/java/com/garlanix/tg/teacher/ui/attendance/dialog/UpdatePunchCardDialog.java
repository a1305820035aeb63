/*
 * Confirmation dialog with a title from the caller and cancel/OK buttons, where only OK notifies
 * the listener. The title is held until onCreate, which inflates the layout and binds views.
 * onCreate also makes the dialog non-cancelable, so only the two buttons close it.
 */
package com.garlanix.tg.teacher.ui.attendance.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlanix.tg.teacher.R;

public class UpdatePunchCardDialog extends Dialog {


    @BindView(R.id.tv_dialog_title)
    TextView tvDialogTitle;
    OnOkClickListener mOkListener;
    /**
     * Kept from the constructor because the title view exists only after setContentView and
     * binding in onCreate.
     */
    String mTitle;

    public UpdatePunchCardDialog(@NonNull Context context, String title) {
        super(context, R.style.dialog_common);
        mTitle = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update_punch_card);
        // Binding must follow setContentView, since the binding searches the window's decor view
        // for the title and button ids.
        ButterKnife.bind(this);
        // The back key and outside touches do not close it, so the user must pick one of the two
        // buttons.
        setCancelable(false);
        tvDialogTitle.setText(mTitle);
    }

    @OnClick({R.id.tv_dialog_cancel, R.id.tv_dialog_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_dialog_cancel:
                dismiss();
                break;
            case R.id.tv_dialog_ok:
                // Dismisses before notifying, and with no listener set, OK acts the same as
                // cancel.
                dismiss();
                if (mOkListener != null) {
                    mOkListener.onOkClick();
                }
                break;
        }
    }

    public void setOkOnclickListener(OnOkClickListener onOkOnclickListener) {
        this.mOkListener = onOkOnclickListener;
    }

    public interface OnOkClickListener {
        void onOkClick();
    }

}
