/*
 * Builds Glide requests and rewrites image URLs so that images on one host ask for a size-limited
 * variant. getThumbList runs each URL in a list through getOptimizeUrl and collects the results in
 * order. The single-URL and default-size overloads both lead into the three-argument version,
 * using 200 for width and height. getOptimizeUrl appends the resize query only when both sizes are
 * positive, the host matches, and the URL has no query yet.
 */
package com.garlanix.tg.teacher.dynamic.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.garlanix.tg.teacher.utils.ListUtils;
import com.garlanix.tg.teacher.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Glide media能力
 *
 */
public final class ImageLoader {
    public static final int THUMB_SIZE = 200;

    /**
     * 支持缩略图参数[imageView2/2/w/%d/h/%d]的图片域名
     */
    private static final String DOMAIN_QINIU = "images.example";

    /**
     * Glide picks the loader from the runtime type of modelObj, such as a String URL, Uri or
     * resource id. The caller chains options and into() on the returned builder.
     */
    public static RequestBuilder<Drawable> get(Context context, Object modelObj) {
        return Glide.with(context).load(modelObj);
    }

    public static String getOptimizeUrl(String url, int width, int height) {
        if (StringUtils.isEmpty(url)) {
            return "";
        }
        try {
            if (width > 0 && height > 0) {
                String host = Uri.parse(url).getHost();
                if (DOMAIN_QINIU.equals(host)) {
                    if (url.indexOf("?") == -1) {
                        url = url + String.format("?imageView2/2/w/%d/h/%d", width, height);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * 获取图片
     */
    public static List<String> getThumbList(List<String> imageUrlList) {
        return getThumbList(imageUrlList, THUMB_SIZE, THUMB_SIZE);
    }

    /**
     * 获取图片
     */
    public static List<String> getThumbList(String imageUrl) {
        // A null imageUrl is still added as one element, and getOptimizeUrl turns it into "".
        List<String> imageUrlList = new ArrayList();
        imageUrlList.add(imageUrl);
        return getThumbList(imageUrlList);
    }

    /**
     * 获取图片
     */
    public static List<String> getThumbList(List<String> imageUrlList, int width, int height) {
        List<String> imageUrls = new ArrayList<>();
        // Null or empty input yields a new empty list, never null, so callers can iterate without
        // checks.
        if (ListUtils.isEmpty(imageUrlList)) {
            return imageUrls;
        }
        for (String url : imageUrlList) {
            url = getOptimizeUrl(url, width, height);
            imageUrls.add(url);
        }
        return imageUrls;
    }
}
