/*
 * Builds the on-screen block for one filter category. createView asks the subclass for an adapter
 * over the category's items and for an item view bound to that adapter. It then returns either the
 * bare item view or the item view wrapped in an inflated container that has a label. The adapter
 * built there is kept in a field, so isValid, setExpanded and getItemAdapter act on it only after
 * createView has run. Selection state lives in the IFilterItem objects themselves, and
 * getSelectedCategory reads it back into a copy of the category.
 */
package com.garlanix.tg.common.uikit.widget.filter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlanix.tg.common.utils.ListUtils;
import com.garlanix.tg.uikit.R;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseFilterView implements IFilterView {

    private IFilterCategory category;
    protected IFilterItemAdapter adapter;
    /**
     * Starts as a SimpleOnFilterItemListener, so subclass click handlers have a listener even if
     * setItemListener is never called.
     */
    protected OnFilterItemListener itemListener = new SimpleOnFilterItemListener();
    /**
     * When false, createView returns the item view without the labelled container; setRequired
     * writes this flag.
     */
    protected boolean useContainer = true;

    public BaseFilterView(IFilterCategory category) {
        this.category = category;
    }

    @Override
    public boolean isValid() {
        return adapter.hasSelection();
    }

    @Override
    public IFilterCategory getSelectedCategory() {
        if (category == null) {
            return null;
        }
        // Keeps only items that are both selected and enabled, so a selected but disabled item is
        // dropped. For example, A selected, B selected but disabled, and C unselected give a
        // result holding only A.
        List<IFilterItem> selectedItems = new ArrayList<>();
        List<IFilterItem> originItems = category.getFilterItems();
        for (IFilterItem item : originItems) {
            if (item.isSelect() && item.isEnabled()) {
                selectedItems.add(item);
            }
        }
        // When no item qualifies, the result is null rather than an empty category, which lets
        // FilterLayout.getAllSelectFilter skip it.
        if (ListUtils.isEmpty(selectedItems)) {
            return null;
        }
        // The selected items go into the fresh object returned by copy(), so the original
        // category's item list is not replaced.
        IFilterCategory result = category.copy();
        result.setFilterItems(selectedItems);
        return result;
    }

    @Override
    public void setExpanded(boolean isExpanded) {
        if (isExpanded) {
            adapter.setSelectAll(isExpanded);
        } else {
            adapter.setSelectAll(isExpanded);
        }
    }

    @Override
    public IFilterItemAdapter getItemAdapter() {
        return adapter;
    }

    @Override
    public final View createView(Context context) {
        // With no category nothing is built and the adapter field keeps its previous value.
        if (category == null) {
            return null;
        }
        List<IFilterItem> items = category.getFilterItems();
        // Each call builds a new adapter and overwrites the field, so later calls act on the
        // adapter of the most recent view.
        adapter = createAdapter(context, items);
        // The category decides single or multi selection before any view is bound to the adapter.
        adapter.setMultiSelect(category.isMultiSelect());
        if (!useContainer) {
            return createItemView(context, adapter);
        }
        View view = createContainer(context, category, adapter);

        return view;
    }

    @Override
    public void setItemListener(OnFilterItemListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public IFilterCategory getCategory() {
        return category;
    }

    @Override
    public void setRequired(boolean required) {
        this.useContainer = required;
    }

    protected void onContainerCreated(LinearLayout container) {
    }

    protected void addItemView(LinearLayout container, View itemView) {
        container.addView(itemView);
    }

    protected int getLayoutRes() {
        return R.layout.item_filter_container;
    }

    protected View createContainer(Context context, IFilterCategory category, IFilterItemAdapter adapter) {
        // Inflated with no parent, so the root's layout params come from whoever adds this view.
        View view = LayoutInflater.from(context).inflate(getLayoutRes(), null);
        TextView textView = (TextView) view.findViewById(R.id.tv_filter_label);
        // An empty or null label hides the label TextView instead of leaving a blank line.
        if (TextUtils.isEmpty(category.getLabel())) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setText(category.getLabel());
        }
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.ll_filter_container);
        // addItemView and onContainerCreated are hooks. Subclasses can change how the item view is
        // added and can adjust the container after it is filled.
        addItemView(linearLayout, createItemView(context, adapter));
        onContainerCreated(linearLayout);

        return view;
    }


    /**
     * Creates the adapter that backs the item view.
     */
    protected abstract IFilterItemAdapter createAdapter(Context context, List<IFilterItem> filterItems);

    /**
     * Creates the item view bound to the given adapter.
     */
    protected abstract View createItemView(Context context, IFilterItemAdapter adapter);
}
