/*
 * Shows a full-width popup at the bottom of the screen, holding a picker over the given schools'
 * names, and reports the chosen index through OnSchoolSelectedListener. showPopupWindow builds a
 * new popup on each call and wires its confirm and cancel texts. Confirm closes the popup and
 * passes on the picker value; cancel only closes it. getSchoolBeanList is a separate static helper
 * that produces an array of GradeType stage labels.
 */
package com.garlanix.tg.teacher.ui.attendance.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garlanix.tg.common.uikit.widget.popup.PopUpWindowAnimation;
import com.garlanix.tg.common.uikit.widget.popup.PopupWindowFactory;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.enums.GradeType;
import com.garlanix.tg.teacher.ui.attendance.bean.SchoolBean;
import com.garlanix.tg.teacher.widget.picker.CommonPicker;

import java.util.ArrayList;

public class SchoolListPopupWindow {

    private OnSchoolSelectedListener mListener;

    /**
     * Returns one entry per GradeType constant, holding its getStage value, in declaration order.
     */
    public static String[] getSchoolBeanList(ArrayList<SchoolBean> schoolBeanList) {
        String[] grades = new String[GradeType.values().length];
        for (int i = 0; i < GradeType.values().length; i++) {
            grades[i] = GradeType.values()[i].getStage();
        }
        return grades;
    }


    public void setOnSchoolSelectedListener(OnSchoolSelectedListener l) {
        this.mListener = l;
    }

    public void showPopupWindow(Activity activity, ArrayList<SchoolBean> schoolBeanList) {

        View contentView = LayoutInflater.from(activity).inflate(R.layout.layout_school_popup, null);
        final PopupWindow popupWindow = PopupWindowFactory.createFullWidthPopupWindow(activity, contentView, PopUpWindowAnimation.POP_FROM_BOTTOM);
        final CommonPicker picker = (CommonPicker) contentView.findViewById(R.id.picker_grade);
        TextView txt_confirm = (TextView) contentView.findViewById(R.id.txt_ensure);
        TextView txt_cancel = (TextView) contentView.findViewById(R.id.txt_cancel);

        // Names are copied in list order, so picker index i maps back to schoolBeanList.get(i).
        String[] strings = new String[schoolBeanList.size()];
        for (int i = 0; i < schoolBeanList.size(); i++) {
            strings[i] = schoolBeanList.get(i).getSchoolName();
        }

        picker.setDisplayedValues(strings);
        // The range is 0 to size-1; with three schools the picker offers the values 0, 1 and 2.
        picker.setMaxValue(schoolBeanList.size() - 1);
        picker.setMinValue(0);
        picker.setPickerDividerColor(picker, R.color.transparent);
        // A freshly inflated layout, used only as the parent view argument to showAtLocation.
        View rootView = LayoutInflater.from(activity).inflate(R.layout.fragment_attendance_punch_card, null);
        popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);

        txt_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupWindowFactory.dismissWindow(popupWindow);
                // setOnSchoolSelectedListener must have been called before confirm is tapped. The
                // value is read after dismissing, from the picker, which still holds it.
                mListener.onGrade(picker.getValue());

            }
        });

        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupWindowFactory.dismissWindow(popupWindow);
            }
        });
    }

    public interface OnSchoolSelectedListener {
        void onGrade(int value);
    }
}
