package com.garlanix.tg.teacher.leave.adapter;

import com.garlanix.tg.teacher.base.adapter.BaseAdapter;

import java.util.List;

/**
 * Base of list adapters offered through IAdapterView.getMultipleAdapter; BaseListFragment offers
 * none.
 */
public abstract class BaseMultipleAdapter<T> extends BaseAdapter<T> {

    public BaseMultipleAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }
}
