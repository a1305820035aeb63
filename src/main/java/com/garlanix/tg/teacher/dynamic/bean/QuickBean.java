/*
 * Serializable so a template can travel in an Intent or Bundle. With no setters or constructor,
 * the values come only from deserialisation.
 */
package com.garlanix.tg.teacher.dynamic.bean;

import java.io.Serializable;

/**
 * A comment template (child-daily-template).
 */
public class QuickBean implements Serializable {
    private long id;
    private String content;

    public long getId() {
        return id;
    }

    public String getContent() {
        return content;
    }
}
