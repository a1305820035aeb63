/*
 * Base activity for the update screen; it listens to the shared DownloadManager and turns its
 * URL-tagged callbacks into protected hooks for subclasses. Each public callback is final and
 * forwards only when the URL equals the one in mVersionOptions, so downloads of other URLs are
 * ignored. The listener is registered in onCreate after initViews and removed in onDestroy. The
 * confirm action either opens an installed app store, picked from a comma-separated code list in
 * the intent, or falls back to an in-app download.
 */
package com.garlanix.tg.teacher.update.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.downloader.UpdateAppInfoVo;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.utils.ActivityUtils;
import com.garlanix.tg.update.DownloadListener;
import com.garlanix.tg.update.DownloadManager;
import com.garlanix.tg.update.VersionOptions;
import com.liulishuo.filedownloader.exception.FileDownloadOutOfSpaceException;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述: 版本更新父类
 */
public abstract class VersionUpdateParentActivity extends Activity implements DownloadListener {

    public static final String EXTRA_VERSION_OPTIONS = "extra_version_options";
    /**
     * Read from the "extra_update_model" extra; it may be null, and finishAct checks for that.
     */
    UpdateAppInfoVo mUpdateAppInfoVo;
    /**
     * Must be present in the intent, since cancel, back and every download callback dereference
     * it.
     */
    protected VersionOptions mVersionOptions;
    protected TextView mTvVersionTitle, mTvVersionDescription;
    protected Button mBtnCancel, mBtnConfirm;
    protected ProgressBar mProgressBar;

    /**
     * 强制退出
     */
    protected abstract void forceExit();

    /**
     * 视图布局获取
     *
     * @return id
     */
    protected abstract int getLayoutId();

    /**
     * Builds a list of every installed package name, then does a linear contains check on it.
     */
    private static boolean isAvilible(Context context, String packageName) {

        final PackageManager packageManager = context.getPackageManager();

        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);

        List<String> pName = new ArrayList<String>();

        if (pinfo != null) {

            for (int i = 0; i < pinfo.size(); i++) {

                String pn = pinfo.get(i).packageName;

                pName.add(pn);

            }

        }

