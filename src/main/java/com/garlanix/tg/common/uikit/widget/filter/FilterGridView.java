/*
 * Shows a filter category as a NoScrollGridView with a fixed number of columns, four by default,
 * backed by a FilterItemAdapter. Grid clicks go through the base itemListener. It may veto the
 * selection in onBeforeItemSelect; otherwise the adapter applies the selection and onItemSelected
 * is called.
 */
package com.garlanix.tg.common.uikit.widget.filter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

import com.garlanix.tg.common.uikit.widget.fixed.NoScrollGridView;
import com.garlanix.tg.common.utils.SizeUtils;

import java.util.List;

public class FilterGridView extends BaseFilterView {

    private int columns;

    public FilterGridView(IFilterCategory category) {
        this(category, 4);
    }

    public FilterGridView(IFilterCategory category, int columns) {
        super(category);
        this.columns = columns;
    }

    @Override
    protected void addItemView(LinearLayout container, View itemView) {
        // The grid fills the container's width, wraps its height, and gets a 10dp bottom margin
        // inside the container.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.bottomMargin = SizeUtils.dp2px(10.0F);
        container.addView(itemView, params);
    }

    @Override
    protected IFilterItemAdapter createAdapter(Context context, List<IFilterItem> filterItems) {
        FilterItemAdapter adapter = new FilterItemAdapter(context, filterItems);
        return adapter;
    }

    @Override
    protected View createItemView(Context context, IFilterItemAdapter adapter) {
        NoScrollGridView gridView = new NoScrollGridView(context);
        bindGridView(gridView, adapter);
        return gridView;
    }

    /**
     * Protected so subclasses can bind another GridView the same way. The adapter must also be a
     * ListAdapter for the cast below to hold.
     */
    protected void bindGridView(GridView gridView, final IFilterItemAdapter adapter) {
        gridView.setNumColumns(columns);
        gridView.setVerticalSpacing(SizeUtils.dp2px(10.0F));
        gridView.setHorizontalSpacing(SizeUtils.dp2px(10.0F));
        gridView.setAdapter((ListAdapter) adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row id serves as the index; FilterItemAdapter returns the position as the
                // id, so the two match.
                int index = (int) id;
                if (itemListener != null && itemListener.onBeforeItemSelect(adapter.getItem(index))) {
                    adapter.selectItem(index);
                    itemListener.onItemSelected(adapter.getItem(index));
                }
            }
        });
    }

}
