/*
 * Static helpers for the trends feed. They size images for a grid cell, load avatars, images and
 * video covers through ImageLoader with TrendsConfig placeholders, and produce relative-time text.
 * Others are null-tolerant emptiness checks and checks against the logged-in user id from
 * TrendsConfig. The static initializer looks up TextLine's hidden cache field once by reflection
 * so clearTextLineCache can empty it later. Screen width is queried once and kept in a static
 * field.
 */
package com.garlanix.tg.teacher.dynamic.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.garlanix.tg.teacher.components.GlideRoundTransform;
import com.garlanix.tg.teacher.dynamic.model.ITrendsModel;
import com.garlanix.tg.teacher.dynamic.model.ImageSize;
import com.garlanix.tg.teacher.dynamic.model.LikeModel;
import com.garlanix.tg.teacher.dynamic.model.SenderModel;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.Date;
import java.util.List;

public class TrendsHelper {

    /**
     * 方法描述：Double转Int
     */
    public static int DoubleToInt(Double doubleVal) {
        // A null argument throws inside the try, and the catch returns 0. Other values truncate
        // toward zero, so 2.9 gives 2 and -2.9 gives -2.
        int intVal = 0;
        try {
            intVal = doubleVal.intValue();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return intVal;
    }

    /**
     * The units are approximate: a month counts as 31 days and a year as 12 such months (372
     * days). Relative times therefore drift from calendar values.
     */
    private static final long year = 12 * 31 * 24 * 60 * 60 * 1000L;
    private static final long month = 31 * 24 * 60 * 60 * 1000L;
    private static final long day = 24 * 60 * 60 * 1000L;
    private static final long hour = 60 * 60 * 1000L;
    private static final long minute = 60 * 1000L;

    /**
     * Stays 0 until getScreenWidth first fills it. After the first positive value it is never
     * refreshed.
     */
    private static int screenWidth;

    /**
     * Null when the reflective lookup failed, in which case clearTextLineCache returns without
     * doing anything.
     */
    private static final Field TEXT_LINE_CACHED;

    static {
        Field temp = null;
        try {
            // Reads a non-public framework field. If the class or field is not found, the
            // exception is printed and the field stays null.
            temp = Class.forName("android.text.TextLine").getDeclaredField("sCached");
            temp.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        TEXT_LINE_CACHED = temp;
    }

    /**
     * 清空 TextLine 的静态缓存
     */
    public static void clearTextLineCache() {
        if (TEXT_LINE_CACHED == null) {
            return;
        }
        Object cached = null;
        try {
            // The field is static, so the receiver argument is null.
            cached = TEXT_LINE_CACHED.get(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (cached == null) {
            return;
        }
        // java.lang.reflect.Array works on any array type. Each slot is set to null while the
        // array object itself is kept.
        for (int i = 0, size = Array.getLength(cached); i < size; i++) {
            Array.set(cached, i, null);
        }
    }

    /**
     * 计算出图片的显示大小
     *
     * @param maxCellWidth 图片占得最大的宽度
     * @param maxCellCount 图片占得最大数量
     * @param width        图片的真实宽度
     * @param height       图片的真实高度
     * @param mSpace       图片之间的宽度
     * @return
     */
    public static ImageSize computeSize(int maxCellWidth, int maxCellCount, int width, int height, int mSpace) {
        // Grid span of all cells plus the gaps between them, for example cell 100, count 3, space
        // 10 gives 320. Only the branches for scale above 3, scale 0.45 to 0.6, and the fallback
        // read this value.
        int imageWidth = maxCellWidth * maxCellCount + (maxCellCount - 1) * mSpace;
        int imageHeight;
        int mMinCellWidth = maxCellWidth;
        // Two cells plus one gap, for example 100 and 10 give 210. Most branches use it as the
        // displayed width.
        int mMinCellHeight = mMinCellWidth * 2 + mSpace;

        // A zero height makes scale infinite (taking the >3 branch) or NaN (taking the final
        // else). getImageSize filters out such sizes before calling.
        float scale = width * 1.0f / height;
        TrendsLogger.d("scale:" + scale + ",width:" + width + ",height:" + height);
        // Example: a 400x300 image has scale 1.33, so width is 210 and height is 210/400*300 =
        // 157.
        if (scale >= 1.0f && scale <= 2.5f) {
            //画面比例为：1.0--2.5之间  以原始比例显示即可
            imageWidth = mMinCellHeight;
            imageHeight = (int) (mMinCellHeight * 1.0f / width * height);
        } else if (scale > 2.5f && scale <= 3.0f) {
            //画面比例为：2.5--3.0之间  宽度固定，按原始比例计算高度
            imageWidth = mMinCellHeight;
            // Example: a 270x100 image has scale 2.7, giving 210 by 210/2.7 = 77.
            imageHeight = (int) (mMinCellHeight / scale);
        } else if (scale > 3.0f) {
            //画面比例为大于3  高度取宽度的1/3
            if (width > mMinCellHeight) {
                imageHeight = (int) (imageWidth / 3.0f);
            } else {
                imageWidth = mMinCellHeight;
                imageHeight = (int) (imageWidth * 1.0f / 3);
            }
        } else if (scale >= 0.45f && scale <= 0.6f) {
            //画面比例为：0.45--0.6之间
            if (height <= imageWidth) {
                // width*height/height reduces to width, so the image keeps its original pixel size
                // when its height fits within the grid span.
                imageWidth = (int) (width * height * 1.0f / height);
                imageHeight = height;
            } else {
                // Otherwise height is clamped to the span and width scales proportionally. For
                // example, 200x400 with span 320 gives height 320 and width 160.
                imageHeight = imageWidth;
                imageWidth = (int) (width / (height * 1.0f / imageHeight));
            }
        } else if (scale > 0.6f && scale < 1.0f) {
            //画面比例为：0.6--1.0之间  宽度固定，按原始比例计算高度
            imageWidth = mMinCellHeight;
            // Example: a 300x400 image gives width 210 and height 210/300*400 = 280.
            imageHeight = (int) ((mMinCellHeight * 1.0f / width) * height);
        } else {
            //其他比例：高度取最大宽度
            imageHeight = imageWidth;
            imageWidth = mMinCellHeight;
        }
        TrendsLogger.d("imageWidth:" + imageWidth + ",imageHeight:" + imageHeight);
        return new ImageSize(imageWidth, imageHeight);
    }

    /**
     * 图片的加载显示
     *
     * @param context       应用对象
     * @param mTargetImage  需要加载的IMG
     * @param url           url
     * @param placeHolderId 预显示的图片的id
     * @param resourceId    失败显示的图片id
     */
    public static void displayImage(Context context, ImageView mTargetImage, String url, int placeHolderId, int resourceId) {
        // resourceId is the drawable shown when loading fails, and placeHolderId is the one shown
        // while loading.
        ImageLoader.get(context, url).placeholder(placeHolderId).error(resourceId).centerCrop().into(mTargetImage);
    }

    /**
     * dp->px
     */
    public static int dp2px(float dp) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds positive results to the nearest pixel. Density comes
        // from system resources, not from a Context.
        return (int) (dp * scale + 0.5f);
    }

    public static ImageSize getImageSize(int mReSizeDefaultSize,
                                         int maxCellCount,
                                         int tmpWidth,
                                         int tmpHeight,
                                         int mSpace) {

        // A non-positive image dimension or cell size falls back to a square of 200dp, which also
        // keeps computeSize from dividing by zero.
        if (tmpWidth <= 0 || tmpHeight <= 0 || mReSizeDefaultSize <= 0) {
            int defaultImageSize = dp2px(200);
            return new ImageSize(defaultImageSize, defaultImageSize);
        }
        return TrendsHelper.computeSize(mReSizeDefaultSize, maxCellCount, tmpWidth, tmpHeight, mSpace);
    }

    /**
     * 获取屏幕宽度
     *
     * @param context
     * @return 单位px
     */
    public static int getScreenWidth(Context context) {
        if (screenWidth <= 0) {
            // Only the first call (while the cache is still 0) uses the context, so later calls
            // may pass any context.
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            DisplayMetrics metrics = new DisplayMetrics();
            display.getMetrics(metrics);
            screenWidth = metrics.widthPixels;
        }
        return screenWidth;
    }

    public static String getSenderName(SenderModel senderModel) {
        if (senderModel == null) {
            return "";
        }
        // Uses the course name when eName is null, empty or blank.
        return TrendsHelper.isEmpty(senderModel.geteName()) ? senderModel.getCourseName() : senderModel.geteName();
    }

    public static <V> int getSize(List<V> mImages) {
        return mImages == null ? 0 : mImages.size();
    }

    public static String getTimeFormatText(long time) {
        String timeStr = "";
        // A future time gives a negative diff and yields "刚刚". The comparisons are strict, so
        // exactly 60000 ms is still "刚刚", while 90 minutes gives "1个小时前".
        long diff = new Date().getTime() - time;
        long r = 0;
        if (diff > year) {
            r = (diff / year);
            timeStr = r + "年前";
        } else if (diff > month) {
            r = (diff / month);
            timeStr = r + "个月前";
        } else if (diff > day) {
            r = (diff / day);
            timeStr = r + "天前";
        } else if (diff > hour) {
            r = (diff / hour);
            timeStr = r + "个小时前";
        } else if (diff > minute) {
            r = (diff / minute);
            timeStr = r + "分钟前";
        } else {
            timeStr = "刚刚";
        }
        return timeStr;
    }

    public static boolean hasComment(ITrendsModel itemModel) {
        return itemModel != null && !TrendsHelper.isEmpty(itemModel.getCommentModelList());
    }

    public static boolean hasPraise(ITrendsModel itemModel) {
        return itemModel != null && !TrendsHelper.isEmpty(itemModel.getLikeModelList());
    }

    public static <V> boolean isEmpty(List<V> mImages) {
        return mImages == null || (mImages.size() == 0);
    }

    public static boolean isEmpty(String mImages) {
        // Whitespace-only strings count as empty because of trim().
        return mImages == null || (mImages.trim().equals(""));
    }

    public static boolean isPraise(ITrendsModel itemModel) {
        if (itemModel == null) {
            return false;
        }
        if (TrendsHelper.hasPraise(itemModel)) {
            // The first like whose user id equals the current TrendsConfig id returns true.
            long userId = TrendsConfig.getUserId();
            for (LikeModel tmp : itemModel.getLikeModelList()) {
                if (userId == tmp.getUserId()) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isSelf(long userId) {
        // While logged out, the stored id is -1, so isSelf(-1) returns true.
        return TrendsConfig.getUserId() == userId;
    }

    public static void loadAvatar(Context context, ImageView imageView, String url) {
        ImageLoader.get(context, url)
                .placeholder(TrendsConfig.AVATAR_DEFAULT_HOLDER)
                .error(TrendsConfig.AVATAR_ERROR_HOLDER)
                .centerCrop()
                .into(imageView);
    }

    public static void loadImage(Context context, ImageView imageView, String url) {
        ImageLoader.get(context, url)
                .centerCrop()
                .placeholder(TrendsConfig.IMAGE_DEFAULT_HOLDER)
                .error(TrendsConfig.IMAGE_ERROR_HOLDER)
                .into(imageView);
    }

    public static void loadRoundImage(Context context, ImageView imageView, String url, int dp) {
        ImageLoader.get(context, url)
                .centerCrop()
                .placeholder(TrendsConfig.IMAGE_DEFAULT_HOLDER)
                .error(TrendsConfig.IMAGE_ERROR_HOLDER)
                .apply(new RequestOptions().transform(new MultiTransformation<>(new CenterCrop(), new GlideRoundTransform(context, dp))))
                .into(imageView);
    }

    public static void loadVideoPreview(Context context, ImageView imageView, String url) {
        // Reuses displayImage with the video placeholder and error drawables.
        displayImage(context, imageView, url, TrendsConfig.VIDEO_DEFAULT_HOLDER, TrendsConfig.VIDEO_ERROR_HOLDER);
    }

}
