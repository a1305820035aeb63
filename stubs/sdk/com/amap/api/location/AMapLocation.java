/* Stand-in for AMap location (com.amap.api.location): a fix, or an error code (0 = success). */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    /**
     * Final, with no setErrorCode as AMap's class has; only constructors set it.
     */
    private final int errorCode;
    private final String errorInfo;

    public AMapLocation(double latitude, double longitude) {
        super("amap");
        setLatitude(latitude);
        setLongitude(longitude);
        setTime(System.currentTimeMillis());
        errorCode = 0;
        errorInfo = "success";
    }

    public AMapLocation(int errorCode, String errorInfo) {
        super("amap");
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }
}
