/*
 * Shows a list of ad models as full-size banner images and opens a route when one is tapped. The
 * banner base class calls onCreateHolder to build a bare ImageView for each page, then calls
 * onBindView to load the item's thumb with Glide and attach a click listener. A tap passes the
 * bound model and the view's context to dealClickAction. That method turns the model's url into an
 * Intent through RouteParseUtils and starts it, or logs a warning when the url is empty or no
 * Intent comes back.
 */
package com.garlanix.tg.teacher.main.adapter.banner;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.TeacherApplication;
import com.garlanix.tg.teacher.http.model.AdListModle;
import com.garlanix.tg.teacher.http.utils.LogUtils;
import com.garlanix.tg.teacher.utils.RouteParseUtils;
import com.garlanix.tg.teacher.utils.StringUtils;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ImageAdapter extends BannerAdapter<AdListModle, ImageAdapter.BannerViewHolder> {

    public ImageAdapter(List<AdListModle> mDatas) {
        super(mDatas);
    }
    /**
     * Starts nothing and only logs when either check fails, so a tap on a bad url leaves the user
     * on the banner with no error shown.
     */
    private void dealClickAction(AdListModle adListModle,Context context) {
        if (!StringUtils.isEmpty(adListModle.getUrl())) {
            Intent intent = RouteParseUtils.getTargetIntent(context, adListModle.getUrl());
            if (intent != null) {
                context.startActivity(intent);
            } else {
                LogUtils.warnInfo("banner跳转失败，Intent为空");
            }
        } else {
            LogUtils.warnInfo("banner跳转失败，url为空");
        }
    }
    //更新数据
    @Override
    public void onBindView(BannerViewHolder holder, AdListModle adListModle, int position, int size) {
        // 加载图片，加载中和失败时显示占位图
        Glide.with(TeacherApplication.mContext).load(adListModle.getThumb())
                .placeholder(R.mipmap.ic_placeholder_ad)
                .error(R.mipmap.ic_placeholder_ad)
                .into(holder.imageView);

        // setOnClickListener replaces the listener from any earlier bind, so a recycled holder
        // always opens the model it was bound to last.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the view's own context, which comes from the parent when the view is
                // created, rather than the application context used for image loading.
                dealClickAction(adListModle,holder.imageView.getContext());
            }
        });

    }

    //创建ViewHolder
    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // FIT_XY stretches the image to the view's bounds without keeping its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return new BannerViewHolder(imageView);
    }

    public static class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BannerViewHolder(@NonNull ImageView view) {
            super(view);
            this.imageView = view;
        }
    }
}
