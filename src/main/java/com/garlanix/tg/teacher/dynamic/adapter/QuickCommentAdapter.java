package com.garlanix.tg.teacher.dynamic.adapter;

import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.base.adapter.BaseAdapter;
import com.garlanix.tg.teacher.base.adapter.BaseViewHolder;

/**
 * Phrases of a comment level to pick from; one text per row.
 */
public class QuickCommentAdapter extends BaseAdapter<String> {

    public QuickCommentAdapter() {
        super(R.layout.item_template, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setVisible(R.id.fl_image, false)
                .setVisible(R.id.tv_edit, false);
        helper.setText(R.id.tv_content, item);
    }
}
