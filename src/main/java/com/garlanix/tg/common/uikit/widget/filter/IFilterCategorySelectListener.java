/*
 * Callback that receives the list of filter categories that were selected.
 */
package com.garlanix.tg.common.uikit.widget.filter;

import java.util.List;

public interface IFilterCategorySelectListener {
    /**
     * 监听分类选择器
     *
     * @param categories 选择的分类
     */
    void onCategorySelected(List<IFilterCategory> categories);
}
