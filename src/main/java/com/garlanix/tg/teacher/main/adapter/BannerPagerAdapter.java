/*
 * Supplies ViewPager pages for a list of ad banners. Each entry becomes one full-size,
 * center-cropped ImageView that opens the banner's route when tapped. The pager calls
 * instantiateItem to build and attach a page, and destroyItem to detach it. Because the ImageView
 * itself is returned as the page key, isViewFromObject can compare the view and key by identity.
 * Taps go through dealClickAction, which turns the banner URL into an Intent and starts it from
 * the adapter's context.
 */
package com.garlanix.tg.teacher.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.garlanix.tg.teacher.TeacherApplication;
import com.garlanix.tg.teacher.http.model.AdListModle;
import com.garlanix.tg.teacher.http.utils.LogUtils;
import com.garlanix.tg.teacher.utils.RouteParseUtils;
import com.garlanix.tg.teacher.utils.StringUtils;

import java.util.List;

public class BannerPagerAdapter extends PagerAdapter {
    private Context mContext;

    /**
     * Backing list, read by position; the page count is its size.
     */
    List<AdListModle> data;

    public BannerPagerAdapter(List<AdListModle> data, Context context) {
        this.data = data;
        mContext = context;
    }

    /**
     * Starts an activity only when the URL is non-empty and RouteParseUtils returns an Intent.
     * Each failure case only logs a warning.
     */
    private void dealClickAction(AdListModle adListModle) {
        if(!StringUtils.isEmpty(adListModle.getUrl())){
            Intent intent = RouteParseUtils.getTargetIntent(mContext, adListModle.getUrl());
            if(intent!=null){
                mContext.startActivity(intent);
            }else{
                LogUtils.warnInfo("banner跳转失败，Intent为空");
            }
        }else{
            LogUtils.warnInfo("banner跳转失败，url为空");
        }
    }

    @Override
    public int getCount() {

        return data.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Relies on instantiateItem having returned the page's View as its key.
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        final AdListModle item = data.get(position);

        ImageView imageView = new ImageView(mContext);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Loads the thumbnail through the context held by TeacherApplication rather than through
        // mContext.
        Glide.with(TeacherApplication.mContext).load(item.getThumb()).into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dealClickAction(item);
            }
        });
        container.addView(imageView);
        return imageView;
    }

}
