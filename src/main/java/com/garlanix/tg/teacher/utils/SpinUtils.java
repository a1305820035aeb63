/*
 * Reads a photo's EXIF orientation tag and turns it into a clockwise rotation in degrees.
 */
package com.garlanix.tg.teacher.utils;

import android.media.ExifInterface;

import java.io.IOException;

public class SpinUtils {

    /**
     * How far the photo file is turned by its EXIF orientation: 0, 90, 180 or 270 degrees.
     */
    public static int getBitmapDegree(String path) {
        try {
            // A file without the tag reads as ORIENTATION_NORMAL and so gives 0.
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                // Mirrored and transposed orientations also land here and count as no rotation.
                default:
                    return 0;
            }
        } catch (IOException e) {
            // An unreadable file is treated as unrotated.
            return 0;
        }
    }
}
