/*
 * A non-cancellable dialog that shows which live room is currently running, using the LiveRoomBean
 * passed to its constructor. Both buttons close the dialog first and then report to a single
 * listener, which has separate callbacks for OK and cancel.
 */
package com.garlanix.tg.teacher.ui.live.dialog;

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
import com.garlanix.tg.teacher.ui.live.model.LiveRoomBean;

/**
 * @Description: 有一个正在直播间弹框
 */
public class GoToLiveDialog extends Dialog {
    @BindView(R.id.tv_dialog_content)
    TextView tvDialogContent;

    /**
     * This bean must not be null, because onCreate reads its room name without a check.
     */
    LiveRoomBean bean;

    public GoToLiveDialog(@NonNull Context context, LiveRoomBean bean) {
        super(context, R.style.dialog_common);
        this.bean = bean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_go_to_live);
        // The binding fills tvDialogContent, so it has to run before setText is called below.
        ButterKnife.bind(this);
        setCancelable(false);

        // The room name is prefixed to a fixed suffix, so a name "Room A" displays as "Room
        // A正在进行中".
        tvDialogContent.setText(bean.getLiveRoomName() + "正在进行中");
    }

    @OnClick({R.id.tv_dialog_cancel, R.id.tv_dialog_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Cancel also notifies the listener, unlike the confirmation dialogs where cancel only
            // dismisses.
            case R.id.tv_dialog_cancel:
                dismiss();
                if (mOkListener != null)
                    mOkListener.onCancel();
                break;
            case R.id.tv_dialog_ok:
                // Dismissing before the callback means the dialog is already closing when
                // onOkClick runs.
                dismiss();
                if (mOkListener != null)
                    mOkListener.onOkClick();
                break;
        }
    }

    OnOkClickListener mOkListener;

    public void setOkOnclickListener(OnOkClickListener okOnclickListener) {
        mOkListener = okOnclickListener;
    }

    /**
     * An implementation must provide both methods, even when only one of the outcomes matters to
     * it.
     */
    public interface OnOkClickListener {
        void onOkClick();

        void onCancel();
    }
}
