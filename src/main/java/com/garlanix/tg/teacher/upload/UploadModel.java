/*
 * Mutable record of one upload: local file path, upload id, resulting URL, progress, status, and
 * an optional cover image path and pixel size. UploadManager reads only the id and the file path.
 * The two-argument constructor describes a file still to be sent; the three-argument one describes
 * an item that already has its URL and status.
 */
package com.garlanix.tg.teacher.upload;

public class UploadModel {
    //文件本地路径
    private String mFilePath;
    //上传成功的网络地址
    private String mUploadUrl;
    //上传id
    private String mUploadId;
    //上传进度
    private int mProgress;
    //上传状态
    private UploadStatus mStatus = UploadStatus.PREPARE;
    //视频封面图路径
    private String mCoverImagePath;
    private int mWidth;//图片宽度
    private int mHeight;//图片高度

    public UploadModel(){

    }

    /**
     * For an item that already has its network URL; the file path stays null.
     */
    public UploadModel(String urlStr, UploadStatus status, String uploadId) {
        mUploadUrl = urlStr;
        mStatus = status;
        mUploadId = uploadId;
    }

    /**
     * For a local file still to be uploaded; the status stays PREPARE.
     */
    public UploadModel(String filePath, String uploadId) {
        mFilePath = filePath;
        mUploadId = uploadId;
    }

    public String getCoverImagePath() {
        return mCoverImagePath;
    }

    public String getFilePath() {
        return mFilePath;
    }

    public int getHeight() {
        return mHeight;
    }

    public int getProgress() {
        return mProgress;
    }

    public UploadStatus getStatus() {
        return mStatus;
    }

    public String getUploadId() {
        return mUploadId;
    }

    public String getUploadUrl() {
        return mUploadUrl;
    }

    public int getWidth() {
        return mWidth;
    }

    public void setCoverImagePath(String coverImagePath) {
        mCoverImagePath = coverImagePath;
    }

    public void setFilePath(String filePath) {
        mFilePath = filePath;
    }

    public void setHeight(int height) {
        mHeight = height;
    }

    /**
     * No range check is applied; the stored value is whatever the caller passes.
     */
    public void setProgress(int progress) {
        mProgress = progress;
    }

    public void setStatus(UploadStatus status) {
        mStatus = status;
    }

    public void setUploadId(String uploadId) {
        mUploadId = uploadId;
    }

    public void setUploadUrl(String uploadUrl) {
        mUploadUrl = uploadUrl;
    }

    public void setWidth(int width) {
        mWidth = width;
    }

}
