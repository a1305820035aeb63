/*
 * Serializable holder of one like's user id and name, read-only since neither field has a setter.
 */
package com.garlanix.tg.teacher.dynamic.model;

import java.io.Serializable;

/**
 * A like on a dynamic.
 */
public class LikeModel implements Serializable {
    private int userId;
    private String userName;

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }
}
