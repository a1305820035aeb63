/*
 * A vertical LinearLayout that stacks the views of a list of filter categories and answers
 * questions across all of them. setFilters keeps the list and adds each category's created view.
 * Each view is added either directly, with 10dp side and top margins, or inside a custom wrapper
 * layout given at construction. isValid, reset, getAllFilter and getAllSelectFilter walk the list
 * from the last setFilters call. getAllSelectFilter gathers each category's copy holding only its
 * selected items.
 */
package com.garlanix.tg.common.uikit.widget.filter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.garlanix.tg.common.utils.ListUtils;
import com.garlanix.tg.common.utils.SizeUtils;
import com.garlanix.tg.uikit.R;

import java.util.ArrayList;
import java.util.List;

public class FilterLayout extends LinearLayout implements IFilterLayout {

    private List<IFilterView> filterViews;
    private Context context;
    private LayoutParams params;
    /**
     * -1 means no wrapper; any other value is a layout resource that must contain a ViewGroup with
     * id custom_filter_container.
     */
    private int customLayoutRes = -1;

    public FilterLayout(Context context) {
        super(context);
        init(context);
    }

    public FilterLayout(Context context, int customLayout) {
        // Sets up through the one-argument constructor first, then records the wrapper layout.
        this(context);
        customLayoutRes = customLayout;
    }

    public FilterLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FilterLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void addCustomView(View filterView) {
        // Each filter view gets its own inflated wrapper, which is added to this layout with
        // default params.
        View view = LayoutInflater.from(context).inflate(customLayoutRes, null);
        ViewGroup filterContainer = view.findViewById(R.id.custom_filter_container);
        filterContainer.addView(filterView);
        addView(view);
    }

    private void init(Context context) {
        this.context = context;
        setOrientation(LinearLayout.VERTICAL);
        // One params object is shared by every directly added child, so all of them get the same
        // 10dp left, right and top margins.
        params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.leftMargin = SizeUtils.dp2px(10.0F);
        params.rightMargin = SizeUtils.dp2px(10.0F);
        params.topMargin = SizeUtils.dp2px(10.0F);
    }

    @Override
    public boolean isValid() {
        // With no filters there is nothing to check, so the layout counts as valid; otherwise a
        // single invalid category makes the whole layout invalid.
        if (ListUtils.isEmpty(filterViews)) {
            return true;
        }
        for (IFilterView view : filterViews) {
            if (!view.isValid()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public View getFilterLayout() {
        return this;
    }

    @Override
    public void reset() {
        if (ListUtils.isEmpty(filterViews)) {
            return;
        }
        for (IFilterView view : filterViews) {
            // getItemAdapter returns the adapter built by that view's last createView call.
            view.getItemAdapter().clearSelection();
        }
    }

    @Override
    public List<IFilterCategory> getAllFilter() {
        List<IFilterCategory> categories = new ArrayList<>();
        // An empty list is returned, never null.
        if (ListUtils.isEmpty(filterViews)) {
            return categories;
        }
        for (IFilterView view : filterViews) {
            IFilterCategory category = view.getCategory();
            if (category != null) {
                categories.add(category);
            }

        }
        return categories;
    }

    @Override
    public List<IFilterCategory> getAllSelectFilter() {
        List<IFilterCategory> categories = new ArrayList<>();
        if (ListUtils.isEmpty(filterViews)) {
            return categories;
        }
        for (IFilterView view : filterViews) {
            // A category with no selected, enabled items yields null and is skipped, so the result
            // can be shorter than the filter list.
            IFilterCategory category = view.getSelectedCategory();
            if (category != null) {
                categories.add(category);
            }
        }
        return categories;
    }


    @Override
    public void setFilters(List<IFilterView> filterViews) {
        // When a different list arrives, the previously held list object is emptied in place
        // before it is replaced.
        if (!ListUtils.isEmpty(this.filterViews) && this.filterViews != filterViews) {
            this.filterViews.clear();
        }
        // Old children are removed even when the new list is empty, which leaves the layout blank.
        if (getChildCount() > 0) {
            removeAllViews();
        }
        if (ListUtils.isEmpty(filterViews)) {
            return;
        }
        this.filterViews = filterViews;
        // A null from createView, which happens when a view has no category, skips that entry in
        // both branches.
        if (customLayoutRes == -1) {
            for (IFilterView viewView : filterViews) {
                if (viewView.createView(context) == null) {
                    continue;
                }
                addView(viewView.createView(context), params);
            }
        } else {
            for (IFilterView viewView : filterViews) {
                View filterView = viewView.createView(context);
                if (filterView == null) {
                    continue;
                }
                addCustomView(filterView);
            }
        }
    }
}
