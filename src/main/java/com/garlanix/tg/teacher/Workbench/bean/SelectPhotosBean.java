/*
 * Describes one gallery entry: image, thumbnail and video addresses, uploader details, dates, and
 * flags for its selection state. As a MultiItemEntity it reports its type field as the item type,
 * so a multi-type adapter from that library picks its view type from the same value that getType
 * returns. Calling setType therefore also changes which view type the entry gets.
 */
package com.garlanix.tg.teacher.Workbench.bean;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class SelectPhotosBean implements MultiItemEntity {

    private String dateCreated;
    private int id;
    private String imageUrl;
    private int index; //所属位置
    private boolean isCheck; // 是否选中
    private boolean isNull; // 是否为空
    private boolean isShowCheck; // 是否显示复选框
    private String lastUpdated;
    private int status;
    private String thumbnailUrl;
    private long title;
    private int type; // 文件类型
    private String uploadTime;
    private int uploaderId;
    private String uploaderName;
    private String url;
    /**
     * Kept as raw text and parsed on each getVideoDuration call, not when it is set, so a value
     * that is not a number only fails when it is read.
     */
    private String videoDuration;
    private String videoUrl;

    public String getDateCreated() {
        return dateCreated;
    }

    public int getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getIndex() {
        return index;
    }

    public String getLastUpdated() {
        return lastUpdated;
    }

    public int getStatus() {
        return status;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public long getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getUploadTime() {
        return uploadTime;
    }

    public int getUploaderId() {
        return uploaderId;
    }

    public String getUploaderName() {
        return uploaderName;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Gives 0 when StringUtils.isEmpty(videoDuration) is true. Otherwise the text must be a plain whole
     * number: "125" gives 125, while "1:05" or "12.5" throws NumberFormatException. The result is
     * a boxed Long and is never null here.
     */
    public Long getVideoDuration() {
        // StringUtils.isEmpty treats null and the zero-length string as empty, so both give 0. A
        // blank string such as " " is not empty by this check and reaches parseLong, which throws.
        if (StringUtils.isEmpty(videoDuration)) {
            return 0L;
        }
        // Long.parseLong accepts a leading minus sign, so "-5" gives -5. A number above
        // Long.MAX_VALUE throws NumberFormatException.
        return Long.parseLong(videoDuration);
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public boolean isNull() {
        return isNull;
    }

    public boolean isShowCheck() {
        return isShowCheck;
    }

    /**
     * Only sets the flag; nothing here reads isShowCheck, so an entry can be checked while its box
     * is hidden.
     */
    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setDateCreated(String dateCreated) {
        this.dateCreated = dateCreated;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setLastUpdated(String lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public void setNull(boolean aNull) {
        isNull = aNull;
    }

    public void setShowCheck(boolean showCheck) {
        isShowCheck = showCheck;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public void setTitle(long title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUploadTime(String uploadTime) {
        this.uploadTime = uploadTime;
    }

    public void setUploaderId(int uploaderId) {
        this.uploaderId = uploaderId;
    }

    public void setUploaderName(String uploaderName) {
        this.uploaderName = uploaderName;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVideoDuration(String videoDuration) {
        this.videoDuration = videoDuration;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * Returns the same field as getType, so any two entries with equal type share a view type.
     */
    @Override
    public int getItemType() {
        return type;
    }
}
