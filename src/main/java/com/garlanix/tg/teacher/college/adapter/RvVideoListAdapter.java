/*
 * Shows a list of videos in a RecyclerView, one row per VideoListBean, each with a cover image and
 * a title. onCreateViewHolder inflates item_video_list, and the ViewHolder binds its views by id
 * through ButterKnife. onBindViewHolder sizes the cover to the screen width, loads the cover and
 * sets the title. It also sets a row click that opens LivingKeActivity with the video's name and
 * URL. The list is read live from the caller's reference, so changes to it show only after the
 * usual notify calls.
 */
package com.garlanix.tg.teacher.college.adapter;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.college.bean.VideoListBean;
import com.garlanix.tg.teacher.ui.commonUI.activity.LivingKeActivity;
import com.garlanix.tg.teacher.ui.commonUI.model.ShareModel;
import com.garlanix.tg.teacher.utils.GlideUtil;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class RvVideoListAdapter extends RecyclerView.Adapter<RvVideoListAdapter.ViewHolder> {

    private List<VideoListBean> videoList;
    private Context context;

    public RvVideoListAdapter(List<VideoListBean> videoList, Context context) {
        this.videoList = videoList;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so an adapter built with null shows no rows instead of
        // failing.
        return videoList == null ? 0 : videoList.size();
    }

    /**
     * Makes the cover span the screen width less 15dp on each side, at a 16:9 ratio. Example with
     * 1080px width and 15dp = 45px: marginW = 90, width = 990, height = (int)(990 / 1.777…) = 556.
     */
    void setImageHeight(ImageView imageView) {
        int marginW = UIUtil.dip2px(context, 15) * 2;
        int width = UIUtil.getScreenWidth(context) - marginW;
        int imageHeight = (int) (width / (16f / 9));
        // The new params replace whatever the layout set for the image, on every bind.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, imageHeight);
        imageView.setLayoutParams(lp);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // position must lie within videoList, which is read directly and is not copied.
        VideoListBean bean = videoList.get(position);
        // The size is set before the image is loaded, so each recycled holder gets the same box
        // whatever it showed before.
        setImageHeight(holder.ivCover);
        GlideUtil.glideCircle(holder.ivCover, bean.getCoverUrl(), 8, true, true, false, false);
        holder.tvTitle.setText(bean.getName());
        // The lambda captures this row's bean. Rebinding replaces the listener, so a recycled
        // holder always opens the video it currently shows.
        holder.llVideoItem.setOnClickListener(v -> LivingKeActivity.startActivitySerialable(context,new ShareModel(bean.getName(), bean.getVideoUrl())));

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_video_list, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Non-static inner class, so every holder keeps a reference to its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_cover)
        ImageView ivCover;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.ll_video_item)
        LinearLayout llVideoItem;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills ivCover, tvTitle and llVideoItem through
            // RvVideoListAdapter$ViewHolder_ViewBinding. The returned Unbinder is not kept.
            ButterKnife.bind(this, itemView);
        }
    }
}
