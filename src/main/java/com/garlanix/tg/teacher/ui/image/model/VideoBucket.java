package com.garlanix.tg.teacher.ui.image.model;

import java.util.List;
import java.util.UUID;

/**
 * 视频目录集
 */
public class VideoBucket{

    /**拥有视频集ID数量*/
    public int count = 0;

    /**文件集名称*/
    public String bucketName;

    /**文件集的唯一标识*/
    public String identifier = UUID.randomUUID().toString();

    /**文件集下，相关视频*/
    public List<VideoItem> videoList;
}
