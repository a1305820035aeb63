/*
 * Plain data holder for a share's text content and share image, read and written through getters
 * and setters without validation.
 */
package com.garlanix.tg.teacher.face.webview;

public class ShareImgBean {

    private String content;
    private String shareImage;

    public String getContent() {
        return content;
    }

    public String getShareImage() {
        return shareImage;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setShareImage(String shareImage) {
        this.shareImage = shareImage;
    }
}
