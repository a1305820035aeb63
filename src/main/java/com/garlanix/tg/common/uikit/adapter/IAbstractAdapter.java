package com.garlanix.tg.common.uikit.adapter;

import java.util.List;

/**
 * Data contract for list adapters. Whether setItems copies the list or keeps it is left to each
 * implementation.
 */
public interface IAbstractAdapter<T> {
    /**
     * 添加所有
     * @param items
     */
    void setItems(List<T> items);

    /**
     * 增量数据
     * @param items
     */
    void addItems(List<T> items);

    /**
     * 在指定位置添加一项
     * @param index
     * @param item
     */
    void addItem(int index, T item);

    /**
     * 移除
     * @param index
     * @param item
     */
    void remove(int index, T item);

    /**
     * 通知数据变化
     */
    void notifyDataSetChanged();

    /**
     * 清除
     */
    void clear();

    /**
     * 获取所有数据
     *
     * @return
     */
    List<T> getItems();

    /**
     * 根据position获取到数据
     *
     * @param position
     * @return
     */
    T getItem(int position);
}
