/*
 * Holds a list of image strings, a starting position and a type that starts as TYPE_1. addImage
 * creates the list on first use, so the single-image constructor leaves a one-element list at
 * position 0. getSize counts the list only while type is TYPE_1, and gives 0 for a null list or
 * for TYPE_2 and any other type.
 */
package com.garlanix.tg.teacher.Workbench.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BigImageModel implements Serializable {

    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;

    public String title;
    public String eventId;
    public List<String> imageList;
    public int position;
    public int type = 1;

    public HashMap map;

    public void addImage(String image) {
        if (imageList == null) {
            imageList = new ArrayList<>();
        }
        imageList.add(image);
    }

    public int getSize() {
        switch (type) {
            case TYPE_1:
                return imageList == null ? 0 : imageList.size();
        }
        return 0;
    }

    public BigImageModel(String image) {
        position = 0;
        addImage(image);
    }

    public BigImageModel(int position) {
        this.position = position;
    }

    /**
     * Keeps the given list by reference, so later addImage calls append to that same list.
     */
    public BigImageModel(int position, List<String> imageList) {
        this.position = position;
        this.imageList = imageList;
    }


}
