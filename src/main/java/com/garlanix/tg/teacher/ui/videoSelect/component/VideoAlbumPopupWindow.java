/*
 * Builds and immediately shows a bottom popup that lists video folders. The constructor does all
 * the work and keeps no reference to the window. A child click on a row reports that row's
 * position to the listener, which runs before the popup is dismissed. The caller maps the position
 * back into the same list it passed in.
 */
package com.garlanix.tg.teacher.ui.videoSelect.component;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garlanix.tg.common.uikit.widget.popup.PopUpWindowAnimation;
import com.garlanix.tg.common.uikit.widget.popup.PopupWindowFactory;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.ui.image.listener.ImageAlbumListener;
import com.garlanix.tg.teacher.ui.image.model.VideoBucket;
import com.garlanix.tg.teacher.ui.videoSelect.adapter.VideoAlbumAdapter;
import com.garlanix.tg.teacher.utils.DensityUtils;

import java.util.List;

public class VideoAlbumPopupWindow {
    public VideoAlbumPopupWindow(Activity activity, List<VideoBucket> dataList, final ImageAlbumListener listener) {
        View view = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.component_video_album, null);
        RecyclerView recyclerView = view.findViewById(R.id.video_album_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter gets dataList itself, so the positions reported later index into the
        // caller's list.
        BaseQuickAdapter adapter = new VideoAlbumAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setNewData(dataList);
        PopupWindow window = PopupWindowFactory.createFullWidthPopupWindow(activity, view, PopUpWindowAnimation.POP_FROM_BOTTOM);
        window.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Width is forced to match the parent and height is fixed at 500 dp, converted to pixels
        // for the screen density.
        window.setHeight(DensityUtils.dip2px(activity, 500));
        // Focusable and outside-touchable together let a tap outside the popup or the back key
        // close it.
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        // Child-click callback: the listener receives the position before the window is dismissed.
        adapter.setOnItemChildClickListener((a, v, position) -> {
            listener.onAlbumSelected(position);
            window.dismiss();
        });
        // A background drawable is set before showing, since PopupWindow needs one for outside
        // touches to dismiss it on older platform versions.
        window.setBackgroundDrawable(activity.getResources().getDrawable(R.color.bg_common_page));
        // Anchored to the activity's decor view at the bottom edge and lifted 45 dp.
        window.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, DensityUtils.dip2px(activity, 45));
    }
}
