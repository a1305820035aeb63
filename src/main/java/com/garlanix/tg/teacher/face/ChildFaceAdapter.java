/*
 * Grid adapter for a child's registered face thumbnails that always ends with one extra "add"
 * cell. getItemCount counts that slot, and onBindViewHolder binds null to it. convert compares the
 * position with the item count to choose between the add icon and a Glide-loaded thumbnail that
 * has a delete button.
 */
package com.garlanix.tg.teacher.face;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garlanix.tg.common.uikit.adapter.BaseAdapter;
import com.garlanix.tg.common.uikit.adapter.BaseViewHolder;
import com.garlanix.tg.common.utils.ListUtils;
import com.garlanix.tg.teacher.R;

public class ChildFaceAdapter extends BaseAdapter<ChildFaceInfo> {

    /**
     * Column count per row; convert uses it to decide which cells show the left divider.
     */
    private int mColumnCount = 4;
    public ChildFaceAdapter() {
        super(R.layout.item_child_face, null);
    }

    // One extra slot at the end for the "add" item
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
        // The trailing slot (position equal to the list size) and an empty list both bind null.
        // With 3 faces, positions 0 to 2 bind faces and position 3 binds null.
        if (!mItems.isEmpty() && position != getItems().size()) {
            // The header count is subtracted so the index lines up with mItems.
            int adapterPos = holder.getLayoutPosition() - getHeaderLayoutCount();
            convert((BaseViewHolder) holder, mItems.get(adapterPos));
        } else {
            convert((BaseViewHolder) holder, null);
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, ChildFaceInfo item) {
        // Computes |position − 4| % 4 == 0, which is true for positions 0, 4, 8 and so on, the
        // first cell of each row. Position 5 gives 1 % 4 = 1, so it gets no divider.
        boolean isLeft = Math.abs(holder.getAdapterPosition() - mColumnCount) % mColumnCount == 0;
        if (isLeft) {
            holder.setVisible(R.id.left_divider, true)
                    .setVisible(R.id.left_divider, true);
        } else {
            holder.setVisible(R.id.left_divider, false)
                    .setVisible(R.id.left_divider, false);
        }
        // The delete listener is set on every cell, but the icon is hidden on the add cell.
        holder.setOnItemChildClickListener(R.id.iv_delete, new OnItemChildClickListener());
        // This branch is the add cell, where item is null and must not be dereferenced.
        if (holder.getAdapterPosition() == ListUtils.getSize(mItems)) {
            holder.setVisible(R.id.iv_delete, false);
            holder.setImageResource2(R.id.iv_item, R.mipmap.bg_face_register_add);
        } else {
            holder.setVisible(R.id.iv_delete, true);
            // The thumbnail loads at 100x100, with a solid colour as both placeholder and error
            // image.
            Glide.with(mContext)
                    .load(item.getThumb())
                    .centerCrop()
                    .dontAnimate()
                    .placeholder(R.color.bg_default_image)
                    .error(R.color.bg_default_image)
                    .override(100, 100)
                    .into((ImageView) holder.getView(R.id.iv_item));
        }
    }
}
