/*
 * List fragment that uses a layout with a toolbar and sets that toolbar's title from the
 * subclass's getTitle().
 */
package com.garlanix.tg.teacher.base.fragment;

import androidx.appcompat.widget.Toolbar;

import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.mvp.BasePresenter;

public abstract class BaseToolbarListFragment<T extends BasePresenter> extends BaseListFragment<T> {

    protected abstract String getTitle();

    @Override
    protected void initEventAndData() {
        // The parent setup runs first. The toolbar lookup uses mView, which onCreateView has
        // already inflated from getLayoutId.
        super.initEventAndData();
        Toolbar toolbar = (Toolbar) mView.findViewById(R.id.toolbar);
        setToolBar(toolbar, getTitle());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_toolbar_list;
    }
}
