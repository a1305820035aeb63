/*
 * Shows a RecyclerView of ad entries from the points detail data, each with a thumbnail, a title
 * and a count badge. Tapping a row opens the entry's URL in the in-app browser screen.
 * onCreateViewHolder inflates rv_integral_list_item, and the ViewHolder binds its views through
 * ButterKnife. onBindViewHolder then fills those views from the entry at that position.
 */
package com.garlanix.tg.teacher.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.face.webview.CommonH5ParentActivity;
import com.garlanix.tg.teacher.main.bean.PointAdDetailBean;

import java.util.List;

public class RvIntegralListAdapter extends RecyclerView.Adapter<RvIntegralListAdapter.ViewHolder> {
    private List<PointAdDetailBean.AdList> listBeans;
    private Context context;

    public RvIntegralListAdapter(List<PointAdDetailBean.AdList> listBeans, Context context) {
        this.listBeans = listBeans;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty rather than failing.
        return listBeans == null ? 0 : listBeans.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        PointAdDetailBean.AdList item = listBeans.get(position);
        Glide.with(context).load(item.getThumb()).into(holder.imgIcon);
        // The empty-string append picks the CharSequence setText overload; a null title shows as
        // null.
        holder.tvName.setText(item.getTitle() + "");
        holder.llAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or zero-length URL opens nothing and shows a short toast instead.
                if(null != item.getUrl() && item.getUrl().length() > 0) {
                    context.startActivity(CommonH5ParentActivity.getBrowserIntent(context, item.getUrl()));
                } else {
                    Toast.makeText(context, "链接为null", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // The badge is hidden when msgCount is zero or negative. For example, 0 hides it, 5 shows
        // 5, and 150 shows 99 because counts above 99 are capped.
        holder.tvMsgCount.setVisibility(item.msgCount > 0 ? View.VISIBLE : View.GONE);
        if (item.msgCount > 99) {
            holder.tvMsgCount.setText("99");
        } else {
            holder.tvMsgCount.setText(item.msgCount + "");
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rv_integral_list_item, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_all)
        LinearLayout llAll;

        @BindView(R.id.img_icon)
        ImageView imgIcon;

        @BindView(R.id.tv_name)
        TextView tvName;

        @BindView(R.id.tv_msg_count)
        TextView tvMsgCount;

        public ViewHolder(View view) {
            super(view);

            // Fills the @BindView fields from the inflated row; this must happen before
            // onBindViewHolder touches them.
            ButterKnife.bind(this, view);
        }
    }
}
