/*
 * Item callback with a boolean check before an item is selected and a notice afterwards.
 */
package com.garlanix.tg.common.uikit.widget.filter;

public interface OnFilterItemListener {
    boolean onBeforeItemSelect(IFilterItem item);

    void onItemSelected(IFilterItem item);
}
