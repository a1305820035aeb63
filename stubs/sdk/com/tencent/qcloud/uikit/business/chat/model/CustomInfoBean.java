/* Stand-in for Tencent TUIKit (com.tencent.qcloud.uikit): Gson bean of a custom message payload
 * {"result":{"image","title","content","url","actionText"}}. */
package com.tencent.qcloud.uikit.business.chat.model;

public class CustomInfoBean {
    private InfoBean result;

    public InfoBean getResult() {
        return result;
    }

    public static class InfoBean {
        private String image;
        private String title;
        private String content;
        private String url;
        private String actionText;

        public String getImage() {
            return image;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getUrl() {
            return url;
        }

        public String getActionText() {
            return actionText;
        }
    }
}
