package com.garlanix.tg.teacher.http.model;

/**
 * One banner of HttpPager.adList: the picture and the link opened on a tap.
 */
public class AdListModle {
    private String thumb;
    private String url;

    public String getThumb() {
        return thumb;
    }

    public String getUrl() {
        return url;
    }
}
