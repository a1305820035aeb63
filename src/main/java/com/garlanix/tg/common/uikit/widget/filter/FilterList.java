/*
 * Holds one filter category: its item list, type, label, token and a multi-select flag.
 * BaseFilterView.getSelectedCategory uses copy() to build the category it returns for selected
 * items.
 */
package com.garlanix.tg.common.uikit.widget.filter;

import java.util.List;

public class FilterList implements IFilterCategory {
    private boolean mMultiSelect;
    private List<IFilterItem> mFilterItems;
    private String mType;
    private String mLabel;
    private String mToken;

    @Override
    public IFilterCategory copy() {
        // Copies type, label, token and the multi-select flag, but not the item list, which stays
        // null on the copy until setFilterItems is called.
        FilterList range = new FilterList();
        range.setType(mType);
        range.setLabel(mLabel);
        range.setToken(mToken);
        range.setMultiSelect(mMultiSelect);
        return range;
    }

    @Override
    public List<IFilterItem> getFilterItems() {
        return mFilterItems;
    }

    @Override
    public String getLabel() {
        return mLabel;
    }

    @Override
    public String getToken() {
        return mToken;
    }

    public String getType() {
        return mType;
    }

    @Override
    public boolean isMultiSelect() {
        return mMultiSelect;
    }

    @Override
    public void setFilterItems(List<IFilterItem> filterItem) {
        mFilterItems = filterItem;
    }

    @Override
    public void setLabel(String label) {
        mLabel = label;
    }

    @Override
    public void setMultiSelect(boolean multiSelect) {
        this.mMultiSelect = multiSelect;
    }

    @Override
    public void setToken(String token) {
        this.mToken = token;
    }

    public void setType(String type) {
        this.mType = type;
    }

    @Override
    public String toString() {
        // The token is not included in the text.
        return "FilterList{" +
                "mMultiSelect=" + mMultiSelect +
                ", mFilterItems=" + mFilterItems +
                ", mType='" + mType + '\'' +
                ", mLabel='" + mLabel + '\'' +
                '}';
    }
}
