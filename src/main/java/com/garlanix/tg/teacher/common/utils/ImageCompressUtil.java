/*
 * Loads image files as downscaled Bitmaps and turns them upright according to their EXIF
 * orientation. thirdCompress chains the steps: it reads the stored size (decodeFile, falling back
 * to EXIF tags), picks a target size with lubanCalculate, decodes with a sample size from
 * calculateInSampleSize, and rotates last with AdjustOritation. Size math uses the unrotated
 * stored dimensions. Failures on the decode path are logged and come back as a null Bitmap.
 * Bitmap2Bytes and Bytes2Bimap convert between Bitmaps and encoded bytes.
 */
package com.garlanix.tg.teacher.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.util.Log;

import com.garlanix.tg.common.utils.Logger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

public class ImageCompressUtil {
    public static int RESIZE_PIX = 1024;

    /**
     * 调整旋转角度
     *
     * @param bm
     * @param imgPath
     * @return
     */
    public static Bitmap AdjustOritation(Bitmap bm, String imgPath) {
        ExifInterface exif = null;
        try {
            exif = new ExifInterface(imgPath);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // If the EXIF data could not be read, or bm is null, bm is returned as it came in.
        if (bm != null && exif != null) {

            // 相片的默认旋转角度
            int defaultRotate = 0;
            int orientation = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            // Only the three pure rotations set an angle; any other value, including
            // ORIENTATION_NORMAL for a missing tag, leaves the angle at 0 and the bitmap
            // untouched.
            switch (orientation) {

                case ExifInterface.ORIENTATION_ROTATE_90:
                    defaultRotate = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    defaultRotate = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    defaultRotate = 270;
                    break;
            }
            // 需要旋转图片
            if (defaultRotate != 0) {
                Matrix m = new Matrix();
                m.postRotate(defaultRotate); // 旋转angle度
                // Produces a new bitmap; for 90 or 270 degrees width and height swap, e.g.
                // 4000x3000 becomes 3000x4000.
                bm = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(),
                        bm.getHeight(), m, true);// 从新生成图片
            }

        }
        return bm;
    }

