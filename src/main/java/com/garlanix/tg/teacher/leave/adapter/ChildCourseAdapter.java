/*
 * Binds one course row per ChildCourseListBean, showing its title and a start-to-end time range.
 */
package com.garlanix.tg.teacher.leave.adapter;

import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.base.adapter.BaseAdapter;
import com.garlanix.tg.teacher.base.adapter.BaseViewHolder;
import com.garlanix.tg.teacher.leave.model.ChildCourseListBean;

public class ChildCourseAdapter extends BaseAdapter<ChildCourseListBean> {


    public ChildCourseAdapter() {
        super(R.layout.child_course_item_layout, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChildCourseListBean item) {
         // Start and end are joined as they are with a tilde, so start 08:00 and end 09:00 show as
         // 08:00~09:00.
         helper.setText(R.id.tv_course_name,item.getCourseTitle())
                 .setText(R.id.tv_course_time,item.getStartTime()+"~"+item.getEndTime());
    }
}
