/*
 * Extends NumberPicker to keep its text field from taking focus, to restyle that field and to
 * recolor the selection divider. NumberPicker adds its input EditText through addView while it is
 * being built. The addView overrides therefore catch that field and give it the title color at
 * 16sp, and other children pass through unchanged. setPickerDividerColor writes the private
 * divider drawable of whichever picker it receives.
 */
package com.garlanix.tg.teacher.widget.picker;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.core.content.ContextCompat;

import com.garlanix.tg.teacher.R;

import java.lang.reflect.Field;

public class CommonPicker extends NumberPicker {

    public CommonPicker(Context context) {
        super(context);
        // Blocking descendant focus keeps the inner EditText from being focused, so values change
        // by scrolling rather than by typing.
        setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
    }

    public CommonPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
    }

    public CommonPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
    }

    private void updateView(View view) {
        if (view instanceof EditText) {
            EditText et = (EditText) view;
            et.setTextColor(getResources().getColor(R.color.text_title));
            // setTextSize(float) takes scaled pixels, so this is 16sp.
            et.setTextSize(16);
        }
    }

    @Override
    public void addView(View child) {
        super.addView(child);
        updateView(child);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        updateView(child);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        super.addView(child, params);
        updateView(child);
    }

    public void setPickerDividerColor(NumberPicker picker, int color){
        // color is a color resource id, not an ARGB value; 0 falls back to the primary color
        // resource.
        if(color == 0){
            color = R.color.colorPrimary;
        }
        // The divider drawable is private in NumberPicker, so it is replaced via reflection
        Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        for (Field pf : pickerFields) {
            if (pf.getName().equals("mSelectionDivider")) {
                pf.setAccessible(true);
                try {
                    pf.set(picker, new ColorDrawable(ContextCompat.getColor(getContext(),color)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Stops after the one matching field; if no field has that name, the divider is
                // left unchanged.
                break;
            }
        }
    }
}
