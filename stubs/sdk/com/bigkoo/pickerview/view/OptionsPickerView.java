/* Stand-in for Android-PickerView's OptionsPickerView, not served: one or two linked option columns; reports the picked rows on confirm. */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final NumberPicker mPicker1, mPicker2;
    private List<T> mItems1 = Collections.emptyList();
    private List<? extends List<?>> mItems2;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        mPicker1 = newColumn();
        mPicker2 = newColumn();
        mPicker1.setOnValueChangedListener((p, oldVal, newVal) -> fillSecond(mOptions.restoreItem ? 0 : mPicker2.getValue()));
    }

    private NumberPicker newColumn() {
        NumberPicker p = new NumberPicker(mOptions.context);
        p.setDescendantFocusability(android.view.ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        style(p);
        mColumns.addView(p, new android.widget.LinearLayout.LayoutParams(0, android.view.ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return p;
    }

    public void setPicker(List<T> options1Items, List<? extends List<?>> options2Items) {
        mItems1 = options1Items == null ? Collections.<T>emptyList() : options1Items;
        mItems2 = options2Items;
        fill(mPicker1, mItems1, mOptions.labels[0], mOptions.option1);
        fillSecond(mOptions.option2);
    }

    private void fillSecond(int select) {
        List<?> items = mItems2 == null || mPicker1.getValue() >= mItems2.size() ? null : mItems2.get(mPicker1.getValue());
        mPicker2.setVisibility(mItems2 == null ? View.GONE : View.VISIBLE);
        fill(mPicker2, items == null ? Collections.emptyList() : items, mOptions.labels[1], select);
    }

    private static void fill(NumberPicker p, List<?> items, String label, int select) {
        String[] texts = new String[Math.max(1, items.size())];
        texts[0] = "";
        for (int i = 0; i < items.size(); i++) {
            Object o = items.get(i);
            texts[i] = (o instanceof IPickerViewData ? ((IPickerViewData) o).getPickerViewText() : String.valueOf(o)) + (label == null ? "" : label);
        }
        p.setDisplayedValues(null);
        p.setMinValue(0);
        p.setMaxValue(texts.length - 1);
        p.setDisplayedValues(texts);
        p.setWrapSelectorWheel(false);
        p.setValue(Math.max(0, Math.min(select, texts.length - 1)));
    }

    @Override
    protected void onSubmit(View v) {
        // The third index is always 0 because this stub builds only two columns, whereas the
        // library offers up to three linked columns.
        if (mOptions.optionsSelectListener != null)
            mOptions.optionsSelectListener.onOptionsSelect(mPicker1.getValue(), mItems2 == null ? 0 : mPicker2.getValue(), 0, v);
    }
}
