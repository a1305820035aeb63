/*
 * Keeps the views of one item_file_picker row, looked up by id once when the holder is created.
 * The adapters in this package then fill these views on every bind without searching again.
 */
package com.lanlara.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanlara.R;

public class FilePickerViewHolder extends RecyclerView.ViewHolder {
    protected ImageView typeIcon;
    /**
     * The cast requires layout_item_root to be a RelativeLayout; any other view type makes the
     * constructor throw ClassCastException.
     */
    protected RelativeLayout rootLayout;
    protected TextView nameText;
    protected TextView detailText;
    protected ImageView chooseIcon;

    public FilePickerViewHolder(View itemView) {
        super(itemView);
        typeIcon = (ImageView) itemView.findViewById(R.id.iv_type);
        rootLayout = (RelativeLayout) itemView.findViewById(R.id.layout_item_root);
        nameText = (TextView) itemView.findViewById(R.id.tv_name);
        detailText = (TextView) itemView.findViewById(R.id.tv_detail);
        chooseIcon = (ImageView) itemView.findViewById(R.id.iv_choose);
    }
}
