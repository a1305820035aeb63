/*
 * Binds each student of one leave group to a row showing avatar, grade, class, receiver or parent
 * contact, time, operator, course and status, and tracks a check state per row for batch handling.
 * The constructor seeds the map from each item's leaveFlag, chooseAll rewrites it for every row,
 * and the two check icons in convert flip single entries. Each change hands the whole map, the
 * flView given at construction and mChooseValue to the LeaveSubInfoListener. Which buttons,
 * checkbox and labels show depends on mTitle and mStatus, and confirm and phone taps go to the
 * same listener with the position read at tap time.
 */
package com.garlanix.tg.teacher.leave.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.base.adapter.BaseAdapter;
import com.garlanix.tg.teacher.base.adapter.BaseViewHolder;
import com.garlanix.tg.teacher.components.GlideCircleTransform;
import com.garlanix.tg.teacher.leave.model.LeaveInfoListBean;
import com.garlanix.tg.teacher.utils.StringUtils;
import com.garlanix.tg.teacher.utils.TimeUtil;

import java.util.LinkedHashMap;
import java.util.List;

public class LeaveInfoSubListAdapter extends BaseAdapter<LeaveInfoListBean.StudentListVosBean.LeaveStudentInfoVosBean> {
    /**
     * Screen title, compared against "接退通知", "待接退" and "已离校" to choose the confirm text, checkbox,
     * phone label, phone number and time visibility.
     */
    private String mTitle;
    /**
     * Number picked by the most recent phone tap; set just before it is passed to onPhoneClick.
     */
    private String mPhone;
    private LeaveSubInfoListener mLeaveSubInfoListener;
    // Selection state per position: -1 checked, 0 unchecked, 1 already left (leaveFlag == 1)
    private LinkedHashMap<Integer, Integer> map;
    /**
     * Not read by this adapter; handed back unchanged with every onIsCheckClick call.
     */
    private View mFlView;
    /**
     * When 1, the checkbox shows only under the "待接退" title, whatever the row's leaveFlag.
     */
    private int mStatus;
    /**
     * Count of rows whose leaveFlag is not 1, counted once in the constructor and sent unchanged
     * with every onIsCheckClick.
     */
    private int mChooseValue;

