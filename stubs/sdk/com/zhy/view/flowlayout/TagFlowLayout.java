/* Stand-in for zhy TagFlowLayout (com.zhy.view.flowlayout), not served: a FlowLayout filled with its adapter's tag views. */
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;

public class TagFlowLayout extends FlowLayout {
    private TagAdapter mTagAdapter;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter adapter) {
        if (mTagAdapter != null) mTagAdapter.setOnDataChanged(null);
        mTagAdapter = adapter;
        adapter.setOnDataChanged(this::changeAdapter);
        changeAdapter();
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        removeAllViews();
        // Tag views are added unwrapped here, with none of the library's tag click or selection
        // handling.
        for (int i = 0; i < mTagAdapter.getCount(); i++) addView(mTagAdapter.getView(this, i, mTagAdapter.getItem(i)));
    }
}
