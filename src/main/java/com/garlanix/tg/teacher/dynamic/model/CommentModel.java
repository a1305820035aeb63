/*
 * Serializable holder of one comment. Only the content, the parent id and the replied-to user's id
 * and name have setters, so a new reply can be filled in locally, while id, author id and author
 * name are read-only here.
 */
package com.garlanix.tg.teacher.dynamic.model;

import java.io.Serializable;

/**
 * A comment on a dynamic; refUserId/refUserName name the user replied to, parentId the comment
 * replied to.
 */
public class CommentModel implements Serializable {
    private Long id;
    private Long userId;
    private String userName;
    private String content;
    /**
     * A boxed Long, so an unset parent reads as null rather than 0.
     */
    private Long parentId;
    private Long refUserId;
    private String refUserName;

    public Long getId() {
        return id;
    }

    public Long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public Long getRefUserId() {
        return refUserId;
    }

    public void setRefUserId(Long refUserId) {
        this.refUserId = refUserId;
    }

    public String getRefUserName() {
        return refUserName;
    }

    public void setRefUserName(String refUserName) {
        this.refUserName = refUserName;
    }
}
