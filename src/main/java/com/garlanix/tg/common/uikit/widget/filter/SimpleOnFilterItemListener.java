/*
 * An OnFilterItemListener that does nothing and returns true from onBeforeItemSelect, so
 * subclasses override only the callbacks they need.
 */
package com.garlanix.tg.common.uikit.widget.filter;

public class SimpleOnFilterItemListener implements OnFilterItemListener {
    @Override
    public boolean onBeforeItemSelect(IFilterItem item) {
        return true;
    }

    @Override
    public void onItemSelected(IFilterItem item) {
    }
}
