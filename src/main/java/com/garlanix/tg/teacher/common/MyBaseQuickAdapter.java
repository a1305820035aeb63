/*
 * Base for BaseQuickAdapter lists that use AdapterHolder, adding a page-size field, an end view
 * and a list accessor that never returns null.
 */
package com.garlanix.tg.teacher.common;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class MyBaseQuickAdapter<T> extends BaseQuickAdapter<T, AdapterHolder> {

    /**
     * Defaults to Integer.MAX_VALUE until a subclass sets a real page size.
     */
    protected int mPageSize = Integer.MAX_VALUE;
    protected View mEndView;

    public MyBaseQuickAdapter(int layoutResId, List<T> datas) {
        super(layoutResId, datas);
    }

    public List<T> getItems() {
        // A null data list gives a fresh empty list, so callers can iterate without a null check.
        return getData() == null ? new ArrayList<>() : getData();
    }

    @Override
    public boolean isFixedViewType(int type) {
        // Marks the empty, header, load-more and footer types as fixed, so the base adapter keeps
        // them apart from data rows.
        return type == BaseQuickAdapter.EMPTY_VIEW || type == BaseQuickAdapter.HEADER_VIEW || type == BaseQuickAdapter.LOAD_MORE_VIEW || type == BaseQuickAdapter.FOOTER_VIEW;
    }

}
