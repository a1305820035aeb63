package com.garlanix.tg.teacher.model;

/**
 * Share request sent by the web page as JSON. shareType: 1 web link, 2 picture, 3 mini program,
 * 4 text; wechatType 2 shares to Moments, anything else to a chat.
 */
public class WeChatShareModel {
    private int shareType;
    private int wechatType;
    private String title;
    private String content;
    private String thumb;
    private String shareImg;
    private String link;
    private String userName;
    private String path;

    public int getShareType() {
        return shareType;
    }

    public int getWechatType() {
        return wechatType;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getThumb() {
        return thumb;
    }

    public String getShareImg() {
        return shareImg;
    }

    public String getLink() {
        return link;
    }

    public String getUserName() {
        return userName;
    }

    public String getPath() {
        return path;
    }
}
