/*
 * Wraps FileDownloader so that each download is keyed by its URL, which is also its task tag, and
 * relays task events to registered DownloadListeners and an optional completion listener. init
 * must run once with the Application before use: it sets up FileDownloader, stores the context,
 * and registers a connectivity receiver and activity lifecycle callbacks. taskIds maps a URL to
 * its FileDownloader id from startDownload until completion or failure, and pause and connectivity
 * events look tags up there. Downloads are paused when the network drops and when the last tracked
 * activity is destroyed.
 */
package com.garlanix.tg.update;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.connection.FileDownloadUrlConnection;

import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

/**
 * 1.停止、继续任务
 * 2.检查任务是否存在
 * 3.任务完成回调
 * 4.任务执行状态回调
 */

public class DownloadManager {

    private static final String TAG = "DownloadManager";

    /**
     * Set in init. The network receiver reads it, so init must run before any broadcast arrives.
     */
    private Context context;
    private volatile static DownloadManager instance;
    /**
     * Listeners are notified in the order they were added and stay registered until
     * removeListener, so activities must remove themselves.
     */
    private Stack<DownloadListener> listeners = new Stack<>();
    /**
     * Keyed by URL. Starting the same URL again replaces the stored id.
     */
    private Map<String, Integer> taskIds = new HashMap<>();
    private OnDownloadCompleteListener completeListener;

    private DownloadManager() {

    }

