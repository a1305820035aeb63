/*
 * A FilterGridView that only swaps in the horizontal container layout; everything else comes from
 * its parent.
 */
package com.garlanix.tg.common.uikit.widget.filter;

import com.garlanix.tg.uikit.R;

public class HorizontalFilterGridView extends FilterGridView {

    public HorizontalFilterGridView(IFilterCategory category) {
        super(category);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.item_horizontal_filter_container;
    }
}
