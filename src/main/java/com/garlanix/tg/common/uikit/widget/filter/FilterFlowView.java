/*
 * Shows a filter category as tags in a TagFlowLayout, backed by a FilterFlowAdapter. Tag taps go
 * through the base class's itemListener: onBeforeItemSelect can veto the tap; otherwise the
 * adapter updates the selection and onItemSelected receives the same item with its new state.
 */
package com.garlanix.tg.common.uikit.widget.filter;

import android.content.Context;
import android.view.View;

import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class FilterFlowView extends BaseFilterView {


    public FilterFlowView(IFilterCategory category) {
        super(category);
    }

    @Override
    protected IFilterItemAdapter createAdapter(Context context, List<IFilterItem> filterItems) {
        final FilterFlowAdapter adapter = new FilterFlowAdapter(context, filterItems);
        adapter.setOnItemClickListener(new FilterFlowAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The item is fetched again after selectItem, so the listener sees the updated
                // select flag.
                if (itemListener != null && itemListener.onBeforeItemSelect(adapter.getItem(position))) {
                    adapter.selectItem(position);
                    itemListener.onItemSelected(adapter.getItem(position));
                }
            }
        });
        return adapter;
    }

    @Override
    protected View createItemView(Context context, IFilterItemAdapter adapter) {
        TagFlowLayout flowLayout = new TagFlowLayout(context);

        // The cast holds because createAdapter here always returns a FilterFlowAdapter, which is a
        // TagAdapter.
        flowLayout.setAdapter((TagAdapter) adapter);
        return flowLayout;
    }
}