    private void registerLifecycleCallbacks(Application application) {
        // These callbacks keep AppManager's list in step with live activities, for each activity
        // created after init.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                AppManager.getInstance().addActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                AppManager.getInstance().removeActivity(activity);
                //所有页面都退出，中断下载
                if (AppManager.getInstance().isEmpty()) {
                    pauseAll();
                }
            }
        });
    }

    private void registerNetworkReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        NetworkReceiver receiver = new NetworkReceiver();
        // Registered on the application context and not unregistered anywhere in this class.
        context.registerReceiver(receiver, filter);
    }

    static String getTag(){return TAG;}

    /**
     * Lazy double-checked singleton. Creating it sets nothing up until init is called.
     */
    public static DownloadManager getInstance() {
        if (instance == null) {
            synchronized (DownloadManager.class) {
                if (instance == null) {
                    instance = new DownloadManager();

                }
            }
        }
        return instance;
    }

    private void notifyCompleted(String tag) {
        // The tag is removed first, so later connectivity changes no longer report this task.
        taskIds.remove(tag);
        for (DownloadListener listener : listeners) {
            listener.onCompleted(tag);
        }
    }

    private void notifyConnect(String tag) {
        Log.e(TAG, "onConnect tag:" + tag);
        for (DownloadListener listener : listeners) {
            listener.onConnect(tag);
        }
    }

    private void notifyConnectionChanged(boolean available) {
        // Iterates only tasks still in taskIds. With none, a connectivity change notifies nobody.
        for (Map.Entry<String, Integer> tasks : taskIds.entrySet()) {
            String tag = tasks.getKey();
            if (available) {
                // A listener receiving onConnect for its tag may restart that download, as
                // VersionUpdateActivity does.
                notifyConnect(tag);
            } else {
                //暂停所有
                notifyDisConnect(tag);
            }
        }
    }

    private void notifyDisConnect(String tag) {
        Log.e(TAG, "onDisConnect tag:" + tag);
        // pauseAll runs once per tracked tag, before the listeners hear about the disconnect.
        pauseAll(); //网络异常处理  暂定为全部暂停
        for (DownloadListener listener : listeners) {
            listener.onDisConnect(tag);
        }
    }

    private void notifyFailure(String tag, Throwable e) {
        // Failed tasks leave taskIds, so pause(tag) for them does nothing afterwards.
        taskIds.remove(tag);
        for (DownloadListener listener : listeners) {
            listener.onFailure(tag, e);
        }
    }

    private void notifyPaused(String tag, int soFarBytes, int totalBytes) {
    }

    private void notifyPending(String tag) {
        for (DownloadListener listener : listeners) {
            listener.onPending(tag);
        }
    }

    private void notifyProgressChange(String tag, int current, int total) {
        for (DownloadListener listener : listeners) {
            listener.onProgressChange(tag, current, total);
        }
    }

    private void notifyRetryConnect(String tag, int retryTimes) {
        for (DownloadListener listener : listeners) {
            listener.onRetryConnect(tag, retryTimes);
        }

    }

    private void notifyStarted(String tag) {
        for (DownloadListener listener : listeners) {
            listener.onStarted(tag);
        }
    }

    /**
     * 暂停所有任务
     */
    public void pauseAll() {
        FileDownloader.getImpl().pauseAll();
    }

    public void pause(String tag) {
        // Unknown, completed or failed tags are ignored.
        if (taskIds.isEmpty()) {
            return;
        }
        Integer taskId = taskIds.get(tag);
        if (taskId != null) {
            FileDownloader.getImpl().pause(taskId);
        }
    }

    /**
     * 添加下载监听回调
     *
     * @param listener 监听器
     */
    public void addListener(DownloadListener listener) {
        listeners.add(listener);
    }

    public void removeListener(DownloadListener listener) {
        listeners.remove(listener);
    }

    public void setOnDownloadCompleteListener(OnDownloadCompleteListener completeListener) {
        this.completeListener = completeListener;
    }

    /**
     * 开始下载任务
     *
     * @param url          下载地址，同时作为任务标签
     * @param downloadPath 保存路径
     */
    public void startDownload(String url, String downloadPath) {
        // The URL serves as both tag and map key. setPath with false treats downloadPath as a file
        // path. The task gets up to 5 automatic retries and at most 300 progress callbacks, with
        // speed sampled at least 400 ms apart.
        int taskId = FileDownloader.getImpl()
                .create(url)
                .setPath(downloadPath, false)
                .setAutoRetryTimes(5)
                .setCallbackProgressTimes(300)
                .setMinIntervalUpdateSpeed(400)
                .setTag(url)
                .setListener(new FileDownloadListener() {
                    @Override
                    protected void completed(BaseDownloadTask task) {
                        //完成
                        Log.e(TAG, "completed");
                        // A final progress event with the full byte counts lets the UI fill its
                        // bar before the completion event.
                        notifyProgressChange((String) task.getTag(), task.getSmallFileSoFarBytes(), task.getSmallFileTotalBytes());
                        notifyCompleted((String) task.getTag());
                        if (completeListener != null) {
                            // Receives the path captured for this call, even though the listener
                            // field itself is read at completion time.
                            completeListener.onDownloadComplete(downloadPath);
                        }
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        Log.e(TAG, "error:" + e);
                        notifyFailure((String) task.getTag(), e);
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        Log.e(TAG, "paused");
                        notifyPaused((String) task.getTag(), soFarBytes, totalBytes);
                    }

                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        Log.e(TAG, "pending");
                        notifyPending((String) task.getTag());
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        Log.e(TAG, "progress,progress:" + soFarBytes + ",total:" + totalBytes);
                        // Byte counts are passed through unchanged, including a total of -1.
                        notifyProgressChange((String) task.getTag(), soFarBytes, totalBytes);
                    }

                    @Override
                    protected void retry(BaseDownloadTask task, Throwable e, int retryingTimes, int soFarBytes) {
                        super.retry(task, e, retryingTimes, soFarBytes);
                        Log.e(TAG, "retry, retryingTimes:" + retryingTimes);
                        // retryingTimes counts up toward the 5 retries set above.
                        notifyRetryConnect((String) task.getTag(), retryingTimes);
                    }

                    @Override
                    protected void started(BaseDownloadTask task) {
                        super.started(task);
                        notifyStarted((String) task.getTag());
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                        Log.e(TAG, "warn");
                    }
                })
                .start();
        // This entry lets pause(url) and connectivity events reach the task until it completes or
        // fails.
        taskIds.put(url, taskId);
    }


    /**
     * 初始化框架
     */
    public void init(Application application) {
        context = application.getApplicationContext();
        // Connect and read timeouts are 15 seconds each. commit applies the setup.
        FileDownloader.setupOnApplicationOnCreate(application)
                .connectionCreator(new FileDownloadUrlConnection
                        .Creator(new FileDownloadUrlConnection
                        .Configuration()
                        .connectTimeout(15_000)
                        .readTimeout(15_000)))
                .commit();
        // Both registrations happen on every call, so calling init twice registers them twice.
        registerNetworkReceiver();
        registerLifecycleCallbacks(application);
    }

    public boolean isDownloaded(String url, String path) {
        // True only when FileDownloader reports a positive status for this URL and path.
        return FileDownloader.getImpl().getStatus(url, path) > 0;
    }

    public interface OnDownloadCompleteListener {
        void onDownloadComplete(String path);
    }

    private class NetworkReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Uses the stored application context rather than the context passed to the broadcast.
            ConnectivityManager connectivityManager = (ConnectivityManager) DownloadManager.this.context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            // A missing active network, or one that is not available, counts as disconnected.
            if (activeNetworkInfo != null && activeNetworkInfo.isAvailable()) {
                notifyConnectionChanged(true);
            } else {
                notifyConnectionChanged(false);
            }
        }
    }

}
