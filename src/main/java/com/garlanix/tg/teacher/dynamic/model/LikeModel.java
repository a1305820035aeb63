package com.garlanix.tg.teacher.dynamic.model;

import java.io.Serializable;

/**
 * A like on a dynamic.
 */
public class LikeModel implements Serializable {
    private Long id;
    private Long userId;
    private String userName;

    public Long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }
}
