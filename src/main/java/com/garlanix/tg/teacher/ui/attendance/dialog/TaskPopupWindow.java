/*
 * Shows a full-width popup from the bottom with a wheel picker of school names, and reports the
 * chosen index to a registered listener when the user confirms. The caller sets the listener and
 * then calls showPopupWindow with the schools. The index the listener receives matches the
 * position in that same list. A separate static helper builds a string array from the stage text
 * of every GradeType constant, in declaration order.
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

public class TaskPopupWindow {

    /**
     * Called on confirm without a null check, so it must be set before the user can tap the ensure
     * button.
     */
    private OnSchoolSelectedListener mListener;

    /**
     * Makes one entry per GradeType constant, in enum order, so the array length always equals the
     * number of constants.
     */
    public static String[] getSchoolBeanList(ArrayList<SchoolBean> schoolBeanList) {
        String[] strings = new String[GradeType.values().length];
        for (int i = 0; i < GradeType.values().length; i++) {
            strings[i] = GradeType.values()[i].getStage();
        }

        return strings;
    }

    public void setOnSchoolSelectedListener(OnSchoolSelectedListener listener) {
        mListener = listener;
    }

    public void showPopupWindow(Activity context, ArrayList<SchoolBean> schoolBeanList) {
        View view = LayoutInflater.from(context).inflate(R.layout.popup_task, null);
        final PopupWindow popupWindow = PopupWindowFactory.createFullWidthPopupWindow(context, view, PopUpWindowAnimation.POP_FROM_BOTTOM);

        final CommonPicker picker = view.findViewById(R.id.picker_grade);
        TextView txtEnsure = view.findViewById(R.id.txt_ensure);
        TextView txtCancel = view.findViewById(R.id.txt_cancel);

        // 年级选择
        String[] strings = new String[schoolBeanList.size()];
        // Picker labels are the school names, so picker index i maps to schoolBeanList.get(i).
        for (int i = 0; i < schoolBeanList.size(); i++) {
            strings[i] = schoolBeanList.get(i).getSchoolName();
        }

        picker.setDisplayedValues(strings);
        // The range runs from 0 to length minus one, so each index has a label; three schools give
        // 0..2.
        picker.setMaxValue(strings.length - 1);
        picker.setMinValue(0);
        picker.setPickerDividerColor(picker, R.color.transparent);

        View rootView = LayoutInflater.from(context).inflate(R.layout.fragment_attendance_punch_card,null);
        // Opens at the bottom edge with zero x and y offsets.
        popupWindow.showAtLocation(rootView, Gravity.BOTTOM,0,0);

        txtEnsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, then passes the picker's 0-based index into the school list,
                // not a grade value.
                PopupWindowFactory.dismissWindow(popupWindow);
                mListener.onGrade(picker.getValue());
            }
        });

        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only dismisses, and the listener is not called.
                PopupWindowFactory.dismissWindow(popupWindow);
            }
        });
    }

    public interface OnSchoolSelectedListener {
        void onGrade(int grade);
    }

}
