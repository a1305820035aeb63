/*
 * Shows points-shop products in a RecyclerView, each row with a rounded product image, its points
 * price and its name. Tapping a row opens the product's detail page in the in-app browser screen.
 * onCreateViewHolder inflates rv_integral_shop_item, and ButterKnife binds the holder's views.
 * onBindViewHolder then fills them from the QueryListBean at that position.
 */
package com.garlanix.tg.teacher.main.adapter;

import android.content.Context;
import android.graphics.Outline;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.face.webview.CommonH5ParentActivity;
import com.garlanix.tg.teacher.main.bean.QueryListBean;
import com.garlanix.tg.teacher.utils.GlideUtil;

import java.util.List;

public class RvIntegralShopAdapter extends RecyclerView.Adapter<RvIntegralShopAdapter.ViewHolder> {
    private List<QueryListBean> integralShopBeans;
    private Context context;

    public RvIntegralShopAdapter(List<QueryListBean> integralShopBeans, Context context) {
        this.integralShopBeans = integralShopBeans;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items.
        return integralShopBeans == null ? 0 : integralShopBeans.size();
    }

    /**
     * setClipToOutline and setOutlineProvider below need API 21 (Lollipop).
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        QueryListBean item = integralShopBeans.get(position);
        // Only the first product image is shown; with no images, a bundled default picture is
        // loaded instead.
        if (item.getImgModelList() != null && item.getImgModelList().size() > 0) {
            GlideUtil.glide(holder.imgContent, item.getImgModelList().get(0).getProductImgUrl());
        } else {
            Glide.with(context).load(R.mipmap.jpg_morentupian).into(holder.imgContent);
        }
        // Clipping to the outline is what makes the rounded rectangle visible. The outline is
        // recomputed from the view's current size each time it is requested, using a 24-pixel
        // corner radius.
        holder.imgContent.setClipToOutline(true);
        holder.imgContent.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 24);
            }
        });
        // Appending an empty string selects the CharSequence setText overload, so a numeric value
        // is shown as digits instead of being read as a resource id.
        holder.tvMoney.setText(item.getExchangePointNum() + "");
        holder.tvTitle.setText(item.getPointsProductName() + "");
        holder.llAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Builds a relative path from the product id; for example, id 42 gives
                // /#/goodsDetail?id=42.
                context.startActivity(CommonH5ParentActivity.getBrowserIntent(context, "/#/goodsDetail?id=" + item.getId()));
            }
        });

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rv_integral_shop_item, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_content)
        ImageView imgContent;

        @BindView(R.id.tv_title)
        TextView tvTitle;

        @BindView(R.id.tv_money)
        TextView tvMoney;

        @BindView(R.id.ll_all)
        LinearLayout llAll;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