    /**
     * Bitmap 转byte[]
     */
    public static byte[] Bitmap2Bytes(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument has no effect and the output can be large; bm
        // must not be null.
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    /**
     * byte[] 转 Bitemap
     */
    public static Bitmap Bytes2Bimap(byte[] b) {
        try {
            // Null or empty input gives null without decoding; bytes the decoder cannot read also
            // give null.
            if (b != null && b.length != 0) {
                return BitmapFactory.decodeByteArray(b, 0, b.length);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static int calculateInSampleSize(BitmapFactory.Options options,
                                            int reqWidth, int reqHeight) {
        final int height = options.outHeight;

        // Raw height and width of image
        final int stdW = options.outWidth;
        final int stdH = height;

        int outnum = 0;
        int num1 = 0, num2 = 0;
        // Takes the ceiling of each ratio, and the larger one wins so that both sides shrink
        // enough, e.g. 3000x4000 requested at 1500x2000 gives 2 and 2, so 2, while 3100x4000 gives
        // 3 and 2, so 3. A source no larger than the request, or a size of -1, gives a ratio of 1
        // or less, which is held at 1 below.
        num1 = (int) Math.ceil(stdW * 1.0 / reqWidth);// 根据宽度计算
        num2 = (int) Math.ceil(stdH * 1.0 / reqHeight);// 根据高度计算
        outnum = (num1 > num2) ? num1 : num2;
        if (outnum < 1) {
            outnum = 1;
        }

        return outnum;
    }

    private static int computeInitialSampleSize(BitmapFactory.Options options,
                                                int minSideLength, int maxNumOfPixels) {
        double w = options.outWidth;
        double h = options.outHeight;

        int lowerBound = (maxNumOfPixels == -1) ? 1 : (int) Math.ceil(Math
                .sqrt(w * h / maxNumOfPixels));
        int upperBound = (minSideLength == -1) ? 128 : (int) Math.min(Math
                .floor(w / minSideLength), Math.floor(h / minSideLength));

        if (upperBound < lowerBound) {
            return lowerBound;
        }

        if ((maxNumOfPixels == -1) && (minSideLength == -1)) {
            return 1;
        } else if (minSideLength == -1) {
            return lowerBound;
        } else {
            return upperBound;
        }
    }

    public static BitmapFactory.Options decodeFile(String photo) {
        BitmapFactory.Options options = new BitmapFactory.Options();

        // Only the header is read, so no pixels are allocated; the options return with
        // inJustDecodeBounds still true, and callers must clear it before a real decode, as
        // getBitmap does.
        options.inJustDecodeBounds = true;

        BitmapFactory.decodeFile(photo, options);
        /*
         * 问题：BitmapFactory.decodeFile时options.inJustDecodeBounds = true;这样不会载入图片的，就不会占用内存，
         * 这时候你通过BitmapFactory.decodeFile()会获取不到options
         * .outWidth和options.outWidth，从而一直返回的是null。 原因：某些图片不清楚的原因，导致读取不到。
         * 解决方法：通过ExifInterface读取图片的exif信息，以获取options的outWidth
         * 和outHeight这两个值，当然option的其他参数也可参考进行获取。
         */
        if (options.outHeight == -1 || options.outWidth == -1) {
            // The decoder leaves -1 when it cannot read the header; the EXIF tags then supply the
            // size, each defaulting to 1 if absent. If the EXIF read fails as well, the -1 values
            // are returned.
            try {
                ExifInterface exifInterface = new ExifInterface(photo);
                // 获取参数
                int imgLength = exifInterface.getAttributeInt(
                        ExifInterface.TAG_IMAGE_LENGTH, 1);
                int imgWidth = exifInterface.getAttributeInt(
                        ExifInterface.TAG_IMAGE_WIDTH, 1);
                // 保存到options
                options.outHeight = imgLength;
                options.outWidth = imgWidth;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return options;
    }

    public static Bitmap getBitmap(String imgPath, int width, int height) {
        Bitmap bm = null;
        try {
            BitmapFactory.Options options = decodeFile(imgPath);
            options.inSampleSize = calculateInSampleSize(options, width, height);

            Logger.d("getBitmap by imgPath",
                    "options.inSampleSize==" + options.inSampleSize);

            // Must be cleared after the sample size is set, or decodeFile would again read only
            // the header and return no bitmap.
            options.inJustDecodeBounds = false;
            bm = BitmapFactory.decodeFile(imgPath, options);

        } catch (Exception e) {
            Log.e("error!", e.getMessage(), e);
        }

        return bm;
    }

    public static Bitmap getBitmapAdjustOritation(String imgPath, int width,
                                                  int height) {
        Bitmap bm = getBitmap(imgPath, width, height);
        bm = AdjustOritation(bm, imgPath);
        return bm;
    }

    public static int[] getImageWidthHeight(String path) {
        BitmapFactory.Options options = decodeFile(path);
        // Width first, then height, as stored in the file before any EXIF rotation; -1 means
        // neither the header nor EXIF gave a size.
        return new int[]{options.outWidth, options.outHeight};
    }

    /**
     * Luban算法
     */
    public static void lubanCalculate(String imagePath, int[] options) {
        // options is {width, height} and is overwritten in place with the target size; the file is
        // consulted only for its length in KB.
        File outFile = new File(imagePath);
        int minSize = 1280;

        int longSideTemp = options[1];
        int shortSideTemp = options[0];

        // Odd sides are rounded up to even, e.g. 3001 becomes 3002, before the short and long
        // sides are picked.
        shortSideTemp = shortSideTemp % 2 == 1 ? shortSideTemp + 1 : shortSideTemp;
        longSideTemp = longSideTemp % 2 == 1 ? longSideTemp + 1 : longSideTemp;

        int shortSide = Math.min(shortSideTemp, longSideTemp);
        int longSide = Math.max(shortSideTemp, longSideTemp);

        double scale = ((double) shortSide / longSide);
        int thumbW = shortSide;
        int thumbH = longSide;
        // 比例介于 9:16 与 1:1 之间
        if (scale <= 1 && scale > 0.5625) {
            // In the near-square band, e.g. 3000x4000 (scale 0.75) falls in the under-4990 step
            // and becomes 1500x2000; under 1664 the even-rounded size is kept, or the exact
            // original if the file is under 150 KB.
            if (longSide < 1664) {
                if ((outFile.length() / 1024) < 150) {
                    thumbW = Math.min(options[0], options[1]);
                    thumbH = Math.max(options[0], options[1]);
                }
            } else if (longSide < 4990) {
                thumbH = longSide / 2;
                thumbW = shortSide / 2;
            } else if (longSide < 10240) {
                thumbH = longSide / 4;
                thumbW = shortSide / 4;
            } else {
                // Very large images get a long side near 1280, e.g. 12000 gives multiple 9 and a
                // long side of 1333.
                int multiple = longSide / minSize;
                if (multiple == 0) {
                    multiple = 1;
                }
                thumbH = longSide / multiple;
                thumbW = shortSide / multiple;
            }
            // 比例介于 1:2 与 9:16 之间
        } else if (scale <= 0.5625 && scale > 0.5) {
            if (longSide < 1280 && (outFile.length() / 1024) < 200) {
                thumbW = options[0];
                thumbH = options[1];
            }
            // The long side is divided by how many whole 1280s it holds, at least 1, e.g.
            // 1080x1920 gives 1 and stays 1080x1920, while 2160x3840 gives 3 and becomes 720x1280.
            int multiple = longSide / minSize;
            if (multiple == 0) {
                multiple = 1;
            }
            thumbH = longSide / multiple;
            thumbW = shortSide / multiple;
        } else {
            // For shapes narrower than 1:2 the divisor works out to ceil(shortSide / 1280), e.g.
            // 3000x9000 gives 3 and becomes 1000x3000, while 1000x3000 gives 1 and stays as it is.
            int multiple = (int) Math.ceil(longSide / (1280.0 / scale));
            thumbH = longSide / multiple;
            thumbW = shortSide / multiple;
        }

        // Puts the short target side back on the axis that was shorter in the input, e.g. a
        // landscape 4000x3000 gets width 2000 and height 1500.
        if (options[0] <= options[1]) {
            options[1] = thumbH;
            options[0] = thumbW;
        } else {
            options[1] = thumbW;
            options[0] = thumbH;
        }
    }

    public static Bitmap thirdCompress(String imgPath) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        Bitmap bitmapZoom = null;

        try {
            // 获取表层文件参数
            int[] images = ImageCompressUtil.getImageWidthHeight(imgPath);
            // Luban 压缩算法
            lubanCalculate(imgPath, images);
            // The target only feeds the choice of a whole sample size, so the decoded bitmap is
            // the original divided by that integer rather than exactly the target size.
            bitmapZoom = ImageCompressUtil.getBitmap(imgPath, images[0], images[1]);
            bitmapZoom = AdjustOritation(bitmapZoom, imgPath);
        } catch (Exception e) {
            Log.e("error!", e.getMessage(), e);
        }
        return bitmapZoom;
    }

}
