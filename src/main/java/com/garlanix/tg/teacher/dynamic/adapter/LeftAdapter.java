/*
 * Renders LeftStudentBean rows in item_left and highlights the row whose adapter position equals
 * mChoose. setChoose stores a new position and rebinds all rows, so both the old and the new
 * selection repaint. Rows of type 1 hide the img_type icon. Other rows show it, with one of two
 * icons depending on selection.
 */
package com.garlanix.tg.teacher.dynamic.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.common.AdapterHolder;
import com.garlanix.tg.teacher.common.MyBaseQuickAdapter;
import com.garlanix.tg.teacher.dynamic.bean.LeftStudentBean;

import java.util.List;

public class LeftAdapter extends MyBaseQuickAdapter<LeftStudentBean> {
    /**
     * Selected adapter position. It defaults to 0, so the first row is highlighted until setChoose
     * runs; a position outside the list highlights nothing.
     */
    private int mChoose;

    public LeftAdapter(List<LeftStudentBean> data) {
        super(R.layout.item_left, data);
    }

    public void setChoose(int position) {
        this.mChoose = position;
        // A full rebind is needed because the previously selected row must also be redrawn.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull AdapterHolder helper, LeftStudentBean item) {
        helper.setText(R.id.tv_content, item.getTitle());
        if (item.getType() == 1) {
            helper.getView(R.id.img_type).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.img_type).setVisibility(View.VISIBLE);
        }
        // Compared with the holder's position rather than the item, so the highlight stays with a
        // position, not with the data.
        if (helper.getAdapterPosition() == mChoose) { // 选中
            // Selected style: white bold text on #007EFF behind both the text and its container.
            helper.setTextColor(R.id.tv_content, getContext().getResources().getColor(R.color.white));
            ((TextView) helper.getView(R.id.tv_content)).setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            helper.setBackgroundColor(R.id.tv_content, Color.parseColor("#007EFF"));
            helper.setBackgroundColor(R.id.rel_content, Color.parseColor("#007EFF"));
            helper.setBackgroundResource(R.id.img_type, R.mipmap.lin_bai_icon);
        } else { // 未选中
            // Every attribute set in the selected branch is reset here, because holders are reused
            // between rows.
            helper.setTextColor(R.id.tv_content, getContext().getResources().getColor(R.color.color_333));
            ((TextView) helper.getView(R.id.tv_content)).setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
            helper.setBackgroundColor(R.id.tv_content, Color.parseColor("#F4F4F4"));
            helper.setBackgroundColor(R.id.rel_content, Color.parseColor("#F4F4F4"));
            helper.setBackgroundResource(R.id.img_type, R.mipmap.lin_lan_icon);
        }
    }
}
