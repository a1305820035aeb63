/*
 * A two-button confirmation dialog for deleting a live room. It uses the common dialog style and
 * cannot be cancelled with the back key. Cancel closes it, and OK notifies a listener set from
 * outside.
 */
package com.garlanix.tg.teacher.ui.live.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlanix.tg.teacher.R;

/**
 * @Description: 删除直播弹框
 */
public class DeleteLiveDialog extends Dialog {

    public DeleteLiveDialog(@NonNull Context context) {
        super(context, R.style.dialog_common);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_delete_live);
        // The binding must run after setContentView, because the generated binder looks up the two
        // buttons in the inflated layout.
        ButterKnife.bind(this);
        setCancelable(false);
    }

    @OnClick({R.id.tv_dialog_cancel, R.id.tv_dialog_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_dialog_cancel:
                dismiss();
                break;
            // Unlike cancel, this branch does not dismiss, so the dialog stays shown unless
            // something else closes it.
            case R.id.tv_dialog_ok:
                // When no listener has been set, tapping OK does nothing.
                if (mOkListener != null)
                    mOkListener.onOkClick();
                break;
        }
    }

    OnOkClickListener mOkListener;

    public void setOkOnclickListener(OnOkClickListener okOnclickListener) {
        mOkListener = okOnclickListener;
    }

    public interface OnOkClickListener {
        void onOkClick();
    }
}
