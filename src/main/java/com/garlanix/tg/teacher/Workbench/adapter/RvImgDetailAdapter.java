/*
 * Sectioned list adapter where each ImgDetailBean in mList is one section and that bean's
 * ImgDetailItemBeans are the section's rows. Every section also gets a footer. The header shows
 * the bean's time and a section checkbox, and each row shows a fixed remote image with a row
 * checkbox. The bean's isOpen flag decides whether the header layout and the row checkboxes are
 * visible. Both checkbox kinds write their state straight back into the beans of mList, so the
 * list the caller passed in is the shared selection state the adapter reads on every bind.
 */
package com.garlanix.tg.teacher.Workbench.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.Workbench.bean.ImgDetailBean;
import com.garlanix.tg.teacher.Workbench.bean.ImgDetailItemBean;
import com.truizlop.sectionedrecyclerview.SectionedRecyclerViewAdapter;

import java.util.List;

public class RvImgDetailAdapter extends SectionedRecyclerViewAdapter<RvImgDetailAdapter.MyHeaderViewHolder, RvImgDetailAdapter.MyItemViewHolder, RvImgDetailAdapter.MyFooterViewHolder> {
    private Context mContext;
    private List<ImgDetailBean> mList;

    public RvImgDetailAdapter(Context mContext, List<ImgDetailBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }


    @Override
    protected int getItemCountForSection(final int section) {

        // Row count is the size of that section's item list; a section whose list has 3 beans
        // shows 3 rows between its header and footer.
        return mList.get(section).getImgDetailItemBeans().size();
    }

    @Override
    protected int getSectionCount() {
        return mList.size();
    }

    @Override
    protected boolean hasFooterInSection(int section) {
        // A footer for every section means each section takes its header, its rows and one footer
        // position; sections of 3 and 1 items fill 5 and 3 positions.
        return true;
    }

    @Override
    protected MyHeaderViewHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.rv_img_detail_header_item, parent, false);
        return new MyHeaderViewHolder(view);
    }

    @Override
    protected MyFooterViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.rv_img_detail_footer_item, parent, false);
        return new MyFooterViewHolder(view);
    }

    @Override
    protected MyItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.rv_img_detail_item, parent, false);
        return new MyItemViewHolder(view);
    }

    @Override
    protected void onBindSectionHeaderViewHolder(MyHeaderViewHolder holder, int section) {
        final ImgDetailBean imgDetailBean = mList.get(section);
        // A null bean returns early, so a recycled header keeps whatever visibility, check state
        // and title its last bind gave it.
        if (imgDetailBean == null) {
            return;
        }
        Log.d("这里的数据是", mList.get(section).isOpen() + ";" + mList.get(section).isCheck());
        // Only the header's inner layout is hidden when the section is not open; the holder's root
        // view stays in the list.
        if (mList.get(section).isOpen()) {
            holder.llHeader.setVisibility(View.VISIBLE);
        } else {
            holder.llHeader.setVisibility(View.GONE);
        }
        // Detach the listener of a recycled holder so setChecked does not update the previous section
        holder.itemCheck.setOnCheckedChangeListener(null);
        // The checkbox is set from the bean each time, because a recycled holder still shows the
        // previous section's state.
        if (mList.get(section).isCheck()) {
            holder.itemCheck.setChecked(true);
        } else {
            holder.itemCheck.setChecked(false);
        }
        // The listener captures this bind's section index, so toggling writes isCheck on that
        // section's bean only.
        holder.itemCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mList.get(section).setCheck(true);
                } else {
                    mList.get(section).setCheck(false);

                }

            }
        });
        holder.tv_header_title.setText(imgDetailBean.getTime());

    }

    @Override
    protected void onBindSectionFooterViewHolder(MyFooterViewHolder holder, int section) {
        // Beyond the null check nothing is bound, so the footer shows what its layout defines.
        final ImgDetailBean imgDetailBean = mList.get(section);
        if (imgDetailBean == null) {
            return;
        }
    }

    @Override
    protected void onBindItemViewHolder(final MyItemViewHolder holder, final int section, final int row) {
        final ImgDetailBean imgDetailBean = mList.get(section);
        // row indexes into the current section's item list, the same list whose size
        // getItemCountForSection reported.
        final ImgDetailItemBean imgDetailItemBean = mList.get(section).getImgDetailItemBeans().get(row);
        if (imgDetailBean == null) {
            return;
        }
        // Every row loads the same fixed remote image into its ImageView, whatever the row's bean
        // holds.
        Glide.with(mContext).load("https://ss1.baidu.com/-4o3dSag_xI4khGko9WTAnF6hhy/zhidao/pic/item/e1fe9925bc315c6018d230188cb1cb1348547785.jpg").into(holder.iv_head);

        //是否展示Cb
        if (imgDetailBean.isOpen()) {
            holder.itemCb.setVisibility(View.VISIBLE);
        } else {
            holder.itemCb.setVisibility(View.GONE);
        }
        // Detach the listener of a recycled holder so setChecked does not update the previous item
        holder.itemCb.setOnCheckedChangeListener(null);
        // Row check state comes from the item bean so that a recycled row does not keep another
        // row's tick.
        if (imgDetailItemBean.isCheck()) {
            holder.itemCb.setChecked(true);
        } else {
            holder.itemCb.setChecked(false);
        }
        // Toggling writes isCheck on the item at this section and row, then shows a short toast
        // with the new state.
        holder.itemCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mList.get(section).getImgDetailItemBeans().get(row).setCheck(true);
                    Toast.makeText(mContext, "是否选中" + isChecked, Toast.LENGTH_SHORT).show();
                } else {
                    mList.get(section).getImgDetailItemBeans().get(row).setCheck(false);

                    Toast.makeText(mContext, "是否选中" + isChecked, Toast.LENGTH_SHORT).show();
                }

            }
        });

    }

    /**
     * Header holder that looks up its title, collapsible layout and section checkbox once, so
     * binds reuse them.
     */
    public class MyHeaderViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_header_title;
        private LinearLayout llHeader;
        private CheckBox itemCheck;

        public MyHeaderViewHolder(View itemView) {
            super(itemView);
            tv_header_title = (TextView) itemView.findViewById(R.id.item_header_title);
            llHeader = (LinearLayout) itemView.findViewById(R.id.ll_header);
            itemCheck = (CheckBox) itemView.findViewById(R.id.item_check);
        }
    }

    /**
     * Footer holder that keeps a reference to its title view.
     */
    public class MyFooterViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_footer_title;

        public MyFooterViewHolder(View itemView) {
            super(itemView);
            tv_footer_title = (TextView) itemView.findViewById(R.id.item_footer_title);
        }
    }

    /**
     * Row holder with the image view and the per-row checkbox.
     */
    public class MyItemViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_head;
        private CheckBox itemCb;

        public MyItemViewHolder(View itemView) {
            super(itemView);
            iv_head = (ImageView) itemView.findViewById(R.id.item_iv);
            itemCb = (CheckBox) itemView.findViewById(R.id.item_cb);

        }
    }
}
