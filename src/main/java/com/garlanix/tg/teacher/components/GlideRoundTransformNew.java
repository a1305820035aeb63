/*
 * Glide transformation that rounds the corners of the bitmap it receives at a pixel radius derived
 * from dp at construction. It ignores outWidth and outHeight, so the size comes from the
 * transformations before it. Equality, hash and disk cache key depend on the radius alone.
 */
package com.garlanix.tg.teacher.components;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Rounds the corners (radius in dp) without cropping, for use after a CenterCrop in the same
 * transform chain.
 */
public class GlideRoundTransformNew extends BitmapTransformation {
    private static final String ID = "com.garlanix.tg.teacher.components.GlideRoundTransformNew";

    private final int radius;

    public GlideRoundTransformNew(Context context, int radiusDp) {
        // For example, 8 dp at density 1.5 gives 12 px, and 0 dp leaves the corners square.
        this.radius = Math.round(radiusDp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Uses the input bitmap at its own size, with no crop or scale.
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    @Override
    public boolean equals(Object o) {
        // Instances with the same pixel radius are equal and share cached results.
        return o instanceof GlideRoundTransformNew && radius == ((GlideRoundTransformNew) o).radius;
    }

    @Override
    public int hashCode() {
        return (ID + radius).hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + radius).getBytes(StandardCharsets.UTF_8));
    }
}
