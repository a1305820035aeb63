/*
 * Adapts a list of filter items to a TagFlowLayout, inflating one tag view per item and applying
 * the selection rules. Selection state is written straight into the shared IFilterItem objects.
 * Each state change ends with notifyDataChanged, so the flow layout rebuilds its tags. A tap on a
 * tag is reported by position through OnItemClickListener, and the owner decides whether to call
 * selectItem.
 */
package com.garlanix.tg.common.uikit.widget.filter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garlanix.tg.common.utils.SizeUtils;
import com.garlanix.tg.uikit.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class FilterFlowAdapter extends TagAdapter<IFilterItem> implements IFilterItemAdapter {

    /**
     * This is the same list handed to the TagAdapter superclass, so getItem(position) and
     * items.get(position) return the same object.
     */
    private List<IFilterItem> items;
    private OnItemClickListener itemClickListener;
    private Context context;
    private LayoutInflater inflater;
    private boolean multiSelect;
    private int itemSpacing;


    public FilterFlowAdapter(Context context, List<IFilterItem> items) {
        super(items);
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
        // A 10dp gap converted to pixels once, then used as the right and bottom margin of every
        // tag.
        itemSpacing = SizeUtils.dp2px(10.0F);
    }


    /**
     * Disabled items keep their current select flag. selectItem goes through here, while
     * setSelectAll and setEnabled do not.
     */
    private void setItemSelected(IFilterItem item, boolean selected) {
        if (item.isEnabled()) {
            item.setSelect(selected);
        }
    }


    @Override
    public boolean hasSelection() {

        // Returns true once one item is both selected and enabled. An empty list, or a list whose
        // selected items are all disabled, counts as no selection.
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
        notifyDataChanged();
    }

    @Override
    public void setSelectAll(boolean selectAll) {
        // Sets the flag on every item directly, disabled ones included, unlike selectItem.
        for (IFilterItem item : items) {
            item.setSelect(selectAll);
        }
        notifyDataChanged();
    }

    @Override
    public void selectItem(int position) {
        // Multi-select toggles only the tapped item. In single-select, tapping the selected item
        // deselects it and leaves none selected; tapping another item first clears every enabled
        // item, so with A selected, tapping B leaves only B.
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
        notifyDataChanged();
    }


    @Override
    public View getView(FlowLayout parent, final int position, IFilterItem item) {
        // Inflated against the parent with attachToRoot false, so the view gets MarginLayoutParams
        // for the margin cast below.
        View view = inflater.inflate(R.layout.item_flow_filter, parent, false);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        layoutParams.rightMargin = layoutParams.bottomMargin = itemSpacing;
        TextView textView = view.findViewById(R.id.tv_filter);
        textView.setText(item.getName());
        // The handler captures the position of this bind. Tags are re-inflated on every data
        // change, so the position stays current.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });

        // Disabled items get the disabled background and grey text whatever their select flag.
        // Enabled items show selection through text color and the view's selected state.
        if (item.isEnabled()) {
            textView.setBackgroundResource(R.drawable.bg_item_filter);
            if (item.isSelect()) {
                textView.setTextColor(Color.parseColor("#01A1ED"));
            } else {
                textView.setTextColor(Color.parseColor("#999999"));
            }
            textView.setSelected(item.isSelect());
        } else {
            textView.setBackgroundResource(R.drawable.bg_item_filter_disabled);
            textView.setTextColor(Color.parseColor("#CCCCCC"));
        }
        return view;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public void setEnabled(boolean enabled) {
        for (IFilterItem item : items) {
            // Enables or disables every item at once; items made disabled then ignore selectItem
            // until re-enabled.
            item.setEnabled(enabled);
        }
        notifyDataChanged();
    }

    @Override
    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