    public LeaveInfoSubListAdapter(String title, int status, View flView, List<LeaveInfoListBean.StudentListVosBean.LeaveStudentInfoVosBean> data) {
        super(R.layout.item_sub_leave_info, data);
        mTitle = title;
        mStatus = status;
        map = new LinkedHashMap<>();
        mFlView = flView;
        // Keys are list positions. Example: flags [1, 0, 0] give {0:1, 1:0, 2:0} and mChooseValue
        // 2.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getLeaveFlag() == 1) {
                map.put(i, 1);
            } else {
                map.put(i, 0);
                mChooseValue++;
            }
        }
    }

    /**
     * Sets every row with leaveFlag 0 to -1 (checked) or 0 (unchecked) per isAllChoose and every
     * other row to 1, notifies the listener, then rebinds all rows so the icons follow the map;
     * the view argument is not read.
     */
    public void chooseAll(View view, boolean isAllChoose) {
        for (int i = 0; i < getItems().size(); i++) {
            if (getItem(i).getLeaveFlag() == 0) {
                if (isAllChoose) {
                    map.put(i, -1);
                } else {
                    map.put(i, 0);
                }
            } else {
                map.put(i, 1);
            }
        }
        if (mLeaveSubInfoListener != null) {
            mLeaveSubInfoListener.onIsCheckClick(map, mFlView, mChooseValue);
        }
        notifyDataSetChanged();
    }

    public void setLeaveSubInfoListener(LeaveSubInfoListener leaveSubInfoListener) {
        mLeaveSubInfoListener = leaveSubInfoListener;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, LeaveInfoListBean.StudentListVosBean.LeaveStudentInfoVosBean item) {
        viewHolder.setText(R.id.tv_name, item.getChildName())
                .setVisible(R.id.tv_confirm, item.getLeaveFlag() != 1 && "接退通知".equals(mTitle))
                .setText(R.id.tv_confirm, "接退通知".equals(mTitle) ? "确认" : "待接退".equals(mTitle) ? "办理离校" : "")
                .setText(R.id.tv_grade, "年级：" + item.getGrade())
                .setText(R.id.tv_class_name, "班级：" + item.getClassName());
        // With mStatus 1 the checkbox depends only on the title; otherwise it shows for rows not
        // yet left (leaveFlag != 1) unless the title is "已离校".
        viewHolder.setVisible(R.id.fl_checkbox, mStatus == 1 ?
                mTitle.equals("待接退") : item.getLeaveFlag() != 1 && !"已离校".equals(mTitle));

        // Looks up the state by current adapter position; state 1 matches no case, so neither
        // icon's visibility is set for rows that have left.
        switch (map.get(viewHolder.getAdapterPosition())) {
            case -1:
                viewHolder.setVisible(R.id.iv_choose, true);
                viewHolder.setVisible(R.id.iv_no_choose, false);
                break;
            case 0:
                viewHolder.setVisible(R.id.iv_choose, false);
                viewHolder.setVisible(R.id.iv_no_choose, true);
                break;
        }
        // Only under "接退通知" or "已离校" does the label name the receiver: type "0" shows the child
        // name followed by the receiver name, type "1" shows the receiver as an organisation, and
        // anything else falls back to the contact-parent label.
        if ("接退通知".equals(mTitle) || "已离校".equals(mTitle)) {
            if ("0".equals(item.getReceiverType()) && !StringUtils.isEmpty(item.getReceiverType())) {
                viewHolder.setText(R.id.tv_phone, "接退人:" + item.getChildName() + item.getReceiverUserName());
            } else if ("1".equals(item.getReceiverType()) && !StringUtils.isEmpty(item.getReceiverType())) {
                viewHolder.setText(R.id.tv_phone, "接退机构:" + item.getReceiverUserName());
            } else {
                viewHolder.setText(R.id.tv_phone, "联系家长");
            }
        } else {
            viewHolder.setText(R.id.tv_phone, "联系家长");
        }
        // Hidden under "已离校" and when no leave date is present; otherwise shows the leave time as
        // hours and minutes.
        viewHolder.setVisible(R.id.tv_time, !"已离校".equals(mTitle) && item.getAskForLeaveDate() != null)
                .setText(R.id.tv_time, TimeUtil.getStringForMillis(item.getAskForLeaveDate(), "HH:mm"));
        viewHolder.setVisible(R.id.tv_operate_name, !StringUtils.isEmpty(item.getOperationTeacherName()))
                .setText(R.id.tv_operate_name, "操作人:" + item.getOperationTeacherName());
        // Cleared first so a reused row shows no earlier course; each course then overwrites the
        // text, so only the last course name appears in brackets, and an empty list leaves it
        // blank.
        viewHolder.setText(R.id.tv_classroom_name, "");
        for (LeaveInfoListBean.StudentListVosBean.LeaveStudentInfoVosBean.StudentCourseListBean studentCourseListBean : item.getStudentCourseList()) {
            viewHolder.setText(R.id.tv_classroom_name, "(" + studentCourseListBean.getCourseName() + ")");
        }
        // Rows that have left (leaveFlag 1) show their status in red, all others in dark grey.
        viewHolder.setVisible(R.id.tv_status, !StringUtils.isEmpty(item.getStatusStr()))
                .setTextColor(R.id.tv_status, Color.parseColor(item.getLeaveFlag() == 1 ? "#FFFF2E2E" : "#FF333333"))
                .setText(R.id.tv_status, item.getStatusStr());

        // Loads the child's logo cropped to a circle, showing the default round avatar while
        // loading and on error.
        RequestBuilder requestBuilder = (RequestBuilder) ((RequestBuilder) Glide.with(mContext)
                .load(item.getChildLogo())
                .apply(new RequestOptions().optionalTransform(new GlideCircleTransform(mContext)))
                .placeholder(R.mipmap.ic_default_round_avatar))
                .error(R.mipmap.ic_default_round_avatar);
        requestBuilder.into((ImageView) viewHolder.getView(R.id.iv_img));

        // The text set on the button by convert, which depends on the title, is passed as the
        // third argument along with the position at tap time.
        viewHolder.setOnClickListener(R.id.tv_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        TextView textView = (TextView) view.findViewById(R.id.tv_confirm);
                        if (mLeaveSubInfoListener != null) {
                            mLeaveSubInfoListener.onConfirmClick(view, viewHolder.getAdapterPosition(), textView.getText().toString());
                        }
                    }
                })
                .setOnClickListener(R.id.tv_phone, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Chooses the number to match the label set in convert: the receiver's
                        // phone when receiver type "0" or "1" is shown, otherwise the parent's
                        // phone from getUserPhone.
                        if ("接退通知".equals(mTitle) || "已离校".equals(mTitle)) {
                            if ("0".equals(item.getReceiverType()) && !StringUtils.isEmpty(item.getReceiverType())) {
                                mPhone = item.getReceiverUserPhone();
                            } else if ("1".equals(item.getReceiverType()) && !StringUtils.isEmpty(item.getReceiverType())) {
                                mPhone = item.getReceiverUserPhone();
                            } else {
                                mPhone = item.getUserPhone();
                            }
                        } else {
                            mPhone = item.getUserPhone();
                        }
                        if (mLeaveSubInfoListener != null) {
                            mLeaveSubInfoListener.onPhoneClick(view, viewHolder.getAdapterPosition(), mPhone);
                        }
                    }
                });
        // Tapping the checked icon stores 0 for this row and swaps the icons in place without
        // rebinding the list.
        viewHolder.getView(R.id.iv_choose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                map.put(viewHolder.getAdapterPosition(), 0);
                viewHolder.setVisible(R.id.iv_choose, false);
                viewHolder.setVisible(R.id.iv_no_choose, true);
                if (mLeaveSubInfoListener != null) {
                    mLeaveSubInfoListener.onIsCheckClick(map, mFlView, mChooseValue);
                }
            }
        });
        // Tapping the unchecked icon stores -1 (checked) for this row and swaps the icons in
        // place.
        viewHolder.getView(R.id.iv_no_choose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                map.put(viewHolder.getAdapterPosition(), -1);
                viewHolder.setVisible(R.id.iv_choose, true);
                viewHolder.setVisible(R.id.iv_no_choose, false);
                if (mLeaveSubInfoListener != null) {
                    mLeaveSubInfoListener.onIsCheckClick(map, mFlView, mChooseValue);
                }
            }
        });
    }

    /**
     * onIsCheckClick receives the adapter's own map object, not a snapshot, so entries read from
     * it later reflect any taps made since.
     */
    public interface LeaveSubInfoListener {
        void onPhoneClick(View view, int position, String phone);

        void onConfirmClick(View itemView, int position, String text);

        void onIsCheckClick(LinkedHashMap<Integer, Integer> map, View flView, int chooseValues);
    }
}
