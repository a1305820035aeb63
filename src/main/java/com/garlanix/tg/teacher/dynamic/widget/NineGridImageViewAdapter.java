package com.garlanix.tg.teacher.dynamic.widget;

import android.content.Context;
import android.widget.ImageView;

public abstract class NineGridImageViewAdapter<T> {

    /**
     * 显示图片
     *
     * @param context   上下文
     * @param imageView 显示图片的view控件
     * @param t         imageview对应位置的数据
     */
    protected abstract void onDisplayImage(Context context, ImageView imageView, T t);

    /**
     * 产生图片对应的view对象
     *
     * @param context 上下文
     * @return 创建的ImageView
     */
    protected ImageView generateImageView(Context context) {
        ImageView imageView = new ImageView(context);
        // FIT_XY stretches the image to the view bounds without keeping its aspect ratio; override
        // this method for another scale type.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageView;
    }

}
