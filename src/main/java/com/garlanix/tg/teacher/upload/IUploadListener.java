/*
 * Callbacks that UploadManager sends on the main thread for each upload id.
 */
package com.garlanix.tg.teacher.upload;

public interface IUploadListener {

    void onFailure(String uploadId, Throwable e);

    void onProgressChange(String uploadId, int progress);

    void onSuccess(String uploadId, Object result);
}
