/*
 * Reads strings, string arrays, colours, drawables and dimensions from the application's resources
 * through ContextUtil.getApplication(), and reads an asset file as text through a Context the
 * caller passes in.
 */
package com.garlanix.tg.teacher.common.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.garlanix.tg.common.utils.Logger;
import com.garlanix.tg.teacher.utils.ContextUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * @Description: 访问资源文件工具类
 */
public class ResourceUtils {

    private static final String TAG = ResourceUtils.class.getSimpleName();

    public static String getString(int resourceId,Object... formatArgs) {
        try {
            // A missing id or bad format arguments are caught and logged, and an empty string is
            // returned.
            return ContextUtil.getApplication().getResources().getString(resourceId,formatArgs);
        } catch (Exception e) {
            Logger.e(TAG, e.getMessage());
        }
        return "";
    }

    /**
     * Unlike getString, nothing is caught here or in getColor and getDimens, so an unknown id
     * throws to the caller.
     */
    public static Drawable getDrawable(int resourceId) {
        return ContextCompat.getDrawable(ContextUtil.getApplication(),resourceId);
    }

    public static int getColor(int resourceId) {
        return ContextCompat.getColor(ContextUtil.getApplication(),resourceId);
    }

    public static String[] getStringArray(int resourceId) {
        String[] strArray = null;
        try {
            // On failure the array stays null rather than empty, so callers must check for null.
            strArray = ContextUtil.getApplication().getResources().getStringArray(resourceId);
        } catch (Exception e) {
            Logger.i(TAG, e.getMessage());
        }
        return strArray;
    }

    public static Resources getResource() {
        return ContextUtil.getApplication().getResources();
    }

    public static float getDimens(int resId){
        return getResource().getDimension(resId);
    }

    /**
     * 读取Assets文件
     * @param context
     * @param fileName
     * @return
     */
    public static String getFromAssets(Context context, String fileName) {
        InputStreamReader inputStreamReader = null;
        BufferedReader bufReader = null;
        String result = "";
        try {
            inputStreamReader = new InputStreamReader(context
                    .getResources().getAssets().open(fileName));
            bufReader = new BufferedReader(inputStreamReader);
            String line;
            // readLine strips line breaks and they are not added back, so a file with lines a and
            // b reads as ab; on an error the text read so far is returned.
            while ((line = bufReader.readLine()) != null) {
                result += line;
            }

        } catch (Exception e) {
            Log.e("error!", e.getMessage(), e);
        } finally {
            // Runs whether reading succeeded or failed, closing both readers that were opened.
            try {
                if (bufReader != null) {
                    bufReader.close();
                }
                if (inputStreamReader != null) {
                    inputStreamReader.close();
                }
            } catch (IOException e) {
                Logger.e(TAG,e.getMessage());
            }
        }
        return result;
    }

}
