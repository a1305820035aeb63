/*
 * Adds chainable setters to the BaseViewHolder item holder. Each setter finds a child view by id,
 * then sets its click listener or checked state.
 */
package com.garlanix.tg.teacher.common;

import android.view.View;
import android.widget.Checkable;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Item holder of MyBaseQuickAdapter: the BRVAH holder plus click and checked setters.
 */
public class AdapterHolder extends BaseViewHolder {

    public AdapterHolder(View view) {
        super(view);
    }

    public AdapterHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }

    public AdapterHolder setChecked(int viewId, boolean checked) {
        View view = getView(viewId);
        // A view that is not Checkable is left untouched.
        if (view instanceof Checkable) {
            ((Checkable) view).setChecked(checked);
        }
        return this;
    }
}
