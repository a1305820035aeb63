package com.garlanix.tg.update;

/**
 * Progress of an APK download, reported by DownloadManager to every added listener; tag names the
 * download.
 */
public interface DownloadListener {
    void onStarted(String tag);

    void onPending(String tag);

    void onConnect(String tag);

    void onDisConnect(String tag);

    void onRetryConnect(String tag, int retryTimes);

    void onProgressChange(String tag, int current, int total);

    void onCompleted(String tag);

    void onFailure(String tag, Throwable e);
}
