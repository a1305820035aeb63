/*
 * Abstract BaseAdapter subtype whose constructor passes the layout resource and item list through
 * unchanged.
 */
package com.garlanix.tg.teacher.face;

import com.garlanix.tg.common.uikit.adapter.BaseAdapter;

import java.util.List;

public abstract class CaptureAdapter<T> extends BaseAdapter<T> {

    public CaptureAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }
}
