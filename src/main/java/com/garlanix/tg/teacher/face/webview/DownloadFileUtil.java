/*
 * Downloads a list of URLs with the FileDownloader library, one after another, into files under a
 * path prefix. downloadFiles stores the URLs and starts the first one. Each successful completion
 * goes to singleFileListener, which records the local path and starts the next URL. After the last
 * one, it hands all paths to the OnFilesDownloadListener. One static progress dialog is shown
 * while a download runs and is dismissed on completion or error. An error ends the chain, so the
 * listener is then never called.
 */
package com.garlanix.tg.teacher.face.webview;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 文件下载帮助类
 */

public class DownloadFileUtil {
    /**
     * Joined directly to the generated file name, so it must end with a path separator.
     */
    private String path;
    private Context context;
    /**
     * Static, so it is shared by all instances; null means no dialog is showing.
     */
    private static ProgressDialog mSaveDialog;
    private List<String> pathList;
    private List<String> netUrlList;
    private boolean isShowLoading = true;
    /**
     * Counts finished files and is also the index of the next URL to fetch.
     */
    private int fileCount = 0;
    private OnFilesDownloadListener listener;




    private DownloadFileUtil(Context context, String path) {
        this.context = context;
        this.path = path;
        pathList = new ArrayList<>();
        netUrlList = new ArrayList<>();
    }


    public static DownloadFileUtil init(Context context, String path) {
        return new DownloadFileUtil(context, path);
    }


    /**
     * Drives the chain. With three URLs, the first completion makes fileCount 1, which is not 3,
     * so it fetches netUrlList.get(1). After the third completion, fileCount equals 3 and the
     * listener receives all three paths in URL order.
     */
    private OnSingleFileDownloadListener singleFileListener = new OnSingleFileDownloadListener() {
        @Override
        public void onCompleted(String filePath) throws IOException {
            fileCount++;
            pathList.add(filePath);
            if (fileCount == netUrlList.size()) {
                if (listener != null) {
                    listener.onCompleted(pathList);
                }
            } else {
                downloadFile(netUrlList.get(fileCount), singleFileListener);
            }
        }

    };

    public void downloadFile(final String url, final OnSingleFileDownloadListener singleFileListener) {
        Log.e("backinfo", "downloadFile " + fileCount);
        Log.e("backinfo", "downloadFile url" + url);
        Log.e("backinfo", "downloadFile path" + path);
        // The name is the current time in milliseconds plus ".jpg", whatever the content type is.
        final String fileName = (new Date()).getTime() + ".jpg";
        // Reuses a dialog that is already showing instead of stacking a second one.
        if (mSaveDialog==null){
            mSaveDialog = ProgressDialog.show(context, "",
                    "请稍等...", true);

        }


        // setPath with false treats path plus name as a file, not a directory. The task reports
        // progress up to 300 times and retries up to 3 times before error is called.
        FileDownloader.getImpl().create(url)
                .setPath(path + fileName, false)
                .setCallbackProgressTimes(300)
                .setMinIntervalUpdateSpeed(400)
                .setAutoRetryTimes(3)
                .setListener(new FileDownloadSampleListener() {
                    @Override
                    protected void completed(BaseDownloadTask task) {
                        if (mSaveDialog!=null){
                            mSaveDialog.dismiss();
                            mSaveDialog = null;
                        }
                        File file = new File(task.getTargetFilePath());
                        Log.e("backinfo", "completed " + task.getTargetFilePath());
                        // If the target file is missing, onCompleted is not called, so the next
                        // URL in the chain is not started.
                        if (file.exists()) {
                            try {
                                singleFileListener.onCompleted(file.getAbsolutePath());
                            } catch (IOException e) {
                                // An IOException thrown by the completion listener is only
                                // printed, so the chain stops at that point.
                                e.printStackTrace();
                            }
                        }


                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        Log.e("backinfo", "error " + e.getLocalizedMessage());
                        if (mSaveDialog!=null){
                            mSaveDialog.dismiss();
                            mSaveDialog = null;
                        }
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                        Log.e("backinfo", "warn ");
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        Log.e("backinfo", "paused ");
                    }

                    @Override
                    protected void blockComplete(BaseDownloadTask task) {
                        Log.e("backinfo", "blockComplete ");
                    }

                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        Log.e("backinfo", ",soFarBytes:" + soFarBytes +
                                ",totalBytes:" + totalBytes + ",percent:" + soFarBytes * 1.0 / totalBytes +
                                ",speed:" + task.getSpeed());
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        Log.e("backinfo", ",soFarBytes:" + soFarBytes +
                                ",totalBytes:" + totalBytes + ",percent:" + soFarBytes * 1.0 / totalBytes +
                                ",speed:" + task.getSpeed());
                    }
                }).start();
    }


    /**
     * 多文件下载，回调后返回路径的集合
     */
    public void downloadFiles(final List<String> urls) {
        // Resets all chain state, so one instance can run downloadFiles again. Any earlier
        // pathList is replaced, not cleared.
        netUrlList.clear();
        netUrlList.addAll(urls);
        fileCount = 0;
        pathList = new ArrayList<>();

        // For an empty list nothing starts and the listener is never called.
        if (netUrlList.size() > 0) {
            downloadFile(urls.get(0), singleFileListener);
        }


    }

    /**
     * 获取文件后缀名
     */
    public String getFileExtension(String filePath) {
        // For "a/b.JPG" this returns "jpg". A dot at index 0, as in ".cfg", a trailing dot, or no
        // dot at all returns "".
        int dotPos = filePath.lastIndexOf('.');
        if (0 < dotPos & dotPos < filePath.length() - 1) {
            return filePath.substring(dotPos + 1).toLowerCase();
        }
        return "";
    }


    private interface OnSingleFileDownloadListener {
        void onCompleted(String filePath) throws IOException;
    }


    /**
     * Returns this so the call can be chained after init.
     */
    public DownloadFileUtil setOnFilesDownloadListener(OnFilesDownloadListener listener) {
        this.listener = listener;

        return this;
    }


    public interface OnFilesDownloadListener {
        void onCompleted(List<String> paths) throws IOException;
    }

}
