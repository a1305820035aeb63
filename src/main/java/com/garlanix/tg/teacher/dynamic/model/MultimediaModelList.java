/*
 * Describes one media item of a TrendsModel entry: a pixel width and height as ints, a cover
 * image, a link, an int type and a duration kept as text. getVideoDurationDesc turns a non-empty
 * duration into formatted text through DataString. The class is Serializable, so it can travel
 * with the entry that holds it.
 */
package com.garlanix.tg.teacher.dynamic.model;

import com.blankj.utilcode.util.StringUtils;
import com.garlanix.tg.teacher.utils.DataString;

import java.io.Serializable;

public class MultimediaModelList implements Serializable {
    /**
     * Width and height are ints here, while ImgModeBean keeps image sizes as doubles.
     */
    private int width;
    private int height;
    //封面图
    private String coverUrl;
    //视频时间
    private String videoDuration;
    private String link;
    /**
     * An int here, whereas DynamicsListBean.MultimediaModelBean keeps its type as a String.
     */
    private int type;

    public String getCoverUrl() {
        return coverUrl;
    }

    public int getHeight() {
        return height;
    }

    public String getLink() {
        return link;
    }

    public int getType() {
        return type;
    }

    public String getVideoDuration() {
        return videoDuration;
    }

    /**
     * When StringUtils.isEmpty(videoDuration) is false, the text goes through Long.parseLong, so "90"
     * becomes 90L and non-numeric text throws NumberFormatException. Otherwise it is returned as
     * stored.
     */
    public String getVideoDurationDesc() {
        if (!StringUtils.isEmpty(videoDuration)) {
            return DataString.getHourMinuteSecond(Long.parseLong(videoDuration));
        }
        return videoDuration;
    }

    public int getWidth() {
        return width;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVideoDuration(String videoDuration) {
        this.videoDuration = videoDuration;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    /**
     * Prints only the link and type, leaving out width, height, cover and duration, e.g.
     * MultimediaModelList{link='v.mp4', type=2}.
     */
    @Override
    public String toString() {
        return "MultimediaModelList{" +
                "link='" + link + '\'' +
                ", type=" + type +
                '}';
    }
}
