package com.garlanix.tg.teacher.base.adapter;

import android.view.View;

/**
 * Item holder of BaseAdapter; the chained view setters come from the uikit holder.
 */
public class BaseViewHolder extends com.garlanix.tg.common.uikit.adapter.BaseViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
