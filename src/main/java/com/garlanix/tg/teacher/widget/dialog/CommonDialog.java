/*
 * Shows a result dialog with an icon, a content text that starts as a fixed message, and a confirm
 * button. Both constructors end in show(), which runs onCreate; onCreate sets the layout and binds
 * the views. setContent and setIcon therefore find bound views once construction returns. Tapping
 * confirm dismisses the dialog, then notifies the optional listener.
 */
package com.garlanix.tg.teacher.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlanix.tg.teacher.R;

public class CommonDialog extends Dialog {

    @BindView(R.id.iv_result_icon)
    ImageView resultIconIv;
    @BindView(R.id.txt_dialog_content)
    TextView txtDialogContent;

    /**
     * 确定按钮等监听事件
     */
    private OnDialogClickListener mDialog;


    public CommonDialog(Context context) {
        // A theme id of 0 makes Dialog use the context's default dialog theme.
        this(context, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //去掉标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_common_dialog);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
        txtDialogContent.setText("操作完成");
    }

    @OnClick(R.id.txt_ensure)
    public void onViewClicked() {
        this.dismiss();
        // The dialog is already dismissed when the listener runs, so the listener may show another
        // dialog without stacking.
        if (mDialog != null) {
            mDialog.onClick();
        }
    }

    public void setContent(String content) {
        this.txtDialogContent.setText(content);
    }

    public void setIcon(int resId) {
        resultIconIv.setImageResource(resId);

    }

    public void setOnDialogClickListener(OnDialogClickListener listener) {
        mDialog = listener;
    }

    public CommonDialog(Context context, int themeResId) {
        super(context, themeResId);
        // show() here triggers onCreate synchronously for a dialog not yet created, so the
        // ButterKnife fields are set before the constructor returns.
        show();
    }

    /**
     * 确定按钮等监听事件
     */
    public interface OnDialogClickListener {

        void onClick();
    }
}
