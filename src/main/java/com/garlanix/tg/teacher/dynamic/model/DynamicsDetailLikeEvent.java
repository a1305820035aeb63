/*
 * Wraps one LikeModel as an event object for a detail-page like, set in the constructor and
 * replaceable through the setter.
 */
package com.garlanix.tg.teacher.dynamic.model;

/**
 * des:动态详情页点赞
 */
public class DynamicsDetailLikeEvent {
    private LikeModel likeModel;

    public DynamicsDetailLikeEvent(LikeModel likeModel) {
        this.likeModel = likeModel;
    }

    public LikeModel getLikeModel() {
        return likeModel;
    }

    public void setLikeModel(LikeModel likeModel) {
        this.likeModel = likeModel;
    }
}
