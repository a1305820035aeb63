package com.garlanix.tg.teacher.main.bean;

/**
 * One teacher in the heat-value ranking; rank "0" means not ranked.
 */
public class TeacherHotListBean {
    private String name;
    private String heardImg;
    private String rank;

    public String getName() {
        return name;
    }

    public String getHeardImg() {
        return heardImg;
    }

    public String getRank() {
        return rank;
    }
}
