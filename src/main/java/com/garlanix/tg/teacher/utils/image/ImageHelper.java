package com.garlanix.tg.teacher.utils.image;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

public class ImageHelper {

    /**
     * The picture scaled down by the image storage (Qiniu imageView2) to at most width x height;
     * an empty url or one that already carries a query is returned as it is.
     */
    public static String getOptimizeUrl(String url, int width, int height) {
        if (TextUtils.isEmpty(url) || url.contains("?")) {
            return url;
        }
        return url + "?imageView2/2/w/" + width + "/h/" + height;
    }

    /**
     * A thumbnail of a local picture file, center-cropped to width x height.
     */
    public static void loadLocalThumb(Context context, String path, ImageView imageView, int width, int height) {
        Glide.with(context).load(new File(path)).override(width, height).centerCrop().into(imageView);
    }
}
