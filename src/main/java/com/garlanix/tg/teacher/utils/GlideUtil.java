/*
 * Loads images into ImageViews through Glide, binding every request to the application context
 * from TeacherApplication rather than to the view's activity. Overloads differ in source type
 * (String, Uri or any Object Glide accepts), in an optional drawable resource shown both while
 * loading and on failure, and in an optional shape transform whose radius is given in dp and
 * converted to pixels with SizeUtils.dp2px. Each call starts one asynchronous request and returns
 * at once.
 */
package com.garlanix.tg.teacher.utils;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.garlanix.tg.teacher.TeacherApplication;
import com.garlanix.tg.teacher.widget.pic.RoundTransformation;
import com.garlanix.tg.teacher.widget.pic.RoundedCornersTransform;

public class GlideUtil {


    /**
     * @Des 使用 glide 加载图片
     */
    public static void glide(ImageView imgview, String imgUrl) {
        // With the application context the request follows the application lifecycle, so it is not
        // cancelled when the hosting activity ends; into still replaces any earlier request on the
        // same ImageView.
        Glide.with(TeacherApplication.getContext())
                .load(imgUrl)
                .into(imgview);
    }

    /**
     * @Des 使用 glide 加载图片
     */
    public static void glideCenterCrop(ImageView imgview, String imgUrl, int errorAliceholder) {
        Glide.with(TeacherApplication.getContext())
                .load(imgUrl)
                .placeholder(errorAliceholder)
                .error(errorAliceholder)
                .centerCrop()
                .into(imgview);
    }

    /**
     * @Des 使用 glide 加载图片
     */
    public static void glideCircle(ImageView imgview, String imgUrl, int cornerRadious) {

        Context context = TeacherApplication.getContext();

        Glide.with(context)
                .load(imgUrl)
                .transform(new RoundTransformation(context, SizeUtils.dp2px(cornerRadious)))
                .into(imgview);
    }

    public static void glideCircleCenterCrop(ImageView imgview, String imgUrl, int errorAliceholder, int cornerRadious) {

        Context context = TeacherApplication.getContext();


        Glide.with(context)
                .load(imgUrl)
                .placeholder(errorAliceholder)
                .error(errorAliceholder)
                .transform(new RoundTransformation(context, SizeUtils.dp2px(cornerRadious)))
                .into(imgview);
    }

    public static void glide(ImageView imgview, String imgUrl, int errorAliceholder){

        Glide.with(TeacherApplication.getContext())
                .load(imgUrl)
                .placeholder(errorAliceholder)
                .error(errorAliceholder)
                .into(imgview);
    }

    public static void glideCircle(ImageView imgview, String imgUrl, int cornerRadious, boolean topleft, boolean topright, boolean bottomleft, boolean bottomright){

        Context context = TeacherApplication.getContext();

        RoundedCornersTransform roundedCornersTransform = new RoundedCornersTransform(context,SizeUtils.dp2px(cornerRadious));
        // The corner flags are set on the transform before it is handed to Glide, so they apply to
        // this load.
        roundedCornersTransform.setNeedCorner(topleft, topright, bottomleft, bottomright);

        Glide.with(context)
                .load(imgUrl)
                .transform(roundedCornersTransform)
                .into(imgview);
    }

    /**
     * Java picks the most specific overload at compile time: a String argument goes to the String
     * version and a Uri to the Uri version, so this one serves other sources such as a File or a
     * resource id.
     */
    public static void glide(ImageView imgview, Object imgUrl, int resId){
        Glide.with(TeacherApplication.getContext())
                .load(imgUrl)
                .placeholder(resId)
                .error(resId)
                .into(imgview);
    }

    public static void glide(ImageView imgview, Uri imgUrl, int resId){
        Glide.with(TeacherApplication.getContext())
                .load(imgUrl)
                .placeholder(resId)
                .error(resId)
                .into(imgview);
    }

    /**
     * Same chain as glideCircleCenterCrop: one resource as placeholder and error image, plus
     * RoundTransformation with the dp radius converted to pixels.
     */
    public static void glideCircle(ImageView imgview, String imgUrl, int errorAliceholder, int cornerRadious) {

        Context context = TeacherApplication.getContext();

        Glide.with(context)
                .load(imgUrl)
                .placeholder(errorAliceholder)
                .error(errorAliceholder)
                .transform(new RoundTransformation(context, SizeUtils.dp2px(cornerRadious)))
                .into(imgview);
    }
}
