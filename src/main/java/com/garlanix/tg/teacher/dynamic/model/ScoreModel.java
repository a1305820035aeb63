package com.garlanix.tg.teacher.dynamic.model;

import java.io.Serializable;

/**
 * A subject score of a dynamic; catalogId is a SubjectType code.
 */
public class ScoreModel implements Serializable {
    private Long catalogId;
    private Double score;

    public Long getCatalogId() {
        return catalogId;
    }

    public Double getScore() {
        return score;
    }
}
