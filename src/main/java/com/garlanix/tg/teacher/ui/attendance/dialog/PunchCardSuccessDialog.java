/*
 * Shows a full-width, top-anchored, non-cancelable confirmation whose title and time line depend
 * on the type passed in. The constructor stores the attendance bean and the type, and onCreate
 * reads both after binding the two text views. Both must therefore be set before the dialog is
 * shown. The OK button dismisses the dialog and then notifies an optional listener.
 */
package com.garlanix.tg.teacher.ui.attendance.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.ui.attendance.bean.AttendanceTimeDailyBean;

public class PunchCardSuccessDialog extends Dialog {

    @BindView(R.id.tv_dialog_title)
    TextView tvDialogTitle;

    @BindView(R.id.tv_dialog_time)
    TextView tvDialogTime;

    OnOkClickListener mOkListener;

    /**
     * Must be non-null by onCreate, which calls its getters unconditionally.
     */
    AttendanceTimeDailyBean attendanceTimeBean;

    public  int mType;

    /**
     * Only TYPE_WORK is tested in this class. TYPE_WORK_OFF, TYPE_UPDATE and any other value all
     * select the else branch.
     */
    public static  final int TYPE_WORK = 1;
    public static  final int TYPE_WORK_OFF = 2;
    public static  final int TYPE_UPDATE = 3;

    public PunchCardSuccessDialog(@NonNull Context context, AttendanceTimeDailyBean bean,int type) {
        super(context, R.style.dialog_common);
        this.attendanceTimeBean =  bean;
        this.mType =  type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_punch_card_success);
        // Binding precedes the setText calls below; until it runs, tvDialogTitle and tvDialogTime
        // are null.
        ButterKnife.bind(this);
        setCancelable(false);
        WindowManager m = getWindow().getWindowManager();
        m.getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = WindowManager.LayoutParams.MATCH_PARENT;// 宽度设置为屏幕宽度
        getWindow().setAttributes(p);
        getWindow().setGravity(Gravity.TOP);

        // TYPE_WORK appends getActualWorkAttendanceTime to the fixed prefix, and every other type
        // appends getActualWorkOffAttendanceTime.
        if(mType == TYPE_WORK){
            tvDialogTitle.setText("上班打卡成功");
            tvDialogTime.setText("打卡时间"+ attendanceTimeBean.getActualWorkAttendanceTime());
        }else {
            tvDialogTitle.setText("下班打卡成功");
            tvDialogTime.setText("打卡时间"+ attendanceTimeBean.getActualWorkOffAttendanceTime());
        }




    }

    @OnClick({ R.id.tv_dialog_ok })
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_dialog_ok:
                dismiss();
                if (mOkListener != null) {
                    mOkListener.onOkClick();
                }
                break;
            default:
        }
    }

    public void setOkOnclickListener(OnOkClickListener listener) {
        this.mOkListener = listener;
    }

    public interface OnOkClickListener {
        void onOkClick();
    }
}
