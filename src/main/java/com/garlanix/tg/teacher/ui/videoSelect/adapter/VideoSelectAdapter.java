/*
 * Grid adapter for selectable videos: each cell shows a cover frame, the formatted duration and a
 * check state copied from the item's isSelected flag, which the fragment toggles before asking for
 * a rebind.
 */
package com.garlanix.tg.teacher.ui.videoSelect.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.common.AdapterHolder;
import com.garlanix.tg.teacher.common.MyBaseQuickAdapter;
import com.garlanix.tg.teacher.ui.image.model.VideoItem;
import com.garlanix.tg.teacher.utils.TimeUtil;

import java.util.List;

public class VideoSelectAdapter extends MyBaseQuickAdapter<VideoItem> {
    public VideoSelectAdapter() {
        super(R.layout.item_video_select, null);
    }

    /**
     * Scans every loaded item on each call, so the cost grows with the list; with 3 of 10 items
     * flagged it returns 3.
     */
    public int getAllSelectSize() {
        int result = 0;
        List<VideoItem> data = getItems();
        for (VideoItem item : data) {
            if (item.isSelected) {
                result += 1;
            }
        }
        return result;
    }

    @Override
    protected void convert(AdapterHolder helper, VideoItem item) {
        helper.setText(R.id.tv_duration, TimeUtil.stringForTime(item.duration));
        helper.setChecked(R.id.iv_select, item.isSelected);
        Glide.with(getContext())
                .load(item.vedioPath)
                .centerCrop()
                .into((ImageView) helper.getView(R.id.iv_cover));
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the item id, so an id follows the row's place in the list and not
        // the video shown there.
        return position;
    }
}
