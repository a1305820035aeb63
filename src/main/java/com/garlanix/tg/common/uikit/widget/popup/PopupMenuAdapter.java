/*
 * Binds each menu item's icon and title into a row and picks the row background by position:
 * rounded top for the first row, rounded bottom for the last, plain white otherwise. Every row but
 * the last shows a bottom divider.
 */
package com.garlanix.tg.common.uikit.widget.popup;

import android.graphics.Color;

import com.garlanix.tg.common.uikit.adapter.BaseAdapter;
import com.garlanix.tg.common.uikit.adapter.BaseViewHolder;
import com.garlanix.tg.uikit.R;

public class PopupMenuAdapter extends BaseAdapter<PopupMenuItem> {

    public PopupMenuAdapter() {
        super(R.layout.uikit_item_popup_menu, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, PopupMenuItem item) {
        helper.setImageResource(R.id.iv_menu_icon, item.getIconResId())
                .setText(R.id.tv_menu_title, item.getTitle());

        int adapterPosition = helper.getAdapterPosition();
        // With a single item, position 0 gets the top-rounded shape, not the bottom one.
        if (adapterPosition == 0) {
            helper.setBackgroundResource(R.id.item_menu_container, R.drawable.shape_top_radius);
        } else if(adapterPosition == getItems().size() - 1){
            helper.setBackgroundResource(R.id.item_menu_container, R.drawable.shape_bottom_radius);
        }else {
            helper.setBackgroundColor(R.id.item_menu_container, Color.WHITE);
        }


        // Header rows are subtracted so the last data item is found even when headers exist.
        boolean lastPos = (helper.getAdapterPosition() - getHeaderLayoutCount()) == getItems().size() - 1;
        helper.setVisible(R.id.bottom_divider, !lastPos);
    }
}
