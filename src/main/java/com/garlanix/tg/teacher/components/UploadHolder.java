/*
 * Binds one picture to an item view: the constructor keeps the view and file path, then Glide
 * loads that file into the view's image child.
 */
package com.garlanix.tg.teacher.components;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.garlanix.tg.common.utils.Utils;
import com.garlanix.tg.teacher.R;

/**
 * Description: 上传图片ViewHolder
 */

public class UploadHolder {

    private ImageView mImage;


    private View mContentView;
    private String mFilePath;

    public UploadHolder(String filePath, String childId, View contentView) {
        this.mContentView = contentView;
        mFilePath = filePath;
        initViews();
    }

    public void initViews() {
        mImage = (ImageView) mContentView.findViewById(R.id.image);

        // Glide is given the app context; the same default color shows while loading and on
        // failure.
        Glide.with(Utils.getApp()).load(mFilePath)
                .placeholder(R.color.bg_default_image)
                .error(R.color.bg_default_image)
                .centerCrop()
                .into(mImage);
    }
}
