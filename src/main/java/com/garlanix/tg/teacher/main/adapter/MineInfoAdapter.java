/*
 * Binds each HomeIconBean to an item_mine row by setting only its title text; the icon value is
 * not used. The list handling is left to BaseAdapter.
 */
package com.garlanix.tg.teacher.main.adapter;

import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.base.adapter.BaseAdapter;
import com.garlanix.tg.teacher.base.adapter.BaseViewHolder;
import com.garlanix.tg.teacher.main.bean.HomeIconBean;

import java.util.List;

public class MineInfoAdapter extends BaseAdapter<HomeIconBean> {
    public MineInfoAdapter(List<HomeIconBean> data) {
        super(R.layout.item_mine, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeIconBean homeIcon) {
        helper.setText(R.id.tv_icon_title,homeIcon.getTitle());
    }
}
