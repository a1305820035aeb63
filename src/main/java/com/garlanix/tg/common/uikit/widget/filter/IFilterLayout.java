/*
 * A container of filter views: setFilters supplies the views, and the other methods read
 * categories, check or reset selections across them, or return the container's own View.
 */
package com.garlanix.tg.common.uikit.widget.filter;

import android.view.View;

import java.util.List;

public interface IFilterLayout {
    /**
     * 设置筛选条件
     *
     * @param filterViews 筛选条件
     */
    void setFilters(List<IFilterView> filterViews);

    /**
     * 获取选择布局实例
     *
     * @return View实例
     */
    View getFilterLayout();


    /**
     * 获取所有过滤
     */
    List<IFilterCategory> getAllFilter();

    /**
     * 获取所有选择的过滤
     */
    List<IFilterCategory> getAllSelectFilter();


    /**
     * 校验Filter选择是否正常
     */
    boolean isValid();

    /**
     * 重置Filter
     */
    void reset();

}
