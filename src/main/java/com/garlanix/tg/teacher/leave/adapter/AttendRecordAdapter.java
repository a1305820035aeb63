/*
 * Fills each attendance row from an AttendRecordListBean, formatting one attendance timestamp
 * twice, once as a clock time and once as a calendar date, beside the child's name.
 */
package com.garlanix.tg.teacher.leave.adapter;

import android.content.Context;

import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.base.adapter.BaseAdapter;
import com.garlanix.tg.teacher.base.adapter.BaseViewHolder;
import com.garlanix.tg.teacher.leave.model.AttendRecordListBean;
import com.garlanix.tg.teacher.utils.TimeUtil;

public class AttendRecordAdapter extends BaseAdapter<AttendRecordListBean> {

    private Context mContext;

    public AttendRecordAdapter( Context context) {
        super(R.layout.attend_record_item_layout, null);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AttendRecordListBean item) {
        // Both fields come from the same millisecond value, so time and date always describe one
        // moment; only the pattern differs.
        helper.setText(R.id.tv_time, TimeUtil.getStringForMillis(item.getAttendanceTime(),"HH:mm:ss"));
        helper.setText(R.id.tv_date, TimeUtil.getStringForMillis(item.getAttendanceTime(),"yyyy-MM-dd"));
        helper.setText(R.id.tv_name,item.getChildName());
    }
}
