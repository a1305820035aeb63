/*
 * Glide transformation that circle-crops through TransformationUtils and, when a border width is
 * set, strokes a ring just inside the edge. The width is converted from dp to pixels once, at
 * construction. equals, hashCode and the disk cache key all use the pixel width and the colour, so
 * instances with equal values can share Glide's cached results while a different ring gets its own
 * entries.
 */
package com.garlanix.tg.teacher.components;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Crops the picture to a circle, optionally with a ring of the given width (dp) and colour.
 */
public class GlideCircleTransform extends BitmapTransformation {
    /**
     * Prefix of the hash and cache key, keeping them apart from other transformation classes.
     */
    private static final String ID = "com.garlanix.tg.teacher.components.GlideCircleTransform";

    private final float borderWidth;
    private final int borderColor;

    public GlideCircleTransform(Context context) {
        // Width 0 skips the ring entirely.
        this(context, 0f, 0);
    }

    public GlideCircleTransform(Context context, float borderWidthDp, int borderColor) {
        // For example, 2 dp on a density 3 screen gives 6 px.
        this.borderWidth = borderWidthDp * context.getResources().getDisplayMetrics().density;
        this.borderColor = borderColor;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap result = TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
        if (borderWidth > 0) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(borderWidth);
            paint.setColor(borderColor);
            float r = Math.min(result.getWidth(), result.getHeight()) / 2f;
            // The stroke is centred on its path, so the radius is cut by half the width to keep
            // the ring inside the bitmap. For example, a 100 px square with a 4 px border draws at
            // radius 48 and covers 46 to 50.
            new Canvas(result).drawCircle(result.getWidth() / 2f, result.getHeight() / 2f, r - borderWidth / 2, paint);
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof GlideCircleTransform)) {
            return false;
        }
        GlideCircleTransform other = (GlideCircleTransform) o;
        // Width is compared as pixels, so the same dp on screens of different density gives
        // unequal transformations.
        return borderWidth == other.borderWidth && borderColor == other.borderColor;
    }

    @Override
    public int hashCode() {
        return (ID + borderWidth + "_" + borderColor).hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Same string as hashCode, written as UTF-8 bytes into Glide's disk cache key.
        messageDigest.update((ID + borderWidth + "_" + borderColor).getBytes(StandardCharsets.UTF_8));
    }
}
