/*
 * Base dialog-style activity for an app update. It reads VersionOptions from its intent, binds the
 * title and description, and listens to DownloadManager from onCreate until onDestroy. Confirm
 * either reports install-ready or starts the download; cancel and back pause it, and for a forced
 * update they call exitUpdate instead of only closing. Each final callback ignores tags other than
 * this update's URL and forwards matching events to overridable hooks. Subclasses supply the
 * layout, which must hold the ids looked up in initViews, and the exit behaviour.
 */
package com.garlanix.tg.update;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.liulishuo.filedownloader.exception.FileDownloadOutOfSpaceException;

import java.net.SocketTimeoutException;

/**
 * Version update UI
 */
public abstract class VersionUpdateActivity extends Activity implements DownloadListener {

    public static final String EXTRA_VERSION_OPTIONS = "extra_version_options";

    /**
     * Read in initViews. Every callback dereferences it, so the launching intent must carry
     * EXTRA_VERSION_OPTIONS.
     */
    protected VersionOptions options;

    protected TextView titleView;

    protected TextView descriptionView;

    protected Button cancelButton;

    protected Button confirmButton;

    protected ProgressBar progressBar;

    /**
     * Called for forced updates when the user cancels or presses back.
     */
    protected abstract void exitUpdate();

    protected abstract int getLayoutId();

    protected void onCancel() {
        // Pausing by URL does nothing if no download for it is tracked.
        DownloadManager.getInstance().pause(options.getDownloadUrl());
        if (options.isForceUpdate()) {
            exitUpdate();
        } else {
            finish();
        }
    }

    protected void bindVersionInfo() {
        titleView.setText(options.getVersionName());
        descriptionView.setText(options.getVersionDescription());
    }

    protected void initViews() {
        // Must run after setContentView so that the views exist.
        options = (VersionOptions) getIntent().getSerializableExtra(EXTRA_VERSION_OPTIONS);
        titleView = (TextView) findViewById(R.id.tvVersionTitle);
        descriptionView = (TextView) findViewById(R.id.tvVersionDescription);
        cancelButton = (Button) findViewById(R.id.btnCancel);
        confirmButton = (Button) findViewById(R.id.btnConfirm);
        progressBar = (ProgressBar) findViewById(R.id.progress);
        bindVersionInfo();

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onConfirm();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCancel();
            }
        });
    }

    /**
     * These hooks do nothing by default; subclasses override them to react to download events.
     */
    protected void onInstallReady() {

    }

    protected void onRetry(int times) {

    }

    protected void onStartedState() {

    }

    protected void resetProgress() {
        progressBar.setIndeterminate(false);
    }

    protected void startDownloadTask() {
        DownloadManager.getInstance().startDownload(options.getDownloadUrl(), options.getDownloadPath());
    }

    protected void handleFailure(Throwable e) {
        // Only these two failure types are distinguished, and other errors get no handling.
        if (e instanceof FileDownloadOutOfSpaceException) {
            //空间不足
        } else if (e instanceof SocketTimeoutException) {
            //下载超时
        }
    }

    /**
     * A total of -1 switches the bar to indeterminate. resetProgress turns that off again when
     * the next download is pending.
     */
    protected void updateProgress(int current, int total) {
        if (total == -1) {
            progressBar.setIndeterminate(true);
        } else {
            progressBar.setMax(total);
            progressBar.setProgress(current);
        }
    }

    protected void onConfirm() {
        // isDownloaded decides between installing and downloading.
        if (DownloadManager.getInstance().isDownloaded(options.getDownloadUrl(), options.getDownloadPath())) {
            //下载成功则安装
            onInstallReady();
        } else {
            //下载
            DownloadManager.getInstance().startDownload(options.getDownloadUrl(), options.getDownloadPath());
        }
    }

    @Override
    public void onBackPressed() {
        // super handles the back press first. For forced updates the download is then paused and
        // exitUpdate runs.
        super.onBackPressed();
        if (options.isForceUpdate()) {
            DownloadManager.getInstance().pause(options.getDownloadUrl());
            exitUpdate();
        }
    }

    @Override
    public final void onCompleted(String tag) {
        if (options.getDownloadUrl().equals(tag)) {
            onInstallReady();
        }
    }

    @Override
    public void onDisConnect(String tag) {

    }

    @Override
    public final void onConnect(String tag) {
        if (options.getDownloadUrl().equals(tag)) {
            // A regained connection restarts the same URL, and DownloadManager replaces the
            // tracked id.
            startDownloadTask();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initViews();
        // Registered after initViews so options is set before any event can arrive.
        DownloadManager.getInstance().addListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removal is required because the DownloadManager singleton would otherwise keep this
        // activity referenced.
        DownloadManager.getInstance().removeListener(this);
    }

    @Override
    public final void onFailure(String tag, Throwable e) {
        if (options.getDownloadUrl().equals(tag)) {
            handleFailure(e);
        }
    }

    @Override
    public final void onPending(String tag) {
        // A pending event for this url clears the bar for the new download.
        if (options.getDownloadUrl().equals(tag)) {
            resetProgress();
        }
    }

    @Override
    public final void onProgressChange(String tag, int current, int total) {
        if (options.getDownloadUrl().equals(tag)) {
            updateProgress(current, total);
        }
    }

    @Override
    public final void onRetryConnect(String tag, int retryTimes) {
        if (options.getDownloadUrl().equals(tag)) {
            onRetry(retryTimes);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        if (dm.widthPixels > dm.heightPixels) {
            // Sizes the window to a square 75% of the shorter screen side; a 1080x1920 screen
            // gives 810x810.
            getWindow().setLayout((int) (dm.heightPixels * 0.75), (int) (dm.heightPixels * 0.75));
        } else {
            getWindow().setLayout((int) (dm.widthPixels * 0.75), (int) (dm.widthPixels * 0.75));
        }
    }

    @Override
    public final void onStarted(String tag) {
        if (options.getDownloadUrl().equals(tag)) {
            onStartedState();
        }
    }

}
