/*
 * Wraps one CommentModel as an event object for a detail-page comment; the constructor sets it and
 * the setter can replace it.
 */
package com.garlanix.tg.teacher.dynamic.model;

/**
 * des:动态详情页评论
 */
public class DynamicsDetailCommentEvent {
    private CommentModel commentModel;

    public DynamicsDetailCommentEvent(CommentModel commentModel) {
        this.commentModel = commentModel;
    }

    public CommentModel getCommentModel() {
        return commentModel;
    }

    public void setCommentModel(CommentModel commentModel) {
        this.commentModel = commentModel;
    }
}
