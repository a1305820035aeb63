/*
 * A named group of filter items with a token and a single- or multi-select flag; it is
 * Serializable and offers copy().
 */
package com.garlanix.tg.common.uikit.widget.filter;

import java.io.Serializable;
import java.util.List;

public interface IFilterCategory extends Serializable {
    String getLabel();

    void setLabel(String label);

    String getToken();

    void setToken(String token);

    List<IFilterItem> getFilterItems();

    void setFilterItems(List<IFilterItem> filterItems);

    boolean isMultiSelect();

    void setMultiSelect(boolean multiSelect);

    IFilterCategory copy();
}
