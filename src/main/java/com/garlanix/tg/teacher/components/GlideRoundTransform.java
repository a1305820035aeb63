/*
 * Glide transformation that center-crops to the target size, rounds the corners and, when a width
 * is set, strokes a border that follows them. The radius is rounded to whole pixels and the border
 * width kept as float pixels, both converted from dp at construction. equals, hashCode and the
 * disk cache key all use radius, width and colour, so settings that differ in any of them get
 * separate cached bitmaps.
 */
package com.garlanix.tg.teacher.components;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Center-crops the picture and rounds its corners (radius in dp), optionally with a border.
 */
public class GlideRoundTransform extends BitmapTransformation {
    /**
     * Prefix of the hash and cache key for this class.
     */
    private static final String ID = "com.garlanix.tg.teacher.components.GlideRoundTransform";

    private final int radius;
    private final float borderWidth;
    private final int borderColor;

    public GlideRoundTransform(Context context, int radiusDp) {
        // Width 0 means no border is drawn.
        this(context, radiusDp, 0f, 0);
    }

    public GlideRoundTransform(Context context, int radiusDp, float borderWidthDp, int borderColor) {
        float density = context.getResources().getDisplayMetrics().density;
        // For example, 5 dp at density 2.75 gives 13.75, rounded to 14 px.
        this.radius = Math.round(radiusDp * density);
        this.borderWidth = borderWidthDp * density;
        this.borderColor = borderColor;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping first gives roundedCorners a bitmap of exactly outWidth by outHeight, so the
        // corners fall on the visible edges.
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        Bitmap result = TransformationUtils.roundedCorners(pool, cropped, radius);
        if (borderWidth > 0) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(borderWidth);
            paint.setColor(borderColor);
            // The rectangle is inset by half the stroke so the border lies inside. With a 4 px
            // border on a 200 x 100 bitmap, it runs from (2, 2) to (198, 98) with the same corner
            // radius.
            float half = borderWidth / 2;
            new Canvas(result).drawRoundRect(new RectF(half, half, result.getWidth() - half, result.getHeight() - half), radius, radius, paint);
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof GlideRoundTransform)) {
            return false;
        }
        GlideRoundTransform other = (GlideRoundTransform) o;
        return radius == other.radius && borderWidth == other.borderWidth && borderColor == other.borderColor;
    }

    @Override
    public int hashCode() {
        return (ID + radius + "_" + borderWidth + "_" + borderColor).hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Same string as hashCode, written as UTF-8 bytes into Glide's disk cache key.
        messageDigest.update((ID + radius + "_" + borderWidth + "_" + borderColor).getBytes(StandardCharsets.UTF_8));
    }
}
