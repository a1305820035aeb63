/* Stand-in for the AMap location client (com.amap.api.location), whose served jar needs an ARM
 * .so and a privacy consent call before its constructor. AMap's positioning cloud is not rebuilt:
 * start delivers, on the main thread, a fix at the settable position, or AMap error 13 (no
 * location source) when none is set; nothing is delivered after onDestroy. */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    /** Where the device is; null = no location source. */
    public static volatile DPoint position;
    private final Context context;
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
        this.context = context;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        DPoint p = position;
        AMapLocation location = p != null ? new AMapLocation(p.getLatitude(), p.getLongitude())
                : new AMapLocation(13, "定位失败，没有可用的定位来源");
        new Handler(Looper.getMainLooper()).post(() -> {
            AMapLocationListener l = listener;
            if (l != null) l.onLocationChanged(location);
        });
    }

    public void onDestroy() {
        listener = null;
    }
}
