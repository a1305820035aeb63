package com.garlanix.tg.common.uikit.widget.filter;

import android.content.Context;
import android.view.View;

/**
 * FilterPagerLayout collects getCategory and getSelectedCategory from every view, dropping null
 * results. A single view whose isValid returns false makes the whole layout invalid.
 */
public interface IFilterView {
    /**
     * 设置组件选择监听器
     *
     * @param listener 监听器
     */
    void setItemListener(OnFilterItemListener listener);

    /**
     * 获取关联的组件适配器
     *
     * @return 适配器
     */
    IFilterItemAdapter getItemAdapter();

    /**
     * 获取组件分类
     */
    IFilterCategory getCategory();


    /**
     * 获取组件选择值
     */
    IFilterCategory getSelectedCategory();

    /**
     * 设置组件是否为必选项
     *
     * @param required true：必选, false：可选
     */
    void setRequired(boolean required);

    /**
     * 校验选择是否正常
     *
     * @return 是否合法，true：合法，false：不合法
     */
    boolean isValid();


    /**
     * 设置是否展开
     *
     * @param expanded true：展开，false：不展开
     */
    void setExpanded(boolean expanded);

    /**
     * 创建组件视图
     *
     * @param context 上下文
     * @return 组件实例
     */
    View createView(Context context);
}
