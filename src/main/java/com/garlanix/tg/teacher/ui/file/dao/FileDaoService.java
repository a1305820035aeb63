/*
 * Runs recent-file queries and inserts off the main thread with AsyncTask and reports the results
 * to the caller's Handler. Each method reads or writes through the RecentFileRepository singleton
 * in doInBackground, then posts a message from onPostExecute, which runs on the main thread.
 */
package com.garlanix.tg.teacher.ui.file.dao;

import android.os.AsyncTask;
import android.os.Handler;

import com.garlanix.tg.teacher.ui.file.model.FileData;

import java.util.List;

public class FileDaoService {
    private static final String TAG = "FileDaoService";
    private static FileDaoService sFileDaoService = new FileDaoService();

    public static FileDaoService getInstance() {
        synchronized (TAG) {
            if (sFileDaoService == null) {
                sFileDaoService = new FileDaoService();
            }
            return sFileDaoService;
        }
    }

    /**
     * An empty result sends no message, so the handler hears nothing rather than getting an empty
     * list.
     */
    public void getRecentDownloadFiles(final Handler handler) {
        new AsyncTask<Void, Void, List<FileData>>() {

            @Override
            protected List<FileData> doInBackground(Void... params) {
                return RecentFileRepository.getInstance().getRecentDownloadFiles();

            }

            @Override
            protected void onPostExecute(List<FileData> imFileDataList) {
                if (imFileDataList.isEmpty()) {
                    return;
                }
                // 4240: file list loaded
                handler.obtainMessage(4240, imFileDataList).sendToTarget();
            }
        }.execute();
    }

    /**
     * Same flow as getRecentDownloadFiles, but reads the full list with queryFileDataList and
     * posts with the same what code.
     */
    public void getRecentFiles(final Handler handler) {
        new AsyncTask<Void, Void, List<FileData>>() {

            @Override
            protected List<FileData> doInBackground(Void... params) {
                return RecentFileRepository.getInstance().queryFileDataList();

            }

            @Override
            protected void onPostExecute(List<FileData> imFileDataList) {
                if (imFileDataList.isEmpty()) {
                    return;
                }
                handler.obtainMessage(4240, imFileDataList).sendToTarget();
            }
        }.execute();
    }

    /**
     * The message with what 0 carries the insert result as a Boolean in obj, and it is sent
     * whether the insert succeeded or not.
     */
    public void insertRecentFile(final FileData fileData, final Handler handler) {
        new AsyncTask<Void, Void, Boolean>() {

            @Override
            protected Boolean doInBackground(Void... params) {
                return RecentFileRepository.getInstance().insertFileData(fileData);
            }

            @Override
            protected void onPostExecute(Boolean isSuc) {
                handler.obtainMessage(0, isSuc).sendToTarget();
            }
        }.execute();
    }

}
