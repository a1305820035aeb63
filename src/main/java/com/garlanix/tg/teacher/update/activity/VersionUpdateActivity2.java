/*
 * Update screen that adds an info, progress and error layout on top of the parent activity's
 * download flow. It reads a version code and a direct-download flag from the intent and swaps
 * which container is visible as the parent's filtered download callbacks arrive. A failure shows
 * the error view with a retry button, pending shows the percentage layout, and completion closes
 * the screen.
 */
package com.garlanix.tg.teacher.update.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.utils.ActivityUtils;
import com.garlanix.tg.update.AppManager;

/**
 * 功能描述:版本更新
 */

public class VersionUpdateActivity2 extends VersionUpdateParentActivity {

    /**
     * Intent keys read in initViews; EXTRA_UPDATE_MODEL is the key the parent reads its update
     * model from.
     */
    public static final String EXTRA_IS_DIRECT_DOWNLOAD = "extra_is_direct_download";
    public static final String EXTRA_VERSION_CODE = "extra_version_code";
    public static final String EXTRA_UPDATE_MODEL = "extra_update_model";

    private String mVersionCode;
    private boolean mIsDirectDownload;

    private LinearLayout mUpdateContainer, mUpdateInfoLayout, mUpdateProgressLayout, mUpdateErrorContainer;
    private TextView mTvProgress;
    private TextView mTvVersionCode;


    /**
     * Called by the parent after a back press during a forced update; it closes every activity
     * known to AppManager.
     */
    @Override
    protected void forceExit() {
        AppManager.getInstance().finishAll();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_version_update;
    }

    /**
     * super.initViews must run first, because it sets mVersionOptions and mBtnCancel, which later
     * callbacks rely on.
     */
    @Override
    protected void initViews() {
        super.initViews();
        mVersionCode = getIntent().getStringExtra(EXTRA_VERSION_CODE);
        mIsDirectDownload = getIntent().getBooleanExtra(EXTRA_IS_DIRECT_DOWNLOAD, false);
        ActivityUtils.addActivity(this);
        mUpdateInfoLayout = findViewById(R.id.ll_update_info);
        mUpdateProgressLayout = findViewById(R.id.ll_update_progress);
        mTvProgress = findViewById(R.id.tv_progress);
        mUpdateContainer = findViewById(R.id.ll_update_container);
        mUpdateErrorContainer = findViewById(R.id.ll_update_error_info);
        mTvVersionCode = findViewById(R.id.tv_version_code);
        // A missing version code extra is shown as "V null".
        mTvVersionCode.setText("V " + mVersionCode);

        findViewById(R.id.btnNoUpdate).setOnClickListener(view -> cancelDownload());

        findViewById(R.id.btnRetry).setOnClickListener(view -> {
            // Retry goes through the parent's startDownload, which either reuses a finished file
            // or starts the download again.
            startDownload();
        });


        // With the direct-download flag, the store/download choice runs at once during onCreate,
        // without waiting for the confirm button.
        if (mIsDirectDownload) {
            versionUpdateWithChannel();
        }
    }

    @Override
    protected void onCompleted() {
        super.onCompleted();
        finish();
    }

    /**
     * Hides the update container and shows the error container, which holds the retry button.
     */
    @Override
    protected void onFailure(Throwable throwable) {
        super.onFailure(throwable);
        if (mUpdateContainer.getVisibility() == View.VISIBLE) {
            mUpdateContainer.setVisibility(View.GONE);
        }
        if (mUpdateErrorContainer.getVisibility() == View.GONE) {
            mUpdateErrorContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onPending() {
        if (mUpdateErrorContainer.getVisibility() == View.VISIBLE) {
            mUpdateErrorContainer.setVisibility(View.GONE);
        }
        if (mUpdateContainer.getVisibility() == View.GONE) {
            mUpdateContainer.setVisibility(View.VISIBLE);
        }
        if (mUpdateInfoLayout.getVisibility() == View.VISIBLE) {
            mUpdateInfoLayout.setVisibility(View.GONE);
            mBtnCancel.setVisibility(View.GONE);
        }
        if (mUpdateProgressLayout.getVisibility() == View.GONE) {
            mUpdateProgressLayout.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void onProgressChange(int soFarBytes, int totalBytes) {
        super.onProgressChange(soFarBytes, totalBytes);
        // A total of -1 means the size is unknown; the text is left as it was while the parent
        // switches the bar to indeterminate.
        if (totalBytes != -1) {
            float progress = (float) soFarBytes * 100 / (float) totalBytes;
            int progressNum = (int) progress;
            progressNum = progressNum >= 100 ? 100 : progressNum;
            mTvProgress.setText(progressNum + "%");
        }
    }

    @Override
    protected void onRetryConnect(int retryingTimes) {
        super.onRetryConnect(retryingTimes);

    }

}
