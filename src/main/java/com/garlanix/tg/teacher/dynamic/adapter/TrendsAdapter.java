/*
 * Shows every ImageModel link, with no cap on the count, in item_iamge_more cells with a 2dp
 * corner radius. Each bind sets 8dp right and top margins on the cell container. It also hooks the
 * image tap to report the bound position, and a "more" text to onMore, though that text is hidden
 * on every bind. No callback fires while no listener is set.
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
import com.garlanix.tg.teacher.dynamic.model.ImageModel;
import com.garlanix.tg.teacher.dynamic.utils.TrendsHelper;
import com.garlanix.tg.teacher.dynamic.widget.SquareImageView;
import com.garlanix.tg.teacher.utils.DensityUtils;
import com.garlanix.tg.teacher.widget.SquareRelativeLayout;

import java.util.List;

public class TrendsAdapter extends RecyclerView.Adapter<TrendsAdapter.TrendsHolder> {
    private List<ImageModel> mList;
    private IImageListener listener;
    private int mSpace;
    private int mMore;
    private int mValue = 1;
    private int mRadius; // 圆角

    public TrendsAdapter(List<ImageModel> photos, int more) {
        mList = photos;
        // 8dp in pixels, used as both the right and top margin of each cell.
        mSpace = DensityUtils.dp2px(8.0F);
        mMore = more;
        // Corner radius of 2dp in pixels, passed to TrendsHelper.loadRoundImage for each image.
        mRadius = DensityUtils.dp2px(2.0F);
    }

    @NonNull
    @Override
    public TrendsAdapter.TrendsHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new TrendsHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_iamge_more, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        // No cap: every entry gets a cell.
        return mList.size();
    }

    public void setOnListener(IImageListener listener) {
        this.listener = listener;
    }

    public void setValue() {
        this.mValue = mValue + 1;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull TrendsHolder trendsHolder, @SuppressLint("RecyclerView") final int i) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) trendsHolder.mRlMore.getLayoutParams();
        // A chained assignment gives both margins mSpace. The cast requires the container's params
        // to be RecyclerView.LayoutParams, or a ClassCastException is thrown.
        params.rightMargin = params.topMargin = mSpace;
        trendsHolder.tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onMore();
                }
            }
        });
        trendsHolder.mGrid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Sends only the position captured when bound; the listener must look up the
                    // image itself.
                    listener.onClick(i);
                }
            }
        });
        TrendsHelper.loadRoundImage(TeacherApplication.mContext, trendsHolder.mGrid, mList.get(i).getLink(), mRadius);
        // Hidden on every bind, whatever the position or the list size.
        trendsHolder.tvMore.setVisibility(View.GONE);
    }

    /**
     * Callbacks for an image tap, carrying only its position, and for the "more" text.
     */
    public interface IImageListener {

        void onClick(int i);

        void onMore();

    }

    /**
     * Caches the square image, its container whose margins change on each bind, and the "more"
     * text.
     */
    public static class TrendsHolder extends RecyclerView.ViewHolder {
        private SquareImageView mGrid;
        private SquareRelativeLayout mRlMore;
        private TextView tvMore;

        public TrendsHolder(@NonNull View itemView) {
            super(itemView);
            mGrid = itemView.findViewById(R.id.iv_trends_image);
            mRlMore = itemView.findViewById(R.id.rl_more);
            tvMore = itemView.findViewById(R.id.tv_more);
        }

    }
}