        return pName.contains(packageName);

    }

    /**
     * 进入应用市场app详情界面
     */
    public static void launchAppDetail(Context mContext, String marketPkg) {
        try {
            Uri uri = Uri.parse("market://details?id=" + "com.garlanix.tg.teacher");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (!TextUtils.isEmpty(marketPkg))
                intent.setPackage(marketPkg);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * down load control
     */
    protected void cancelDownload() {
        // The download is paused, not cancelled, so a later start may resume it; a forced update
        // closes every tracked activity instead of just this one.
        DownloadManager.getInstance().pause(mVersionOptions.getDownloadUrl());
        if (mVersionOptions.isForceUpdate()) {
            ActivityUtils.removeAllActivity();
        } else {
            finish();
        }
    }

    void finishAct() {
        // Stays open when isForce() returns 2, or when the model is missing.
        if (mUpdateAppInfoVo != null && mUpdateAppInfoVo.isForce() != 2)
            finish();
    }

    /**
     * 初始化版本信息
     */
    protected void initVersionInfo() {
        mTvVersionTitle.setText(mVersionOptions.getVersionName());
        mTvVersionDescription.setText(mVersionOptions.getVersionDescription());
    }

    protected void initViews() {
        mVersionOptions = (VersionOptions) getIntent().getSerializableExtra(EXTRA_VERSION_OPTIONS);
        mUpdateAppInfoVo = (UpdateAppInfoVo) getIntent().getSerializableExtra("extra_update_model");
        mTvVersionTitle = findViewById(R.id.tvVersionTitle);
        mTvVersionDescription = findViewById(R.id.tvVersionDescription);
        mBtnCancel = findViewById(R.id.btnCancel);
        mBtnConfirm = findViewById(R.id.btnConfirm);

        mProgressBar = findViewById(R.id.progress);

        initVersionInfo();

        // A non-empty "type" extra replaces the confirm button's label.
        if (getIntent().getStringExtra("type") != null) {
            if (getIntent().getStringExtra("type").length() > 0) {
                mBtnConfirm.setText(getIntent().getStringExtra("type"));
            }
        }

        mBtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm does not start a download directly; the channel codes decide between a
                // store and a download.
                versionUpdateWithChannel();
            }
        });
        mBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelDownload();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The activity is already finishing when a forced update then pauses the download and
        // calls forceExit.
        super.onBackPressed();
        if (mVersionOptions.isForceUpdate()) {
            DownloadManager.getInstance().pause(mVersionOptions.getDownloadUrl());
            forceExit();
        }
    }

    @Override
    public final void onCompleted(String url) {
        if (mVersionOptions.getDownloadUrl().equals(url)) {
            onCompleted();
        }
    }

    protected void onCompleted() {
        mProgressBar.setIndeterminate(false);
    }

    @Override
    public final void onConnect(String url) {
        if (mVersionOptions.getDownloadUrl().equals(url)) {
            onConnect();
        }
    }

    /**
     * A connect event for this URL starts the download at the configured path.
     */
    protected void onConnect() {
        DownloadManager.getInstance().startDownload(mVersionOptions.getDownloadUrl(), mVersionOptions.getDownloadPath());
    }

    @Override
    public void onDisConnect(String url) {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout must be set before initViews, which looks up views in it.
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initViews();
        ActivityUtils.addActivity(VersionUpdateParentActivity.this);
        // Registered after initViews, so mVersionOptions is set before any callback compares URLs.
        DownloadManager.getInstance().addListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityUtils.removeActivity(VersionUpdateParentActivity.this);
        DownloadManager.getInstance().removeListener(this);
    }


    @Override
    public final void onFailure(String url, Throwable t) {
        if (mVersionOptions.getDownloadUrl().equals(url)) {
            onFailure(t);
        }
    }

    /**
     * No branch does any work yet; subclasses supply the visible reaction.
     */
    protected void onFailure(Throwable t) {
        if (t instanceof FileDownloadOutOfSpaceException) {

        } else if (t instanceof SocketTimeoutException) {

        }

    }

    @Override
    public final void onPending(String url) {
        if (mVersionOptions.getDownloadUrl().equals(url)) {
            onPending();
        }
    }

    protected void onPending() {
    }

    @Override
    public final void onProgressChange(String url, int soFar, int total) {
        if (mVersionOptions.getDownloadUrl().equals(url)) {
            onProgressChange(soFar, total);
        }
    }

    protected void onProgressChange(int soFar, int total) {

        // -1 marks an unknown total; the bar switches to indeterminate until a later callback sets
        // a real max.
        if (total == -1) {
            mProgressBar.setIndeterminate(true);
        } else {
            mProgressBar.setMax(total);
            mProgressBar.setProgress(soFar);
        }
    }

    @Override
    public final void onRetryConnect(String url, int count) {
        if (mVersionOptions.getDownloadUrl().equals(url)) {
            onRetryConnect(count);
        }
    }

    protected void onRetryConnect(int count) {

    }

    @Override
    public final void onStarted(String url) {
        if (mVersionOptions.getDownloadUrl().equals(url)) {
            onStarted();
        }
    }

    protected void onStarted() {

    }

    /**
     * down load control
     */
    protected void startDownload() {
        // When the file is already at the path, onPending runs to show the progress state and
        // nothing is downloaded again.
        if (DownloadManager.getInstance().isDownloaded(mVersionOptions.getDownloadUrl(), mVersionOptions.getDownloadPath())) {
            onPending();
        } else {
            DownloadManager.getInstance().startDownload(mVersionOptions.getDownloadUrl(), mVersionOptions.getDownloadPath());
        }
    }

    protected void versionUpdateWithChannel() {
        String phoneType = getIntent().getStringExtra("phone_model");
        // With no "phone_model" extra the method does nothing, so the confirm button has no
        // effect.
        if (phoneType == null || phoneType.equals("")) return;
        // Example: "," splits into an empty array and returns at the next check; "3,6" tries code
        // 3's store first and downloads only if that store is not installed.
        String[] strArray = phoneType.split(",");
        if (strArray == null || strArray.length == 0) return;
        boolean isJump = false;
        // Codes 1 to 5 each map to one store package; the first listed code whose store is
        // installed wins, and isJump skips all later codes.
        for (int i = 0; i < strArray.length; i++) {
            if (strArray[i].equals("1") && !isJump && isAvilible(this, "com.huawei.appmarket")) {
                launchAppDetail(this, "com.huawei.appmarket");
                finishAct();
                isJump = true;
            }
            if (strArray[i].equals("2") && !isJump && isAvilible(this, "com.xiaomi.market")) {
                launchAppDetail(this, "com.xiaomi.market");
                finishAct();
                isJump = true;
            }
            if (strArray[i].equals("3") && !isJump && isAvilible(this, "com.bbk.appstore")) {
                launchAppDetail(this, "com.bbk.appstore");
                finishAct();
                isJump = true;
            }
            if (strArray[i].equals("4") && !isJump && isAvilible(this, "com.oppo.market")) {
                launchAppDetail(this, "com.oppo.market");
                finishAct();
                isJump = true;
            }
            if (strArray[i].equals("5") && !isJump && isAvilible(this, "com.tencent.android.qqdownloader")) {
                launchAppDetail(this, "com.tencent.android.qqdownloader");
                finishAct();
                isJump = true;
            }
        }
        // The download fallback runs only when no store was opened, and once for each "6" in the
        // list, so a repeated "6" starts it twice.
        if (isJump == false) {
            for (int i = 0; i < strArray.length; i++) {
                if (strArray[i].equals("6")) {
                    onPending();
                    startDownload();
                }
            }
        }
    }
}
