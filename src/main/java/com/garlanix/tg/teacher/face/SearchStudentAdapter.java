/*
 * Shows each child's name, grade and round avatar with a tick icon, and keeps one selection keyed
 * by child id rather than by row position. A row tap stores that child's id. convert compares each
 * row's id with the stored one to choose the ticked or plain icon, so the mark follows the child
 * when the list is filtered.
 */
package com.garlanix.tg.teacher.face;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garlanix.tg.common.uikit.adapter.BaseAdapter;
import com.garlanix.tg.common.uikit.adapter.BaseViewHolder;
import com.garlanix.tg.common.utils.StringUtils;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.components.GlideCircleTransform;
import com.garlanix.tg.teacher.model.ChildInfo;

/**
 * 搜索学生列表Adapter
 */
public class SearchStudentAdapter extends BaseAdapter<ChildInfo> {
    /**
     * Id of the selected child, null until a row is tapped; setItems leaves it unchanged.
     */
    private String mChildId;

    public SearchStudentAdapter() {
        super(R.layout.item_search_student, null);
        setOnRecyclerViewItemClickListener((view, position) -> {
            setCurrentChildId(getItem(position).getChildId());
        });
    }

    /**
     * Searches only the rows currently set, so it returns null when the selected child is filtered
     * out.
     */
    public ChildInfo getSelectChild() {
        for (ChildInfo childInfo : getItems()) {
            if (childInfo.getChildId().equals(mChildId)) {
                return childInfo;
            }
        }
        return null;
    }

    public boolean isEmptySelect() {
        return StringUtils.isEmpty(mChildId);
    }

    /**
     * Tapping the already selected row does nothing. Otherwise notifyDataSetChanged redraws every
     * row, which clears the old tick and draws the new one.
     */
    public void setCurrentChildId(String childId) {
        if (StringUtils.equals(mChildId, childId)) {
            return;
        }
        mChildId = childId;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ChildInfo item) {

        helper.setText2(R.id.tv_child_name, item.getChildName())
                .setText2(R.id.tv_child_grade, item.getGrade()).setImageResource2(R.id.iv_child_select,
                StringUtils.equals(item.getChildId(), mChildId) ? R.mipmap.xuanzhongduigou : R.mipmap.duoxuan);

        // The avatar is center-cropped, then made round; the default round avatar shows while it
        // loads and if loading fails.
        Glide.with(mContext)
                .load(item.getPreviewAvatar())
                .centerCrop()
                .apply(new RequestOptions().optionalTransform(new GlideCircleTransform(mContext)))
                .placeholder(R.mipmap.ic_default_round_avatar)
                .error(R.mipmap.ic_default_round_avatar)
                .into((ImageView) helper.getView(R.id.iv_avatar));
    }
}
