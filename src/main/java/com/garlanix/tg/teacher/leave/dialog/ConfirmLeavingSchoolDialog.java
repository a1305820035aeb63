package com.garlanix.tg.teacher.leave.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlanix.tg.teacher.R;

/**
 * Asks to confirm that the scanned child leaves school. Cancel only closes; confirm closes and
 * calls the OnClick set by the caller.
 */
public class ConfirmLeavingSchoolDialog extends Dialog {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    private final String title;
    private OnClick onClick;

    public ConfirmLeavingSchoolDialog(@NonNull Context context, String title) {
        super(context, R.style.dialog_common);
        this.title = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm_leaving_school);
        ButterKnife.bind(this);
        tvTitle.setText(title);
        tvCancel.setOnClickListener(v -> dismiss());
        tvConfirm.setOnClickListener(v -> {
            dismiss();
            if (onClick != null) {
                onClick.confirm();
            }
        });
    }

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    public interface OnClick {
        void confirm();
    }
}
