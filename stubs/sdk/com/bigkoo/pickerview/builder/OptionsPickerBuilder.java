/* Stand-in for Android-PickerView's OptionsPickerBuilder, not served: collects the settings of an OptionsPickerView. */
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder {
    private final PickerOptions mOptions = new PickerOptions();

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        mOptions.context = context;
        mOptions.optionsSelectListener = listener;
    }

    public OptionsPickerBuilder setTitleText(String text) { mOptions.titleText = text; return this; }

    /** In sp. */
    public OptionsPickerBuilder setContentTextSize(int size) { mOptions.contentSize = size; return this; }

    /** NumberPicker has no divider colour setter; its own divider is kept. */
    public OptionsPickerBuilder setDividerColor(int color) { return this; }

    public OptionsPickerBuilder setSelectOptions(int option1, int option2) {
        mOptions.option1 = option1;
        mOptions.option2 = option2;
        return this;
    }

    public OptionsPickerBuilder setBgColor(int color) { mOptions.bgColor = color; return this; }

    public OptionsPickerBuilder setTitleBgColor(int color) { mOptions.titleBgColor = color; return this; }

    public OptionsPickerBuilder setTitleColor(int color) { mOptions.titleColor = color; return this; }

    public OptionsPickerBuilder setCancelColor(int color) { mOptions.cancelColor = color; return this; }

    public OptionsPickerBuilder setSubmitColor(int color) { mOptions.submitColor = color; return this; }

    public OptionsPickerBuilder setTextColorCenter(int color) { mOptions.textColorCenter = color; return this; }

    /** When the first column changes, the second goes back to its first row. */
    public OptionsPickerBuilder isRestoreItem(boolean restore) { mOptions.restoreItem = restore; return this; }

    /** Labels are appended to every row, i.e. the non-centre style. */
    public OptionsPickerBuilder isCenterLabel(boolean centerLabel) { return this; }

    public OptionsPickerBuilder setLabels(String label1, String label2, String label3) {
        mOptions.labels = new String[]{label1, label2, label3};
        return this;
    }

    /** Colour behind the dialog; its alpha sets the dim. */
    public OptionsPickerBuilder setOutSideColor(int color) { mOptions.outSideColor = color; return this; }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(mOptions);
    }
}
