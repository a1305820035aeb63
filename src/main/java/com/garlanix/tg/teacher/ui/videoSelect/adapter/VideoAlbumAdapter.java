/*
 * Binds each video folder (bucket) to an album row, showing its video count, its name and a cover
 * loaded from the first video's path.
 */
package com.garlanix.tg.teacher.ui.videoSelect.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.common.AdapterHolder;
import com.garlanix.tg.teacher.common.MyBaseQuickAdapter;
import com.garlanix.tg.teacher.ui.image.model.VideoBucket;
import com.garlanix.tg.teacher.utils.ListUtils;

public class VideoAlbumAdapter extends MyBaseQuickAdapter<VideoBucket> {
    public VideoAlbumAdapter() {
        super(R.layout.item_image_album, null);
    }

    @Override
    protected void convert(AdapterHolder helper, VideoBucket item) {
        // The count comes from the size of videoList and is shown with the unit 张, so a folder of
        // 12 videos reads 12张.
        helper.setText(R.id.image_total, String.format("%d张", ListUtils.getSize(item.videoList)))
                .setText(R.id.image_album_name, item.bucketName);
        // An empty folder has no first item to read a path from, so it shows the static
        // placeholder shape and skips Glide.
        if (ListUtils.isEmpty(item.videoList)) {
            helper.setImageResource(R.id.album_image, R.drawable.shape_image_holder);
        } else {
            // Glide loads a cover from the first video's path, cropped to fill the view, and shows
            // the same shape while loading and on failure.
            Glide.with(getContext())
                    .load(item.videoList.get(0).vedioPath)
                    .centerCrop()
                    .placeholder(R.drawable.shape_image_holder)
                    .error(R.drawable.shape_image_holder)
                    .into((ImageView) helper.getView(R.id.album_image));
        }
    }
}
