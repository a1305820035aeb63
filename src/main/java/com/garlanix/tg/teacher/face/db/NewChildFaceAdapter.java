/*
 * Adapts a list of FaceRegisterInfo items to a grid of face photos, with one extra trailing cell
 * that shows an add image. getItemCount reports the list size plus one. onBindViewHolder hands
 * convert either the matching item or null for the trailing cell. convert then chooses between the
 * add image and a photo loaded with Glide.
 */
package com.garlanix.tg.teacher.face.db;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garlanix.tg.common.uikit.adapter.BaseAdapter;
import com.garlanix.tg.common.uikit.adapter.BaseViewHolder;
import com.garlanix.tg.common.utils.ListUtils;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.model.FaceRegisterInfo;

/**
 * 新的人脸录入列表
 */
public class NewChildFaceAdapter extends BaseAdapter<FaceRegisterInfo> {
    private int mColumnCount = 4;

    public NewChildFaceAdapter() {
        super(R.layout.item_child_face, null);
    }

    // one extra cell at the end for the "add" button
    @Override
    public int getItemCount() {
        return ListUtils.getSize(mItems) + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getDefItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // With an empty list only the add cell exists, so it is bound with null; otherwise the
        // layout position minus the header count gives the item index.
        if (!mItems.isEmpty() && position != getItems().size()) {
            convert((BaseViewHolder) holder, mItems.get(holder.getLayoutPosition() - getHeaderLayoutCount()));
        } else {
            convert((BaseViewHolder) holder, null);
        }
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, FaceRegisterInfo childFaceInfo) {
        // Shows the divider at positions that are multiples of the column count, the first cell of
        // each row. Position 0 gives |0-4| = 4 and 4 % 4 = 0, so it is shown; position 5 gives 1 %
        // 4 = 1, so it is hidden; position 8 gives 4 % 4 = 0, so it is shown.
        if (Math.abs((baseViewHolder.getAdapterPosition()) - mColumnCount) % mColumnCount == 0) {
            baseViewHolder.setVisible(R.id.left_divider, true).setVisible(R.id.left_divider, true);
        } else {
            baseViewHolder.setVisible(R.id.left_divider, false).setVisible(R.id.left_divider, false);
        }
        baseViewHolder.setOnItemChildClickListener(R.id.iv_delete, new OnItemChildClickListener());
        // The position equal to the list size is the trailing add cell, where childFaceInfo is
        // null, so it must not reach the Glide branch.
        if (baseViewHolder.getAdapterPosition() == ListUtils.getSize(mItems)) {
            baseViewHolder.setVisible(R.id.iv_delete, false);
            baseViewHolder.setImageResource2(R.id.iv_item, R.mipmap.bg_face_register_add);
        } else {
            baseViewHolder.setVisible(R.id.iv_delete, true);
            // Decodes at 100 by 100 pixels and shows a plain color while loading or on error.
            Glide.with(mContext)
                    .load(childFaceInfo.getFaceUrl())
                    .centerCrop()
                    .dontAnimate()
                    .placeholder(R.color.bg_default_image)
                    .error(R.color.bg_default_image)
                    .override(100, 100)
                    .into((ImageView) baseViewHolder.getView(R.id.iv_item));
        }
    }
}
