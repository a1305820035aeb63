/*
 * Downloads the file at one URL on a background thread into the app's external files directory,
 * named after the URL's file name, while a horizontal ProgressDialog shows the percentage.
 * onPreExecute builds and shows the dialog, doInBackground streams the body in 1 KB chunks and
 * publishes a percent string after each chunk, onProgressUpdate passes it to the dialog, and
 * onPostExecute closes the dialog and notifies the listener. The listener must be set before the
 * task finishes to receive the path.
 */
package com.garlanix.tg.teacher.utils;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * The first parameter is the file URL. The result is the local file path, or null if the download
 * fails; a path is passed to the listener on the UI thread.
 */
public class PdfDownloader extends AsyncTask<String, String, String> {
    private static final int progress_bar_type = 0;
    private ProgressDialog pDialog;
    private Context context;
    private IDownloadFinish listener;
    public PdfDownloader(Context context) {
        this.context = context;
    }

    public interface IDownloadFinish {
        public void onFinish(String filePath);
    }

    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case progress_bar_type:
                // The dialog is kept in pDialog so onProgressUpdate and onPostExecute can reach
                // it; setMax(100) matches the percent values published below.
                pDialog = new ProgressDialog(context);
                pDialog.setMessage("下载中, 请稍候...");
                pDialog.setIndeterminate(false);
                pDialog.setMax(100);
                pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                pDialog.setCancelable(true);
                pDialog.show();
                return pDialog;
            default:
                return null;
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        Log.d("Download", "onPreExecute: init");
        onCreateDialog(progress_bar_type);
    }

    public void setIDownloadFinish(IDownloadFinish listener) {
        this.listener = listener;
    }

    @Override
    protected String doInBackground(String... f_url) {
        Log.d("Download", "doInBackground: init");
        String fileName = com.blankj.utilcode.util.FileUtils.getFileName(f_url[0]);

        // A later download with the same file name writes to the same path and overwrites the
        // earlier file.
        String filePath = context.getExternalFilesDir("").getAbsolutePath() + "/" + fileName;
        try {
            URL url = new URL(f_url[0]);
            URLConnection conection = url.openConnection();
            conection.connect();
            int lenghtOfFile = conection.getContentLength();

            try (InputStream input = new BufferedInputStream(url.openStream(), 8192);
                 OutputStream output = new FileOutputStream(filePath)) {

                byte data[] = new byte[1024];
                long total = 0;
                int count;
                while ((count = input.read(data)) != -1) {
                    total += count;
                    // The percentage is computed in long before the int cast: 51200 of 102400
                    // bytes gives 50.
                    publishProgress(""+(int)((total*100)/lenghtOfFile));
                    output.write(data, 0, count);
                }
                output.flush();
                output.close();
                input.close();
            }
        } catch (Exception e) {
            // Errors are logged, any partial file is removed and no path is returned.
            Log.e("Error: ", "Download failed", e);
            new File(filePath).delete();
            return null;
        }

        return filePath;
    }

    @Override
    protected void onPostExecute(String filePath) {
        if (pDialog != null) {
            pDialog.cancel();
            pDialog = null;
        }
        // A null path from a failed download only closes the dialog, so the listener hears only
        // about successful downloads.
        if (listener != null && filePath != null) {
            listener.onFinish(filePath);
        }

    }

    @Override
    protected void onProgressUpdate(String... progress) {
        Log.d("Progress", "onProgressUpdate: "+progress[0]);
        // Each published string comes from an int, so parseInt reads it back directly.
        pDialog.setProgress(Integer.parseInt(progress[0]));
    }
}
