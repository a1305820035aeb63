/*
 * Builds one 125dp-wide, scale-animated popup holding a vertical list of menu items, and reuses
 * that window for every show. Each show dims the activity to half alpha, and the factory's dismiss
 * listener restores full alpha. Tapping an item first dismisses the window, then passes the tapped
 * item to the caller's listener if one was given.
 */
package com.garlanix.tg.common.uikit.widget.popup;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.tg.common.utils.ScreenUtils;
import com.garlanix.tg.common.utils.SizeUtils;
import com.garlanix.tg.uikit.R;

import java.util.List;

public class PopupMenuWindow {
    private PopupWindow popupWindow;
    private final Activity activity;

    public PopupMenuWindow(Activity activity, List<PopupMenuItem> menuItemList,
                           final OnMenuItemClickListener mOnItemClickListener) {
        View view = LayoutInflater.from(activity).inflate(R.layout.uikit_layout_popup_menu, null);
        RecyclerView menuList = view.findViewById(R.id.menu_list);

        PopupMenuAdapter menuAdapter = new PopupMenuAdapter();
        menuAdapter.setItems(menuItemList);
        // Clicks go through onItemClicked, so the window closes before the caller's callback runs.
        menuAdapter.setOnRecyclerViewItemClickListener((view1, position) -> onItemClicked(mOnItemClickListener, menuAdapter, view1, position));

        menuList.setLayoutManager(new LinearLayoutManager(activity));
        menuList.setAdapter(menuAdapter);

        popupWindow = PopupWindowFactory.createPopupWindow(activity, SizeUtils.dp2px(125.0F),
                view, PopUpWindowAnimation.SCALE);
        // The factory dims the activity at creation; this window is kept for later shows, so the
        // activity is dimmed on each show instead.
        this.activity = activity;
        ScreenUtils.setBackgroundAlpha(activity, 1.0f);
    }

    private void onItemClicked(OnMenuItemClickListener mOnItemClickListener, PopupMenuAdapter menuAdapter,
                               View view, int position) {
        dismiss();
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(menuAdapter.getItem(position));
        }
    }

    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * 底部右对齐
     */
    public void showBelow(View anchor) {
        // The x offset is the screen width minus 140dp. On a 1080px screen at density 3 that is
        // 1080 - 420 = 660px, measured from the anchor's left edge as showAsDropDown does. The
        // popup is 125dp wide, so with an anchor at the screen's left edge it ends 15dp short of
        // the right edge.
        int w = ScreenUtils.getScreenWidth();
        int x = w - SizeUtils.dp2px(140.0F);
        showAsDropDownAt(anchor, x, -1);
    }

    public void showAsDropDownAt(View anchor, int xOff, int yOff) {
        if (popupWindow != null) {
            ScreenUtils.setBackgroundAlpha(activity, 0.5f);
            popupWindow.showAsDropDown(anchor, xOff, yOff);
        }
    }


    public interface OnMenuItemClickListener {
        void onItemClick(PopupMenuItem item);
    }

}
