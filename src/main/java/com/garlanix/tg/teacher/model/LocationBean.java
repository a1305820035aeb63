package com.garlanix.tg.teacher.model;

/**
 * A position handed to the web page by TeacherJsInterface.updateLocation.
 */
public class LocationBean {
    private double latitude;
    private double longitude;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
