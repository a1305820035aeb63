/*
 * Fills an adapter view with one row per album of the image picker. Each row shows the album's
 * name, its image count followed by "张", and a cover that Glide loads from the path of the album's
 * first image. Rows are recycled through convertView. An album with no images shows the
 * placeholder shape instead of starting a load.
 */
package com.garlanix.tg.teacher.ui.image.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.ui.image.model.ImageBucket;
import com.garlanix.tg.teacher.utils.ListUtils;

import java.util.List;

/**
 * Album list of the image picker: name, image count and the first image as cover.
 */
public class ImageAlbumAdapter extends BaseAdapter {
    private final Activity mActivity;
    /**
     * Stored as passed, not copied, so after changing it the caller must call
     * notifyDataSetChanged.
     */
    private final List<ImageBucket> mList;

    public ImageAlbumAdapter(Activity activity, List<ImageBucket> list) {
        mActivity = activity;
        mList = list;
    }

    @Override
    public int getCount() {
        return ListUtils.getSize(mList);
    }

    @Override
    public ImageBucket getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change whenever albums are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Passing the parent with attachToRoot false gives the row the parent's layout params
            // but leaves attaching to the adapter view.
            convertView = mActivity.getLayoutInflater().inflate(R.layout.item_image_album, parent, false);
        }
        ImageBucket item = getItem(position);
        ((TextView) convertView.findViewById(R.id.image_total)).setText(String.format("%d张", ListUtils.getSize(item.imageList)));
        ((TextView) convertView.findViewById(R.id.image_album_name)).setText(item.bucketName);
        ImageView cover = convertView.findViewById(R.id.album_image);
        if (ListUtils.isEmpty(item.imageList)) {
            cover.setImageResource(R.drawable.shape_image_holder);
        } else {
            // Glide follows the activity's lifecycle. The image is centre-cropped, and the
            // placeholder also stands in when loading fails.
            Glide.with(mActivity)
                    .load(item.imageList.get(0).imagePath)
                    .centerCrop()
                    .placeholder(R.drawable.shape_image_holder)
                    .error(R.drawable.shape_image_holder)
                    .into(cover);
        }
        return convertView;
    }
}
