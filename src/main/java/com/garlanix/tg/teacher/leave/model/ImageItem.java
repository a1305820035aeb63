package com.garlanix.tg.teacher.leave.model;

import java.io.Serializable;
import java.util.UUID;

/**
 * ImageItem.java<br>
 * Description :
 * 本地图片对象
 */
public class ImageItem implements Serializable {
    /**本地单张图片的Id*/
    public int imageId;
    /**本地单张图片的Url*/
    public String imagePath;
    /**本地单张图片缩略图的Url*/
    public String thumbnailPath;
    /**本地单张图片的图描述*/
    public String title;
    /**本地单张图片的大小*/
    public long size;
    /**本地单张图片的拍摄时间*/
    public Long takenTimeStamp;
    /**本地单张图片的是否选中标志*/
    public boolean isSelected = false;
    // 随机生成的唯一标示符
    public String identifier = UUID.randomUUID().toString();
}
