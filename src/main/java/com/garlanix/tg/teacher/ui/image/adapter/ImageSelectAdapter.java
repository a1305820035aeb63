/*
 * Supplies grid cells for a list of images and marks each image as selected when its path matches
 * an entry in a separate selected list. The constructor and setImageList both rerun this path
 * matching before the grid sees the data, so isSelected on each item follows the current selected
 * list. setImageList then asks the grid to redraw. Cells are ImageSelectItem views, created only
 * when no recycled view is passed in, and each is filled from the item at its position.
 */
package com.garlanix.tg.teacher.ui.image.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.garlanix.tg.teacher.leave.model.ImageItem;
import com.garlanix.tg.teacher.ui.image.component.ImageSelectItem;

import java.util.ArrayList;
import java.util.List;

public class ImageSelectAdapter extends BaseAdapter {
    private static final String TAG = ImageSelectAdapter.class.getSimpleName();

    private Context mContext;
    private List<ImageItem> mImageList;
    private List<ImageItem> mSelectedList;
    private List<ImageSelectItem> imageSelectItems = new ArrayList<>();

    public ImageSelectAdapter(Context context, List<ImageItem> imageList, List<ImageItem> selectedList) {
        if (context == null || imageList == null || selectedList == null) {
            throw new IllegalArgumentException("invalid argument on " + TAG);
        }
        mContext = context;
        mImageList = imageList;
        mSelectedList = selectedList;
        setSelectedStatus();
    }

    /**
     * Resets every non-null item to unselected, then sets it back to selected if any non-null
     * selected entry has an equal imagePath. Matching is exact and case-sensitive, and items in
     * the image list are changed in place.
     */
    private void setSelectedStatus() {
        for (ImageItem item : mImageList) {
            if (item == null) {
                continue;
            }
            item.isSelected = false;
            for (ImageItem selectItem : mSelectedList) {
                if (selectItem == null) {
                    continue;
                }
                if (selectItem.imagePath.equals(item.imagePath)) {
                    item.isSelected = true;
                    break;
                }
            }
        }
    }

    @Override
    public int getCount() {
        return mImageList.size();
    }

    @Override
    public Object getItem(int position) {
        return mImageList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id names a slot rather than an image once the list
        // is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused as it is; the cast below assumes every view the grid hands
        // back was made here.
        if (convertView == null) {
            convertView = new ImageSelectItem(mContext);
            imageSelectItems.add((ImageSelectItem) convertView);
        }

        ImageSelectItem imageSelectItem = (ImageSelectItem) convertView;

        // An out-of-range position leaves the cell showing whatever it held before.
        if (position <= mImageList.size() - 1) {
            imageSelectItem.setData(mImageList.get(position));
        }
        return convertView;
    }

    /**
     * Unlike the constructor, this method checks nothing: a null list fails inside
     * setSelectedStatus.
     */
    public void setImageList(List<ImageItem> imageList, List<ImageItem> selectedList) {
        mImageList = imageList;
        mSelectedList = selectedList;
        setSelectedStatus();
        notifyDataSetChanged();
    }
}
