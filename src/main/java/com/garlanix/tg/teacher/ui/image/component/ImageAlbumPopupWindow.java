/*
 * Shows a list of image albums in a popup and reports the tapped row to a listener. The
 * constructor inflates the layout and feeds the bucket list to an ImageAlbumAdapter. It sizes the
 * window to full width and 500 dp tall, and makes it focusable and closable by a touch outside it.
 * Tapping a row passes its position to onAlbumSelected and then closes the popup.
 */
package com.garlanix.tg.teacher.ui.image.component;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.PaintDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.ui.image.adapter.ImageAlbumAdapter;
import com.garlanix.tg.teacher.ui.image.listener.ImageAlbumListener;
import com.garlanix.tg.teacher.ui.image.model.ImageBucket;
import com.garlanix.tg.teacher.utils.DensityUtils;

import java.util.List;

public class ImageAlbumPopupWindow extends PopupWindow {
    private ListView mPopupListView;
    private ImageAlbumAdapter mImageAlbumAdapter;

    public ImageAlbumPopupWindow(Activity activity,
                                 List<ImageBucket> imageBucketList, final ImageAlbumListener UpdateText) {
        //获取PopupWindow的布局View
        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.component_image_album, null);

        //获取相册列表控件listview
        mPopupListView = (ListView) view.findViewById(R.id.image_album_listview);
        mImageAlbumAdapter = new ImageAlbumAdapter(activity, imageBucketList);
        mPopupListView.setAdapter(mImageAlbumAdapter);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Converts 500 dp to pixels for this device's screen density.
        setHeight(DensityUtils.dip2px(activity, 500));
        setFocusable(true);
        setContentView(view);
        // Sets a background drawable alongside outside-touch dismissal, which relies on the popup
        // having a background on older platform versions.
        setBackgroundDrawable(new PaintDrawable());
        setOutsideTouchable(true);

        mPopupListView.setOnItemClickListener(
                (AdapterView<?> adapterView, View v, int position, long id) -> {
                    // The position is the row index in imageBucketList as it was given to the
                    // adapter.
                    UpdateText.onAlbumSelected(position);  // update text
                    dismiss();
                });
    }
}
