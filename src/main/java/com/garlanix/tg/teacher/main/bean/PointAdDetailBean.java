package com.garlanix.tg.teacher.main.bean;

import com.garlanix.tg.teacher.http.model.AdListModle;

import java.io.Serializable;
import java.util.List;

/**
 * Points mall ads (/rp/points/queryPointAdDetail): banner images on top and the point entries below
 * them, each with an unread badge count.
 */
public class PointAdDetailBean implements Serializable {
    private List<AdListModle> bannerList;
    private List<AdList> adList;

    public List<AdListModle> getBannerList() {
        return bannerList;
    }

    public List<AdList> getAdList() {
        return adList;
    }

    public static class AdList implements Serializable {
        private String thumb;
        private String title;
        private String url;
        public int msgCount;

        public String getThumb() {
            return thumb;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }
}
