/*
 * Feeds an AdapterView from one list of items, with a single row kind that subclasses build in
 * getView. The list is held by reference: the two-argument constructor keeps the caller's list,
 * getData and getItems return it, and addData and setData change it in place before notifying
 * observers.
 */
package com.garlanix.tg.common.uikit.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.garlanix.tg.common.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class SingleTypeAdapter<T> extends android.widget.BaseAdapter {

    private List<T> xItems = new ArrayList<>();

    private Context mContext;


    //构造方法
    public SingleTypeAdapter(Context context, List<T> items) {
        this.mContext = context;
        // Replaces the empty default list with the caller's list itself, so later outside changes
        // to it appear after the next notify.
        this.xItems = items;
    }
    //构造方法
    public SingleTypeAdapter(Context context) {
        this.mContext = context;
    }


    /**
     * 添加一条集合数据
     * @param data
     */
    public void addData(List<T> data) {
            this.xItems.addAll(data);
            notifyDataSetChanged();
    }

    /**
     * 获取上下文
     * @return
     */
    public Context getContext() {
        return mContext;
    }

    /**
     * 获取ItemCount
     * @return
     */
    @Override
    public int getCount() {
        // Reports 0 whenever ListUtils.isEmpty accepts the list, otherwise the list size.
        return ListUtils.isEmpty(xItems) ? 0 : xItems.size();
    }

    /**
     * 获取集合数据
     * @return
     */
    public List<T> getData() {
        return this.xItems;
    }

    /**
     * 根据位置获取数据实体
     * @param position
     * @return
     */
    @Override
    public T getItem(int position) {
        return xItems.get(position);
    }

    /**
     * 获取itemId
     * @param position
     * @return
     */
    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes when items before it are added or removed.
        return position;
    }

    /**
     * 重写getView方法
     * @param position
     * @param view
     * @param parent
     * @return
     */
    @Override
    public abstract View getView(int position, View view, ViewGroup parent);

    /**
     * 获取列表
     * @return
     */
    public List<T> getItems() {
        return xItems;
    }

    /**
     * 设置刷新数据
     * @param items
     */
    public void setData(List<T> items) {
        this.xItems.clear();
        this.xItems.addAll(items);
        notifyDataSetChanged();
    }
}
