package com.garlanix.tg.teacher.dynamic.model;

import java.io.Serializable;

/**
 * A photo of a dynamic with its size in pixels.
 */
public class ImageModel implements Serializable {
    private String link;
    private double width;
    private double height;

    public String getLink() {
        return link;
    }

    public double getWidth() {
        return width;
    }

    public double getHeight() {
        return height;
    }
}
