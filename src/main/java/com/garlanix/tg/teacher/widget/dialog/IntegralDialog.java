/*
 * Shows the points earned for a task: the change count, and a description chosen by type with an
 * optional progress suffix. The layout id and full screen width are supplied through overrides
 * that BaseCustomDialog requests. initDialogView binds the views and wires the close and "to see"
 * clicks. Close notifies the listener and dismisses. "To see" notifies the listener, then starts
 * MainActivity with getIntent(context, 2), and the dialog stays open.
 */
package com.garlanix.tg.teacher.widget.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.main.activity.MainActivity;
import com.garlanix.tg.teacher.utils.PixelsTools;

public class IntegralDialog extends BaseCustomDialog {

    @BindView(R.id.tv_integral_count)
    TextView tvIntegralCount;
    @BindView(R.id.tv_integral_desc)
    TextView tvIntegralDesc;
    @BindView(R.id.rel_to_see)
    RelativeLayout relToSee;
    @BindView(R.id.img_close)
    ImageView imgClose;

    /**
     * Public, and also set through setListener; both clicks work without it, skipping only the
     * callback.
     */
    public IntegralDialogListener listener;

    @SuppressLint("SetTextI18n")
    public IntegralDialog(Context context, int nowNum, int changeCount, int totalNum, int type) {
        super(context);
        // The views are filled by ButterKnife.bind in initDialogView; the null checks skip setting
        // the texts if the views are not yet bound when super(context) returns.
        if (tvIntegralCount != null) {
            // Appending an empty string turns the int into text, for example 5 becomes "5".
            tvIntegralCount.setText(changeCount +"");
        }

        if (tvIntegralDesc != null) {
            // The suffix shows progress only while unfinished: nowNum 1 and totalNum 3 give
            // "(1/3)", and nowNum 3 with totalNum 3 adds nothing. A type other than 0, 1 or 2
            // leaves the description as the layout defines it.
            if (type == 0) {//考勤打卡
                tvIntegralDesc.setText("完成每日考勤打卡" + (nowNum == totalNum ? "" : "(" + nowNum + "/" + totalNum + ")"));
            }
            if (type == 1) {//发布动态
                tvIntegralDesc.setText("完成发布学生动态" + (nowNum == totalNum ? "" : "(" + nowNum + "/" + totalNum + ")"));
            }
            if (type == 2) {//分享海报
                tvIntegralDesc.setText("完成分享海报" + (nowNum == totalNum ? "" : "(" + nowNum + "/" + totalNum + ")"));
            }
        }

    }

    @Override
    public int requestDialogWidth() {
        // Requests the full screen width in pixels, so the dialog spans the display.
        return PixelsTools.getWidthPixels(context);
    }

    @Override
    public int requestLayoutId() {
        return R.layout.dialog_integral;
    }

    @Override
    public void initDialogView(View view) {
        ButterKnife.bind(this, view);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.close();
                }
                dismiss();
            }
        });
        relToSee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.toSee();
                }
                // The activity is started after the listener runs; the dialog is not dismissed
                // here.
                context.startActivity(MainActivity.getIntent(context, 2));
            }
        });
    }

    public void setListener(IntegralDialogListener listener) {
        this.listener = listener;
    }

    public interface IntegralDialogListener {
        void toSee();

        void close();

    }
}
