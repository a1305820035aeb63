/*
 * Plain RecyclerView adapter over one flat list of gallery entries, which are date headers, blank
 * filler cells or image cells. All share one item layout whose views are shown or hidden per
 * entry. Tapping an image cell loads the big-image viewer with every image URL in the list, opened
 * at the tapped one. The check mark is toggled through the ViewHolder, which enforces a 50-item
 * cap counting photosCount, and the position is then reported to an optional listener.
 */
package com.garlanix.tg.teacher.Workbench.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.Workbench.activity.ViewBigImageActivity;
import com.garlanix.tg.teacher.Workbench.bean.BigImageModel;
import com.garlanix.tg.teacher.Workbench.bean.SelectPhotosBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MyRecyclerViewAdapter extends RecyclerView.Adapter<MyRecyclerViewAdapter.ViewHolder> {
    /**
     * Assigned the caller's list in the constructor, so check-state changes made here are visible
     * to the caller and the caller's edits are visible here.
     */
    private List<SelectPhotosBean> selectPhotosBeans = new ArrayList<>();
    private Context context;
    /**
     * Added to the checked count when the ViewHolder tests the 50-item cap; the three-argument
     * constructor leaves it at 0.
     */
    private int photosCount = 0;
    /**
     * Used only to read the screen density when sizing header rows.
     */
    private Activity activity;

    public MyRecyclerViewAdapter(List<SelectPhotosBean> selectPhotosBeans, Context context, Activity activity) {
        this.selectPhotosBeans = selectPhotosBeans;
        this.context = context;
        this.activity = activity;
    }

    public MyRecyclerViewAdapter(List<SelectPhotosBean> selectPhotosBeans, Context context, int photosCount, Activity activity) {
        this.selectPhotosBeans = selectPhotosBeans;
        this.context = context;
        this.activity = activity;
        this.photosCount = photosCount;
    }
    //获取密度

    private float returnDp(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        float density = dm.density;
        return density;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_recycler_view_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(inflate);
        return viewHolder;
    }

    public String getDateToString(long milSecond) {
        Date date = new Date(milSecond);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @Override
    public void onBindViewHolder(@NonNull MyRecyclerViewAdapter.ViewHolder holder, int position) {
        SelectPhotosBean selectPhotosBean = selectPhotosBeans.get(position);
        // Type 1 is a header: only the time label shows, and it is forced to 50dp tall. At density
        // 3.0 that is 150 pixels.
        if (selectPhotosBean.getType() == 1) {
            holder.tvTime.setVisibility(View.VISIBLE);
            holder.imgContent.setVisibility(View.GONE);
            holder.itemCb.setVisibility(View.GONE);
            RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) holder.tvTime.getLayoutParams(); //取控件tvTime当前的布局参数
            linearParams.height = (int) (50 * returnDp(activity)) ;// 控件的高强制设成50dp
            holder.tvTime.setLayoutParams(linearParams); //使设置好的布局参数应用到控件tvTime
            // Only the header with index 0 shows the date; index 1 and any other index get an
            // empty label.
            if (selectPhotosBean.getIndex() == 0) {
                holder.tvTime.setText("" + getDateToString(selectPhotosBean.getTitle()));
            } else if (selectPhotosBean.getIndex() == 1) {
                holder.tvTime.setText("");
            } else {
                holder.tvTime.setText("");
            }
        } else if (selectPhotosBean.isNull()) {
            holder.tvTime.setVisibility(View.GONE);
            holder.imgContent.setVisibility(View.GONE);
            holder.itemCb.setVisibility(View.GONE);
        } else {
            holder.tvTime.setVisibility(View.GONE);
            holder.imgContent.setVisibility(View.VISIBLE);
            if (selectPhotosBean.isShowCheck()) {
                holder.itemCb.setVisibility(View.VISIBLE);
            } else {
                holder.itemCb.setVisibility(View.GONE);
            }
            Glide.with(context).load(selectPhotosBean.getThumbnailUrl()).into(holder.imgContent);

            holder.imgContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Collects the URLs of every non-filler type 2 entry in list order. The viewer
                    // then pages through all images, not just the checked ones.
                    ArrayList<String> IdList = new ArrayList<>();
                    for (int i = 0; i < selectPhotosBeans.size(); i++) {
                        if (selectPhotosBeans.get(i).getType() == 2 && !selectPhotosBeans.get(i).isNull()) {
                            IdList.add(selectPhotosBeans.get(i).getImageUrl());
                        }
                    }

                    // Stays 0 if the tapped URL is not found. With duplicate URLs the last match
                    // wins. For example, for [header, A, B, header, C], tapping C gives the list
                    // [A, B, C] and current 2.
                    int current = 0;
                    for (int i = 0; i < IdList.size(); i++) {
                        String s = IdList.get(i);
                        if (s.equals(selectPhotosBeans.get(position).getImageUrl())) {
                            current = i;
                        }
                    }

                    BigImageModel bigImageModel = new BigImageModel(current);

                    bigImageModel.imageList = IdList;
                    ViewBigImageActivity.startActivity(context, bigImageModel);
                }
            });
            holder.itemCb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is called after setSelect even when the cap refused the check,
                    // so it should read the entry's check state rather than assume it flipped.
                    if (selectPhotosBean.isShowCheck()) {
                        holder.setSelect();
                        if (onMyRecyclerViewListener != null) {
                            onMyRecyclerViewListener.onClick(position);
                        }
                    }
                }
            });
        }

        // Runs for every row, including headers and fillers, so the tag used by setSelect is
        // always set.
        holder.bindViewHolder(position);

    }

    @Override
    public int getItemCount() {
        return selectPhotosBeans.size();
    }

    /**
     * Inner rather than static so it can read and change the adapter's list directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTime;
        private ImageView imgContent, itemCb;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            imgContent = (ImageView) itemView.findViewById(R.id.img_content);
            itemCb = (ImageView) itemView.findViewById(R.id.img_is_check);
        }

        /**
         * Stores the bound position in the row's tag and sets the check icon from the entry's
         * state.
         */
        void bindViewHolder(int position) {
            itemView.setTag(position);
            if (selectPhotosBeans.get(position).isCheck()) {
                itemCb.setBackgroundResource(R.mipmap.ic_new_choose);
            } else {
                itemCb.setBackgroundResource(R.mipmap.ic_new_choose_no);
            }
        }

        /**
         * Reads the position from the tag set at bind time. Unchecking always succeeds. Checking
         * is refused with a toast once the checked images plus photosCount reach 50: with
         * photosCount 10, the 40th check is allowed (39 + 10 = 49) and the 41st is refused. The
         * icon is updated directly, without notifying the adapter.
         */
        public void setSelect() {
            int position = (int) itemView.getTag();
            if (selectPhotosBeans.get(position).isCheck()) {
                selectPhotosBeans.get(position).setCheck(false);
                itemCb.setBackgroundResource(R.mipmap.ic_new_choose_no);
            } else {
                List<String> IdList = new ArrayList<>();
                for (int i = 0; i < selectPhotosBeans.size(); i++) {
                    if (selectPhotosBeans.get(i).getType() == 2 && !selectPhotosBeans.get(i).isNull() && selectPhotosBeans.get(i).isCheck()) {
                        IdList.add(selectPhotosBeans.get(i).getImageUrl());
                    }
                }
                Log.d("值个数6", "" + photosCount);
                if (IdList.size() + photosCount >= 50) {
                    Toast.makeText(context, "最多可选择50张", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Even under the cap, an entry whose checkbox is hidden is not checked.
                if (selectPhotosBeans.get(position).isShowCheck()) {
                    selectPhotosBeans.get(position).setCheck(true);
                    itemCb.setBackgroundResource(R.mipmap.ic_new_choose);
                }
            }
        }
    }

    /**
     * Optional; when null, checkbox taps still toggle the entry but report nothing.
     */
    private OnMyRecyclerViewListener onMyRecyclerViewListener;

    public interface OnMyRecyclerViewListener {
        void onClick(int position);
    }

    /**
     * Passing null stops further reports.
     */
    public void setOnMyRecyclerViewListener(OnMyRecyclerViewListener onMyRecyclerViewListener) {
        this.onMyRecyclerViewListener = onMyRecyclerViewListener;
    }

}
