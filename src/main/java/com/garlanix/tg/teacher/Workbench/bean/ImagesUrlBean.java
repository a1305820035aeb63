package com.garlanix.tg.teacher.Workbench.bean;

import java.util.ArrayList;

/**
 * Event carrying gallery photos picked for the dynamic being written.
 */
public class ImagesUrlBean {
    private ArrayList<String> url;

    public ArrayList<String> getUrl() {
        return url;
    }

    public void setUrl(ArrayList<String> url) {
        this.url = url;
    }
}
