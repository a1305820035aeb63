/*
 * Shows a non-cancelable upload dialog with a progress bar and a current/total label, styled
 * either as uploading or as failed with a retry button. onCreate inflates the layout, binds views
 * through ButterKnife, then applies the type and progress, so setType and setProgressCurrent need
 * the views bound by onCreate first. Close and retry clicks are forwarded to the registered
 * OnOkClickListener.
 */
package com.garlanix.tg.teacher.Workbench.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.StringUtils;
import com.garlanix.tg.teacher.R;

/**
 * 上传对话框
 */
public class UploadDialog extends Dialog {


    /**
     * Type codes for setType; any value other than TYPE_UPLOADING takes the failure branch.
     */
    public static final int TYPE_UPLOADING = 1;
    public static final int TYPE_FAILURE = 2;


    @BindView(R.id.tv_dialog_title)
    TextView tvDialogTitle;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.tv_reupload)
    TextView tvReupload;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tv_progress)
    TextView tvProgress;

    /**
     * Type applied in onCreate; setType does not write back to it, so it stays TYPE_UPLOADING
     * unless a caller assigns it before the dialog is shown.
     */
    public int mType = TYPE_UPLOADING;
    OnOkClickListener mOkListener;

    /**
     * Total becomes the bar's max and the label's denominator; current is the bar position and the
     * numerator.
     */
    int mProgressTotal;
    int mProgressCurrent;

    /**
     * When true, setType puts a fixed network-interruption message into the hint.
     */
    boolean mIsTaskDetail = false;



    public UploadDialog(@NonNull Context context, int progressTotal, int progressCurrent) {
        super(context, R.style.dialog_common_new);
        mProgressTotal = progressTotal;
        mProgressCurrent = progressCurrent;
    }

    public UploadDialog(@NonNull Context context, int progressTotal, int progressCurrent, boolean isTaskDetail) {
        super(context, R.style.dialog_common_new);
        mProgressTotal = progressTotal;
        mProgressCurrent = progressCurrent;
        mIsTaskDetail = isTaskDetail;
    }

    /**
     * Refreshes label and bar from the stored counts, e.g. current 3 and total 10 shows "3/10";
     * the bar max is set only in setType.
     */
    private void setProgressBar() {
        tvProgress.setText(mProgressCurrent + "/" + mProgressTotal);
        progressBar.setProgress(mProgressCurrent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_upload_dialog);
        ButterKnife.bind(this);
        setCancelable(false);
        // setType runs before setProgressBar so the bar max exists before progress is applied.
        setType(mType);
        setProgressBar();
    }

    @OnClick({R.id.iv_close, R.id.tv_reupload})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                // Dismisses before calling onCancel, so the listener sees the dialog already
                // closed.
                dismiss();
                if(null != mOkListener){
                    mOkListener.onCancel();
                }
                break;
            case R.id.tv_reupload:
                //确定
                if (null != mOkListener) {
                    mOkListener.onOkClick();
                }
                // After notifying the listener, the dialog switches itself back to the uploading
                // look.
                setType(TYPE_UPLOADING);
                break;

        }
    }

    public interface OnOkClickListener {
        void onOkClick();

        void onCancel();
    }

    public void setOkOnclickListener(OnOkClickListener onOkOnclickListener) {
        mOkListener = onOkOnclickListener;
    }

    /**
     * 传递进度
     *
     * @param progressCurrent
     */
    public void setProgressCurrent(int progressCurrent) {
        mProgressCurrent = progressCurrent;
        setProgressBar();
    }

    /**
     * Restyles title, hint, retry button and bar colour for the type, then reapplies the stored
     * max and progress.
     */
    public void setType(int type) {
        if (type == TYPE_UPLOADING) {
            tvDialogTitle.setText(StringUtils.getString(R.string.uploading));
            tvDialogTitle.setTextColor(ColorUtils.getColor(R.color.black));
            tvHint.setVisibility(View.INVISIBLE);         //充当空间占位
            tvReupload.setVisibility(View.GONE);
            progressBar.setProgressDrawable(ResourceUtils.getDrawable(R.drawable.layerlist_3_007eff));
        } else {
            tvDialogTitle.setText(StringUtils.getString(R.string.upload_failure));
            tvDialogTitle.setTextColor(ColorUtils.getColor(R.color.color_fa2f2f));
            tvHint.setVisibility(View.VISIBLE);
            tvReupload.setVisibility(View.VISIBLE);
            progressBar.setProgressDrawable(ResourceUtils.getDrawable(R.drawable.layerlist_3_fa2f2f));
        }
        progressBar.setMax(mProgressTotal);
        progressBar.setProgress(mProgressCurrent);

        if (mIsTaskDetail) {
            tvHint.setText("文件上传中断了，请检查网络后重试");
        }
    }

}
