/*
 * Shows up to nine images from a list of ImgModeBean entries, each in an item_dynamics_image cell.
 * The constructor copies every entry's link into a parallel string list. An image tap hands that
 * whole list to the listener, so the receiver gets all links, including those past the ninth. When
 * there are more than nine entries, the ninth cell shows a "more" text whose tap calls onMore.
 * Every other cell hides it, and no callback fires while no listener is set.
 */
package com.garlanix.tg.teacher.dynamic.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.TeacherApplication;
import com.garlanix.tg.teacher.dynamic.model.DynamicsListBean;
import com.garlanix.tg.teacher.dynamic.utils.TrendsHelper;
import com.garlanix.tg.teacher.dynamic.widget.SquareImageView;
import com.garlanix.tg.teacher.utils.DensityUtils;
import com.garlanix.tg.teacher.widget.SquareRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class DynamicsItemAdapter extends RecyclerView.Adapter<DynamicsItemAdapter.DynamicsItemHolder> {
    /**
     * Held as passed in. mImageStrList is built from it only once, in the constructor.
     */
    private List<DynamicsListBean.ImgModeBean> mList;
    private IImageListener listener;
    private int mSpace;
    private int mValue = 1;
    private int mRadius; // 圆角
    /**
     * Links of every entry in mList, in order, taken at construction and passed whole to
     * IImageListener.onClick.
     */
    private List<String> mImageStrList;

    public DynamicsItemAdapter(List<DynamicsListBean.ImgModeBean> photos) {
        mList = photos;
        // Cell spacing of 2dp converted to pixels; the bottom margin in onBindViewHolder uses
        // twice this.
        mSpace = DensityUtils.dp2px(2.0F);
        mImageStrList = new ArrayList<>();
        mRadius = 0;
        // A null list throws here; an empty list gives no links and zero cells.
        for (int i = 0; i < photos.size(); i++) {
            mImageStrList.add(photos.get(i).getLink());
        }
    }

    @NonNull
    @Override
    public DynamicsItemAdapter.DynamicsItemHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new DynamicsItemHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_dynamics_image, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        // Caps the grid at nine cells: 12 entries give 9 cells, 5 entries give 5.
        return mList.size() <= 9 ? mList.size() : 9;
    }

    public void setOnListener(IImageListener listener) {
        this.listener = listener;
    }

    /**
     * Increments a counter and forces every visible cell to rebind.
     */
    public void setValue() {
        this.mValue = mValue + 1;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull DynamicsItemHolder dynamicsItemHolder, @SuppressLint("RecyclerView") final int i) {
        // The container's RecyclerView.LayoutParams are changed in place on each bind: mSpace left
        // and right, 2 * mSpace at the bottom.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) dynamicsItemHolder.mRlMore.getLayoutParams();
        params.leftMargin = mSpace;
        params.rightMargin = mSpace;
        params.bottomMargin = mSpace * 2;
        dynamicsItemHolder.tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onMore();
                }
            }
        });
        // The position i is captured at bind time and sent with all links, so it indexes straight
        // into mImageStrList.
        dynamicsItemHolder.mGrid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(i, mImageStrList);
                }
            }
        });
        TrendsHelper.loadRoundImage(TeacherApplication.mContext, dynamicsItemHolder.mGrid, mList.get(i).getLink(), 0);
        // Only the last visible cell, index 8, shows the overlay, and only when entries were cut
        // off. For example, 10 entries show "more" on cell 8, while exactly 9 show it nowhere. The
        // else branch resets recycled cells.
        if (i == 8 && mList.size() > 9) {
            dynamicsItemHolder.tvMore.setVisibility(View.VISIBLE);
        } else {
            dynamicsItemHolder.tvMore.setVisibility(View.GONE);
        }
    }

    /**
     * Callbacks for an image tap, carrying position and all links, and for the overflow "more"
     * tap.
     */
    public interface IImageListener {

        void onClick(int position, List<String> mList);

        void onMore();

    }

    /**
     * Caches the square image, the layout around it whose margins are set on each bind, and the
     * overflow text.
     */
    public static class DynamicsItemHolder extends RecyclerView.ViewHolder {
        private SquareImageView mGrid;
        private SquareRelativeLayout mRlMore;
        private TextView tvMore;

        public DynamicsItemHolder(@NonNull View itemView) {
            super(itemView);
            mGrid = itemView.findViewById(R.id.iv_image);
            mRlMore = itemView.findViewById(R.id.rl_more);
            tvMore = itemView.findViewById(R.id.tv_more);
        }

    }
}
