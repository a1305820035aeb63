/*
 * Feed entry model holding the sender, ids, timestamps, text, rank, and lists of children,
 * comments, likes, images, media and scores, along with the jump and live-room fields from
 * PublicDynamicModel. It implements ITrendsModel, so code holding that interface can read the
 * comment and like lists without knowing the concrete type. Unlike DynamicsListBean, it uses the
 * top-level SenderModel, ChildModel and MultimediaModelList types and a long setId, and it adds
 * the more flag. Every member is a plain accessor with no derived values.
 */
package com.garlanix.tg.teacher.dynamic.model;

import java.io.Serializable;
import java.util.List;

/**
 * des:动态数据的model
 */
public class TrendsModel extends PublicDynamicModel implements ITrendsModel,Serializable {
    //发送者信息
    private SenderModel senderModel;
    /**
     * Held as a long and set through a long setter, so the full long range round-trips.
     */
    private long id;
    private int buzzType;
    private int status;
    private long dateCreated;
    private long lastUpdated;
    //文字内容
    private String content;

    private int rankLevel;
    private String rankContent;
    //成长档案
    private List<ChildModel> childModelList;


    //评论
    private List<CommentModel> commentModelList;
    //点赞
    private List<LikeModel> likeModelList;
    //图片集合
    private List<ImageModel> imgModelList;
    //多媒体list
    private List<MultimediaModelList> multimediaModelList;

    //分数
    private List<ScoreModel> scoreModelList;



    //是否显示查看更多图标
    private int more;

    public int getBuzzType() {
        return buzzType;
    }

    public List<ChildModel> getChildModelList() {
        return childModelList;
    }

    /**
     * Implements ITrendsModel. It returns the stored list reference itself, or null if the list
     * was never set, so changes the caller makes to the list alter this entry.
     */
    @Override
    public List<CommentModel> getCommentModelList() {
        return commentModelList;
    }

    public String getContent() {
        return content;
    }

    public long getDateCreated() {
        return dateCreated;
    }

    public long getId() {
        return id;
    }

    /**
     * Images use ImageModel here, not DynamicsListBean.ImgModeBean.
     */
    public List<ImageModel> getImgModelList() {
        return imgModelList;
    }


    public long getLastUpdated() {
        return lastUpdated;
    }

    /**
     * Works the same way as getCommentModelList: it returns the stored reference, which is null
     * until set.
     */
    @Override
    public List<LikeModel> getLikeModelList() {
        return likeModelList;
    }


    /**
     * Returns the raw int; nothing in this class limits it to particular values.
     */
    public int getMore() {
        return more;
    }

    public List<MultimediaModelList> getMultimediaModelList() {
        return multimediaModelList;
    }

    public String getRankContent() {
        return rankContent;
    }

    public int getRankLevel() {
        return rankLevel;
    }

    public List<ScoreModel> getScoreModelList() {
        return scoreModelList;
    }

    public SenderModel getSenderModel() {
        return senderModel;
    }

    public int getStatus() {
        return status;
    }

    public void setBuzzType(int buzzType) {
        this.buzzType = buzzType;
    }

    public void setChildModelList(List<ChildModel> childModelList) {
        this.childModelList = childModelList;
    }

    public void setCommentModelList(List<CommentModel> commentModelList) {
        this.commentModelList = commentModelList;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDateCreated(long dateCreated) {
        this.dateCreated = dateCreated;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImgModelList(List<ImageModel> imgModelList) {
        this.imgModelList = imgModelList;
    }


    public void setLastUpdated(long lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public void setLikeModelList(List<LikeModel> likeModelList) {
        this.likeModelList = likeModelList;
    }



    public void setMore(int more) {
        this.more = more;
    }

    public void setMultimediaModelList(List<MultimediaModelList> multimediaModelList) {
        this.multimediaModelList = multimediaModelList;
    }

    public void setRankContent(String rankContent) {
        this.rankContent = rankContent;
    }

    public void setRankLevel(int rankLevel) {
        this.rankLevel = rankLevel;
    }

    public void setScoreModelList(List<ScoreModel> scoreModelList) {
        this.scoreModelList = scoreModelList;
    }

    public void setSenderModel(SenderModel senderModel) {
        this.senderModel = senderModel;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
