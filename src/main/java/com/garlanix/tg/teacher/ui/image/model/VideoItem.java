/*
 * Serializable holder for one video's media store fields, filled fully by getVideoItemList or
 * partly by buildVideosBucketList. isSelected and the random identifier are never read from the
 * store.
 */
package com.garlanix.tg.teacher.ui.image.model;

import java.io.Serializable;
import java.util.UUID;

public class VideoItem implements Serializable{

    /**视频id*/
    public int vedioId;

    public String vedioPath;

    /**视频标题*/
    public String vedioTitle;

    public Long takenTimeStamp;

    public Long modifyTimeStamp;

    public Long addedTimeStamp;

    public int size;

    public int duration;

    public String thumbnailPath;

    /**视频类型,即mineType*/
    public String vedioType;

    public boolean isSelected = false;

    /**视频唯一标记*/
    public String identifier = UUID.randomUUID().toString();
}
