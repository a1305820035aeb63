/*
 * Glide transformation that center-crops to the target size and then rounds every corner by a
 * fixed pixel radius. equals, hashCode and the disk cache key are all built from the class ID and
 * the radius, so two instances with the same radius share cached results.
 */
package com.garlanix.tg.teacher.widget.pic;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Center-crops the picture and rounds all four corners; the radius is in pixels.
 */
public class RoundTransformation extends BitmapTransformation {
    private static final String ID = "com.garlanix.tg.teacher.widget.pic.RoundTransformation";
    private final int radius;

    /**
     * The context is not kept; only the radius affects the output and the keys.
     */
    public RoundTransformation(Context context, int radiusPx) {
        this.radius = radiusPx;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.roundedCorners(pool, TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight), radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundTransformation && radius == ((RoundTransformation) o).radius;
    }

    @Override
    public int hashCode() {
        return (ID + radius).hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Changing the ID or the text appended to it changes the key, so results cached under the
        // old key are no longer found.
        messageDigest.update((ID + radius).getBytes(StandardCharsets.UTF_8));
    }
}
