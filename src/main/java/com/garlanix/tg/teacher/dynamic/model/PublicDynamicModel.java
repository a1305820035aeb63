/*
 * Base class that holds the jump link, its logo and title, and a live room id shared by feed
 * entries. DynamicsListBean and TrendsModel extend it, so these fields are serialized with them.
 * Every field starts as null or 0 until set.
 */
package com.garlanix.tg.teacher.dynamic.model;

import java.io.Serializable;

/**
 * des:公共的动态信息
 */
public class PublicDynamicModel implements Serializable {
    //跳转的链接地址
    private String jumpUrl;
    //跳转的logo图
    private String jumpUrlLogo;
    //跳转的标题
    private String jumpUrlTitle;
    //直播间id
    private long liveRoomId;

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getJumpUrlLogo() {
        return jumpUrlLogo;
    }

    public String getJumpUrlTitle() {
        return jumpUrlTitle;
    }

    public long getLiveRoomId() {
        return liveRoomId;
    }


    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public void setJumpUrlLogo(String jumpUrlLogo) {
        this.jumpUrlLogo = jumpUrlLogo;
    }

    public void setJumpUrlTitle(String jumpUrlTitle) {
        this.jumpUrlTitle = jumpUrlTitle;
    }

    public void setLiveRoomId(long liveRoomId) {
        this.liveRoomId = liveRoomId;
    }

}
