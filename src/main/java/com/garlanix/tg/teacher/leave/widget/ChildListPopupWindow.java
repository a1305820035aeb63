/*
 * Shows a full-width popup from the bottom of the screen with a wheel picker filled with the given
 * children's names, and reports the chosen child to a registered listener. showPopupWindow builds
 * the view, fills the picker and wires the two buttons. Confirming dismisses the window and passes
 * the list entry at the picker's current index to OnChildSelectedListener, so the listener must be
 * set before the user can confirm. Names are copied in list order, so a picker index is also a
 * list index.
 */
package com.garlanix.tg.teacher.leave.widget;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garlanix.tg.common.uikit.widget.popup.PopUpWindowAnimation;
import com.garlanix.tg.common.uikit.widget.popup.PopupWindowFactory;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.leave.model.LeaveChildListBean;
import com.garlanix.tg.teacher.widget.picker.CommonPicker;

import java.util.List;

public class ChildListPopupWindow {
    /**
     * Receives the confirmed child; each call to setOnChildSelectedListener replaces it.
     */
    private OnChildSelectedListener mListener;

    public void setOnChildSelectedListener(OnChildSelectedListener listener) {
        mListener = listener;
    }

    public void showPopupWindow(Activity activity, List<LeaveChildListBean> childListBeanList) {
        View contentViewPopup = LayoutInflater.from(activity).inflate(R.layout.layout_child_list_popup, null);
        PopupWindow popupWindow = PopupWindowFactory.createFullWidthPopupWindow(activity, contentViewPopup, PopUpWindowAnimation.POP_FROM_BOTTOM);
        CommonPicker numPicker = contentViewPopup.findViewById(R.id.picker_children);
        TextView tvEnsure = contentViewPopup.findViewById(R.id.txt_ensure);
        TextView tvCancel = contentViewPopup.findViewById(R.id.txt_cancel);

        // Names are copied in list order, so picker value i maps to childListBeanList.get(i); for
        // three children the array holds indices 0 to 2.
        String[] numPickers = new String[childListBeanList.size()];
        for (int i = 0; i < childListBeanList.size(); i++) {
            numPickers[i] = childListBeanList.get(i).getName();
        }
        // The names array is set before the range so its length already covers max - min + 1
        // entries; with three names the range becomes 0 to 2.
        numPicker.setDisplayedValues(numPickers);
        numPicker.setMaxValue(numPickers.length - 1);
        numPicker.setMinValue(0);
        // 设置NumberPicker分割线的颜色值
        numPicker.setPickerDividerColor(numPicker, R.color.transparent);
        // 创建LayoutInflater实例
        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        // 用LayoutInflater实例加载xml布局
        View layout = layoutInflater.inflate(R.layout.activity_leave_phone, null);
        popupWindow.showAtLocation(layout, Gravity.BOTTOM, 0, 0);
        // The lambda keeps the same list and picker that filled the wheel, so the index read on
        // confirm points into that list.
        tvEnsure.setOnClickListener(v -> {
            onEnsureClicked(popupWindow, childListBeanList, numPicker, v);
        });
        tvCancel.setOnClickListener(v -> {
            popupWindow.dismiss();
        });

    }

    /**
     * Dismisses the window first, then reads the picker value; choosing the second of three names
     * gives value 1 and passes childListBeanList.get(1).
     */
    private void onEnsureClicked(PopupWindow popupWindow, List<LeaveChildListBean> childListBeanList, CommonPicker numPicker, View v) {
        PopupWindowFactory.dismissWindow(popupWindow);
        mListener.getChild(childListBeanList.get(numPicker.getValue()));
    }


    /**
     * Callback for the confirmed selection; getChild is called once per confirm click with an
     * element of the shown list.
     */
    public interface OnChildSelectedListener {
        void getChild(LeaveChildListBean leaveChildListBean);
    }

}
