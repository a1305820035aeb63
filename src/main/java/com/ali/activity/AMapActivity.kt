/*
 * Sets up a secure-window screen that requests a device location through the AMap location client.
 * onCreate builds the client and attaches the listener, location(view) starts a request, and
 * onDestroy releases the client. Results arrive in the listener, which only acts on a success code
 * of 0.
 */
package com.ali.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.ali.R
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationListener
import com.amap.api.location.DPoint

class AMapActivity:AppCompatActivity() {

    companion object {
        @JvmStatic
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, AMapActivity::class.java))
        }
    }

    var locationClient:AMapLocationClient? = null
    /**
     * A null location is ignored; error code 0 reads the coordinates into a DPoint, and any other
     * code is logged with its code and info.
     */
    var mAMapLocationListener:AMapLocationListener = AMapLocationListener { location ->
        location?.let {
            if (location.errorCode == 0){
                var latitude = location.latitude
                var longitude = location.longitude
                val dPoint = DPoint()
                dPoint.latitude = latitude
                dPoint.longitude = longitude
            }else{
                Log.e(
                    "定位错误AmapError",
                    "location Error, ErrCode:"
                            + location.errorCode
                            + ", errInfo:"
                            + location.errorInfo
                )
            }

        }

    }

    fun location(view: View){
        // Does nothing while locationClient is null, that is, before onCreate has run.
        locationClient?.startLocation()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE stops screenshots and screen recording of this window.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE)
        setContentView(R.layout.activity_a_map)
        // The application context means the client holds no reference to this activity.
        locationClient = AMapLocationClient(this.applicationContext)
        locationClient?.setLocationListener(mAMapLocationListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the location updates and releases the client with its listener.
        locationClient?.onDestroy()
    }
}
