/*
 * Lets callers read the comment and like lists from a feed model; TrendsModel implements it.
 */
package com.garlanix.tg.teacher.dynamic.model;

import java.util.List;

public interface ITrendsModel {
    List<CommentModel> getCommentModelList();

    List<LikeModel> getLikeModelList();
}
