/*
 * Selection-highlighting child list that works the same way as ChildInfoAdapter, but over
 * RightBean items using their name, grade and logo fields. setCurrentChildId redraws only when the
 * id changes. convert marks the row whose id matches the stored one.
 */
package com.garlanix.tg.teacher.face;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garlanix.tg.common.uikit.adapter.BaseViewHolder;
import com.garlanix.tg.common.utils.ListUtils;
import com.garlanix.tg.common.utils.StringUtils;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.components.GlideCircleTransform;
import com.garlanix.tg.teacher.dynamic.bean.RightBean;

public class IsVisibleStudentInfoAdapter extends CaptureAdapter<RightBean> {
    private String mCurrentChildId;

    public IsVisibleStudentInfoAdapter() {
        super(R.layout.item_face_register, null);
    }

    /**
     * Returns null only for an empty list. An empty or unmatched id falls back to the first item.
     */
    public RightBean getChildInfo(String childId) {
        if (ListUtils.isEmpty(getItems())) {
            return null;
        }
        if (StringUtils.isEmpty(childId)) {
            return getItem(0);
        }
        for (RightBean childInfo : getItems()) {
            if (childId.equals(childInfo.getChildId())) {
                return childInfo;
            }
        }
        return getItem(0);
    }

    public void setCurrentChildId(String currentChildId) {
        if (StringUtils.equals(mCurrentChildId, currentChildId)) {
            return;
        }
        mCurrentChildId = currentChildId;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, RightBean item) {
        // The item id goes through String.valueOf before comparison with the stored string id, so
        // an id of 42 matches "42".
        boolean isSelect = StringUtils.equals(mCurrentChildId, String.valueOf(item.getChildId()));
        holder.getView(R.id.tv_child_name).setSelected(isSelect);
        holder.getView(R.id.tv_child_grade).setSelected(isSelect);
        holder.setText2(R.id.tv_child_name, item.getName())
                .setText2(R.id.tv_child_grade, item.getGrade());
        Glide.with(mContext)
                .load(item.getLogo())
                .centerCrop()
                .apply(new RequestOptions().optionalTransform(new GlideCircleTransform(mContext)))
                .override(100, 100)
                .placeholder(R.mipmap.ic_default_round_avatar)
                .error(R.mipmap.ic_default_round_avatar)
                .into((ImageView) holder.getView(R.id.iv_avatar));
        // The avatar frame uses the selected ring when isSelect is true, otherwise the normal
        // ring.
        holder.getView(R.id.fl_avatar_container).setBackgroundResource(isSelect ? R.drawable.shape_avatar_round_select : R.drawable.shape_avatar_round_normal);
    }
}
