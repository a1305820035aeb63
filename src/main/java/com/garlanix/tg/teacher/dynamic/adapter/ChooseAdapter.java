/*
 * Binds RightBean rows, each showing a name, a circular logo and a pair of icons that mark the row
 * as chosen or not. Chosen state lives in mMap, keyed by list position rather than by item.
 * convert reads mMap to set the icons, and the click handlers write to it, so recycled rows keep
 * the right state as the list scrolls. Callers seed it through the constructor's filter list, set
 * every entry with setChoose or clearMap, and read the result through getMap.
 */
package com.garlanix.tg.teacher.dynamic.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.garlanix.tg.teacher.R;
import com.garlanix.tg.teacher.common.AdapterHolder;
import com.garlanix.tg.teacher.common.MyBaseQuickAdapter;
import com.garlanix.tg.teacher.dynamic.bean.PublicLocalBean;
import com.garlanix.tg.teacher.dynamic.bean.RightBean;
import com.garlanix.tg.teacher.utils.ListUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ChooseAdapter extends MyBaseQuickAdapter<RightBean> {
    /**
     * Maps position to chosen flag, with keys 0 to size minus one of the list as it was when the
     * constructor, clearMap or setChoose last ran.
     */
    private Map<Integer, Boolean> mMap = new LinkedHashMap<>();
    private  IRightListener listener;

    /**
     * Same effect as setChoose(false): every current position is unmarked and the list redraws.
     */
    public void clearMap() {
        for (int i = 0; i < getItems().size(); i++) {
            mMap.put(i, false);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the field itself, so callers see later clicks, and any change they make shows at the
     * next bind.
     */
    public Map<Integer, Boolean> getMap() {
        return mMap;
    }

    public void setChoose(boolean isChoose) {
        if (isChoose) {
            for (int i = 0; i < getItems().size(); i++) {
                mMap.put(i, true);
            }
        } else {
            for (int i = 0; i < getItems().size(); i++) {
                mMap.put(i, false);
            }
        }
        notifyDataSetChanged();
    }

    public ChooseAdapter(List<RightBean> data, List<PublicLocalBean.FilterBean> filterBeans) {
        super(R.layout.item_choose, data);

        for (int i = 0; i < data.size(); i++) {
            mMap.put(i, false);
        }

        // Marks a row when any filter id equals its childId; for example, filter ids {5} over
        // childIds [3, 5, 5] give {0: false, 1: true, 2: true}.
        if (!ListUtils.isEmpty(filterBeans)) {
            for (PublicLocalBean.FilterBean filterBean : filterBeans){
                for (int i = 0; i < data.size(); i++) {
                    if (filterBean.getId() ==  data.get(i).getChildId()){
                        mMap.put(i, true);
                    }
                }
            }
        }
    }

    public void setListener(IRightListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(@NonNull AdapterHolder holder, RightBean rightBean) {
        holder.setText(R.id.tv_name,rightBean.getName());
        Glide.with(getContext())
                .load(rightBean.getLogo())
                .dontAnimate()
                .placeholder(R.mipmap.ic_default_circle_avatar)
                .error(R.mipmap.ic_default_circle_avatar)
                .into((CircleImageView)holder.getView(R.id.iv_user));
        // iv_choose is the icon shown on a chosen row. Tapping it swaps to iv_no_choose and stores
        // false at the row's current adapter position, but only once setListener has been called.
        holder.getView(R.id.iv_choose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    holder.getView(R.id.iv_choose).setVisibility(View.GONE);
                    holder.getView(R.id.iv_no_choose).setVisibility(View.VISIBLE);
                    mMap.put(holder.getAdapterPosition(),false);
                    listener.onNoChoose();
                }
            }
        });
        holder.getView(R.id.iv_no_choose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    holder.getView(R.id.iv_choose).setVisibility(View.VISIBLE);
                    holder.getView(R.id.iv_no_choose).setVisibility(View.GONE);
                    mMap.put(holder.getAdapterPosition(),true);
                    listener.onChoose();
                }
            }
        });
        // A tap anywhere on the row forwards to whichever icon is showing, so the whole row
        // toggles the same way the icon does.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.getView(R.id.iv_choose).getVisibility() == View.VISIBLE){
                    holder.getView(R.id.iv_choose).performClick();
                }else if (holder.getView(R.id.iv_no_choose).getVisibility() == View.VISIBLE){
                    holder.getView(R.id.iv_no_choose).performClick();
                }
            }
        });

        // Reapplies the stored state on every bind, because recycled holders still carry the icon
        // visibility of the row they showed before.
        if (mMap.get(holder.getAdapterPosition())) {
            holder.getView(R.id.iv_choose).setVisibility(View.VISIBLE);
            holder.getView(R.id.iv_no_choose).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.iv_choose).setVisibility(View.GONE);
            holder.getView(R.id.iv_no_choose).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Callbacks carry no position; a listener that needs the selection reads getMap.
     */
    public interface IRightListener{
        void onChoose();
        void onNoChoose();
    }
}
