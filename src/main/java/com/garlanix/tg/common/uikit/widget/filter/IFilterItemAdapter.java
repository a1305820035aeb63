/*
 * An adapter that holds a filter view's indexed items and manages their selection, enabled state
 * and multi-select mode.
 */
package com.garlanix.tg.common.uikit.widget.filter;

public interface IFilterItemAdapter {
    boolean hasSelection();

    void clearSelection();

    void setSelectAll(boolean selectAll);

    void selectItem(int position);

    int getCount();

    IFilterItem getItem(int position);

    void setEnabled(boolean enabled);

    void setMultiSelect(boolean multiSelect);
}
