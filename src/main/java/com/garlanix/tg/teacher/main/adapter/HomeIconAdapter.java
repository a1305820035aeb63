/*
 * Binds each HomeIconBean to an item_home_icon row, setting the icon from the bean's image value
 * and the caption from its title. The list itself is handled by the BaseAdapter parent.
 */
package com.garlanix.tg.teacher.main.adapter;

import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.base.adapter.BaseAdapter;
import com.garlanix.tg.teacher.base.adapter.BaseViewHolder;
import com.garlanix.tg.teacher.main.bean.HomeIconBean;

import java.util.List;

public class HomeIconAdapter extends BaseAdapter<HomeIconBean> {
    public HomeIconAdapter(List<HomeIconBean> data) {
        super(R.layout.item_home_icon, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeIconBean homeIcon) {
        helper.setImageResource(R.id.iv_icon_img,homeIcon.getIconImg())
                .setText(R.id.tv_icon_title,homeIcon.getTitle());
    }
}
