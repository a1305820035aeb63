/*
 * A BaseAdapter for a grid of filter items that uses a view holder to bind each item's text and
 * its enabled and selected look. It uses the same selection rules as FilterFlowAdapter: state
 * lives in the IFilterItem objects, and changes to disabled items are skipped except by
 * setSelectAll and setEnabled. Each change ends with notifyDataSetChanged so the grid redraws.
 * Subclasses can override bindHolder, bindText and getLayoutRes to change the look or the layout.
 */
package com.garlanix.tg.common.uikit.widget.filter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garlanix.tg.uikit.R;

import java.util.ArrayList;
import java.util.List;

public class FilterItemAdapter extends BaseAdapter implements IFilterItemAdapter {

    /**
     * Holds the label TextView in the row view's tag, so recycled rows skip findViewById.
     */
    public static class FilterHolder {
        TextView textView;
    }

    private Context context;
    private List<IFilterItem> items;
    private boolean multiSelect;

    public FilterItemAdapter(Context context) {
        this(context, null);
    }

    public FilterItemAdapter(Context context, List<IFilterItem> items) {
        this.context = context;
        // A null list becomes an empty one, so getCount and the loops never see null; a list that
        // is passed in is stored as the same object.
        this.items = items == null ? new ArrayList<IFilterItem>() : items;
    }

    @Override
    public IFilterItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id; FilterGridView's click handler relies on this to turn
        // the id back into an index.
        return position;
    }

    /**
     * Disabled items keep their current select flag, so selectItem cannot change them.
     */
    private void setItemSelected(IFilterItem item, boolean selected) {
        if (item.isEnabled()) {
            item.setSelect(selected);
        }
    }


    @Override
    public boolean hasSelection() {

        // Returns true once one item is both selected and enabled; an empty list, or selected
        // items that are all disabled, count as no selection.
        if (items.isEmpty()) {
            return false;
        }
        boolean nullFound = true;
        for (IFilterItem item : items) {
            if (item.isSelect() && item.isEnabled()) {
                nullFound = false;
                break;
            }
        }
        return !nullFound;
    }

    @Override
    public void clearSelection() {
        notifyDataSetChanged();
    }

    @Override
    public void setSelectAll(boolean selectAll) {
        // Touches every item, disabled ones too, before redrawing.
        for (IFilterItem item : items) {
            item.setSelect(selectAll);
        }
        notifyDataSetChanged();
    }

    @Override
    public void selectItem(int position) {
        // Multi-select toggles only the tapped item. In single-select, tapping the selected item
        // clears it; tapping another first deselects all enabled items, so with A selected,
        // tapping B leaves only B.
        if (multiSelect) {
            setItemSelected(getItem(position), !getItem(position).isSelect());
        } else {
            if (getItem(position).isSelect()) {
                setItemSelected(getItem(position), false);
            } else {
                for (int i = 0; i < items.size(); i++) {
                    setItemSelected(items.get(i), false);
                }
                setItemSelected(getItem(position), true);
            }
        }
        notifyDataSetChanged();
    }

    protected void bindText(TextView textView, IFilterItem filterItem) {
        textView.setText(filterItem.getName());
    }

    protected void bindHolder(FilterHolder holder, IFilterItem filterItem) {
        TextView textView = holder.textView;
        // Disabled items always get the disabled background and grey text, and the select flag is
        // shown only for enabled ones. The text is bound last, through the overridable bindText.
        if (filterItem.isEnabled()) {
            textView.setBackgroundResource(R.drawable.bg_item_filter);
            if (filterItem.isSelect()) {
                textView.setTextColor(Color.parseColor("#01A1ED"));
            } else {
                textView.setTextColor(Color.parseColor("#999999"));
            }
            textView.setSelected(filterItem.isSelect());
        } else {
            textView.setBackgroundResource(R.drawable.bg_item_filter_disabled);
            textView.setTextColor(Color.parseColor("#CCCCCC"));
        }
        bindText(textView, filterItem);
    }

    protected int getLayoutRes() {
        // The layout must contain a TextView with id tv_filter, which getView looks up.
        return R.layout.item_filter;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FilterHolder holder;
        View view = convertView;
        // A recycled convertView already carries its FilterHolder in its tag.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(getLayoutRes(), parent, false);
            holder = new FilterHolder();
            holder.textView = (TextView) view.findViewById(R.id.tv_filter);
            view.setTag(holder);
        } else {
            holder = (FilterHolder) view.getTag();
        }

        bindHolder(holder, getItem(position));
        return view;
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Enables or disables every item at once; items made disabled then ignore selectItem.
        for (IFilterItem item : items) {
            item.setEnabled(enabled);
        }
        notifyDataSetChanged();
    }

    @Override
    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }

}
