package com.garlanix.tg.common.uikit.widget.filter;

import java.io.Serializable;

/**
 * Serializable with its category. The interface has no id setter, so only name, selection and
 * enabled state change.
 */
public interface IFilterItem extends Serializable {
    String getId();

    String getName();

    void setName(String name);

    boolean isSelect();

    void setSelect(boolean select);

    /**
     * 该选项是否可用
     * <p>有限条件下，当前参数选项不可继续选择</p>
     *
     * @return true：可用，false：不可用
     */
    boolean isEnabled();

    /**
     * 设置选择可用/不可用状态
     * <p>标记当前参数选项没有可选择项</p>
     * <p>例如：价格，最低价格满足当前筛选条件</p>
     *
     * @param enabled true: 可用，false：不可用
     */
    void setEnabled(boolean enabled);
}
