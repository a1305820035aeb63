/*
 * Shows a dialog that cannot be cancelled, whose text is the str_task_hint string resource
 * formatted with the title given to the constructor. Pressing the ok view dismisses the dialog and
 * then calls the optional listener's onOkClick.
 */
package com.garlanix.tg.teacher.task.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.garlanix.tg.teacher.R;

public class TaskHintDialog extends Dialog {
    @BindView(R.id.tv_dialog_title)
    TextView tvDialogTitle;
    /**
     * Kept until onCreate, because the title view does not exist when the dialog is constructed.
     */
    String mTitle;

    OnOkClickListener mOkListener;

    public TaskHintDialog(@NonNull Context context, String title) {
        super(context, R.style.dialog_common);
        mTitle = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_task_hint);
        // Must run after setContentView, so that tv_dialog_title can be found in the inflated
        // layout.
        ButterKnife.bind(this);
        setCancelable(false);

        // The title fills the format argument of the string resource; a null title is formatted as
        // the text "null".
        tvDialogTitle.setText(StringUtils.getString(R.string.str_task_hint, mTitle));
    }

    @OnClick(R.id.tv_dialog_ok)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_dialog_ok:
                // The dialog is dismissed before the callback, so the listener sees it already
                // closed.
                dismiss();
                if (mOkListener != null)
                    mOkListener.onOkClick();
                break;
            default:
                break;
        }
    }


    public interface OnOkClickListener {
        void onOkClick();
    }

    /**
     * The listener is read only when ok is clicked, so it may be set at any time before then.
     */
    public void setOkOnclickListener(OnOkClickListener okListener) {
        this.mOkListener = okListener;
    }
}
