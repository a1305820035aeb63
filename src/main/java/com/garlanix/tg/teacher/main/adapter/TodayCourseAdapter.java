/*
 * Fills today's course cards from timetable beans through the shared BaseAdapter, which calls
 * convert for each item with a holder for the item_today_course layout. Each card gets a styled
 * title, the school, the room, a time range, attendance counts and a status label chosen by buzz
 * status.
 */
package com.garlanix.tg.teacher.main.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.base.adapter.BaseAdapter;
import com.garlanix.tg.teacher.base.adapter.BaseViewHolder;
import com.garlanix.tg.teacher.main.bean.TimetableListBean;
import com.garlanix.tg.teacher.utils.DensityUtils;
import com.garlanix.tg.teacher.utils.TimeUtil;

public class TodayCourseAdapter extends BaseAdapter<TimetableListBean> {

    /**
     * Overwritten at the start of every convert call, so it only holds the current item's value.
     */
    private int mSignOut;

    public TodayCourseAdapter() {
        // Starts with no data list given.
        super(R.layout.item_today_course,null);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, TimetableListBean item) {
        // Students checked in minus students checked out. For example, 12 in and 9 out show 3 not
        // yet signed out.
        mSignOut=item.getCheckInCount()-item.getCheckOutCount();
        String titleStr = item.getCourseTitle() + "(共" + item.getQuantity() + "节)";
        SpannableString styledText = new SpannableString(titleStr);
        // The course name before the first "(共" is bold. From that point to the end, the lesson
        // count gets a 13sp size and a fixed colour.
        styledText.setSpan(new StyleSpan(Typeface.BOLD), 0, titleStr.indexOf("(共"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        styledText.setSpan(new AbsoluteSizeSpan(DensityUtils.sp2px(mContext, 13)), titleStr.indexOf("(共"), titleStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        styledText.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), titleStr.indexOf("(共"), titleStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Start and end times are formatted from millis as HH:mm by TimeUtil and joined with " -
        // ".
        viewHolder.setText(R.id.tv_course_title, styledText)
                .setText(R.id.tv_school_name, "学校：" + item.getSchoolName())
                .setText(R.id.tv_classroom_name, "地址：" + item.getClassroomName())
                .setText(R.id.tv_time, "时间：" + TimeUtil.getStringForMillis(item.getStartTime(), "HH:mm") + " - " + TimeUtil.getStringForMillis(item.getEndTime(), "HH:mm"))
                .setText(R.id.tv_student_count, "总学员：" + item.getStudentCount())
                .setText(R.id.tv_check_in_count, "未签到：" + item.getUnCheckCount())
                .setText(R.id.tv_check_out_count, "未签退：" + mSignOut)
                .setText(R.id.tv_uncheck_count, "请假：" + item.getLeaveCount());
        // Only statuses 0 and 2 set a grey colour. Statuses 1 and 3 change only the text, and any
        // other value leaves the label unchanged.
        int buzzStatus = item.getBuzzStatus();
        switch (buzzStatus) {
            case 0:
                viewHolder.setText(R.id.tv_course_status, "无效");
                viewHolder.setTextColor(R.id.tv_course_status,Color.parseColor("#999999"));
                break;
            case 1:
                viewHolder.setText(R.id.tv_course_status, "待上课");
                break;
            case 2:
                viewHolder.setText(R.id.tv_course_status, "上课结束");
                viewHolder.setTextColor(R.id.tv_course_status, Color.parseColor("#999999"));
                break;
            case 3:
                viewHolder.setText(R.id.tv_course_status, "上课中");
                break;
        }
    }
}
